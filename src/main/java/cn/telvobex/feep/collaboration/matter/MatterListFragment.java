/*
 * Shows a paged, pull-to-refresh list of selectable matters of one type, fetched 20 per page
 * through AppEnvironment, with every page result handled by the shared requestCallback. For types
 * other than 3, loading starts as soon as the view is built. Type 3 waits for bindData, which
 * either restores a cached first page from the given MatterPageInfo or fetches page 1 of the
 * directory's list. Checking or unchecking a row is forwarded to the hosting MatterListActivity,
 * and addMatter and removeMatter push the host's selection back into the adapter. The adapter only
 * exists after onCreateView, so bindData, addMatter, removeMatter and refreshList need the view to
 * be created first.
 */
package cn.telvobex.feep.collaboration.matter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.telvobex.android.protocol.entity.AssociationKnowledgeListRequest;
import cn.telvobex.android.protocol.entity.AssociationListResponse;
import cn.telvobex.android.protocol.entity.MatterListRequest;
import cn.telvobex.feep.collaboration.R;
import cn.telvobex.feep.collaboration.matter.adpater.MatterListAdapter;
import cn.telvobex.feep.collaboration.matter.model.DirectoryNode;
import cn.telvobex.feep.collaboration.matter.model.Matter;
import cn.telvobex.feep.collaboration.matter.model.MatterPageInfo;
import cn.telvobex.feep.core.base.views.LoadMoreRecyclerView;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;

import java.util.List;

public class MatterListFragment extends Fragment {

    private SwipeRefreshLayout swipeRefreshLayout;
    private LoadMoreRecyclerView recyclerView;
    private MatterListAdapter adapter;
    /**
     * Holds the current page, hasMore and the cached first page. For type 3 it is the object
     * handed to bindData, so page changes made here stay in the caller's object, and it is null
     * until the first bind.
     */
    private MatterPageInfo pageInfo;
    private DirectoryNode directoryNode;
    /**
     * Set by newInstance or setMatterType, and overridden in onCreateView by the value in the
     * arguments.
     */
    private int matterType;
    /**
     * Matters already selected elsewhere; they must be set before the view is created to be
     * pre-checked in initViews.
     */
    private List<Matter> matters;
    /**
     * Set when a load-more request starts and cleared by both callbacks, so a second scroll to the
     * bottom does not ask for another page meanwhile.
     */
    private boolean isLoading;

