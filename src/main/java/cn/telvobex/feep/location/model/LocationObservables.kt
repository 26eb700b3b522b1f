package cn.telvobex.feep.location.model

import cn.telvobex.android.protocol.entity.location.LocationResponse
import cn.telvobex.feep.core.common.util.JsonUtils
import cn.telvobex.feep.core.network.AppEnvironment
import cn.telvobex.feep.core.network.RequestError
import cn.telvobex.feep.core.network.callback.ResponseCallback
import cn.telvobex.feep.core.network.request.RequestContent
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import java.lang.reflect.Type

/** A refusal or failure of a sign-in request, with the server's message. */
class LocationRequestException(message: String?) : Exception(message)

/** Sends the request when subscribed and emits the data of its answer once, read as T. */
inline fun <reified T : Any> requestLocationData(request: RequestContent): Observable<T> = requestLocationDataOf(request, object : TypeToken<T>() {}.type)

/** Sends the request when subscribed and emits the data of its answer once, read as the given type. */
fun <T : Any> requestLocationDataOf(request: RequestContent, type: Type): Observable<T> = Observable.create { emitter ->
    AppEnvironment.getInstance().request(request, object : ResponseCallback<LocationResponse<JsonElement>>() {
        override fun onCompleted(response: LocationResponse<JsonElement>?) {
            val data = response?.data
            if (response?.errorCode != "0" || data == null || data.isJsonNull) {
                emitter.tryOnError(LocationRequestException(response?.errorMessage))
            } else {
                emitter.onNext(JsonUtils.getInstance().gson.fromJson<T>(data, type))
                emitter.onComplete()
            }
        }

        override fun onFailure(error: RequestError?) {
            emitter.tryOnError(LocationRequestException(error?.errorMessage()))
        }
    })
}
