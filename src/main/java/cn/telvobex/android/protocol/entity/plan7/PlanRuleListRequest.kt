/*
 * Request body in the WorkPlanRequest namespace whose only field is the fixed method "awokeList".
 */
package cn.telvobex.android.protocol.entity.plan7

import cn.telvobex.feep.core.network.request.RequestContent

/**
 * ListRequest 提醒规则设置
 */
class PlanRuleListRequest : RequestContent() {
    private val method = "awokeList"

    override fun getNameSpace(): String {
        return "WorkPlanRequest"
    }
}
