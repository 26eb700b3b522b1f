/*
 * Completes the server branch of JsDataRepository.loadCommonWords. It turns the reference-items
 * response into encoded word strings and stores them in the tracker cache so the next load skips
 * the server. It then emits their display form, and request failures reach the observer as
 * onError.
 */
package cn.telvobex.feep.x5;

import android.content.Context;

import cn.telvobex.android.protocol.entity.ReferenceItemsResponse;
import cn.telvobex.feep.commonality.CommonWordsActivity;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;

import io.reactivex.ObservableEmitter;

class ReferenceItemsCallback extends ResponseCallback<ReferenceItemsResponse> {

    private final Context context;
    private final ObservableEmitter emitter;

    ReferenceItemsCallback(JsDataRepository repository, Context context, ObservableEmitter emitter) {
        this.context = context;
        this.emitter = emitter;
    }

    @Override
    public void onCompleted(ReferenceItemsResponse response) {
        final String error = "-98";
        String[] items;
        // Error code "-98" falls back to the words bundled in resources; any other code takes the
        // items from the response.
        if (error.equals(response.getErrorCode())) {
            items = context.getResources().getStringArray(R.array.words);
        } else {
            items = CommonWordsActivity.encodeReferenceItems(response.getItems());
        }
        FeepCore.getTracker().setCommonWords(items);
        emitter.onNext(CommonWordsActivity.toDisplayStrings(items));
    }

    @Override
    public void onFailure(RequestError error) {
        emitter.onError(error.getException());
    }

}
