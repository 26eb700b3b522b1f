/*
 * Request in the WorkPlanRequest namespace with method "awoke" and an id taken from the
 * constructor argument and replaceable through setId.
 */
package cn.telvobex.android.protocol.entity.plan7

import cn.telvobex.feep.core.network.request.RequestContent

/**
 * 提醒规则设置
 */
class PlanRuleRemindRequest(private var mId: String) : RequestContent() {
    fun getId(): String? {
        return id
    }

    fun setId(id: String?) {
        this.id = id
    }

    private val method = "awoke"
    private var id: String? = mId

    override fun getNameSpace(): String {
        return "WorkPlanRequest"
    }
}
