/*
 * Builds a reply call. The method field and the WorkPlanRequest namespace name the server call,
 * and replyType stays 0 unless the caller sets it.
 */
package cn.telvobex.feep.workplan7.model

import cn.telvobex.feep.core.network.request.RequestContent

/**
 * A reply to a plan (replyType 2) or, with replyID, to one of its replies; its files go up under
 * attachmentGUID in the same upload.
 */
class SendReplyRequest : RequestContent() {
    private val method = "reply"
    var attachmentGUID: String? = null
    var content: String? = null
    var id: String? = null
    var replyID: String? = null
    var replyType: Int = 0

    override fun getNameSpace(): String {
        return "WorkPlanRequest"
    }
}
