/*
 * Collects a reminder rule in nullable public properties set one by one. The private method is
 * fixed to "awokeSave". getNameSpace returns "WorkPlanRequest", the same name the other work plan
 * requests use, so only method sets this request apart from them.
 */
package cn.telvobex.android.protocol.entity.workplan

import cn.telvobex.feep.core.network.request.RequestContent

/**
 * Saves a reminder rule (id "0" makes a new one). See PlanStatisticsListItem for the fields; awoke
 * and tips are sent only when the rule reminds.
 */
class PlanNewRuleRequest : RequestContent() {
    private val method = "awokeSave"
    var id: String? = null
    var planType: String? = null
    var title: String? = null
    var fqcy: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var users: String? = null
    var awoke: String? = null
    var tips: String? = null

    override fun getNameSpace(): String {
        return "WorkPlanRequest"
    }
}
