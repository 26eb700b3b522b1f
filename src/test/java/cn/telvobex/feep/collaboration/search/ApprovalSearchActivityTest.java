/*
 * Checks two keyword searches against the local office server logged in as u1001. Typed text is
 * acted on only after a delay, so each test advances the main looper clock by 600 ms before it
 * waits for results. The collaboration search fills one list per pager page, and the message
 * search fills a single list.
 */
package cn.telvobex.feep.collaboration.search;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cn.telvobex.feep.collaboration.R;
import cn.telvobex.feep.commonality.MessageSearchActivity;
import cn.telvobex.feep.commonality.adapter.BaseFragmentPagerAdapter;
import cn.telvobex.feep.server.OfficeServer;
import cn.telvobex.feep.server.OfficeTestSupport;

@RunWith(RobolectricTestRunner.class)
public class ApprovalSearchActivityTest {

    @Before
    public void setUp() {
        // Starts the server with u1001's session, and tearDown stops it, so each test begins from
        // the same data.
        OfficeTestSupport.start("u1001");
    }

    @After
    public void tearDown() {
        OfficeServer.stop();
    }

    @Test
    public void aKeywordFindsTheCollaborationsOfEachList() {
        ApprovalSearchActivity activity = Robolectric.buildActivity(ApprovalSearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etSearch)).setText("预算");
        // Moves the clock past the typing delay so that the search request goes out.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Both fragments are taken from the pager adapter by index: page 1 is expected to hold the
        // single match and page 0 none.
        RecyclerView done = ((BaseFragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.recyclerView);
        RecyclerView todo = ((BaseFragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.recyclerView);
        OfficeTestSupport.await(() -> done.getAdapter().getItemCount() == 1);
        // Measuring and laying out the list creates the view holder for position 0; without that,
        // findViewHolderForAdapterPosition would return null.
        done.measure(1080, 1920);
        done.layout(0, 0, 1080, 1920);
        assertEquals("市场活动预算调整", ((TextView) done.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(0, todo.getAdapter().getItemCount());
    }

    @Test
    public void theMessageSearchFindsNoticesByKeyword() {
        // request_type 6 is the same module value that SearchListControllerTest gives its seeded
        // news rows.
        Intent intent = new Intent().putExtra("request_type", 6).putExtra("request_NAME", "公告");
        MessageSearchActivity activity = Robolectric.buildActivity(MessageSearchActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.etSearch)).setText("体检");
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        RecyclerView results = activity.findViewById(R.id.listView);
        // No assertion follows: the wait for exactly one result row is itself the check.
        OfficeTestSupport.await(() -> results.getAdapter().getItemCount() == 1);
    }
}
