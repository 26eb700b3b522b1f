/*
 * Bridges the SDK's company PDF stamp callback to an RxJava emitter, passing the access token on
 * success.
 */
package cn.telvobex.feep.mobilekey;

import cn.trust.mobile.key.sdk.api.Interface.OnCompanyPDFStampResult;

class CompanyPdfStampCallback extends OnCompanyPDFStampResult{

    final io.reactivex.ObservableEmitter emitter;

    CompanyPdfStampCallback(KeyRepositoryImpl client, io.reactivex.ObservableEmitter emitter){
        this.emitter = emitter;
    }

    @Override
    public void onCompanyPDFStampResult(int result, String accToken) {
        // On result 0 the token string is emitted. Any other code becomes an error with a fixed
        // message.
        if (result == 0){
            emitter.onNext(accToken);
        }else {
            emitter.onError(new Throwable("Can't get accToken"));
        }
        emitter.onComplete();
    }
}
