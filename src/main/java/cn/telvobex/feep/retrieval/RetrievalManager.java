/*
 * Holds search state shared across the module: a static service class that must be set before the
 * first search, and static type lists filled by RetrievalTypeCallback. loadRetrievalTypes returns
 * the cached list when it is non-empty, and otherwise issues a network request on each
 * subscription. search builds the service lazily and yields results only once the types are
 * loaded.
 */
package cn.telvobex.feep.retrieval;

import android.content.Context;

import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.retrieval.protocol.RetrievalTypeRequest;
import cn.telvobex.feep.retrieval.vo.RetrievalResults;
import cn.telvobex.feep.retrieval.vo.RetrievalType;

import java.util.List;

/**
 * 功能公用全文检索管理类
 */
public class RetrievalManager {

    private static Class<? extends RetrievalService> serviceClass;

    public static void setServiceClass(Class<? extends RetrievalService> serviceClass) {
        RetrievalManager.serviceClass = serviceClass;
    }

    /**
     * Instantiates serviceClass through its no-argument constructor; an instantiation exception is
     * printed and null is returned.
     */
    private RetrievalService createService() {
        if (serviceClass == null)
            throw new NullPointerException("The IRetrievalService class is null, must call the init() before use.");
        RetrievalService service = null;
        try {
            service = serviceClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return service;
    }


    private RetrievalService service;

    public io.reactivex.Observable<RetrievalResults> search(Context context, String keyword) {
        // The service is created once per manager, and it keeps the context passed on that first
        // call.
        if (service == null) {
            service = createService();
            service.setContext(context);
        }
        // Until RetrievalTypeCallback has stored the filtered types, search returns an Observable
        // that completes without items.
        if (CollectionUtils.isEmpty(retrievalTypes)) {
            return io.reactivex.Observable.empty();
        }
        return service.search(retrievalTypes, keyword);
    }

    public RetrievalService getService() {
        return service;
    }

    /**
     * retrievalTypes is the filtered list that search uses, and cachedTypes is the full server
     * list shown in the grid; only RetrievalTypeCallback writes them.
     */
    static List<RetrievalType> retrievalTypes;
    static List<RetrievalType> cachedTypes;

    List<RetrievalType> getRetrievalTypes() {
        return retrievalTypes;
    }

    public io.reactivex.Observable<List<RetrievalType>> loadRetrievalTypes() {
        if (CollectionUtils.isNotEmpty(cachedTypes)) {
            return io.reactivex.Observable.just(cachedTypes);
        }
        // Each subscription sends a new request; the callback then emits the list and completes,
        // or it signals an error.
        return io.reactivex.Observable.create(emitter -> {
            RetrievalTypeRequest request = new RetrievalTypeRequest();
            AppEnvironment.getInstance().request(request, new RetrievalTypeCallback(RetrievalManager.this, emitter));
        });
    }
}
