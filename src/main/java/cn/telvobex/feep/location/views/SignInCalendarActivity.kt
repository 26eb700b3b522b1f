/*
 * Shows a sign-in calendar for one month. The launcher serializes a SignInCalendarData to JSON in
 * the "data" extra, and bindData parses it back, hosts a SignInCalendarFragment built from it,
 * then fills the toolbar. When the data carries a month map, tapping the title opens
 * SignInMonthSelectedActivity, and its result (request 1022) feeds onMonthSelected, which reloads
 * the fragment and retitles the toolbar. selectedSumId is the month key shared by the title, the
 * picker launch and the reload.
 */
package cn.telvobex.feep.location.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout

import cn.telvobex.feep.core.base.component.BaseActivity
import cn.telvobex.feep.core.base.views.FEToolbar
import cn.telvobex.feep.core.common.util.JsonUtils
import cn.telvobex.feep.core.common.util.PreferenceUtils
import cn.telvobex.feep.location.R
import cn.telvobex.feep.location.assistant.SignInMonthSelectedActivity
import cn.telvobex.feep.location.bean.SignInCalendarData
import cn.telvobex.feep.location.fragment.SignInCalendarFragment

class SignInCalendarActivity : BaseActivity() {

    private var toolbar: FEToolbar? = null
    private var selectedSumId: Int? = null
    private var fragment: SignInCalendarFragment? = null
    private var calendarData: SignInCalendarData? = null
    /**
     * Read from preferences on every access, so the fragment gets the value current at bind time.
     */
    private val leader: Boolean
        get() = PreferenceUtils.get("hasSubSubordinates", false)

    override fun bindData() {
        super.bindData()
        calendarData = JsonUtils.getInstance().fromJsonToClass(intent?.getStringExtra("data"), SignInCalendarData::class.java)
        // Missing or unparsable data closes the screen before any fragment or toolbar work,
        // because all of that work relies on calendarData being non-null.
        if (calendarData == null) {
            finish()
            return
        }
        fragment = SignInCalendarFragment
                .Factory
                .newInstance(calendarData!!)
                ?.apply { this.setLeader(leader) }

        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(findViewById<FrameLayout>(R.id.fragmentLayout).id, fragment!!)
        transaction.commitAllowingStateLoss()
        bindToolbar(calendarData!!)
    }


    private fun bindToolbar(data: SignInCalendarData) {
        toolbar?.let {
            it.toolbarTitle?.let {
                // The title becomes clickable, with a down arrow, only when isExistMapNull is
                // false.
                if (!data.isExistMapNull) {
                    val drawable = it.resources.getDrawable(R.mipmap.core_icon_arrow_down)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    it.setCompoundDrawables(null, null, drawable, null)
                    it.setOnClickListener { openMonthPicker() }
                }
            }
        }

        // A missing selectedSumId falls back to key 0, so the initial title is the entry for key 0
        // whenever the map is non-empty.
        selectedSumId = data.selectedSumId ?: 0
        toolbar?.let {
            it.title = if (data.existMap.isNullOrEmpty()) getString(R.string.location_month_calendar_title)
            else data.existMap!![selectedSumId!!]
        }
    }


    private fun openMonthPicker() {
        SignInMonthSelectedActivity.start(this, selectedSumId, calendarData!!.existMap)
    }


    private fun onMonthSelected(month: Int) {
        selectedSumId = month
        // The fragment receives the month key as a string together with the day from the original
        // data, and the title then shows the matching map entry.
        fragment?.loadMonthData(month.toString(), calendarData?.day)
        toolbar?.toolbarTitle?.text = calendarData?.existMap?.get(month)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1022 && resultCode == Activity.RESULT_OK) {
            // A result without "sumId" selects key 0.
            onMonthSelected(data!!.getIntExtra("sumId", 0))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sign_in_main_calendar_layout)
    }

    override fun toolBar(toolbar: FEToolbar?) {
        super.toolBar(toolbar)
        this.toolbar = toolbar
        toolbar?.applyDefaultStyle()
    }

    companion object Launcher {

        fun start(context: Context, data: SignInCalendarData) {
            val intent = Intent(context, SignInCalendarActivity::class.java)
            intent.putExtra("data", JsonUtils.getInstance().toJson(data))
            context.startActivity(intent)
        }
    }

}
