/*
 * Follows one approval item from the to-do tab to the done tab against the local office server.
 * The list screen is set up, the item is opened in the detail activity, and it is agreed with a
 * reply. The list screen is then paused and resumed so both tabs reload. Reopening the same intent
 * checks that the reply shows in the history and the action buttons are hidden. The server is
 * started as u1001 before each test and stopped after.
 */
package cn.telvobex.feep.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.telvobex.feep.collaboration.R;
import cn.telvobex.feep.particular.ParticularActivity;
import cn.telvobex.feep.server.OfficeServer;
import cn.telvobex.feep.server.OfficeTestSupport;

@RunWith(RobolectricTestRunner.class)
public class ApprovalCollaborationListActivityTest {

    @Before
    public void setUp() {
        OfficeTestSupport.start("u1001");
    }

    @After
    public void tearDown() {
        OfficeServer.stop();
    }

    /**
     * Gets a tab page's RecyclerView through the pager adapter and lays it out at a fixed
     * 1080x1920. Without that layout, no view holders exist and findViewHolderForAdapterPosition
     * returns null.
     */
    private static RecyclerView list(Activity activity, int page) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        View pageView = ((ApprovalCollaborationFragment) ((cn.telvobex.feep.commonality.adapter.BaseFragmentPagerAdapter) pager.getAdapter())
                .getItem(page)).getView();
        RecyclerView recyclerView = pageView.findViewById(R.id.recyclerView);
        recyclerView.measure(1080, 1920);
        recyclerView.layout(0, 0, 1080, 1920);
        return recyclerView;
    }

    /**
     * Needs a list that was laid out after its rows arrived; otherwise the view holder lookup
     * fails.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void aDecisionOnAToDoItemMovesItToTheDoneList() {
        ActivityController<ApprovalCollaborationListActivity> home = Robolectric.buildActivity(ApprovalCollaborationListActivity.class).setup();
        TabLayout tabs = home.get().findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        RecyclerView todo = list(home.get(), 0);
        OfficeTestSupport.await(() -> todo.getAdapter().getItemCount() == 2);
        assertEquals("关于采购办公用品的申请", title(list(home.get(), 0), 0));
        // The tab's custom view carries the to-do count, 2 for the two items loaded.
        assertEquals("2", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.coreTvAttachmentSize)).getText().toString());

        list(home.get(), 0).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(home.get()).getNextStartedActivity();
        ActivityController<ParticularActivity> detailController = Robolectric.buildActivity(ParticularActivity.class, opened).setup();
        ParticularActivity detail = detailController.get();
        TextView agree = detail.findViewById(cn.telvobex.feep.R.id.btMiddle);
        View buttons = detail.findViewById(cn.telvobex.feep.R.id.layoutButtons);
        // The buttons become visible only once the detail has loaded, so the test waits before
        // clicking.
        OfficeTestSupport.await(() -> buttons.getVisibility() == View.VISIBLE);
        // Agree is clicked first, then the reply is typed and submitted. The detail finishes with
        // RESULT_OK once the submit succeeds.
        agree.performClick();
        ((EditText) detail.findViewById(cn.telvobex.feep.R.id.etReply)).setText("同意采购");
        detail.findViewById(cn.telvobex.feep.R.id.btSubmitReply).performClick();
        OfficeTestSupport.await(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        // Pausing and resuming the list screen makes both tabs reload, leaving one to-do item and
        // three done items.
        home.pause().resume();
        OfficeTestSupport.await(() -> list(home.get(), 0).getAdapter().getItemCount() == 1);
        RecyclerView done = list(home.get(), 1);
        OfficeTestSupport.await(() -> done.getAdapter().getItemCount() == 3);
        // The decided item may land in either of the first two done rows, so both rows are
        // checked.
        assertTrue(title(list(home.get(), 1), 0).equals("关于采购办公用品的申请") || title(list(home.get(), 1), 1).equals("关于采购办公用品的申请"));

        // A fresh detail built from the same intent shows the item as it stands after the
        // decision.
        ParticularActivity again = Robolectric.buildActivity(ParticularActivity.class, opened).setup().get();
        LinearLayout trail = again.findViewById(cn.telvobex.feep.R.id.layoutList);
        // The history holds exactly one entry, and it carries the reply text.
        OfficeTestSupport.await(() -> trail.getChildCount() == 1);
        assertTrue(((TextView) trail.getChildAt(0)).getText().toString().contains("同意采购"));
        // A decided item no longer shows the decision buttons.
        assertEquals(View.GONE, again.findViewById(cn.telvobex.feep.R.id.layoutButtons).getVisibility());
    }
}
