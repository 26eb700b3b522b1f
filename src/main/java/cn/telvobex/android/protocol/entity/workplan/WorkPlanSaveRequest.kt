/*
 * Collects a plan in nullable public properties set one by one, with method fixed to "save" under
 * the shared "WorkPlanRequest" name. Every value, state included, is a string the class passes on
 * unchecked.
 */
package cn.telvobex.android.protocol.entity.workplan

import cn.telvobex.feep.core.network.request.RequestContent

/**
 * Saves a plan (id "0" makes a new one): state "0" keeps it as a draft, "1" hands it in to its
 * receivers (comma separated ids). Its files go up under attachmentGUID in the same upload.
 */
class WorkPlanSaveRequest : RequestContent() {
    private val method = "save"
    var id: String? = null
    var title: String? = null
    var content: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var receiveUsers: String? = null
    var ccUsers: String? = null
    var attachmentGUID: String? = null
    var state: String? = null

    override fun getNameSpace(): String {
        return "WorkPlanRequest"
    }
}