    /**
     * Runs the delayed spinner-hiding posts on the main thread; onDestroy clears whatever is still
     * queued.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private void initViews(View view) {
        View emptyView = view.findViewById(R.id.ivEmptyView);
        if (matterType == 3) {
            TextView emptyTextView = emptyView.findViewById(R.id.empty_hint);
            emptyTextView.setText(R.string.common_empty_file_hint);
        }
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.login_btn_defulit);

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MatterListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.addSelectedMatters(matters);
        adapter.setEmptyView(emptyView);
        adapter.setListener(new MatterListAdapter.OnMatterSelectListener() {
            @Override
            public void onMatterSelected(Matter matter) {
                ((MatterListActivity) getActivity()).selectMatter(matter);
            }

            @Override
            public void onMatterDeselected(Matter matter) {
                ((MatterListActivity) getActivity()).deselectMatter(matter);
            }
        });
        // Example: with currentPage 2 and more pages left, page 3 is requested; if that fails,
        // onFailure steps back to 2 so the next scroll retries page 3.
        recyclerView.setOnLoadMoreListener(() -> {
            if (isLoading || !hasMore()) {
                adapter.removeFooterView();
            } else {
                isLoading = true;
                pageInfo.currentPage++;
                loadData(pageInfo.currentPage);
            }
        });
        // Resetting to page 1 makes the callback replace the list instead of appending. With no
        // pageInfo (type 3 before any bind) there is nothing to reload, so only the spinner is
        // stopped.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (null != pageInfo) {
                pageInfo.currentPage = 1;
                loadData(pageInfo.currentPage);
            } else {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // Type 3 waits for a directory to be bound before loading
        if (matterType != 3) {
            showLoading();
            pageInfo = new MatterPageInfo();
            pageInfo.currentPage = 1;
            loadData(pageInfo.currentPage);
        }
    }

    /**
     * The type goes both into the field and into the arguments, so a fragment recreated by the
     * system still gets it back in onCreateView.
     */
    public static MatterListFragment newInstance(int matterType) {
        Bundle bundle = new Bundle();
        bundle.putInt("matterType", matterType);
        MatterListFragment fragment = new MatterListFragment();
        fragment.setMatterType(matterType);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadData(int page) {
        // Type 3 is loaded as knowledge files of the bound directory
        if (matterType == 3) {
            // The page number comes from pageInfo.currentPage, with a page size of 20 and an empty
            // third argument.
            AssociationKnowledgeListRequest knowledgeListRequest = new AssociationKnowledgeListRequest(directoryNode.id,
                    directoryNode.attr,
                    "",
                    String.valueOf(pageInfo.currentPage),
                    "20");
            // Captures the page info that was current when the request was sent. If bindData swaps
            // in another directory's info before the response arrives, the two no longer match and
            // the response is dropped.
            final MatterPageInfo info = pageInfo;
            AppEnvironment.getInstance().request(knowledgeListRequest, new ResponseCallback<AssociationListResponse>() {
                @Override
                public void onCompleted(AssociationListResponse response) {
                    if (info == pageInfo) {
                        requestCallback.onCompleted(response);
                    } else {
                        // The directory is no longer bound; it reloads when bound again.
                        info.currentPage = 0;
                        handler.postDelayed(() -> swipeRefreshLayout.setRefreshing(false), 1000);
                    }
                }

                @Override
                public void onFailure(RequestError error) {
                    if (info == pageInfo) {
                        requestCallback.onFailure(error);
                    } else {
                        info.currentPage = 0;
                        handler.postDelayed(() -> swipeRefreshLayout.setRefreshing(false), 1000);
                    }
                }
            });
        } else {
            // Other types use page, page size 20 and the type, and go straight to the shared
            // callback.
            MatterListRequest matterListRequest = new MatterListRequest("", page, 20, matterType);
            AppEnvironment.getInstance().request(matterListRequest, requestCallback);
        }
    }

    public void addMatter(Matter matter) {
        adapter.selectMatter(matter);
    }

    public void removeMatter(Matter matter) {
        adapter.deselectMatter(matter);
    }


    /**
     * Throws if called while pageInfo is still null, which can happen for type 3 before bindData.
     */
    public boolean hasMore() {
        return pageInfo.hasMore;
    }

    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    public void bindData(DirectoryNode directoryNode, MatterPageInfo pageInfo) {
        this.directoryNode = directoryNode;
        this.pageInfo = pageInfo;
        isLoading = false;
        // A non-zero page means this info already loaded at least page 1, so its cached list is
        // shown without a request. For example, an info left at page 3 with hasMore false gets
        // hasMore true and page 1, so the next scroll asks for page 2. A zero page (new info, or
        // one whose response was dropped) goes from 0 to 1 and loads.
        if (pageInfo.currentPage != 0) {
            adapter.setMatters(pageInfo.dataList);
            // Paging resumes after page 1, the only page the cached list holds.
            pageInfo.hasMore = pageInfo.hasMore || pageInfo.currentPage > 1;
            pageInfo.currentPage = 1;
        } else {
            showLoading();
            pageInfo.currentPage++;
            loadData(pageInfo.currentPage);
        }
    }

    public void setMatterType(int matterType) {
        this.matterType = matterType;
    }

    public void setMatters(List<Matter> matters) {
        this.matters = matters;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The argument value wins; the field value is only the fallback when the key is absent.
        Bundle args = getArguments();
        if (null != args) {
            matterType = args.getInt("matterType", matterType);
        }
        View view = inflater.inflate(R.layout.fragment_matter_list, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != handler) {
            // Drops pending delayed setRefreshing calls so none runs after the fragment is
            // destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void showLoading() {
        // Posted to the layout's queue rather than set directly, so it also works when called
        // right after the view is inflated.
        swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(true));
    }

    /**
     * Relies on pageInfo.currentPage still being the page that was just requested, since it
     * decides between replacing and appending.
     */
    public ResponseCallback requestCallback = new ResponseCallback<AssociationListResponse>() {
        @Override
        public void onCompleted(AssociationListResponse response) {
            isLoading = false;
            handler.postDelayed(() -> swipeRefreshLayout.setRefreshing(false), 1000);
            AssociationListResponse.Result result = response.getResult();
            if (null != result) {
                // Example: totalPage 5 and currentPage 2 give hasMore true; on page 5 it becomes
                // false and the footer is removed.
                pageInfo.hasMore = result.getTotalPage() > pageInfo.currentPage;
                List<Matter> matters = result.getAssociationList();
                if (CollectionUtils.isNotEmpty(matters)) {
                    int size = matters.size();
                    for (int i = 0; i < size; i++) {
                        // Each returned item is stamped with this fragment's type.
                        matters.get(i).matterType = matterType;
                    }
                }
                // Page 1 replaces the rows and becomes the cached dataList; later pages are only
                // appended to the adapter, so the cache keeps just the first page.
                if (pageInfo.currentPage == 1) {
                    adapter.setMatters(matters);
                    pageInfo.dataList = matters;
                } else {
                    adapter.appendMatters(matters);
                }
                if (hasMore()) {
                    adapter.setFooterView(cn.telvobex.feep.core.R.layout.core_refresh_bottom_loading);
                } else {
                    adapter.removeFooterView();
                }
            }
        }

        @Override
        public void onFailure(RequestError error) {
            // Page 1 is never rolled back below 1; any later page steps back by one so it can be
            // requested again.
            recyclerView.onLoadFailure(adapter);
            if (pageInfo.currentPage > 1) {
                pageInfo.currentPage--;
            }
            isLoading = false;
            handler.postDelayed(() -> swipeRefreshLayout.setRefreshing(false), 1000);
        }
    };
}
