/*
 * Bridges the SDK's key-state callback to an RxJava emitter as a single value.
 */
package cn.telvobex.feep.mobilekey;

import cn.trust.mobile.key.sdk.api.Interface.OnGetKeyStateResult;

class KeyStateCallback extends OnGetKeyStateResult {//返回密钥状态
    final io.reactivex.ObservableEmitter emitter;

    KeyStateCallback(KeyRepositoryImpl client, io.reactivex.ObservableEmitter emitter){
        this.emitter = emitter;
    }

    @Override
    public void onGetKeyStateResult(int result) {
        // Every result code, zero or not, is emitted as a value. Callers must read the state from
        // the number itself.
        emitter.onNext(result);
        emitter.onComplete();
    }
}
