/*
 * Runnable that ends the search fragment's swipe-refresh spinner, for posting after a load
 * finishes.
 */
package cn.telvobex.feep.collaboration.search;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SearchRefreshRunnable implements Runnable {

    final ApprovalSearchFragment fragment;

    @Override
    public final void run() {
        SwipeRefreshLayout swipeRefreshLayout = fragment.getMSwipeRefreshLayout();
        // The layout may be null once the fragment's view is gone, so the spinner is only cleared
        // when it exists.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public SearchRefreshRunnable(ApprovalSearchFragment fragment) {
        this.fragment = fragment;
    }
}
