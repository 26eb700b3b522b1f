/*
 * Tests FEListActivity and FESearchListActivity without a server. Pages implements ListPresenter
 * by counting requests, and the test plays back server replies by calling the view's
 * refreshListData and loadMoreListData itself. Rows is a bare FEListAdapter of TextViews over its
 * dataList. The list screen is expected to ask for the first page when it starts, and for another
 * page on an idle scroll while hasMoreData holds. The search screen is expected to delay searches
 * while the user types and to clear itself when the text is emptied.
 */
package cn.telvobex.feep.core.base.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.core.base.views.adapter.FEListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FEListActivityTest {

    @Test
    public void pagesAreShownAndAppendedUntilThereAreNoMore() {
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        Pages pages = activity.pages;

        // startLoadData in bindData asks for the first page once, and the refresh spinner shows
        // until the reply arrives.
        assertEquals(1, pages.refreshes);
        assertTrue(activity.listView.getRefreshLayout().isRefreshing());
        // Replying with two rows out of a total of three leaves hasMoreData true.
        pages.reply(activity, Arrays.asList("a", "b"), 3);
        assertFalse(activity.listView.getRefreshLayout().isRefreshing());
        // Two rows and the loading footer, since a third row is on the server.
        assertEquals(3, activity.adapter.getItemCount());

        // Runs pending main-thread work before the scroll event is simulated.
        ShadowLooper.idleMainLooper();
        // An idle scroll state while more data is pending triggers exactly one loadMoreData.
        activity.listView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(1, pages.loadMores);
        pages.replyMore(activity, Arrays.asList("c"));
        // The count stays at three: once loaded reaches the total the footer goes away, and "c"
        // takes its place.
        assertEquals(3, activity.adapter.getItemCount());
        assertEquals(Arrays.asList("a", "b", "c"), activity.rows.shown());
    }

    @Test
    public void searchRunsHalfASecondAfterTheLastKeyAndClearingEmptiesTheList() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        Pages pages = activity.pages;

        // Two quick edits restart the wait, so only the last text is searched, and it is trimmed
        // of its trailing space.
        activity.et_Search.setText("me");
        activity.et_Search.setText("meet ");
        // 400 ms after the last key nothing has been requested; 200 ms more passes the half-second
        // mark and one search runs.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(0, pages.refreshes);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList("meet"), pages.keywords);

        pages.reply(activity, Arrays.asList("meeting"), 1);
        assertEquals(1, activity.adapter.getItemCount());
        // Clearing the text empties the adapter at once, with no delay, and calls inputTextEmpty.
        activity.et_Search.setText("");
        assertEquals(0, activity.adapter.getItemCount());
        assertTrue(activity.emptied);
    }

    /** Serves the pages a screen asks for. */
    static class Pages implements ListPresenter {
        /**
         * refreshes and loadMores count requests; total and loaded are set by the replies and
         * together decide hasMoreData.
         */
        int refreshes;
        int loadMores;
        int total;
        int loaded;
        final List<String> keywords = new ArrayList<>();

        /**
         * Sets the total and resets loaded to this page's size, as a first page does, then hands
         * the rows to the view.
         */
        void reply(ListDataView<String> view, List<String> rows, int total) {
            this.total = total;
            loaded = rows.size();
            view.refreshListData(rows);
        }

        void replyMore(ListDataView<String> view, List<String> rows) {
            loaded += rows.size();
            view.loadMoreListData(rows);
        }

        @Override
        public boolean hasMoreData() {
            // Before any reply both values are zero, so this is false; after reply with 2 of 3 it
            // is true, and after replyMore with one row it is false.
            return total > loaded;
        }

        @Override
        public void loadMoreData() {
            loadMores++;
        }

        @Override
        public void refreshListData() {
            refreshes++;
        }

        @Override
        public void refreshListData(String keyword) {
            keywords.add(keyword);
            // A keyword search also counts as a refresh, so refreshes covers both kinds of
            // request.
            refreshListData();
        }
    }

    static class Rows extends FEListAdapter<String> {
        List<String> shown() {
            // Returns the adapter's own dataList, so the test sees exactly what is bound.
            return dataList;
        }

        @Override
        public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
            // A plain TextView is enough, because binding writes the row's string into it.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onChildBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(dataList.get(position));
        }
    }

    public static class ListActivity extends FEListActivity<String> {
        final Pages pages = new Pages();
        final Rows rows = new Rows();

        @Override
        public void bindData() {
            // The adapter and presenter are set before startLoadData, so the first request goes to
            // pages.
            setAdapter(rows);
            setPresenter(pages);
            startLoadData();
        }
    }

    public static class SearchActivity extends FESearchListActivity<String> {
        final Pages pages = new Pages();
        boolean emptied;

        @Override
        public void bindData() {
            setAdapter(new Rows());
            // No load is started here; as the search test shows, requests come only from typing.
            setPresenter(pages);
        }

        @Override
        public void inputTextEmpty() {
            // The base handling runs first, and then the flag records that the hook was reached.
            super.inputTextEmpty();
            emptied = true;
        }
    }
}
