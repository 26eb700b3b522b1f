/*
 * Holds one page of plans, which is null when absent, and totalPage, which defaults to 0.
 */
package cn.telvobex.android.protocol.entity.workplan

import cn.telvobex.feep.core.network.request.ResponseContent
import cn.telvobex.feep.workplan7.model.WorkPlanListItemBean

class WorkPlanListResponse : ResponseContent() {
    var data: MutableList<WorkPlanListItemBean>? = null
    var totalPage: Int = 0
}
