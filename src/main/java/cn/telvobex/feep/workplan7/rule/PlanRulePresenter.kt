/*
 * Holds the editing state of one plan rule (type, frequency, start and end hour, start and end
 * date, reminder hour and receivers) and turns it into picker lists, display texts and a submit or
 * delete request. The view's change callbacks update the shared fields and then push both time
 * texts back through view.showHours. Picker range methods slice the prebuilt text lists, so a
 * text's index equals the value stored in a field. bindItem loads an existing rule by reversing
 * the encoding buildRequest uses. Submit and delete run on the IO scheduler, and a successful
 * submit or any delete result ends in navigateToMain.
 */
package cn.telvobex.feep.workplan7.rule

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import cn.telvobex.android.protocol.entity.workplan.PlanNewRuleRequest
import cn.telvobex.android.protocol.entity.workplan.PlanRuleDeleteRequest
import cn.telvobex.feep.addressbook.picker.AddressBookPicker
import cn.telvobex.feep.core.FeepCore
import cn.telvobex.feep.core.common.DataKeeper
import cn.telvobex.feep.core.common.ToastUtils2
import cn.telvobex.feep.core.common.util.CollectionUtils
import cn.telvobex.feep.core.data.model.UserInfo2 as AddressBook
import cn.telvobex.feep.workplan7.PlanMainActivity as Plan7MainActivity
import cn.telvobex.feep.workplan7.R
import cn.telvobex.feep.workplan7.contract.PlanCommentView
import cn.telvobex.feep.workplan7.model.PlanStatisticsListItem
import cn.telvobex.feep.workplan7.placeholder.PlanTemplate
import cn.telvobex.feep.workplan7.provider.PlanNewRuleProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs

/**
 * view must be an Activity, since navigateToMain casts it to one to finish it.
 */
class PlanRulePresenter(private val view: PlanCommentView, val context: Context) {

    /**
     * Used both as the picker's request code and as the DataKeeper key that carries the selected
     * users between chooseUsers and onActivityResult.
     */
    val requestCode = 102

    //基础数据
    private var id = "0" //新建规则为0

    private var planType = 1
    /**
     * setFqcy stores values above 3 as 1. The display text methods return an empty string for any
     * value outside 1..3.
     */
    private var fqcy = 1 //1为日周期，2为周周期，3为月周期
    /**
     * Reminder hour. getTimeOffset asserts it is non-null, and bindItem falls back to 1 when the
     * item has none.
     */
    private var awoke: Int? = 1

    /**
     * 起止时间的小时
     */
    private var startHour = 0 // 起始时间,表示几点
    /**
     * In daily mode this is an index into hourTexts, so values 25..47 mean that hour on the next
     * day (33 is next day 9:00). In weekly and monthly mode it stays within 0..24.
     */
    private var endHour = 1 // 终止时间,表示几点

    /**
     * 按周和按月制定计划
     */
    private var startDate: Int = 0 // 起始时刻，表示周几或几号
    /**
     * Both dates are 1-based indexes into weekTexts or dayTexts, so a value past 7 (week) or 31
     * (month) points into the next period; endDate 8 is next week's first day. Display methods
     * index with date - 1, so outside daily mode both dates must be at least 1.
     */
    private var endDate: Int = 0 // 终止时刻， 表示周几或几号

    //接收人
    private var selectedUsers: List<AddressBook>? = null

    //选择器的显示文案
    private val hourTexts = arrayListOf<String>()
    private val weekTexts = arrayListOf<String>()
    private val dayTexts = arrayListOf<String>()

    private val nextHourTexts = arrayListOf<String>()

    private val provider = PlanNewRuleProvider()

    init {
        initTexts()
    }

