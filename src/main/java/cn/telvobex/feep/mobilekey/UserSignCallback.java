/*
 * Bridges the SDK's user-sign callback to an RxJava emitter, turning the integer result into a
 * value or an error.
 */
package cn.telvobex.feep.mobilekey;

import cn.trust.mobile.key.sdk.api.Interface.OnUserSignResult;

class UserSignCallback extends OnUserSignResult {//签名返回值
    final KeyRepositoryImpl client;
    final io.reactivex.ObservableEmitter emitter;

    UserSignCallback(KeyRepositoryImpl client, io.reactivex.ObservableEmitter emitter){
        this.client = client;
        this.emitter = emitter;
    }

    @Override
    public void onUserSignResult(int result, String originData) {
        // Code 0 is success and is emitted as the value. Any other code becomes an error whose
        // text comes from the repository's error lookup.
        if (result == 0){
            emitter.onNext(result);
        }else {
            emitter.onError(new Throwable(client.getErrorMessage(result)));
        }
        emitter.onComplete();
    }
}
