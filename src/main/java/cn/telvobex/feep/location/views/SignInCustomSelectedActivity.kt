/*
 * Lists the user's saved locations so one can be chosen for sign-in. bindData loads them from
 * SavedLocationUtil and hands them to LocationCustomSelectedAdapter with a starting index from
 * findSelectedIndex. The toolbar's right text opens SignInCustomModifyActivity for request 1033,
 * and on an OK result the list is reloaded and the first checked item is reselected. Navigation,
 * the back key and any item click all go through returnToMainTab, which publishes the adapter's
 * current selection on the default EventBus.
 */
package cn.telvobex.feep.location.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.telvobex.feep.core.FeepCore
import cn.telvobex.feep.core.base.component.BaseEditableActivity
import cn.telvobex.feep.core.base.views.FEToolbar
import cn.telvobex.feep.location.R
import cn.telvobex.feep.location.SignInMainTabActivity
import cn.telvobex.feep.location.adapter.LocationCustomSelectedAdapter
import cn.telvobex.feep.location.bean.LocationSaveItem
import cn.telvobex.feep.location.event.LocationItemWrapper
import cn.telvobex.feep.location.helper.SavedLocationUtil

import org.greenrobot.eventbus.EventBus

class SignInCustomSelectedActivity : BaseEditableActivity(), LocationCustomSelectedAdapter.OnItemClickListener {

    private var toolbar: FEToolbar? = null
    private var adapter: LocationCustomSelectedAdapter? = null
    private var selectedItems: List<LocationSaveItem>? = ArrayList()


    override fun bindData() {
        super.bindData()
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.mRecyclerView).itemAnimator = DefaultItemAnimator()
        selectedItems = SavedLocationUtil.getSavedLocations()

        // A missing extra becomes an empty id, which makes findSelectedIndex fall back to the
        // first item with isCheck set.
        val selectedId = intent?.getStringExtra("selected_id") ?: ""
        adapter = LocationCustomSelectedAdapter(selectedItems, findSelectedIndex(selectedId), this)
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = adapter
    }

    // Without an id the first checked item is selected; -1 when nothing matches
    private fun findSelectedIndex(selectedId: String?): Int {
        return if (TextUtils.isEmpty(selectedId)) {
            // For example, isCheck values false, true, true map to index 1, and a null list gives
            // -1.
            selectedItems?.map { bean -> bean.isCheck }?.indexOf(true) ?: -1
        } else {
            // Matches by poiId, so ids "a" and "b" with selectedId "b" give 1.
            selectedItems?.map { bean -> bean.poiId }?.indexOf(selectedId) ?: -1
        }
    }


    override fun bindListener() {
        super.bindListener()
        toolbar!!.setNavigationOnClickListener { returnToMainTab() }
        toolbar!!.setRightTextColor(Color.parseColor("#28B9FF"))
        toolbar!!.setRightTextClickListener { startActivityForResult(Intent(this, SignInCustomModifyActivity::class.java), 1033) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1033 && resultCode == Activity.RESULT_OK) {
            selectedItems = SavedLocationUtil.getSavedLocations()
            // Passing an empty id selects by isCheck rather than by the id the screen was opened
            // with.
            adapter?.updateItems(selectedItems, findSelectedIndex(""))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.location_custom_selected_layout)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The selection is published here, and the key still goes on to the default handling.
            returnToMainTab()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun toolBar(toolbar: FEToolbar) {
        super.toolBar(toolbar)
        this.toolbar = toolbar
        toolbar.title = resources.getString(R.string.location_custom_selected_title)
        toolbar.setRightText(resources.getString(R.string.location_custom_toolbar_right_but))
    }

    // Publishes the chosen location and brings the sign-in main tab back to the front if it is open
    private fun returnToMainTab() {
        finish()
        // Posted right after finish() in the same call, so subscribers receive the adapter's
        // selection, or null without an adapter, while this screen is closing.
        EventBus.getDefault().post(LocationItemWrapper(adapter?.selectedItem))

        val intent = Intent()
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // Without a running SignInMainTabActivity, no activity is started. CLEAR_TOP with
        // SINGLE_TOP reuses the existing instance and removes the activities above it.
        if (FeepCore.getLogger().isActivityExist(SignInMainTabActivity::class.java)) {
            intent.setClass(this, SignInMainTabActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onItemClick(item: LocationSaveItem?) {
        // The clicked item is not used, because returnToMainTab reads the selection from the
        // adapter.
        returnToMainTab()
    }

    companion object Launcher {

        fun start(context: Context, poiId: String) {
            val intent = Intent(context, SignInCustomSelectedActivity::class.java)
            intent.putExtra("selected_id", poiId)
            context.startActivity(intent)
        }
    }
}
