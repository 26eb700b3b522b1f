/*
 * Checks how the base adapters place a footer after the data rows. The plain adapter gets a footer
 * only through setFooterView and loses it through removeFooterView. The base class binds the
 * footer itself without calling the subclass's onChildBindViewHolder. The message adapter always
 * carries a footer after its one data row, and its load state decides what the footer's progress
 * bar and label show.
 */
package cn.telvobex.feep.core.base.views.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseRecyclerAdapterTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * A parent with the activity's context, so that onCreateViewHolder can inflate views without a
     * real list around them.
     */
    private final ViewGroup parent = new FrameLayout(activity);

    @Test
    public void theFooterFollowsTheRowsUntilRemoved() {
        Rows rows = new Rows(2);
        rows.setFooterView(R.layout.core_refresh_bottom_loading);
        assertEquals(3, rows.getItemCount());
        // Position 2 is one past the two data rows, so its view type selects the footer layout.
        RecyclerView.ViewHolder footer = rows.onCreateViewHolder(parent, rows.getItemViewType(2));
        rows.onBindViewHolder(footer, 2);
        assertEquals(View.VISIBLE, footer.itemView.findViewById(R.id.progressBar).getVisibility());
        // bound counts calls to onChildBindViewHolder; zero shows the footer never reached the
        // subclass.
        assertEquals(0, rows.bound);

        rows.removeFooterView();
        assertEquals(2, rows.getItemCount());
    }

    @Test
    public void theMessageFooterShowsTheLoadState() {
        Messages messages = new Messages();
        assertEquals(2, messages.getItemCount());
        RecyclerView.ViewHolder footer = messages.onCreateViewHolder(parent, messages.getItemViewType(1));
        View progress = footer.itemView.findViewById(R.id.progressBar);
        TextView label = footer.itemView.findViewById(R.id.tvLoadingLabel);

        // The same footer holder is rebound for each state, so every step also checks that a bind
        // overwrites what the previous state set, for example the label going from shown to
        // invisible.
        messages.setLoadState(1);
        messages.onBindViewHolder(footer, 1);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(activity.getString(R.string.core_loading), label.getText().toString());

        messages.setLoadState(3);
        messages.onBindViewHolder(footer, 1);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(activity.getString(R.string.core_load_end), label.getText().toString());

        // State 2 removes the progress bar but only makes the label invisible, so the footer keeps
        // the label's space.
        messages.setLoadState(2);
        messages.onBindViewHolder(footer, 1);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.INVISIBLE, label.getVisibility());
    }

    static class Rows extends BaseRecyclerAdapter {
        /**
         * count is what getDataSourceCount reports, so the adapter sees that many data rows
         * without any data behind them.
         */
        final int count;
        int bound;

        Rows(int count) {
            this.count = count;
        }

        @Override
        public int getDataSourceCount() {
            return count;
        }

        @Override
        public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onChildBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bound++;
        }
    }

    static class Messages extends BaseMessageRecyclerAdapter {
        @Override
        public int getDataSourceCount() {
            return 1;
        }

        @Override
        public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onChildBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }
    }
}
