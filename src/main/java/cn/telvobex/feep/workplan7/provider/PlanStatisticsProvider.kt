/*
 * Wraps two server calls, the rule list and the remind request, as RxJava Observables.
 * Observable.create sends a request only on subscription, and once for each subscriber. Success
 * requires errorCode "0"; any other code turns the server's errorMessage into an error. A
 * transport failure passes on the exception from the RequestError.
 */
package cn.telvobex.feep.workplan7.provider

import cn.telvobex.android.protocol.entity.plan7.PlanRuleListRequest
import cn.telvobex.android.protocol.entity.plan7.PlanRuleListResponse
import cn.telvobex.android.protocol.entity.plan7.PlanRuleRemindRequest
import cn.telvobex.feep.core.network.AppEnvironment
import cn.telvobex.feep.core.network.RequestError
import cn.telvobex.feep.core.network.callback.ResponseCallback
import cn.telvobex.feep.core.network.request.ResponseContent
import io.reactivex.Observable

/**
 * The reminder rules of the user and the reminders sent to those who have not handed in.
 */
class PlanStatisticsProvider {

    /**
     * Emits true when the server sent the reminders; a refusal or failure ends in an error.
     */
    fun remind(id: String): Observable<Boolean> {
        // Nothing is sent until subscription. The callback then ends the stream once, with either
        // onNext followed by onComplete, or onError.
        return Observable.create { emitter ->
            AppEnvironment.getInstance().request(PlanRuleRemindRequest(id), object : ResponseCallback<ResponseContent>() {
                override fun onCompleted(response: ResponseContent) {
                    if (response.errorCode == "0") {
                        emitter.onNext(true)
                        emitter.onComplete()
                    } else {
                        emitter.onError(Throwable(response.errorMessage))
                    }
                }

                override fun onFailure(error: RequestError) {
                    emitter.onError(error.getException())
                }
            })
        }
    }

    /**
     * Emits the whole response rather than only its list, so callers read the rules from it. The
     * success rule is the same as in remind: errorCode must be "0".
     */
    fun getStaticsList(): Observable<PlanRuleListResponse> {
        return Observable.create { emitter ->
            AppEnvironment.getInstance().request(PlanRuleListRequest(), object : ResponseCallback<PlanRuleListResponse>() {
                override fun onCompleted(response: PlanRuleListResponse) {
                    if (response.errorCode == "0") {
                        emitter.onNext(response)
                        emitter.onComplete()
                    } else {
                        emitter.onError(Throwable(response.errorMessage))
                    }
                }

                override fun onFailure(error: RequestError) {
                    emitter.onError(error.getException())
                }
            })
        }
    }
}
