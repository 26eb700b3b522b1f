/*
 * Holds the three name groups as nullable arrays, each null when the answer leaves it out. caption
 * stays a raw string for callers to split.
 */
package cn.telvobex.android.protocol.entity.workplan

import cn.telvobex.feep.core.network.request.ResponseContent

/**
 * Who handed in a rule's plan in one period: names of those who have not, who did late and who did
 * on time. caption is the period, "yyyy-MM-dd" or "start,end".
 */
class PlanStatisticsDetailResponse : ResponseContent() {
    var noPost: Array<String>? = null
    var postLater: Array<String>? = null
    var havePost: Array<String>? = null
    var caption: String? = null
}
