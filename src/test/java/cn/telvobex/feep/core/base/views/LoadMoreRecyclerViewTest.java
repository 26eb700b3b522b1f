/*
 * Checks when the load-more list asks for the next page. Each row is 50 pixels high in a 500-pixel
 * list, so ten rows fit: with 3 rows the last row is on screen, and with 100 rows it is not until
 * the list scrolls to it. The list is never attached to a window, so each test measures and lays
 * it out itself after changing the data, then fakes the end of a scroll. loads counts how often
 * the listener is asked.
 */
package cn.telvobex.feep.core.base.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.core.R;
import cn.telvobex.feep.core.base.views.adapter.FEListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoadMoreRecyclerViewTest {

    private LoadMoreRecyclerView list;
    private Rows rows;
    private int loads;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new LoadMoreRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        rows = new Rows();
        list.setAdapter(rows);
        list.setOnLoadMoreListener(() -> loads++);
    }

    private void show(int count) {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            data.add("row " + i);
        }
        rows.setDataList(data);
        layout();
    }

    /**
     * Exact 400 by 500 specs make the list create and place its rows. Without this pass no row
     * views exist, so the last row could never count as on screen.
     */
    private void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 500);
    }

    /**
     * Calls the scroll-state hook directly, as if a fling had just come to rest; the tests only
     * see loads after this call.
     */
    private void scrollStops() {
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    @Test
    public void asksOnceAtTheEndUntilTheLoadFinishes() {
        show(3);
        scrollStops();
        // The second stop comes while the first load is still pending, so the count stays at one
        // until finishLoad is called.
        scrollStops();
        assertEquals(1, loads);

        list.finishLoad(rows);
        scrollStops();
        assertEquals(2, loads);
    }

    @Test
    public void doesNotAskBeforeTheLastRowIsOnScreen() {
        show(100);
        scrollStops();
        assertEquals(0, loads);
    }

    @Test
    public void asksAgainOnceTheLastRowHasLeftTheScreen() {
        show(3);
        scrollStops();
        // The next page pushes the last row off screen; reaching it again asks for one more page.
        show(100);
        // Scrolling to position 99 only takes effect on the next layout pass, which is why layout
        // runs again before the stop.
        list.scrollToPosition(99);
        layout();
        scrollStops();
        assertEquals(2, loads);
    }

    @Test
    public void aFailedLoadDropsTheFooterAndCanBeRetried() {
        show(3);
        rows.setFooterView(R.layout.core_refresh_bottom_loading);
        layout();
        scrollStops();

        // onLoadFailure takes the footer back off, leaving the three data rows, and the next stop
        // at the end may ask again.
        list.onLoadFailure(rows);
        assertEquals(3, rows.getItemCount());
        layout();
        scrollStops();
        assertEquals(2, loads);
    }

    static class Rows extends FEListAdapter<String> {
        @Override
        public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onChildBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(dataList.get(position));
        }
    }
}
