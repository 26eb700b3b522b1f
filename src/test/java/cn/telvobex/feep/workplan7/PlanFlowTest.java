/*
 * Drives the work-plan screens against OfficeServer after OfficeTestLogin logs the seeded user in
 * through the real login presenter. Plan creation is refused with a toast for an end date before
 * the start, then refused again for missing receivers. It goes through once a receiver is supplied
 * through DataKeeper and onActivityResult, and the stored plan is then checked. Other tests add a
 * reply to the seeded plan p1 and load a rule's submission tabs until a count appears in a tab
 * title.
 */
package cn.telvobex.feep.workplan7;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import cn.telvobex.feep.core.common.DataKeeper;
import cn.telvobex.feep.core.common.util.JsonUtils;
import cn.telvobex.feep.core.data.model.UserInfo2;
import cn.telvobex.feep.server.OfficeServer;
import cn.telvobex.feep.server.OfficeTestLogin;
import cn.telvobex.feep.workplan7.model.PlanStatisticsListItem;

@RunWith(RobolectricTestRunner.class)
public class PlanFlowTest {

    @Before
    public void logIn() {
        OfficeTestLogin.start("zhangsan");
    }

    @After
    public void stopServer() {
        OfficeServer.stop();
    }

    @Test
    public void aPlanIsHandedInOnlyWithReceiversAndAPeriod() {
        PlanCreateActivity screen = Robolectric.buildActivity(PlanCreateActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.etTitle)).setText("六月工作计划");
        ((EditText) screen.findViewById(R.id.etContent)).setText("完成年中总结。");
        ((TextView) screen.findViewById(R.id.tvStartTime)).setText("2024-06-01");
        ((TextView) screen.findViewById(R.id.tvEndTime)).setText("2024-05-31");
        screen.findViewById(R.id.btSubmit).performClick();
        assertEquals(screen.getString(R.string.plan_create_time_error), ShadowToast.getTextOfLatestToast());

        ((TextView) screen.findViewById(R.id.tvEndTime)).setText("2024-06-30");
        screen.findViewById(R.id.btSubmit).performClick();
        assertEquals(screen.getString(R.string.plan_create_recevier_user_none), ShadowToast.getTextOfLatestToast());

        UserInfo2 lisi = new UserInfo2();
        lisi.userId = "u1002";
        lisi.name = "李四";
        // Puts the receiver list in DataKeeper under REQUEST_RECEIVERS, the same value passed as
        // the request code below.
        DataKeeper.getInstance().keepData(PlanCreateActivity.REQUEST_RECEIVERS, Collections.singletonList(lisi));
        // onActivityResult is protected on Activity, so it is called reflectively; -1 is
        // Activity.RESULT_OK, and the Intent is null because the receivers travel through
        // DataKeeper.
        ReflectionHelpers.callInstanceMethod(screen, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, PlanCreateActivity.REQUEST_RECEIVERS),
                ReflectionHelpers.ClassParameter.from(int.class, -1),
                ReflectionHelpers.ClassParameter.from(Intent.class, null));
        screen.findViewById(R.id.btSubmit).performClick();
        OfficeTestLogin.await(screen::isFinishing);

        // The last row of plans is the one just created; its state 1 and receiveUsers u1002 show
        // what the screen sent.
        JsonObject plan = OfficeServer.store().table("plans").get(OfficeServer.store().table("plans").size() - 1);
        assertEquals("六月工作计划", plan.get("title").getAsString());
        assertEquals("1", plan.get("state").getAsString());
        assertEquals("u1002", plan.get("receiveUsers").getAsString());
    }

    @Test
    public void aReplyToAPlanShowsUnderItAfterSending() {
        Intent intent = new Intent().putExtra("plan_id", "p1");
        PlanDetailActivity screen = Robolectric.buildActivity(PlanDetailActivity.class, intent).setup().get();
        TextView title = screen.findViewById(R.id.tvTitle);
        // The title appears only once the plan detail answer is bound, and only then is the reply
        // count meaningful.
        OfficeTestLogin.await(() -> "本周研发计划".contentEquals(title.getText()));
        RecyclerView replies = screen.findViewById(R.id.replyListView);
        assertEquals(1, replies.getAdapter().getItemCount());

        ((EditText) screen.findViewById(R.id.etReplyContent)).setText("下周请补充测试计划。");
        screen.findViewById(R.id.tvReplySubmit).performClick();
        OfficeTestLogin.await(() -> replies.getAdapter().getItemCount() == 2);
        // The table holds 3 rows while the list shows 2, so it has rows beyond those listed under
        // p1.
        assertEquals(3, OfficeServer.store().table("planReplies").size());
    }

    @Test
    public void aRulesSubmissionsShowByTabForTheCurrentPeriod() {
        // The rule is built from JSON and sent as JSON under the screen's extra key, fqcy and
        // planType included.
        PlanStatisticsListItem rule = JsonUtils.getInstance().fromJsonToClass(
                "{\"id\":\"rule1\",\"title\":\"研发周报\",\"fqcy\":2,\"planType\":2}", PlanStatisticsListItem.class);
        Intent intent = new Intent().putExtra(PlanSubmissionTabActivity.Companion.getEXTRA_KEY(), JsonUtils.getInstance().toJson(rule));
        PlanSubmissionTabActivity screen = Robolectric.buildActivity(PlanSubmissionTabActivity.class, intent).setup().get();
        TabLayout tabs = screen.findViewById(R.id.mTabLayout);
        // The first tab's title ends with its count in parentheses, so (2) shows that two items
        // were loaded for it.
        OfficeTestLogin.await(() -> String.valueOf(tabs.getTabAt(0).getText()).endsWith("(2)"));
    }
}
