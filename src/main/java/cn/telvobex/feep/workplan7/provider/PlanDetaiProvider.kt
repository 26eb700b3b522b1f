/*
 * Serves a plan's detail data and sends replies to it through the PlanRepository contract. The
 * detail call wraps AppEnvironment's callback request in an Observable and passes a response on
 * only when its error code is "0". The reply call builds a FileRequest around a SendReplyRequest
 * and adds the attached files when any are given. It then hands the request to a FileUploadTask
 * that reports through the caller's listeners.
 */
package cn.telvobex.feep.workplan7.provider

import android.app.Activity
import cn.telvobex.android.protocol.entity.workplan.WorkPlanDetailRequest
import cn.telvobex.android.protocol.entity.workplan.WorkPlanDetailResponse
import cn.telvobex.feep.core.network.AppEnvironment
import cn.telvobex.feep.core.network.RequestError
import cn.telvobex.feep.core.network.callback.ResponseCallback
import cn.telvobex.feep.core.http.listener.UploadProgressListener
import cn.telvobex.feep.core.http.upload.FileUploadTask
import cn.telvobex.feep.core.network.request.FileRequest
import cn.telvobex.feep.core.network.request.FileRequestContent
import cn.telvobex.feep.core.network.request.ResponseContent
import cn.telvobex.feep.workplan7.contract.PlanRepository
import cn.telvobex.feep.workplan7.model.SendReplyRequest
import io.reactivex.Observable
import java.util.UUID

class PlanDetaiProvider : PlanRepository {
    override fun requestDetailInfo(executorId: String?, planId: String?): Observable<WorkPlanDetailResponse> {
        // Each subscription sends its own request, and the callback's outcome reaches the
        // subscriber as onNext or onError.
        return Observable.unsafeCreate { emitter ->
            val planDetailRequest = WorkPlanDetailRequest()
            // The plan id goes into msgId and the executor id goes into id. Both may be null and
            // are passed on as they are.
            planDetailRequest.msgId = planId
            planDetailRequest.id = executorId
            AppEnvironment.getInstance().request(planDetailRequest, object : ResponseCallback<WorkPlanDetailResponse>() {
                override fun onCompleted(responseContent: WorkPlanDetailResponse) {
                    // An errorCode of "0" counts as success. Any other code, e.g. "1", ends the
                    // stream with a Throwable carrying the server's errorMessage.
                    if (responseContent.errorCode == "0") emitter.onNext(responseContent)
                    else emitter.onError(Throwable(responseContent.errorMessage))
                }

                override fun onFailure(requestError: RequestError?) {
                    super.onFailure(requestError)
                    // The base callback runs first. When no RequestError is given, a
                    // NullPointerException is used instead, so onError always receives a non-null
                    // Throwable.
                    emitter.onError(requestError?.getException() ?: NullPointerException())
                }
            })

        }
    }

    override fun reply(activity: Activity, planId: String, parentReplyId: String?, replyContent: String, fileList: MutableList<String>?, progressCallBack: UploadProgressListener?, responseCallback: ResponseCallback<ResponseContent>?) {
        // A fresh GUID is made for each reply, and the same value is set on both the file content
        // and the reply body.
        val attachmentGuid = UUID.randomUUID().toString()
        val fileRequest = FileRequest()
        // With a null or empty file list, no file content is set, so the request carries only the
        // reply body.
        if (!fileList.isNullOrEmpty()) {
            val contentRequest = FileRequestContent()
            contentRequest.attachmentGUID = attachmentGuid
            contentRequest.files = fileList
            fileRequest.fileContent = contentRequest
        }
        val replyRequest = SendReplyRequest()
        replyRequest.attachmentGUID = attachmentGuid
        replyRequest.content = replyContent
        replyRequest.id = planId
        // parentReplyId is passed through as given, null included.
        replyRequest.replyID = parentReplyId
        replyRequest.replyType = 2
        fileRequest.requestContent = replyRequest
        // The task gets the request and both listeners before start(). Progress and the final
        // response go to the caller's listeners, either of which may be null.
        FileUploadTask(activity).apply {
            this.setRequest(fileRequest)
            this.setProgressCallback(progressCallBack)
            this.setResponseCallback(responseCallback)
        }.start()
    }
}
