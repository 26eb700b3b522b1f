/*
 * Holds the rules as a mutable list, which starts null and stays null when no rules come back.
 */
package cn.telvobex.android.protocol.entity.plan7

import cn.telvobex.feep.core.network.request.ResponseContent
import cn.telvobex.feep.workplan7.model.PlanStatisticsListItem

/**
 * The reminder rules the user set up.
 */
class PlanRuleListResponse : ResponseContent() {
    var data: MutableList<PlanStatisticsListItem>? = null
}
