/*
 * Checks the plan list screen against the in-process office server. After login it waits for the
 * asynchronously loaded list to hold two sent plans, then expects the draft's title on the top
 * row, so the newest plan comes first.
 */
package cn.telvobex.feep.workplan7;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.telvobex.feep.server.OfficeServer;
import cn.telvobex.feep.server.OfficeTestLogin;
import cn.telvobex.feep.workplan7.view.RefreshLoadMoreLayout;

@RunWith(RobolectricTestRunner.class)
public class PlanMainActivityTest {

    @Before
    public void logIn() {
        OfficeTestLogin.start("zhangsan");
    }

    @After
    public void stopServer() {
        OfficeServer.stop();
    }

    @Test
    public void sentPlansShowNewestFirstWithTheDraftMarked() {
        PlanMainActivity activity = Robolectric.buildActivity(PlanMainActivity.class).setup().get();
        RecyclerView list = ((RefreshLoadMoreLayout) activity.findViewById(R.id.planList)).getLoadMoreRecyclerView();
        OfficeTestLogin.await(() -> list.getAdapter().getItemCount() == 2);
        // Rows exist only after layout, so the list is measured and laid out at 1080x1920 before
        // getChildAt(0) can return the top row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("下周工作安排（草稿）", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
    }
}
