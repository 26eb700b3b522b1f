/*
 * Handles the user-details request. On a "0" error code with a non-null result, it stores the
 * result through UserDetailsHandler and then emits the handler's converted form. Any other
 * response, or a request failure, sends an error. No path calls onComplete, so the stream is not
 * completed here.
 */
package cn.telvobex.feep.addressbook.network;

import android.text.TextUtils;

import cn.telvobex.feep.addressbook.model.UserDetailsResponse;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;

import io.reactivex.ObservableEmitter;

class UserDetailsCallback extends ResponseCallback<UserDetailsResponse> {

    final ObservableEmitter emitter;
    final UserDetailsHandler service;

    UserDetailsCallback(UserDetailsHandler service, ObservableEmitter emitter) {
        super();
        this.service = service;
        this.emitter = emitter;
    }

    @Override
    public void onCompleted(UserDetailsResponse response) {
        if (TextUtils.equals("0", response.getErrorCode()) && response.getResult() != null) {
            // Storing happens before emitting, so the details are stored by the time subscribers
            // get onNext.
            service.storeUserDetails(response.getResult());
            emitter.onNext(service.convertUserDetails(response.getResult()));
        } else {
            emitter.onError(new NullPointerException("request lous user error"));
        }
    }

    @Override
    public void onFailure(RequestError error) {
        // The base class handling runs first, and the emitter then gets a fixed error that does
        // not carry the request's own exception.
        super.onFailure(error);
        emitter.onError(new NullPointerException("request lous user error"));
    }
}
