/*
 * Translates its routed extras into the ones ContactSelectionActivity reads, writing them onto its
 * own intent before super.onCreate so the base class sees them. One DataKeeper key serves as both
 * requestCode and selectRequestCode. With no data_keep the key is -1, so the page posts a
 * ContactSelectEvent instead of keeping the list.
 */
package cn.telvobex.feep.addressbook.selection

import android.os.Bundle
import cn.squirtlez.frouter.annotations.Route

/**
 * The address book opened to pick people: the contact picker under its callers' extras. select_mode
 * picks several, address_title is the title, and data_keep is the DataKeeper key that holds the
 * people chosen before and receives the chosen list.
 */
@Route("/addressBook/list")
class AddressBookListActivity : ContactSelectionActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        val key = intent.getIntExtra("data_keep", -1)
        intent.putExtra("selectionMode", if (intent.getBooleanExtra("select_mode", false)) 2 else 1)
                .putExtra("title", intent.getStringExtra("address_title"))
                .putExtra("requestCode", key)
                .putExtra("selectRequestCode", key)
        super.onCreate(savedInstanceState)
    }
}
