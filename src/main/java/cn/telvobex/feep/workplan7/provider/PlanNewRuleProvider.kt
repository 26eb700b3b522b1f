/*
 * Sends requests to create and delete plan rules through AppEnvironment and exposes each call as
 * an Observable of the response's error code. Both methods have the same shape. On completion the
 * callback emits the errorCode string and leaves its meaning to the subscriber, and a failure
 * becomes onError.
 */
package cn.telvobex.feep.workplan7.provider

import cn.telvobex.android.protocol.entity.workplan.PlanNewRuleRequest
import cn.telvobex.android.protocol.entity.workplan.PlanRuleDeleteRequest
import cn.telvobex.feep.core.network.AppEnvironment
import cn.telvobex.feep.core.network.RequestError
import cn.telvobex.feep.core.network.callback.ResponseCallback
import cn.telvobex.feep.core.network.request.ResponseContent
import io.reactivex.Observable

class PlanNewRuleProvider {

    /**
     * Any completed response is emitted as its errorCode, success or not, so the subscriber
     * decides what each code means.
     */
    fun submitRule(request: PlanNewRuleRequest): Observable<String> {
        return Observable.create { emitter ->
            AppEnvironment.getInstance().request(request, object : ResponseCallback<ResponseContent>() {
                override fun onCompleted(responseContent: ResponseContent) {
                    emitter.onNext(responseContent.errorCode)
                }

                // The base callback shows the failure; the emitter ends with it.
                override fun onFailure(requestError: RequestError?) {
                    super.onFailure(requestError)
                    // A missing RequestError is replaced by a NullPointerException, so the stream
                    // still ends with a non-null error.
                    emitter.onError(requestError?.getException() ?: NullPointerException())
                }
            })
        }
    }

    /**
     * Same flow as submitRule, for a delete request, with the request object sent as given.
     */
    fun deleteRule(request: PlanRuleDeleteRequest): Observable<String> {
        return Observable.create { emitter ->
            AppEnvironment.getInstance().request(request, object : ResponseCallback<ResponseContent>() {
                override fun onCompleted(responseContent: ResponseContent) {
                    emitter.onNext(responseContent.errorCode)
                }

                override fun onFailure(requestError: RequestError?) {
                    super.onFailure(requestError)
                    emitter.onError(requestError?.getException() ?: NullPointerException())
                }
            })
        }
    }
}
