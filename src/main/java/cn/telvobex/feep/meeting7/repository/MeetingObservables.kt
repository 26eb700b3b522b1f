/*
 * Turns a callback-based request into an Observable that sends the request once per subscription.
 * It emits the parsed data once or fails with MeetingRequestException. The answer is first read as
 * MeetingResponse<JsonElement>, and its data is then parsed into the caller's type.
 */
package cn.telvobex.feep.meeting7.repository

import cn.telvobex.feep.core.common.util.JsonUtils
import cn.telvobex.feep.core.network.AppEnvironment
import cn.telvobex.feep.core.network.RequestError
import cn.telvobex.feep.core.network.callback.ResponseCallback
import cn.telvobex.feep.core.network.request.RequestContent
import cn.telvobex.feep.meeting7.protocol.MeetingResponse
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import java.lang.reflect.Type

/** A refusal or failure of a meeting request, with the server's message. */
class MeetingRequestException(message: String?) : Exception(message)

/** Sends the request when subscribed and emits the data of its answer once, read as T. */
inline fun <reified T : Any> requestData(request: RequestContent): Observable<T> = requestDataOf(request, object : TypeToken<T>() {}.type)

/** Sends the request when subscribed and emits the data of its answer once, read as the given type. */
fun <T : Any> requestDataOf(request: RequestContent, type: Type): Observable<T> = Observable.create { emitter ->
    AppEnvironment.getInstance().request(request, object : ResponseCallback<MeetingResponse<JsonElement>>() {
        override fun onCompleted(response: MeetingResponse<JsonElement>?) {
            val data = response?.data
            // Success needs errorCode "0" and data that is present and not JSON null. A null
            // response fails with a null message.
            if (response?.errorCode != "0" || data == null || data.isJsonNull) {
                // If the subscriber has already gone, tryOnError drops the error instead of
                // handing it to RxJava's global error handler.
                emitter.tryOnError(MeetingRequestException(response?.errorMessage))
            } else {
                // Parsed with the full generic type, so e.g. a list keeps its element type.
                emitter.onNext(JsonUtils.getInstance().gson.fromJson<T>(data, type))
                emitter.onComplete()
            }
        }

        override fun onFailure(error: RequestError?) {
            emitter.tryOnError(MeetingRequestException(error?.errorMessage()))
        }
    })
}
