/*
 * Edits one reminder rule while PlanRulePresenter holds the rule's state. An existing rule arrives
 * as JSON in the intent and is handed to the presenter in bindData; without one, defaults for type
 * 1 with reminders off are shown. Each picker opens a wheel dialog and passes the picked values to
 * the presenter. The presenter then uses the PlanCommentView methods at the bottom to show
 * receivers, frequency and hours, or to read the title, tips and switch. Saving and deleting are
 * left to the presenter.
 */
package cn.telvobex.feep.workplan7

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import cn.telvobex.feep.core.base.component.BaseActivity
import cn.telvobex.feep.core.base.views.FEToolbar
import cn.telvobex.feep.core.common.util.JsonUtils
import cn.telvobex.feep.core.data.model.UserInfo2
import cn.telvobex.feep.workplan7.contract.PlanCommentView
import cn.telvobex.feep.workplan7.model.PlanStatisticsListItem
import cn.telvobex.feep.workplan7.rule.PlanRulePresenter
import cn.telvobex.feep.workplan7.view.BottomWheelSelectionDialog

/**
 * Sets up (or edits) a reminder rule: its name, the kind of plan (which sets the cycle; "other"
 * lets the cycle be picked), the window plans are due in, who hands them in, and whether and when
 * they are reminded. A rule being edited can also be deleted.
 */
class PlanRuleCreateActivity : BaseActivity(), PlanCommentView {

    companion object {
        private const val EXTRA_ITEM = "data"

        @JvmStatic
        fun start(context: Context, item: PlanStatisticsListItem) {
            // The item travels as a JSON string and is parsed back in onCreate.
            context.startActivity(Intent(context, PlanRuleCreateActivity::class.java)
                    .putExtra(EXTRA_ITEM, JsonUtils.getInstance().toJson(item)))
        }
    }

