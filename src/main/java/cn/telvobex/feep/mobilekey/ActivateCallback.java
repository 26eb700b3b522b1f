/*
 * Bridges the key SDK's activation callback to an RxJava emitter, turning the SDK's integer result
 * into a value or an error.
 */
package cn.telvobex.feep.mobilekey;

import cn.trust.mobile.key.sdk.api.Interface.OnActivateResult;

class ActivateCallback extends OnActivateResult {//激活密钥返回值
    final KeyRepositoryImpl client;
    final io.reactivex.ObservableEmitter emitter;

    ActivateCallback(KeyRepositoryImpl client, io.reactivex.ObservableEmitter emitter){
        this.client = client;
        this.emitter = emitter;
    }

    @Override
    public void onActivateResult(int result) {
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
