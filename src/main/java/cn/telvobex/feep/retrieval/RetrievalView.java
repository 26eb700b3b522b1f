/*
 * Screen-side callbacks for the search feature, implemented by DataRetrievalActivity: type list,
 * results, display state, service and context.
 */
package cn.telvobex.feep.retrieval;

import android.content.Context;

import cn.telvobex.feep.retrieval.bean.Retrieval;
import cn.telvobex.feep.retrieval.vo.RetrievalType;

import java.util.List;

public interface RetrievalView {

    void onRetrievalTypesError();

    void showSearchItem(RetrievalService service);

    void showRetrievalTypes(List<RetrievalType> data);

    void showState(byte state);

    Context getContext();

    void showResults(List<? extends Retrieval> data);
}
