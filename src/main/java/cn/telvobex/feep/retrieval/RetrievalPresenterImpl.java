/*
 * Runs the search screen. start loads the searchable kinds on an io thread and hands them to the
 * view on the main thread. executeQuery cancels any running search, clears the stored rows and
 * subscribes to the manager's search for the new keyword. Each answer is stored under its search
 * type, and then the rows of every stored type are merged and pushed to the view, together with a
 * state that depends on whether any rows exist.
 */
package cn.telvobex.feep.retrieval;

import android.text.TextUtils;

import cn.telvobex.feep.retrieval.bean.Retrieval;
import cn.telvobex.feep.retrieval.vo.RetrievalResults;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Searches as the user types. Each search source answers on its own; the rows of all sources that
 * answered for the latest keyword are shown together (an answer to an older keyword is dropped).
 */
public class RetrievalPresenterImpl implements RetrievalPresenter {

    private final RetrievalView view;
    private final RetrievalManager manager;
    /**
     * Insertion-ordered, so merged rows keep the order in which sources first answered. A source
     * that answers again replaces its rows in place and does not move to the end.
     */
    private final Map<Integer, List<Retrieval>> resultsBySource = new LinkedHashMap<>();
    /**
     * Kept so that the next keyword can dispose this subscription.
     */
    private Disposable search;

    public RetrievalPresenterImpl(RetrievalView view, RetrievalManager manager) {
        this.view = view;
        this.manager = manager;
        // The manager creates its service from this class on the first search. Nothing at
        // application start registers it, so the screen's presenter does.
        RetrievalManager.setServiceClass(RetrievalServiceImpl.class);
    }

    @Override
    public void start() {
        view.showState((byte) 1);
        manager.loadRetrievalTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showRetrievalTypes, error -> view.onRetrievalTypesError());
    }

    @Override
    public void executeQuery(String keyword) {
        // Dispose comes before clear, so no answer of the old search can refill the map after it
        // is emptied.
        if (search != null) search.dispose();
        resultsBySource.clear();
        // A null, empty or whitespace-only keyword such as "  " shows state 1 without searching,
        // and the map stays empty.
        if (TextUtils.isEmpty(keyword == null ? null : keyword.trim())) {
            view.showState((byte) 1);
            return;
        }
        // No subscribeOn is applied here, so the thread the search runs on is whatever
        // manager.search returns.
        search = manager.search(view.getContext(), keyword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showResults, error -> view.showState((byte) 2));
    }

    private void showResults(RetrievalResults results) {
        resultsBySource.put(results.getSearchType(), results.getRetrievals());
        List<Retrieval> all = new ArrayList<>();
        for (List<Retrieval> rows : resultsBySource.values()) all.addAll(rows);
        view.showSearchItem(manager.getService());
        view.showResults(all);
        // Example: if the only stored source returned an empty list, all is empty and state 2 is
        // shown, the same state an error shows.
        view.showState(all.isEmpty() ? (byte) 2 : (byte) 3);
    }
}
