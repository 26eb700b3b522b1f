/*
 * Request in the WorkPlanRequest namespace with method "awokePostList", carrying the id and date
 * passed to the constructor.
 */
package cn.telvobex.android.protocol.entity.workplan

import cn.telvobex.feep.core.network.request.RequestContent

/**
 * 人员工作计划统计
 */
class PlanStatisticsDetailRequest(val id: String, val date: String) : RequestContent() {
    val method = "awokePostList"
    override fun getNameSpace(): String {
        return "WorkPlanRequest"
    }
}