    /**
     * Builds the lists so that an index maps directly to a stored value. hourTexts has 48 entries
     * (0:00..24:00, then next day 1:00..23:00), weekTexts has 14 (this week, then next week) and
     * dayTexts has 62 (days 1..31, then next month 1..31). nextHourTexts holds 23 offsets of 1..23
     * hours.
     */
    private fun initTexts() {

        // The loops below read indexes 0..6, so this array needs at least seven entries.
        val weeks = context.resources.getStringArray(R.array.plan_rule_weeks)

        for (hour in 0..24) {
            hourTexts.add("$hour:00")
        }

        for (hour in 1..23) {
            hourTexts.add(context.getString(R.string.plan_rule_next_day) + " " + hour + ":00")
        }

        for (hour in 1..23) {
            nextHourTexts.add(String.format(context.getString(R.string.plan_rule_next_hour), hour))
        }

        for (week in 0..6) {
            weekTexts.add(weeks[week])
        }

        for (week in 0..6) {
            weekTexts.add(context.getString(R.string.plan_rule_next) + weeks[week])
        }

        for (day in 0..30) {
            dayTexts.add((day + 1).toString() + context.getString(R.string.plan_rule_day))
        }

        for (day in 0..30) {
            dayTexts.add(context.getString(R.string.plan_rule_next_month) + (day + 1) + context.getString(R.string.plan_rule_day))
        }
    }

