package cn.telvobex.feep.location.views

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telvobex.feep.core.base.component.BaseActivity
import cn.telvobex.feep.core.base.views.FEToolbar
import cn.telvobex.feep.core.dialog.InputDialog
import cn.telvobex.feep.location.R
import cn.telvobex.feep.location.adapter.LocationCustomModifyAdapter
import cn.telvobex.feep.location.fragment.SignInCustomFragment
import cn.telvobex.feep.location.helper.SavedLocationUtil

/**
 * Edits the user's custom sign places: rename, delete, mark the one used by default, add one.
 * "Done" keeps the changes and returns RESULT_OK.
 */
class SignInCustomModifyActivity : BaseActivity(), LocationCustomModifyAdapter.ActionListener {

    private lateinit var adapter: LocationCustomModifyAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.location_custom_modify_layout)
    }

    override fun toolBar(toolbar: FEToolbar) {
        toolbar.setTitle(R.string.location_custom_setting_title)
        toolbar.setRightText(R.string.location_custom_sign_save)
        toolbar.setRightTextClickListener {
            SavedLocationUtil.saveLocations(adapter.items)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun bindData() {
        adapter = LocationCustomModifyAdapter(SavedLocationUtil.getSavedLocations()?.toMutableList() ?: mutableListOf())
        adapter.setListener(this)
        findViewById<RecyclerView>(R.id.mRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SignInCustomModifyActivity.adapter
        }
        findViewById<android.view.View>(R.id.tvAddPlace).setOnClickListener {
            SavedLocationUtil.saveLocations(adapter.items)
            LocationSendActivity.start(this, true, SignInCustomFragment.REQUEST_ADD_PLACE)
        }
    }

    override fun onRestart() {
        super.onRestart()
        // A place added meanwhile is listed.
        adapter.setItems(SavedLocationUtil.getSavedLocations()?.toMutableList() ?: mutableListOf())
    }

    override fun onModify(position: Int, isChecked: Boolean) {
        InputDialog(this, R.string.location_custom_rename, R.string.location_custom_rename, null) { _, content, _ ->
            adapter.items[position].title = content
            adapter.notifyItemChanged(position)
        }.show()
    }

    override fun onDelete(position: Int, isChecked: Boolean) {
        val items = adapter.items.toMutableList()
        items.removeAt(position)
        // The place used by default goes to the first one left.
        if (isChecked && items.isNotEmpty()) items[0].isCheck = true
        adapter.setItems(items)
    }
}
