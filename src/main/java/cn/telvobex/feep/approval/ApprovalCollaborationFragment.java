/*
 * Shows one FunctionItem's collaboration list with paging and pull-to-refresh. SearchDataLoader
 * fetches pages by request type and answers through onSuccess or onFailure, which keep page and
 * hasMore for the load-more listener. For the waiting-to-send type, a WaitingSendPresenter loads
 * the list instead. refreshListData turns its items into rows and keeps each WaitingSend by id so
 * a tap can open it. onResume reloads the first page each time the fragment resumes.
 */
package cn.telvobex.feep.approval;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.squirtlez.frouter.FRouter;
import cn.telvobex.feep.collaboration.R;
import cn.telvobex.feep.collaboration.activity.NewCollaborationActivity;
import cn.telvobex.feep.collaboration.model.WaitingSend;
import cn.telvobex.feep.collaboration.transmit.WaitingSendPresenter;
import cn.telvobex.feep.collaboration.search.ApprovalSearchAdapter;
import cn.telvobex.feep.commonality.bean.FEListItem;
import cn.telvobex.feep.commonality.search.SearchDataLoader;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.base.component.ListDataView;
import cn.telvobex.feep.core.base.views.LoadMoreRecyclerView;
import cn.telvobex.feep.core.function.FunctionItem;

/**
 * One collaboration list (a sub-list of module 42, e.g. to-do or done), 20 rows a page. A row
 * opens the collaboration's detail; coming back reloads the list, whose total goes to the count
 * listener. The waiting-to-send list (requestType 3) holds the user's saved collaborations; a row opens it to be sent.
 */
public class ApprovalCollaborationFragment extends Fragment implements SearchDataLoader.LoadCallback, ListDataView<WaitingSend> {

    /**
     * Told the total each time a first page arrives.
     */
    public interface CountListener {
        void onBadgeCountChanged(int count);
    }

    private static final String ARG_ITEM = "function_item";
    private static final int WAITING_SEND = 3;

    private FunctionItem item;
    private CountListener countListener;
    private SearchDataLoader loader;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LoadMoreRecyclerView recyclerView;
    private ApprovalSearchAdapter adapter;
    /**
     * The last page received; the load-more listener asks for the one after it.
     */
    private int page;
    private boolean hasMore;
    /**
     * Set by the first successful page and never cleared, so a later failed refresh keeps the rows
     * on screen.
     */
    private boolean loaded;
    private WaitingSendPresenter waitingPresenter;
    /**
     * Maps ids to WaitingSend for the rows of the current waiting list; it is rebuilt as a whole
     * with each load.
     */
    private final Map<String, WaitingSend> waiting = new HashMap<>();

    public static ApprovalCollaborationFragment newInstance(FunctionItem item) {
        ApprovalCollaborationFragment fragment = new ApprovalCollaborationFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ITEM, item);
        fragment.setArguments(args);
        return fragment;
    }

    public void setCountListener(CountListener countListener) {
        this.countListener = countListener;
    }

    public int getRequestType() {
        return item().requestType;
    }

    private FunctionItem item() {
        // Arguments are read on first use and cached; newInstance is what puts the item there.
        if (item == null) item = (FunctionItem) requireArguments().getSerializable(ARG_ITEM);
        return item;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_approval_collaboration, container, false);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.defaultColorAccent);
        swipeRefreshLayout.setOnRefreshListener(this::refreshData);
        adapter = new ApprovalSearchAdapter((ImageView) view.findViewById(R.id.ivEmptyView));
        adapter.setOnItemClickListener(this::openDetail);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // With no more pages, a load-more gesture only removes the footer and ends the loading
        // state.
        recyclerView.setOnLoadMoreListener(() -> {
            if (hasMore) {
                loader.search(getRequestType(), page + 1, "");
            } else {
                adapter.removeFooterView();
                recyclerView.finishLoad(adapter);
            }
        });
        loader = new SearchDataLoader(requireContext());
        loader.setLoadCallback(this);
        // Only the waiting-to-send list gets a presenter, and its presence switches refreshData
        // and openDetail to the waiting path.
        if (getRequestType() == WAITING_SEND) waitingPresenter = new WaitingSendPresenter(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    /** Reloads the first page. */
    public void refreshData() {
        // Does nothing until onCreateView has created the loader and views.
        if (loader == null) return;
        swipeRefreshLayout.setRefreshing(true);
        if (waitingPresenter != null) {
            waitingPresenter.refreshListData();
            return;
        }
        loader.search(getRequestType(), 1, "");
    }

    @Override
    public void refreshListData(List<WaitingSend> list) {
        waiting.clear();
        List<FEListItem> items = new ArrayList<>();
        // A null list is treated as empty.
        for (WaitingSend send : list == null ? new ArrayList<WaitingSend>() : list) {
            waiting.put(send.id, send);
            items.add(FEListItem.of(send.id, send.title, send.saveTime, WAITING_SEND));
        }
        // The waiting list arrives whole, so it is reported as page 1 with no more pages and its
        // size as the total.
        onSuccess(items, items.size(), 1, false);
    }

    @Override
    public void loadMoreListData(List<WaitingSend> list) {
    }

    @Override
    public void refreshListFail() {
        // Reported as a failed first-page load with a generic message.
        onFailure(null, getString(R.string.core_data_get_error), false);
    }

    @Override
    public void loadMoreListFail() {
    }

    private void openDetail(FEListItem listItem) {
        if (waitingPresenter != null) {
            // Looked up by the row's id in the map filled by the last refresh.
            NewCollaborationActivity.startWaiting(requireActivity(), waiting.get(listItem.getId()));
            return;
        }
        // Other lists open the detail route with type 4, the row's id and this list's request
        // type.
        FRouter.build(getActivity(), "/particular/detail")
                .withInt("extra_particular_type", 4)
                .withString("extra_business_id", listItem.getId())
                .withInt("extra_request_type", getRequestType())
                .go();
    }

    @Override
    public void onSuccess(List<FEListItem> items, int total, int page, boolean hasMore) {
        // Answers that arrive after the view is gone are dropped.
        if (getView() == null) return;
        loaded = true;
        this.page = page;
        this.hasMore = hasMore;
        swipeRefreshLayout.setRefreshing(false);
        // Page 1 replaces the rows and reports the total, and later pages are appended; e.g. page
        // 2 of a list with more appends its rows and keeps the loading footer.
        if (page == 1) {
            adapter.setItems(items);
            if (countListener != null) countListener.onBadgeCountChanged(total);
        } else {
            adapter.addItems(items);
        }
        if (hasMore) {
            adapter.setFooterView(cn.telvobex.feep.core.R.layout.core_refresh_bottom_loading);
        } else {
            adapter.removeFooterView();
        }
        recyclerView.finishLoad(adapter);
    }

    @Override
    public void onFailure(Throwable error, String message, boolean isLoadMore) {
        if (getView() == null) return;
        swipeRefreshLayout.setRefreshing(false);
        ToastUtils2.show(message);
        // A failed load-more is reported to the list. A failed first load before anything was
        // shown completes the adapter's load, and a failed refresh after that keeps the old rows.
        if (isLoadMore) {
            recyclerView.onLoadFailure(adapter);
        } else if (!loaded) {
            adapter.onLoadComplete();
        }
    }
}
