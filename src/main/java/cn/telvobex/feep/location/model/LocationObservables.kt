package cn.telvobex.feep.location.model

import cn.telvobex.android.protocol.entity.location.LocationResponse
import cn.telvobex.feep.core.network.AppEnvironment
import cn.telvobex.feep.core.network.RequestError
import cn.telvobex.feep.core.network.callback.ResponseCallback
import cn.telvobex.feep.core.network.request.RequestContent
import io.reactivex.Observable

/** A refusal or failure of a sign-in request, with the server's message. */
class LocationRequestException(message: String?) : Exception(message)

/** Sends the request when subscribed and emits the data of its answer once. */
inline fun <reified T> requestLocationData(request: RequestContent): Observable<T> = Observable.create { emitter ->
    AppEnvironment.getInstance().request(request, object : ResponseCallback<LocationResponse<T>>() {
        override fun onCompleted(response: LocationResponse<T>?) {
            val data = response?.data
            if (response?.errorCode != "0" || data == null) {
                emitter.tryOnError(LocationRequestException(response?.errorMessage))
            } else {
                emitter.onNext(data)
                emitter.onComplete()
            }
        }

        override fun onFailure(error: RequestError?) {
            emitter.tryOnError(LocationRequestException(error?.errorMessage()))
        }
    })
}
