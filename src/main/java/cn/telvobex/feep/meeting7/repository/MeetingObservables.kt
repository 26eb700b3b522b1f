package cn.telvobex.feep.meeting7.repository

import cn.telvobex.feep.core.network.AppEnvironment
import cn.telvobex.feep.core.network.RequestError
import cn.telvobex.feep.core.network.callback.ResponseCallback
import cn.telvobex.feep.core.network.request.RequestContent
import cn.telvobex.feep.meeting7.protocol.MeetingResponse
import io.reactivex.Observable

/** A refusal or failure of a meeting request, with the server's message. */
class MeetingRequestException(message: String?) : Exception(message)

/** Sends the request when subscribed and emits the data of its answer once. */
inline fun <reified T> requestData(request: RequestContent): Observable<T> = Observable.create { emitter ->
    AppEnvironment.getInstance().request(request, object : ResponseCallback<MeetingResponse<T>>() {
        override fun onCompleted(response: MeetingResponse<T>?) {
            val data = response?.data
            if (response?.errorCode != "0" || data == null) {
                emitter.tryOnError(MeetingRequestException(response?.errorMessage))
            } else {
                emitter.onNext(data)
                emitter.onComplete()
            }
        }

        override fun onFailure(error: RequestError?) {
            emitter.tryOnError(MeetingRequestException(error?.errorMessage()))
        }
    })
}
