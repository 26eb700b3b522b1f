/*
 * Sends one rule id, with method "awokeDelete", under the shared "WorkPlanRequest" name.
 */
package cn.telvobex.android.protocol.entity.workplan

import cn.telvobex.feep.core.network.request.RequestContent

/**
 * Deletes a reminder rule.
 */
class PlanRuleDeleteRequest(val id: String) : RequestContent() {
    private val method = "awokeDelete"

    override fun getNameSpace(): String {
        return "WorkPlanRequest"
    }
}
