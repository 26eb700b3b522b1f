/*
 * Exercises the work-plan rule screens and the statistics against the in-process office server,
 * whose store tables each test reads and edits directly. The rule tests drive
 * PlanRuleCreateActivity by clicks, wait for it to finish as the sign of a completed save, and
 * then read the saved record back. The statistics tests go through PlanMainActivity's third tab,
 * or send a PlanStatisticsDetailRequest with no screen at all. Each test logs in before it runs
 * and stops the server after.
 */
package cn.telvobex.feep.workplan7;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.telvobex.android.protocol.entity.workplan.PlanStatisticsDetailRequest;
import cn.telvobex.android.protocol.entity.workplan.PlanStatisticsDetailResponse;
import cn.telvobex.feep.addressbook.helper.AddressBookHelper;
import cn.telvobex.feep.core.common.DataKeeper;
import cn.telvobex.feep.core.data.model.UserInfo2;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.server.OfficeServer;
import cn.telvobex.feep.server.OfficeTestLogin;
import cn.telvobex.feep.workplan7.adapter.PlanStatisticsListAdapter;
import cn.telvobex.feep.workplan7.view.BottomWheelSelectionDialog;
import cn.telvobex.feep.workplan7.view.RefreshLoadMoreLayout;
import cn.telvobex.feep.workplan7.view.WheelSelectionView;

@RunWith(RobolectricTestRunner.class)
public class PlanRuleTest {

    @Before
    public void logIn() {
        OfficeTestLogin.start("zhangsan");
    }

    @After
    public void stopServer() {
        OfficeServer.stop();
    }

    @Test
    public void aNewDailyRuleNeedsANameAndPeopleAndIsDueByNineTheNextDay() {
        PlanRuleCreateActivity screen = Robolectric.buildActivity(PlanRuleCreateActivity.class).setup().get();
        // A new rule opens with an 18:00 start and a next-day 9:00 deadline. The saved record
        // checked below keeps the next-day part as endDate "1" and the hour as "09:00".
        assertEquals("18:00", ((TextView) screen.findViewById(R.id.tvStartTime)).getText().toString());
        assertEquals("次日 9:00", ((TextView) screen.findViewById(R.id.tvEndTime)).getText().toString());

        // Saving is refused step by step: with no title the title hint is toasted, then with a
        // title but no people the people hint.
        screen.findViewById(R.id.btSave).performClick();
        assertEquals(screen.getString(R.string.plan_rule_input_title_hint), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.etTitle)).setText("研发日报");
        screen.findViewById(R.id.btSave).performClick();
        assertEquals(screen.getString(R.string.plan_rule_selected_personal_hint), ShadowToast.getTextOfLatestToast());

