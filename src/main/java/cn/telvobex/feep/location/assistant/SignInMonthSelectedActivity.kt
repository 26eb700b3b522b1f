/*
 * Shows a month-summary picker launched for a result. start passes the current id and the
 * id-to-title map as JSON. bindData restores both, puts the current title in the toolbar and lists
 * every map entry. Picking an entry returns its id; tapping the background or toolbar closes the
 * screen without a result.
 */
package cn.telvobex.feep.location.assistant

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.telvobex.feep.core.base.component.BaseActivity
import cn.telvobex.feep.core.base.views.FEToolbar
import cn.telvobex.feep.core.common.util.JsonUtils
import cn.telvobex.feep.location.R
import cn.telvobex.feep.location.adapter.MonthSummarySelectedAdapter
import cn.telvobex.feep.location.bean.SignInLeaderMonthItem

import com.google.gson.reflect.TypeToken

class SignInMonthSelectedActivity : BaseActivity() {

    private var toolbar: FEToolbar? = null
    private var selectedId: Int? = null
    private var summaryMap: Map<Int, String>? = null

    companion object {

        fun start(context: Activity, integer: Int?, map: Map<Int, String>?) {
            val intent = Intent(context, SignInMonthSelectedActivity::class.java)
            intent.putExtra("id", integer)
            intent.putExtra("map", JsonUtils.getInstance().toJson(map))
            // The caller gets the choice back in onActivityResult under request code 1022.
            context.startActivityForResult(intent, 1022)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.location_month_summary_selected_dialog_layout)
    }

    override fun toolBar(toolbar: FEToolbar?) {
        super.toolBar(toolbar)
        this.toolbar = toolbar
    }

    override fun bindData() {
        super.bindData()
        // A missing id reads as 0.
        selectedId = intent?.getIntExtra("id", 0)
        // The map comes back from the JSON written in start. If it cannot be restored, the screen
        // closes before any view is set up.
        summaryMap = JsonUtils.getInstance().fromJsonToType(intent.getStringExtra("map"), object : TypeToken<Map<Int, String>>() {}.type)
        if (summaryMap == null) {
            finish()
            return
        }
        toolbar?.toolbarTitle?.apply {
            val downDrawable = resources.getDrawable(R.mipmap.core_icon_arrow_down)
            // setCompoundDrawables draws nothing unless the drawable already has bounds, so its
            // natural size is set first.
            downDrawable.setBounds(0, 0, downDrawable.minimumWidth, downDrawable.minimumHeight)
            setCompoundDrawables(null, null, downDrawable, null)
        }

        toolbar?.setTitle(summaryMap!![selectedId!!])
        val layoutManager = LinearLayoutManager(this)
        layoutManager.isAutoMeasureEnabled = true
        // Each map entry becomes one row, with the key as sumId and the value as sumTitle.
        val dataSet = summaryMap?.map { SignInLeaderMonthItem().apply { sumId = it.key; sumTitle = it.value } }
        val adapter = MonthSummarySelectedAdapter(this, dataSet)
        adapter.setListener { data, position -> onItemSelected(data, position) }
        adapter.setKeyword(selectedId.toString())
        val recyclerview = findViewById<RecyclerView>(R.id.recyclerview)
        recyclerview.layoutManager = layoutManager
        recyclerview.adapter = adapter
        findViewById<LinearLayout>(R.id.layout).setOnClickListener { onLayoutClicked(it) }
        toolbar?.setOnClickListener { onToolbarClicked(it) }
    }

    private fun onLayoutClicked(view: View) {
        finish()
    }

    private fun onToolbarClicked(view: View) {
        finish()
    }

    private fun onItemSelected(data: String, position: Int) {
        val intent = Intent()
        // The adapter hands back the id as text, so it is parsed to Int before being returned as
        // sumId.
        intent.putExtra("sumId", Integer.parseInt(data))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
