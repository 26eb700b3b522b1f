/*
 * Contract for a pluggable search backend: it takes a context, searches a keyword over a list of
 * types and highlights that keyword in result text.
 */
package cn.telvobex.feep.retrieval;

import android.content.Context;
import android.text.Spannable;

import cn.telvobex.feep.retrieval.vo.RetrievalResults;
import cn.telvobex.feep.retrieval.vo.RetrievalType;

import java.util.List;

/**
 * 功能检索服务接口类
 */
public interface RetrievalService {

    void setContext(Context context);

    Spannable highlightKeyword(Context context, String data);

    io.reactivex.Observable<RetrievalResults> search(List<RetrievalType> type, String keyword);
}
