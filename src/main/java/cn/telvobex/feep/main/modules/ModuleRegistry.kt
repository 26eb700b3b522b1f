/*
 * Maps numeric function ids to a launcher icon and the Activity that opens each one, and
 * separately to a smaller set of tab entries, behind the FunctionProvider interface. Both lists
 * are filled once in init and are only read afterwards. Every lookup scans in insertion order and
 * takes the first match. Ids that are not registered fall back to -1 for the icon,
 * X5BrowserActivity for the activity and null for the tab.
 */
package cn.telvobex.feep.main.modules

import android.app.Activity
import android.content.Context
import cn.telvobex.feep.approval.ApprovalCollaborationListActivity
import cn.telvobex.feep.collaboration.activity.NewCollaborationActivity
import cn.telvobex.feep.core.function.FunctionItem
import cn.telvobex.feep.core.function.FunctionProvider
import cn.telvobex.feep.core.function.FunctionTab
import cn.telvobex.feep.email.MailBoxHomeActivity
import cn.telvobex.feep.form.FormListActivity
import cn.telvobex.feep.location.SignInMainTabActivity
import cn.telvobex.feep.meeting.MeetingMainActivity
import cn.telvobex.feep.news.AnnouncementListActivity
import cn.telvobex.feep.news.NewsListActivity
import cn.telvobex.feep.report.ReportListActivity
import cn.telvobex.feep.salary.SalaryListActivity
import cn.telvobex.feep.workplan7.PlanMainActivity
import cn.telvobex.feep.x5.X5BrowserActivity
import com.hyphenate.chatui.R

/**
 * Each instance rebuilds both lists in init, so a change to the registrations below applies to
 * every new instance.
 */
class ModuleRegistry(context: Context) : FunctionProvider {

    /**
     * Ids must stay unique, because firstOrNull in the lookups would hide any later entry that
     * repeats an id.
     */
    private val functionItems = mutableListOf<FunctionItem>()

    private val tabItems = mutableListOf<FunctionTab>()

    override fun getIconRes(id: Int): Int {
        // -1 marks an id with no registered icon and is not a usable drawable resource.
        return functionItems.firstOrNull { f -> f.id == id }?.iconRes ?: -1
    }

    override fun getActivityClass(id: Int): Class<out Activity> {
        // An unknown id opens the browser activity instead of failing. For example, an
        // unregistered id returns X5BrowserActivity, just as 37 does.
        return functionItems.firstOrNull { f -> f.id == id }?.activityClass ?: X5BrowserActivity::class.java
    }

    /**
     * Unlike the other two lookups, this one can return null, because only the eight ids added to
     * tabItems have a tab.
     */
    override fun getTab(id: Int): FunctionTab? {
        return tabItems.firstOrNull { t -> t.id == id}
    }

    init {
        // The function ids in this list are all distinct, so insertion order does not affect which
        // entry a lookup returns.
        functionItems.add(FunctionItem(5, R.drawable.fx_ic_nav_news, NewsListActivity::class.java))     // 新闻
        functionItems.add(FunctionItem(6, R.drawable.fx_ic_nav_notification, AnnouncementListActivity::class.java))  // 公告
        functionItems.add(FunctionItem(21, R.drawable.fx_ic_nav_signin, SignInMainTabActivity::class.java))  // 签到
        functionItems.add(FunctionItem(48, R.drawable.fx_ic_nav_payroll, SalaryListActivity::class.java))  // 工资单
        functionItems.add(FunctionItem(9, R.drawable.fx_ic_nav_meeting, MeetingMainActivity::class.java))  // 会议
        functionItems.add(FunctionItem(14, R.drawable.fx_ic_nav_plan, PlanMainActivity::class.java))   // 新计划
        functionItems.add(FunctionItem(44, R.drawable.fx_ic_nav_collaborative, ApprovalCollaborationListActivity::class.java))   // 协同
        functionItems.add(FunctionItem(46, R.drawable.fx_ic_nav_mail, MailBoxHomeActivity::class.java))   // 邮件


        ///////////////////////////////////////////////////////////////////////////
        // x5 browser function
        ///////////////////////////////////////////////////////////////////////////
        functionItems.add(FunctionItem(37, R.drawable.fx_ic_nav_schedule, X5BrowserActivity::class.java))   // 日程
        functionItems.add(FunctionItem(35, R.drawable.fx_ic_nav_customer, X5BrowserActivity::class.java))   // 客户关系
        functionItems.add(FunctionItem(36, R.drawable.fx_ic_nav_contact, X5BrowserActivity::class.java))   // 联系人
        functionItems.add(FunctionItem(38, R.drawable.fx_ic_nav_opportunity, X5BrowserActivity::class.java))   // 商机
        functionItems.add(FunctionItem(43, R.drawable.fx_ic_nav_sign, X5BrowserActivity::class.java))   // 打卡
        functionItems.add(FunctionItem(45, R.drawable.fx_ic_nav_leave, X5BrowserActivity::class.java))   // 请假
        functionItems.add(FunctionItem(39, R.drawable.fx_ic_nav_approve, X5BrowserActivity::class.java))   // 审批
        // This entry is registered with the generic ic_unknown drawable rather than a dedicated
        // icon.
        functionItems.add(FunctionItem(10011, R.drawable.ic_unknown, X5BrowserActivity::class.java))

        ///////////////////////////////////////////////////////////////////////////
        // native function
        ///////////////////////////////////////////////////////////////////////////
        functionItems.add(FunctionItem(13, R.drawable.fx_ic_nav_report, ReportListActivity::class.java))  // 通报
        functionItems.add(FunctionItem(10, R.drawable.fx_ic_nav_process, FormListActivity::class.java))  // 流程
        functionItems.add(FunctionItem(8, R.drawable.fx_ic_nav_write, NewCollaborationActivity::class.java))   // 写信


        // Every tab id except 49 also has a FunctionItem. So getTab(49) finds the chat tab, while
        // getIconRes(49) returns -1 and getActivityClass(49) falls back to X5BrowserActivity.
        tabItems.add(FunctionTab(44, R.drawable.tab_work_approval, "协同"))
        tabItems.add(FunctionTab(21, R.drawable.tab_work_signin, "签到"))
        tabItems.add(FunctionTab(37, R.drawable.tab_work_contact, "日程"))
        tabItems.add(FunctionTab(14, R.drawable.tab_work_project, "计划"))
        tabItems.add(FunctionTab(46, R.drawable.tab_work_email, "邮件"))
        tabItems.add(FunctionTab(9, R.drawable.tab_work_meeting, "会议"))
        // If a FunctionItem with id 49 is added, that activity would open for this tab instead of
        // the browser fallback.
        tabItems.add(FunctionTab(49, R.drawable.tab_work_chat, "聊天"))
        tabItems.add(FunctionTab(10, R.drawable.tab_work_process, "流程"))
    }
}