        // The people picker's answer is simulated: the chosen user is kept in DataKeeper under key
        // 102, the same number used as the request code. onActivityResult is then called
        // reflectively with -1, which is Activity.RESULT_OK.
        UserInfo2 lisi = new UserInfo2();
        lisi.userId = "u1002";
        lisi.name = "李四";
        DataKeeper.getInstance().keepData(102, Collections.singletonList(lisi));
        ReflectionHelpers.callInstanceMethod(screen, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, 102),
                ReflectionHelpers.ClassParameter.from(int.class, -1),
                ReflectionHelpers.ClassParameter.from(Intent.class, null));
        assertEquals("李四", ((TextView) screen.findViewById(R.id.tvReceiver)).getText().toString());
        screen.findViewById(R.id.btSave).performClick();
        // The save is asynchronous, so the test waits for the screen to finish, which marks that
        // the server accepted it.
        OfficeTestLogin.await(screen::isFinishing);

        // Index 1 because the store already holds a rule at index 0, which the next test edits.
        // The users field holds the chosen user's id, not the name.
        JsonObject rule = OfficeServer.store().table("planRules").get(1);
        assertEquals("研发日报", rule.get("title").getAsString());
        assertEquals("18:00", rule.get("startTime").getAsString());
        assertEquals("09:00", rule.get("endTime").getAsString());
        assertEquals("1", rule.get("endDate").getAsString());
        assertEquals("u1002", rule.get("users").getAsString());
    }

    @Test
    public void aDailyRuleDueAt24IsSavedAsMidnightOfTheNextDayAndShowsAs24Again() {
        // rule is the store's own object, so these edits change the stored rule. After saving, the
        // assertions on the same object read what the server wrote back.
        JsonObject rule = OfficeServer.store().table("planRules").get(0);
        rule.addProperty("planType", 1);
        rule.addProperty("fqcy", 1);
        rule.addProperty("endDate", "1");
        // The rule's people are shown from the address book.
        AddressBookHelper.syncContacts(AppEnvironment.getInstance().getServerAddress(), Collections.singletonList("u1001"));
        // The rule reaches the screen as JSON in the "data" extra, which opens the screen on that
        // rule's values.
        PlanRuleCreateActivity screen = Robolectric.buildActivity(PlanRuleCreateActivity.class,
                new Intent().putExtra("data", rule.toString())).setup().get();
        screen.findViewById(R.id.lyEndTime).performClick();
        // The end-time click shows a dialog fragment; pending transactions are run so it can be
        // found by its tag "wheel" and its view exists.
        screen.getSupportFragmentManager().executePendingTransactions();
        BottomWheelSelectionDialog dialog = (BottomWheelSelectionDialog) screen.getSupportFragmentManager().findFragmentByTag("wheel");
        WheelSelectionView hours = (WheelSelectionView) ((ViewGroup) dialog.getView().findViewById(R.id.lyContent)).getChildAt(0);
        // Position 5 on the first wheel inside lyContent is the 24:00 entry, as the next line
        // checks.
        hours.setSeletion(5);
        assertEquals("24:00", hours.getSeletedItem());
        dialog.getView().findViewById(R.id.tvPositive).performClick();
        assertEquals("24:00", ((TextView) screen.findViewById(R.id.tvEndTime)).getText().toString());
        screen.findViewById(R.id.btSave).performClick();
        OfficeTestLogin.await(screen::isFinishing);

        // On save, 24:00 becomes 00:00 with endDate "1", which is midnight at the start of the
        // next day. Reopening the same record turns it back into 24:00.
        assertEquals("00:00", rule.get("endTime").getAsString());
        assertEquals("1", rule.get("endDate").getAsString());
        PlanRuleCreateActivity reopened = Robolectric.buildActivity(PlanRuleCreateActivity.class,
                new Intent().putExtra("data", rule.toString())).setup().get();
        assertEquals("24:00", ((TextView) reopened.findViewById(R.id.tvEndTime)).getText().toString());
    }

    @Test
    public void theRulesTabCountsWhoHasNotHandedInAndRemindsThem() {
        PlanMainActivity main = Robolectric.buildActivity(PlanMainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(2);
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        OfficeTestLogin.await(() -> "统计(1)".contentEquals(tabs.getTabAt(2).getText()));
        RecyclerView rules = ((RefreshLoadMoreLayout) main.findViewById(R.id.statisticsList)).getLoadMoreRecyclerView();
        rules.measure(0, 0);
        rules.layout(0, 0, 1080, 1920);
        // The first rule's row shows how many people have not handed in, formatted from
        // plan_statistics_no_submit with 2.
        TextView count = rules.getChildAt(0).findViewById(R.id.tvUnSubmitCount);
        assertEquals(main.getString(R.string.plan_statistics_no_submit, 2), count.getText().toString());

        // Scrolling to the end loads the whole (unpaged) list again: it must not be added twice.
        JsonObject second = OfficeServer.store().table("planRules").get(0).deepCopy();
        // deepCopy gives an independent record, and the new id makes it a second rule rather than
        // a repeat of the first.
        second.addProperty("id", "rule2");
        OfficeServer.store().table("planRules").add(second);
        // An idle scroll state at the list's end triggers the load-more path, which fetches the
        // full list again.
        rules.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // ... and its "loading" row goes once the list is there.
        OfficeTestLogin.await(() -> ((PlanStatisticsListAdapter) rules.getAdapter()).getDataSourceCount() == 2);
        // getDataSourceCount counts rules only, while getItemCount also counts a loading row. Both
        // being 2 shows that the row is gone and nothing was appended twice.
        assertEquals(2, rules.getAdapter().getItemCount());
        assertEquals("统计(2)", tabs.getTabAt(2).getText().toString());

        // Remind on the first row must create two reminder records, the same number the row showed
        // as not handed in.
        rules.getChildAt(0).findViewById(R.id.btRemind).performClick();
        OfficeTestLogin.await(() -> OfficeServer.store().table("planReminders").size() == 2);
    }

    @Test
    public void aWeeksPlansCountOnTimeUntilTheDeadlineAndLateAfterIt() {
        // Two plans for the week: one sent within it and one sent on the Monday after, past the
        // deadline. plan() addresses both to u1001.
        OfficeServer.store().table("plans").add(plan("u1002", "2024-05-10 20:00:00"));
        OfficeServer.store().table("plans").add(plan("u1003", "2024-05-13 10:00:00"));
        List<PlanStatisticsDetailResponse> answers = new ArrayList<>();
        // The callback runs off the test's flow, so answers collects the response and the test
        // waits for its size to reach 1.
        AppEnvironment.getInstance().request(new PlanStatisticsDetailRequest("rule1", "2024-05-08"),
                new ResponseCallback<PlanStatisticsDetailResponse>() {
                    @Override
                    public void onCompleted(PlanStatisticsDetailResponse response) {
                        answers.add(response);
                    }
                });
        OfficeTestLogin.await(() -> answers.size() == 1);
        PlanStatisticsDetailResponse week = answers.get(0);
        assertArrayEquals(new String[]{"李四"}, week.getHavePost());
        assertArrayEquals(new String[]{"王五"}, week.getPostLater());
        // Both senders handed in, one on time and one late, so nobody is listed as missing.
        assertEquals(0, week.getNoPost().length);
        // The caption is the Monday and the Sunday of the week containing the requested day,
        // separated by a comma.
        assertEquals("2024-05-06,2024-05-12", week.getCaption());
    }

    /**
     * Builds a stored plan record. The id is derived from the send time, so plans with distinct
     * times get distinct ids; the title, state "1" and the receiver are the same for every plan.
     */
    private static JsonObject plan(String sender, String time) {
        JsonObject plan = new JsonObject();
        plan.addProperty("id", "t" + time);
        plan.addProperty("title", "周计划");
        plan.addProperty("sendUserID", sender);
        plan.addProperty("sendTime", time);
        plan.addProperty("state", "1");
        plan.addProperty("receiveUsers", "u1001");
        return plan;
    }
}