    private lateinit var presenter: PlanRulePresenter
    private var editing: PlanStatisticsListItem? = null
    private lateinit var titleView: EditText
    private lateinit var remindSwitch: CompoundButton
    private lateinit var tipsView: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter and the item being edited are set before the layout, so both exist when
        // the views are bound and filled.
        presenter = PlanRulePresenter(this, this)
        editing = intent.getStringExtra(EXTRA_ITEM)?.let { JsonUtils.getInstance().fromJsonToClass(it, PlanStatisticsListItem::class.java) }
        setContentView(R.layout.plan_rule_create_layout)
    }

    override fun toolBar(toolbar: FEToolbar?) {
        super.toolBar(toolbar)
        toolbar!!.setTitle(R.string.plan_rule_create_title)
    }

    override fun bindView() {
        super.bindView()
        titleView = findViewById(R.id.etTitle)
        remindSwitch = findViewById(R.id.switchSilence)
        tipsView = findViewById(R.id.etRemindContent)
    }

    override fun bindListener() {
        super.bindListener()
        findViewById<View>(R.id.lyType).setOnClickListener { pickType() }
        findViewById<View>(R.id.lyFrequency).setOnClickListener { pickFrequency() }
        findViewById<View>(R.id.lyStartTime).setOnClickListener { pickWindow(true) }
        findViewById<View>(R.id.lyEndTime).setOnClickListener { pickWindow(false) }
        findViewById<View>(R.id.lyReceiver).setOnClickListener { presenter.chooseUsers(this) }
        findViewById<View>(R.id.lyRemindTime).setOnClickListener { pickRemindTime() }
        remindSwitch.setOnCheckedChangeListener { _, checked -> showRemind(checked) }
        findViewById<View>(R.id.btSave).setOnClickListener { presenter.submit() }
        // Delete only acts on an item that has an id; for a new rule the button is hidden in
        // bindData.
        findViewById<View>(R.id.delectRule).setOnClickListener { editing?.id?.let { presenter.deleteRule(it) } }
    }

    override fun bindData() {
        super.bindData()
        val item = editing
        if (item == null) {
            // A new rule starts as type 1 with the reminder off, and the presenter learns the type
            // before the label shows it.
            presenter.onPlanTypeChanged(1)
            showType(1)
            showRemind(false)
        } else {
            titleView.setText(item.title)
            presenter.bindItem(item)
            // Frequency defaults to 1 and can only be changed for type 4. The switch starts on
            // only when the rule already has a reminder value.
            showFrequency(item.fqcy ?: 1, item.planType == 4)
            showType(item.planType ?: 1)
            remindSwitch.isChecked = !item.awoke.isNullOrEmpty()
            showRemind(remindSwitch.isChecked)
        }
        findViewById<View>(R.id.delectRule).visibility = if (item == null) View.GONE else View.VISIBLE
    }

    private fun showType(type: Int) {
        // Types are 1-based, so type 2 shows the second entry of plan_types.
        findViewById<TextView>(R.id.tvType).text = resources.getStringArray(R.array.plan_types)[type - 1]
    }

    private fun showRemind(on: Boolean) {
        findViewById<View>(R.id.lyRemindTime).visibility = if (on) View.VISIBLE else View.GONE
        tipsView.visibility = if (on) View.VISIBLE else View.GONE
        // The reminder label comes from the presenter's current reminder value, or from 0 when
        // none is set.
        findViewById<TextView>(R.id.tvRemind).text = presenter.getDisplayText(presenter.getAwokeValue() ?: 0)
    }

    private fun wheel(title: Int, vararg wheels: List<String>, onConfirm: (List<String>) -> Unit) {
        val text = getString(title)
        BottomWheelSelectionDialog().apply {
            this.title = text
            // Each list becomes one wheel starting at its first entry. The confirm callback gets
            // one picked string per wheel, in the order the lists were given.
            for (values in wheels) addWheel(values, 0)
            setConfirmListener(onConfirm)
        }.show(supportFragmentManager, "wheel")
    }

    private fun pickType() {
        wheel(R.string.plan_rule_selected_type, resources.getStringArray(R.array.plan_types).toList()) { picked ->
            val type = resources.getStringArray(R.array.plan_types).indexOf(picked[0]) + 1
            presenter.onPlanTypeChanged(type)
            showType(type)
        }
    }

    private fun pickFrequency() {
        wheel(R.string.plan_rule_selected_frequency, resources.getStringArray(R.array.plan_list_frequencys).toList()) { picked ->
            presenter.onFqcyChanged(resources.getStringArray(R.array.plan_list_frequencys).indexOf(picked[0]) + 1)
        }
    }

    /** Daily rules pick an hour; weekly and monthly ones a day and an hour. */
    private fun pickWindow(start: Boolean) {
        val title = if (start) R.string.plan_create_start_time else R.string.plan_create_end_time
        // Frequency 1 uses a single hour wheel and passes an empty day. Frequency 2 pairs a week
        // day with an hour, and any other value pairs a month day with an hour. The end picker
        // uses the presenter's end ranges.
        when (presenter.getFqcyValue()) {
            1 -> wheel(title, if (start) presenter.getHourOfDayList() else presenter.getHourRange(false)) { picked ->
                if (start) presenter.onStartChanged("", picked[0]) else presenter.onEndChanged("", picked[0])
            }
            2 -> wheel(title, if (start) presenter.getWeekDayStartRange(true) else presenter.getWeekDayStartRange(false),
                    presenter.getHourOfDayList()) { picked ->
                if (start) presenter.onStartChanged(picked[0], picked[1]) else presenter.onEndChanged(picked[0], picked[1])
            }
            else -> wheel(title, if (start) presenter.getMonthDayStartRange(true) else presenter.getMonthDayStartRange(false),
                    presenter.getHourOfDayList()) { picked ->
                if (start) presenter.onStartChanged(picked[0], picked[1]) else presenter.onEndChanged(picked[0], picked[1])
            }
        }
    }

    /** The hour of the day the reminder goes out. */
    private fun pickRemindTime() {
        wheel(R.string.plan_rule_remind_title, presenter.getHourOfDayList()) { picked ->
            presenter.setAwoke(presenter.getHourOfDayList().indexOf(picked[0]))
            showRemind(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the presenter receives the result of the user picker it started.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    // PlanCommentView

    override fun showReceivers(receivers: List<UserInfo2>?) {
        // Names are joined with commas, and a missing name becomes an empty string. A null list
        // clears the text.
        findViewById<TextView>(R.id.tvReceiver).text = receivers?.joinToString(",") { it.name ?: "" }
    }

    override fun showFrequency(fqcy: Int, editable: Boolean) {
        findViewById<TextView>(R.id.tvFrequency).text = resources.getStringArray(R.array.plan_list_frequencys)[fqcy - 1]
        // The row is disabled, not hidden, when the type fixes the frequency.
        findViewById<View>(R.id.lyFrequency).isEnabled = editable
    }

    override fun isRemindOn(): Boolean = remindSwitch.isChecked

    /**
     * Trimmed, so a title of only spaces comes back empty.
     */
    override fun getRuleTitle(): String = titleView.text.toString().trim()

    override fun getTips(): String = tipsView.text.toString().trim()

    override fun showHours(startText: String, endText: String) {
        findViewById<TextView>(R.id.tvStartTime).text = startText
        findViewById<TextView>(R.id.tvEndTime).text = endText
    }
}
