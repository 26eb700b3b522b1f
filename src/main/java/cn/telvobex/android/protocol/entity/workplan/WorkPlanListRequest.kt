/*
 * Asks for one page of plans. type, currentPage and pageSize are fixed at construction, and method
 * "list" shares the "WorkPlanRequest" name.
 */
package cn.telvobex.android.protocol.entity.workplan

import cn.telvobex.feep.core.network.request.RequestContent

/**
 * One page of plans: type 1 the user's own, 2 those sent to the user.
 */
class WorkPlanListRequest(val type: Int, val currentPage: Int, val pageSize: Int) : RequestContent() {
    private val method = "list"

    override fun getNameSpace(): String {
        return "WorkPlanRequest"
    }
}
