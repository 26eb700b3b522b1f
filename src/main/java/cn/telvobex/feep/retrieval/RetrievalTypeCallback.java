/*
 * Turns the retrieval-type response into the two static lists in RetrievalManager and forwards the
 * outcome to the emitter of the Observable built by loadRetrievalTypes.
 */
package cn.telvobex.feep.retrieval;

import android.text.TextUtils;

import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.retrieval.protocol.RetrievalTypeResponse;
import cn.telvobex.feep.retrieval.vo.RetrievalType;

import java.util.ArrayList;
import java.util.List;

class RetrievalTypeCallback extends ResponseCallback<RetrievalTypeResponse> {

    final io.reactivex.ObservableEmitter emitter;

    RetrievalTypeCallback(RetrievalManager manager, io.reactivex.ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onCompleted(RetrievalTypeResponse response) {
        // Only an error code of "0" updates the lists. Otherwise the previously cached list, which
        // may still be null, is emitted.
        if (response != null && TextUtils.equals(response.getErrorCode(), "0")) {
            RetrievalManager.cachedTypes = response.searchResults;
            // For server types 1, 4, 2 the grid list is [1, 4, 2], while the search list becomes
            // [1, 2] plus an extra "2010" entry. That entry is added after assignment, but it goes
            // into the same list object.
            List<RetrievalType> list = new ArrayList<>();
            for (RetrievalType type : response.searchResults) {
                if (type.getRetrievalType() == 1) {
                    list.add(type);
                } else if (type.getRetrievalType() == 2) {
                    list.add(type);
                } else if (type.getRetrievalType() == 3) {
                    list.add(type);
                }
            }
            RetrievalManager.retrievalTypes = list;
            RetrievalType type = new RetrievalType("2010", "");
            list.add(type);
        }
        // The full cachedTypes list is emitted, not the filtered one, and the stream completes
        // after this single item.
        emitter.onNext(RetrievalManager.cachedTypes);
        emitter.onComplete();

    }

    @Override
    public void onFailure(RequestError error) {
        emitter.onError(error.getException());
        emitter.onComplete();
    }

}
