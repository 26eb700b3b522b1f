/*
 * Shows a message dialog that cannot be cancelled, so its single button is the only way out; the
 * button closes the dialog and finishes the activity that showed it.
 */
package cn.telvobex.feep.addressbook.utils;

import android.app.Activity;

import cn.telvobex.feep.addressbook.R;
import cn.telvobex.feep.core.dialog.MessageDialog;

/** Tells the user the address book is closed to them (contacts status 4) and leaves the screen. */
public class AddressBookStatusTip {

    public static void show(Activity activity) {
        new MessageDialog.Builder(activity)
                .setMessage(activity.getString(R.string.addressbook_status_closed))
                .setCancelable(false)
                .setPositiveButton(null, dialog -> {
                    dialog.dismiss();
                    activity.finish();
                })
                .build()
                .show();
    }
}