    /**
     * Stops with a toast when the title or the receivers are empty. Otherwise it sends the built
     * request on the IO scheduler and handles the result on the main thread.
     */
    fun submit() {

        if (TextUtils.isEmpty(view.ruleTitle)) {
            ToastUtils2.show(context.getString(R.string.plan_rule_input_title_hint))
            return
        }
        if (CollectionUtils.isEmpty(selectedUsers)) {
            ToastUtils2.show(context.getString(R.string.plan_rule_selected_personal_hint))
            return
        }

        provider.submitRule(buildRequest())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onRuleSubmitted(it)
            }
    }

    fun hasSelectedUsers(): Boolean {
        return !CollectionUtils.isEmpty(selectedUsers)
    }

    /**
     * Stores the current selection under requestCode before starting the multi-select picker;
     * onActivityResult reads the new selection from the same key.
     */
    fun chooseUsers(activity: Activity) {
        if (CollectionUtils.isNotEmpty(selectedUsers)) {
            DataKeeper.getInstance().keepData(requestCode, selectedUsers)
        }
        AddressBookPicker(activity).apply {
            setRequestCode(requestCode)
            setSelectRequestCode(requestCode)
            setMultiSelect()
            setTitle(CollectionUtils.getString(R.string.lbl_message_title_plan_choose))
            setCheckable()
        }.start()
    }

    /**
     * Deletes by the id passed in, not by the bound id field. onRuleDeleted runs on the main
     * thread for any emitted result.
     */
    fun deleteRule(id: String) {
        provider.deleteRule(PlanRuleDeleteRequest(id))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onRuleDeleted(it)
            }
    }

    /**
     * With isStartClick, the first month's 31 days are offered. Otherwise the list starts at
     * startDate and spans 32 entries, or 31 when startHour is 0. For example, startDate 5 and
     * startHour 18 give sublist(4, 36), day 5 through next month's day 5. startDate must be at
     * least 1 here.
     */
    fun getMonthDayStartRange(isStartClick: Boolean): MutableList<String> {
        return if (isStartClick) {
            dayTexts.subList(0, 31)
        } else {
            val end = startDate - 1 + 32
            val endF = if (startHour == 0) end - 1 else end
            dayTexts.subList(startDate - 1, endF)
        }
    }

    /**
     * Same slicing over weekTexts with 8 entries, or 7 when startHour is 0. For example, startDate
     * 5 and startHour 18 give sublist(4, 12), day 5 through next week's day 5.
     */
    fun getWeekDayStartRange(isStartClick: Boolean): MutableList<String> {
        return if (isStartClick) {
            weekTexts.subList(0, 7)
        } else {
            val end = startDate - 1 + 8
            val endF = if (startHour == 0) end - 1 else end
            weekTexts.subList(startDate - 1, endF)
        }
    }

    /**
     * With isStartClick, the first index is endDate - 31 (endDate - 30 when endHour is 24),
     * floored at 0. For example, endDate 36 and endHour 9 give sublist(5, 31), days 6..31.
     * Otherwise all 31 first-month days are returned.
     */
    fun getMonthDayEndRange(isStartClick: Boolean): MutableList<String> {
        return if (isStartClick) {
            val end = if (endHour == 24) {
                endDate - 30
            } else {
                endDate - 31
            }
            dayTexts.subList(if (end > 0) end else 0, 31)

        } else {
            dayTexts.subList(0, 31)
        }
    }

    /**
     * Weekly counterpart: the first index is endDate - 8 (endDate - 7 when endHour is 24), floored
     * at 0, so endDate 8 with endHour 9 gives all seven days.
     */
    fun getWeekDayEndRange(isStartClick: Boolean): MutableList<String> {
        return if (isStartClick) {
            val end = if (endHour == 24) {
                endDate - 7
            } else {
                endDate - 8
            }
            weekTexts.subList(if (end > 0) end else 0, 7)
        } else {
            weekTexts.subList(0, 7)
        }
    }

    fun getFqcyValue(): Int {
        return fqcy
    }

    fun getHourList(): MutableList<String> {
        // Indexes 1..24, that is 1:00 through 24:00.
        return hourTexts.subList(1, 25)
    }

    //获取起始时间相关的小时列表
    fun getStartHourRange(isStartClick: Boolean): MutableList<String> {
        // With isStartClick, returns the hours after startHour up to 24:00 (startHour 18 gives
        // 19:00..24:00). Otherwise returns 1:00 up to and including startHour, or 1:00..24:00 when
        // startHour is 0.
        return if (isStartClick) {
            hourTexts.subList(startHour + 1, 25)
        } else {
            hourTexts.subList(1, if (startHour == 0) 25 else startHour + 1)
        }
    }

    //获取起止时间的具体小时列表
    fun getHourRange(isStartClick: Boolean): MutableList<String> {
        // With isStartClick, starts at endHour - 24, floored at 0, and stops before 24:00 (endHour
        // 33 gives 9:00..23:00). Otherwise returns 24 entries from the hour after startHour,
        // crossing into next-day texts. For example, startHour 18 gives 19:00..24:00, then next
        // day 1:00..18:00. startHour must be at most 23.
        return if (isStartClick) {
            val start = endHour - 24
            hourTexts.subList(if (start > 0) start else 0, 24)
        } else {
            val start = startHour + 1
            hourTexts.subList(start, start + 24)
        }
    }

    fun getHourOfDayList(): MutableList<String> {
        // 0:00 through 23:00.
        return hourTexts.subList(0, 24)
    }

    /**
     * Starts at index 0 except when isStartClick is set and either weekly mode has endHour in
     * 8..23 or monthly mode has endHour above 31 and not 24; then it starts at endHour. The list
     * always ends at 23:00, so start must not exceed 24.
     */
    fun getHourRangeAfterStart(isStartClick: Boolean): MutableList<String> {
        var start = 0
        if (isStartClick) {
            when (fqcy) {
                2 -> {
                    if (endHour != 24 && endHour > 7) {
                        start = endHour
                    }
                }
                3 -> {
                    if (endHour != 24 && endHour > 31) {
                        start = endHour
                    }
                }
            }
        }
        return hourTexts.subList(start, 24)
    }

    fun onFqcyChanged(value: Int) {

        fqcy = value
        // Resets to 18:00 through 9:00 before the frequency sets its dates. Daily ends at 33 (next
        // day 9:00). Weekly runs from entry 5 to entry 8 (next week's first day). Monthly runs
        // from day 29 to entry 36 (next month's day 5).
        startHour = 18
        endHour = 9

        when (value) {
            1 -> {
                endHour = 33
                notifyFqcyChanged(1)
            }

            2 -> {
                notifyFqcyChanged(2)
                startDate = 5
                endDate = 8
            }

            3 -> {
                notifyFqcyChanged(3)
                startDate = 29
                endDate = 36
            }
        }

        // Must come after the date assignments, since the weekly and monthly texts read startDate
        // and endDate.
        view.showHours(startDisplayText(startHour), endDisplayText(endHour))
    }

    /**
     * Applies the same defaults as onFqcyChanged but goes through setFqcy. Type 4 sets daily and
     * then reruns onFqcyChanged, which reapplies the daily defaults and calls showHours before the
     * final call below.
     */
    fun onPlanTypeChanged(type: Int) {

        planType = type
        startHour = 18
        endHour = 9

        when (type) {
            1 -> {
                endHour = 33
                setFqcy(1)
            }

            2 -> {
                setFqcy(2)
                startDate = 5
                endDate = 8
            }

            3 -> {
                setFqcy(3)
                startDate = 29
                endDate = 36
            }

            4 -> {
                setFqcy(1)
                onFqcyChanged(fqcy)
            }
        }

        view.showHours(startDisplayText(startHour), endDisplayText(endHour))
    }

    /**
     * Returns the hours from awoke to endHour, negative when awoke is later. With endHour 9, awoke
     * 7 gives 2, awoke 11 gives -22 and awoke 9 gives 0. awoke must be non-null.
     */
    fun getTimeOffset(): Int {
        return if (awoke!! < endHour) {
            endHour - awoke!!
        } else if (awoke!! > endHour) {
            -(24 - (awoke!! - endHour))
        } else {
            0
        }
    }

    /**
     * Returns all 23 offsets when the dates differ by more than one. Otherwise returns the first
     * endHour - startHour offsets, so 9:00 to 12:00 gives 1..3 hours; that difference must lie in
     * 0..23.
     */
    fun getNextHours(): MutableList<String> {
        return if (abs(endDate - startDate) > 1) {
            nextHourTexts
        } else {
            nextHourTexts.subList(0, endHour - startHour)
        }
    }

    fun getAwokeValue(): Int? {
        return awoke
    }

    fun setAwoke(value: Int) {
        awoke = value
    }

    /**
     * Stores values above 3 as 1, but tells the view the value as passed, together with whether
     * planType is 4.
     */
    private fun setFqcy(value: Int) {
        fqcy = if (value > 3) 1 else value
        view.showFrequency(value, planType == 4)
    }

    private fun notifyFqcyChanged(value: Int) {
        view.showFrequency(value, planType == 4)
    }


    /**
     * Daily mode reduces the hourTexts index modulo 24, so next-day index 26 becomes 2, then moves
     * endHour past startHour. Weekly and monthly read the hour from the text and the 1-based date
     * from its list index, then verifyDate keeps the end after the start.
     */
    fun onStartChanged(startDateText: String, startTimeText: String) {

        when (fqcy) {
            1 -> {
                startHour = hourTexts.indexOf(startTimeText) % 24
                if (endHour <= startHour) {
                    endHour = startHour + 1
                }
            }

            2 -> {
                startHour = parseHour(startTimeText)
                startDate = weekTexts.indexOf(startDateText) + 1
                verifyDate()
            }

            3 -> {
                startHour = parseHour(startTimeText)
                startDate = dayTexts.indexOf(startDateText) + 1
                verifyDate()

            }
        }

        view.showHours(startDisplayText(startHour), endDisplayText(endHour))
    }

    /**
     * Daily mode keeps the raw hourTexts index, so next-day choices stay above 24. There is no
     * verifyDate call here, so the end is not checked against the start.
     */
    fun onEndChanged(endDateText: String, endTimeText: String) {

        when (fqcy) {
            /**
             * 根据用户的选择设置结束时间
             */
            1 -> {
                endHour = hourTexts.indexOf(endTimeText)
            }

            2 -> {
                endHour = parseHour(endTimeText)
                endDate = weekTexts.indexOf(endDateText) + 1
            }

            3 -> {
                endHour = parseHour(endTimeText)
                endDate = dayTexts.indexOf(endDateText) + 1
            }
        }
        view.showHours(startDisplayText(startHour), endDisplayText(endHour))
    }

    //获取结束时间的文案
    private fun endDisplayText(hour: Int): String {
        // In daily mode, values above 24 print as next day with the hour modulo 24, so 33 gives
        // next day 9:00. 24 itself prints as 24:00.
        return when (fqcy) {
            1 -> {
                if (hour > 24) {
                    context.getString(R.string.plan_rule_next_day) + " " + hour % 24 + ":00"
                } else {
                    "$hour:00"
                }
            }

            2 -> {
                "${weekTexts[endDate - 1]} $hour:00"
            }

            3 -> {
                "${dayTexts[endDate - 1]} $hour:00"
            }

            else -> ""
        }
    }

    //获取起始时间的文案
    private fun startDisplayText(hour: Int): String {
        return when (fqcy) {
            1 -> {
                "$hour:00"
            }

            2 -> {
                "${weekTexts[startDate - 1]} $hour:00"
            }

            3 -> {
                "${dayTexts[startDate - 1]} $hour:00"
            }

            else -> ""
        }
    }

    /**
     * Unlike endDisplayText, daily hours up to 24 carry the every-day prefix. In weekly and
     * monthly mode, a negative hour picks the entry before endDate and prints its absolute value,
     * so endDate 8 and -22 give weekTexts[6] with 22:00.
     */
    fun getDisplayText(hour: Int): String {
        return when (fqcy) {
            1 -> {
                if (hour > 24) {
                    context.getString(R.string.plan_rule_next_day) + " " + hour % 24 + ":00"
                } else {
                    context.getString(R.string.plan_rule_every_day) + hour + ":00"
                }
            }

            2 -> {
                "${weekTexts[if (hour < 0) endDate - 2 else endDate - 1]} ${abs(hour)}:00"
            }

            3 -> {
                "${dayTexts[if (hour < 0) endDate - 2 else endDate - 1]} ${abs(hour)}:00"
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Acts only on this request code and only when DataKeeper holds a value. The entry is removed
     * after reading so a later result cannot reuse it. The cast assumes the stored value is a list
     * of users.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == this.requestCode && DataKeeper.getInstance().getKeepData(requestCode) != null) {
            selectedUsers = DataKeeper.getInstance().getKeepData(requestCode) as List<AddressBook>
            DataKeeper.getInstance().removeKeepData(requestCode)
            view.showReceivers(selectedUsers!!)
        }
    }

    /**
     * 解析时间文案中的小时部分，去掉冒号后面的分钟
     */
    private fun parseHour(string: String): Int {
        // The text must begin with a numeric hour, so 9:00 gives 9; any other prefix throws
        // NumberFormatException.
        return string.split(":")[0].toInt()
    }

    /**
     * The item's id, startTime, endTime, endDate, fqcy, planType and users must be non-null. The
     * end fields are parsed with item.fqcy before the fqcy field is set. showHours must run after
     * fqcy is assigned, since the texts branch on it.
     */
    fun bindItem(item: PlanStatisticsListItem) {
        id = item.id!!
        startHour = parseStartHour(item.startTime!!)
        startDate = if (TextUtils.isEmpty(item.startDate)) 0 else item.startDate?.toInt() ?: 0
        endHour = parseEndHour(item.endTime!!, item.endDate!!, item.fqcy!!)
        endDate = parseEndDate(item.endDate, item.fqcy!!)
        awoke = if (TextUtils.isEmpty(item.awoke)) 1 else item.awoke?.toInt() ?: 1

        this.planType = item.planType!!
        this.fqcy = item.fqcy!!

        // users is a comma-separated id list, the same form buildRequest sends.
        selectedUsers = FeepCore.getSettings().getUsersByIds(item.users!!.split(","))

        view.showHours(startDisplayText(startHour), endDisplayText(endHour))

        if (!CollectionUtils.isEmpty(selectedUsers)) {
            view.showReceivers(selectedUsers!!)
        }
    }

    private fun parseStartHour(startTime: String): Int {
        return if (TextUtils.isEmpty(startTime)) 0 else {
            if (startTime.contains(":")) {
                startTime.split(":")[0].toInt()
            } else 0
        }
    }

    /**
     * 1：每天2：每周3：每月
     */
    private fun parseEndHour(endTime: String, endDate: String, fqcy: Int): Int {
        // Reverses buildRequest's encoding: a daily rule with endDate 1 ends on the next day, so
        // 09:00 becomes 33 and 00:00 becomes 24. A time without a colon gives 1.
        return if (fqcy == 1 && TextUtils.equals("1", endDate)) {
            if (endTime.contains(":")) endTime.split(":")[0].toInt() + 24 else 1
        } else {
            if (endTime.contains(":")) endTime.split(":")[0].toInt() else 1
        }
    }

    private fun parseEndDate(endDate: String?, fqcy: Int): Int {
        // A daily next-day marker maps back to 0. Otherwise the stored number is used, or 0 when
        // it is empty.
        return if (fqcy == 1 && TextUtils.equals("1", endDate)) {
            0
        } else {
            if (TextUtils.isEmpty(endDate)) 0 else (endDate ?: "0").toInt()
        }
    }

    private fun buildRequest(): PlanNewRuleRequest {
        val request = PlanNewRuleRequest()
        request.id = id
        request.planType = planType.toString()
        request.title = view.ruleTitle
        request.fqcy = fqcy.toString()
        // Hours are sent modulo 24. In daily mode, an endHour of 24 or more is marked by endDate 1
        // instead, so 33 sends 09:00 with endDate 1.
        request.startTime = formatHour(startHour % 24)
        request.endTime = formatHour(endHour % 24)
        request.startDate = startDate.toString()
        request.endDate = if (fqcy == 1 && endHour >= 24) 1.toString() else endDate.toString()

        val builder = StringBuilder()
        selectedUsers?.let {
            val ids: List<String> = it.map { u -> u.userId }
            for (i in ids.indices) {
                // Appends a comma after each id except the last.
                builder.append(ids[i]).append(if (i != it.size - 1) "," else "")
            }
        }
        request.users = builder.toString()

        // The reminder hour and tips are sent only when view.isRemindOn. Empty tips fall back to
        // the default hint.
        if (view.isRemindOn) {
            request.awoke = awoke.toString()
            request.tips = if (TextUtils.isEmpty(view.tips))
                context.getString(R.string.plan_rule_remind_hint)
            else view.tips
        }
        return request
    }


    /**
     * Pads single digits, so 9 gives 09:00; a negative hour gives 0.
     */
    private fun formatHour(hour: Int): String {
        return when {
            hour in 0..9 -> "0$hour:00"
            hour >= 10 -> "$hour:00"
            else -> 0.toString()
        }
    }

    /**
     * Only the result 0 counts as success; any other value returns without a message or
     * navigation.
     */
    private fun onRuleSubmitted(result: String?) {
        if (!TextUtils.equals(result, "0")) {
            return
        }

        ToastUtils2.show(context.getString(R.string.plan_rule_submit_hint))
        navigateToMain()
    }

    /**
     * The result is not checked.
     */
    private fun onRuleDeleted(result: String?) {
        ToastUtils2.show(context.getString(R.string.plan_rule_delete_success))
        navigateToMain()
    }

    /**
     * When the main plan activity is recorded as existing, it is brought to the front with
     * CLEAR_TOP and SINGLE_TOP, which clears the activities above it. The view is then finished
     * and a PlanTemplate event is posted on the default EventBus.
     */
    private fun navigateToMain() {
        if (FeepCore.getLogger().isActivityExist(Plan7MainActivity::class.java)) {
            val intent = Intent(context, Plan7MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
        (view as Activity).finish()
        EventBus.getDefault().post(PlanTemplate())
    }

    /**
     * Acts only when the end date is not after the start date. The end moves to the start date
     * and, if its hour is not later, to one hour after the start, so a start of day 4 18:00 and an
     * end of day 2 9:00 become an end of day 4 19:00.
     */
    private fun verifyDate() {
        if (endDate <= startDate) {
            endDate = startDate
            if (endHour <= startHour) {
                endHour = startHour + 1
            }
        }
    }
}
