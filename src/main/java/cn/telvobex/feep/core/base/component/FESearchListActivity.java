/*
 * Turns the list screen into a search screen. Every edit of et_Search stores the trimmed text in
 * searchKey and reschedules searchRunnable on myHandler, which reloads the first page for that
 * keyword. Clearing the text cancels any pending search and empties the results. canPullUp can
 * switch off paging on top of the presenter's hasMoreData, and pending searches are dropped when
 * the screen is destroyed.
 */
package cn.telvobex.feep.core.base.component;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.telvobex.feep.core.R;
import cn.telvobex.feep.core.base.views.FEToolbar;

/**
 * A paged list searched by the text typed into et_Search: the search starts half a second after
 * the last keystroke, or at once on the keyboard's search key. The cancel button closes it.
 */
public class FESearchListActivity<T> extends FEListActivity<T> {

    protected EditText et_Search;
    /**
     * Created while the activity is constructed, so it posts to that thread's looper, where
     * searchRunnable can touch views.
     */
    protected Handler myHandler = new Handler();
    protected String searchKey;
    /**
     * Reads searchKey when it runs, not when it is posted, so a delayed run searches the latest
     * text.
     */
    protected Runnable searchRunnable = () -> {
        listView.getRefreshLayout().setRefreshing(true);
        presenter.refreshListData(searchKey);
    };
    private boolean canPullUp = true;

    @Override
    int contentLayout() {
        return R.layout.core_activity_search_list;
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        // The search bar takes the toolbar's place.
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public void bindView() {
        super.bindView();
        et_Search = findViewById(R.id.etSearch);
    }

    @Override
    public void bindListener() {
        super.bindListener();
        findViewById(R.id.tvSearchCancel).setOnClickListener(v -> finish());
        et_Search.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false leaves the key to the default handling, so an empty keyword never
            // starts a search.
            if (actionId != EditorInfo.IME_ACTION_SEARCH || searchKey == null || searchKey.isEmpty()) {
                return false;
            }
            // Drops any delayed run so the search happens once, now, and not again half a second
            // later.
            myHandler.removeCallbacks(searchRunnable);
            myHandler.post(searchRunnable);
            return true;
        });
        et_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so text made only of spaces counts as empty.
                searchKey = s.toString().trim();
                // Every keystroke restarts the wait: three letters typed within half a second
                // start one search, 500 ms after the third letter.
                myHandler.removeCallbacks(searchRunnable);
                if (searchKey.isEmpty()) {
                    inputTextEmpty();
                } else {
                    myHandler.postDelayed(searchRunnable, 500);
                }
            }
        });
    }

    /** The search text was cleared: the results go. */
    public void inputTextEmpty() {
        // Stops a spinner that a search started, in case it is still showing.
        listView.getRefreshLayout().setRefreshing(false);
        if (adapter != null) {
            adapter.setDataList(null);
            adapter.removeFooterView();
        }
    }

    /** Turns loading of further pages on or off. */
    public void setCanPullUp(boolean canPullUp) {
        this.canPullUp = canPullUp;
        if (!canPullUp && adapter != null) {
            adapter.removeFooterView();
        }
    }

    @Override
    void updateFooter() {
        // The parent chooses the footer from hasMoreData; when pull-up is switched off, any footer
        // it set is then removed.
        super.updateFooter();
        if (!canPullUp) {
            adapter.removeFooterView();
        }
    }

    @Override
    void loadMore() {
        if (canPullUp) {
            super.loadMore();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes searchRunnable if it is still pending, so it never runs after the screen is
        // gone.
        myHandler.removeCallbacksAndMessages(null);
    }
}
