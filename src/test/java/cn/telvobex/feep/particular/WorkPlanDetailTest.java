/*
 * Checks that a received work plan opens on its detail page and can be answered. The test logs in
 * through OfficeTestLogin, takes the second fragment of PlanMainActivity as the received list,
 * waits for its two plans and clicks the first. On ParticularActivity it submits a reply, which
 * must be added to planReplies and must clear the input.
 */
package cn.telvobex.feep.particular;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.telvobex.feep.R;
import cn.telvobex.feep.server.OfficeServer;
import cn.telvobex.feep.server.OfficeTestLogin;
import cn.telvobex.feep.workplan7.PlanMainActivity;
import cn.telvobex.feep.workplan7.view.RefreshLoadMoreLayout;

@RunWith(RobolectricTestRunner.class)
public class WorkPlanDetailTest {

    @Before
    public void logIn() {
        OfficeTestLogin.start("zhangsan");
    }

    @After
    public void stopServer() {
        OfficeServer.stop();
    }

    @Test
    public void aReceivedPlanOpensOnTheDetailPageAndIsAnswered() {
        PlanMainActivity plans = Robolectric.buildActivity(PlanMainActivity.class).setup().get();
        // Fragment index 1 is taken as the received-plans page, so this depends on the order in
        // which the plan screen adds its fragments.
        View received = plans.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView list = ((RefreshLoadMoreLayout) received.findViewById(cn.telvobex.feep.workplan7.R.id.planList)).getLoadMoreRecyclerView();
        OfficeTestLogin.await(() -> list.getAdapter().getItemCount() == 2);
        // measure(0, 0) passes unspecified specs; the following layout fixes the bounds so the
        // rows exist for getChildAt.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();

        Intent opened = shadowOf(plans).getNextStartedActivity();
        ParticularActivity detail = Robolectric.buildActivity(ParticularActivity.class, opened).setup().get();
        TextView title = detail.findViewById(R.id.tvDetailTitle);
        OfficeTestLogin.await(() -> title.getText().length() > 0);
        assertEquals("本周研发计划", title.getText().toString());

        // The reply count is taken before answering, so the new row is found at index replies
        // however many replies already exist.
        int replies = OfficeServer.store().table("planReplies").size();
        detail.findViewById(R.id.btReply).performClick();
        EditText input = detail.findViewById(R.id.etReply);
        input.setText("收到，按计划执行。");
        detail.findViewById(R.id.btSubmitReply).performClick();
        OfficeTestLogin.await(() -> OfficeServer.store().table("planReplies").size() == replies + 1);
        // The input clearing is awaited separately, after the server row appears.
        OfficeTestLogin.await(() -> input.getText().length() == 0);
        assertEquals("收到，按计划执行。", OfficeServer.store().table("planReplies").get(replies).get("content").getAsString());
    }
}
