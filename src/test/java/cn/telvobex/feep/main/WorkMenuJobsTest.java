/*
 * End-to-end jobs reached from the work tab after HomeSession logs in as zhangsan. open taps the
 * work tab and then the entry with a given menu id, and builds the screen that tap started. Shared
 * helpers pick the first person in the address book picker and feed the result back, lay out lists
 * so rows exist, and turn the wheel dialogs on the plan rule screen. The tests save a
 * collaboration as waiting and send it, save a plan rule, check that a second rule's picker starts
 * empty, reply to a plan with a file, and send a form twice, each checked against the server's
 * tables.
 */
package cn.telvobex.feep.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.telvobex.feep.addressbook.AddressBookServer;
import cn.telvobex.feep.approval.ApprovalCollaborationListActivity;
import cn.telvobex.feep.collaboration.R;
import cn.telvobex.feep.collaboration.activity.NewCollaborationActivity;
import cn.telvobex.feep.commonality.adapter.BaseFragmentPagerAdapter;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.function.AppMenu;
import cn.telvobex.feep.form.FormListActivity;
import cn.telvobex.feep.form.FormSendToDisposeActivity;
import cn.telvobex.feep.form.NewFormActivity;
import cn.telvobex.feep.x5.JsBridge;
import cn.telvobex.feep.server.OfficeServer;
import cn.telvobex.feep.media.attachments.AttachmentActivity;
import cn.telvobex.feep.workplan7.PlanDetailActivity;
import cn.telvobex.feep.workplan7.PlanMainActivity;
import cn.telvobex.feep.workplan7.PlanRuleCreateActivity;
import cn.telvobex.feep.workplan7.adapter.PlanReplyListAdapter;
import cn.telvobex.feep.workplan7.view.RefreshLoadMoreLayout;
import cn.telvobex.feep.workplan7.view.WheelSelectionView;

/** Jobs as a new user reaches them: the main screen's work menu, after the login screen. */
@RunWith(RobolectricTestRunner.class)
public class WorkMenuJobsTest {

    private MainActivity main;

    @Before
    public void login() {
        HomeSession.login("zhangsan");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() {
        HomeSession.stop();
    }

    /** Taps the work menu's entry of the module and builds the screen it opens. */
    private <T extends Activity> T open(int menuId, Class<T> screen) {
        GridView menu = main.findViewById(com.hyphenate.chatui.R.id.main_menu_grid);
        // Position 2 of the bottom grid is the work tab; its getView result is built fresh because
        // the grid is not laid out.
        menu.performItemClick(menu.getAdapter().getView(2, null, menu), 2, 2);
        GridView grid = main.findViewById(com.hyphenate.chatui.R.id.workMenuGrid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Every entry whose menuId matches is clicked; the test relies on the ids being unique
            // in the menus table.
            if (((AppMenu) grid.getAdapter().getItem(i)).menuId == menuId) grid.performItemClick(null, i, i);
        }
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Building the screen from the started intent keeps the extras the work menu passed to it.
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Picks the first person the address book lists for the row that opens it. */
    private static void pickFirst(Activity caller, View row) {
        row.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(caller).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(classOf(opened.intent), opened.intent).setup().get();
        RecyclerView list = picker.findViewById(cn.telvobex.feep.addressbook.R.id.recyclerView);
        HomeSession.await(() -> !AddressBookServer.shownNames(list).equals("[]"));
        list.getChildAt(0).performClick();
        picker.findViewById(cn.telvobex.feep.addressbook.R.id.btnConfirm).performClick();
        shadowOf(caller).receiveResult(opened.intent, shadowOf(picker).getResultCode(), null);
    }

    /** The list of the collaboration home's tab, laid out. */
    private static RecyclerView tabList(ApprovalCollaborationListActivity home, int tab) {
        // The fragment is taken from the pager's adapter and must already have its view, otherwise
        // getView returns null.
        ViewPager pager = home.findViewById(R.id.viewPager);
        pager.setCurrentItem(tab);
        RecyclerView list = ((BaseFragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recyclerView);
        // Raw ints are MeasureSpecs with mode UNSPECIFIED, since the top two mode bits of 1080 are
        // zero; the layout call sets the actual 1080 by 1920 bounds.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Lays out again on every call because rows may arrive after the last layout. Returning null
     * instead of throwing lets the same helper wait for a row to appear and for it to disappear.
     */
    private static View rowTitled(RecyclerView list, String title) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView titleView = list.getChildAt(i).findViewById(R.id.tvTitle);
            if (titleView != null && title.contentEquals(titleView.getText())) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void aCollaborationSavedToBeSentLaterIsListedAndSentFromTheWaitingTab() {
        // Menu id 8 opens a new collaboration; saving it instead of sending it is what puts it on
        // the waiting tab.
        NewCollaborationActivity write = open(8, NewCollaborationActivity.class);
        ((EditText) write.findViewById(R.id.etTitle)).setText("月度例会安排");
        ((EditText) write.findViewById(R.id.etContent)).setText("周五下午两点。");
        pickFirst(write, write.findViewById(R.id.tv_person));
        write.findViewById(R.id.save).performClick();
        HomeSession.await(write::isFinishing);

        ApprovalCollaborationListActivity home = open(44, ApprovalCollaborationListActivity.class);
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        // The tab titles are checked so that indexes 2 and 3 used below really are the sent and
        // waiting tabs.
        assertEquals("已发", ((TextView) tabs.getTabAt(2).getCustomView().findViewById(R.id.title)).getText().toString());
        assertEquals("待发", ((TextView) tabs.getTabAt(3).getCustomView().findViewById(R.id.title)).getText().toString());
        RecyclerView waiting = tabList(home, 3);
        HomeSession.await(() -> rowTitled(waiting, "月度例会安排") != null);
        rowTitled(waiting, "月度例会安排").performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        NewCollaborationActivity saved = Robolectric.buildActivity(NewCollaborationActivity.class, opened).setup().get();
        assertEquals("周五下午两点。", ((EditText) saved.findViewById(R.id.etContent)).getText().toString());
        // The reopened draft must bring back the content and the person picked with pickFirst.
        assertEquals("李四", ((TextView) saved.findViewById(R.id.tv_person)).getText().toString());
        ((FEToolbar) saved.findViewById(R.id.toolBar)).getRightTextView().performClick();
        HomeSession.await(saved::isFinishing);

        // Sending the draft moves it: it must show on the sent tab and leave the waiting tab.
        RecyclerView sent = tabList(home, 2);
        HomeSession.await(() -> rowTitled(sent, "月度例会安排") != null);
        RecyclerView waitingAgain = tabList(home, 3);
        HomeSession.await(() -> rowTitled(waitingAgain, "月度例会安排") == null);
        // Once the draft is gone, the waiting list's adapter still reports exactly one item.
        assertEquals(1, waitingAgain.getAdapter().getItemCount());
    }

    /** Opens the rule screen from the plans' statistics tab. */
    private PlanRuleCreateActivity newRule() {
        // Menu id 14 opens the plans. Page 2 of its pager holds btCreate, and idling lets that
        // page's view be created before the lookup.
        PlanMainActivity plans = open(14, PlanMainActivity.class);
        ((ViewPager) plans.findViewById(cn.telvobex.feep.workplan7.R.id.viewPager)).setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        plans.findViewById(cn.telvobex.feep.workplan7.R.id.btCreate).performClick();
        return Robolectric.buildActivity(PlanRuleCreateActivity.class, shadowOf(plans).getNextStartedActivity()).setup().get();
    }

    /** Taps the row, turns each wheel of the dialog it opens to the given index and confirms. */
    private static void wheel(PlanRuleCreateActivity screen, int row, int... indexes) {
        // The dialog is a support DialogFragment tagged "wheel". Idling after the row click lets
        // it be shown before the lookup.
        screen.findViewById(row).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("wheel");
        LinearLayout wheels = dialog.requireView().findViewById(cn.telvobex.feep.workplan7.R.id.lyContent);
        // Each child of lyContent is a WheelSelectionView, and indexes are applied to them in
        // order; passing more indexes than wheels fails on a null or wrong child.
        for (int i = 0; i < indexes.length; i++) ((WheelSelectionView) wheels.getChildAt(i)).setSeletion(indexes[i]);
        dialog.requireView().findViewById(cn.telvobex.feep.workplan7.R.id.tvPositive).performClick();
        // Idling after the positive click lets the chosen values reach the screen before the next
        // row is tapped.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aRuleIsSavedWithTheValuesChosenOnEachWheel() {
        PlanRuleCreateActivity screen = newRule();
        ((EditText) screen.findViewById(cn.telvobex.feep.workplan7.R.id.etTitle)).setText("市场周报");
        wheel(screen, cn.telvobex.feep.workplan7.R.id.lyType, 3);
        wheel(screen, cn.telvobex.feep.workplan7.R.id.lyFrequency, 1);
        wheel(screen, cn.telvobex.feep.workplan7.R.id.lyStartTime, 2, 10);
        wheel(screen, cn.telvobex.feep.workplan7.R.id.lyEndTime, 3, 12);
        ((CompoundButton) screen.findViewById(cn.telvobex.feep.workplan7.R.id.switchSilence)).setChecked(true);
        wheel(screen, cn.telvobex.feep.workplan7.R.id.lyRemindTime, 8);
        pickFirst(screen, screen.findViewById(cn.telvobex.feep.workplan7.R.id.lyReceiver));
        screen.findViewById(cn.telvobex.feep.workplan7.R.id.btSave).performClick();
        HomeSession.await(screen::isFinishing);

        List<JsonObject> rules = OfficeServer.store().table("planRules");
        // The table is read after the save, and its last row is taken as the rule this test added.
        JsonObject rule = rules.get(rules.size() - 1);
        // Expected pairings as asserted: type wheel index 3 is stored as planType 4, frequency
        // index 1 as 2, start wheels (2, 10) as 3 and 10:00, end wheels (3, 12) as 6 and 12:00,
        // remind index 8 as 8, and the picked person as u1002.
        assertEquals("市场周报 4 2 3 10:00 6 12:00 8 u1002", String.join(" ", rule.get("title").getAsString(), rule.get("planType").getAsString(),
                rule.get("fqcy").getAsString(), rule.get("startDate").getAsString(), rule.get("startTime").getAsString(),
                rule.get("endDate").getAsString(), rule.get("endTime").getAsString(), rule.get("awoke").getAsString(), rule.get("users").getAsString()));
    }

    @Test
    public void aSecondRuleOpensThePickerWithNobodyTicked() {
        PlanRuleCreateActivity first = newRule();
        ((EditText) first.findViewById(cn.telvobex.feep.workplan7.R.id.etTitle)).setText("市场周报");
        pickFirst(first, first.findViewById(cn.telvobex.feep.workplan7.R.id.lyReceiver));
        first.findViewById(cn.telvobex.feep.workplan7.R.id.btSave).performClick();
        HomeSession.await(first::isFinishing);

        PlanRuleCreateActivity second = newRule();
        second.findViewById(cn.telvobex.feep.workplan7.R.id.lyReceiver).performClick();
        Intent picker = shadowOf(second).getNextStartedActivityForResult().intent;
        Activity page = Robolectric.buildActivity(classOf(picker), picker).setup().get();
        // A first rule saved with a picked receiver must not leave that pick behind: the second
        // rule's picker opens showing zero selected.
        assertEquals("已选择：0人", ((TextView) page.findViewById(cn.telvobex.feep.addressbook.R.id.tvSelectResult)).getText().toString());
    }

    @Test
    public void aPlanReplyCarriesAFileAndShowsItUnderThePlan() throws IOException {
        PlanMainActivity plans = open(14, PlanMainActivity.class);
        RecyclerView list = ((RefreshLoadMoreLayout) plans.findViewById(cn.telvobex.feep.workplan7.R.id.planList)).getLoadMoreRecyclerView();
        // The plan list is waited on until it holds two items, and the second child is opened.
        HomeSession.await(() -> list.getAdapter().getItemCount() == 2);
        // A spec of 0 is UNSPECIFIED with size 0, so the later layout call alone sets the list's
        // bounds.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(1).performClick();
        PlanDetailActivity detail = Robolectric.buildActivity(PlanDetailActivity.class, shadowOf(plans).getNextStartedActivity()).setup().get();
        RecyclerView replies = detail.findViewById(cn.telvobex.feep.workplan7.R.id.replyListView);
        TextView title = detail.findViewById(cn.telvobex.feep.workplan7.R.id.tvTitle);
        HomeSession.await(() -> title.length() > 0);
        // The reply count is taken after the title has loaded, so replies that arrive with the
        // plan are already counted.
        int before = replies.getAdapter().getItemCount();

        File file = new File(detail.getFilesDir(), "测试报告.txt");
        Files.write(file.toPath(), "全部通过".getBytes(StandardCharsets.UTF_8));
        TextView attach = detail.findViewById(cn.telvobex.feep.workplan7.R.id.layoutAttachmentBtn);
        attach.performClick();
        Intent picker = shadowOf(detail).getNextStartedActivityForResult().intent;
        // The attachment picker is answered directly with RESULT_OK and the file's path under
        // EXTRA_LOCAL_FILE, without building the picker screen.
        shadowOf(detail).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(AttachmentActivity.EXTRA_LOCAL_FILE, new ArrayList<>(Collections.singletonList(file.getPath()))));
        // The button shows the pending file count, 1 here, before sending.
        assertEquals("附件（1）", attach.getText().toString());
        ((EditText) detail.findViewById(cn.telvobex.feep.workplan7.R.id.etReplyContent)).setText("测试报告见附件。");
        detail.findViewById(cn.telvobex.feep.workplan7.R.id.tvReplySubmit).performClick();
        HomeSession.await(() -> replies.getAdapter().getItemCount() == before + 1);

        replies.measure(0, 0);
        replies.layout(0, 0, 1080, 4000);
        // Polls until some reply's attachment container is visible, that is until the new reply
        // shows its file.
        HomeSession.await(() -> {
            for (int i = 0; i < replies.getChildCount(); i++) {
                View files = ((PlanReplyListAdapter.ReplyViewHolder) replies.getChildViewHolder(replies.getChildAt(i))).getAttachmentContainer();
                if (files.getVisibility() == View.VISIBLE) return true;
            }
            return false;
        });
        // After sending, the button text drops the count, so the pending attachment list has been
        // cleared.
        assertEquals("附件", attach.getText().toString());
    }

    /** What the form page's script does on requestSend(): posts its text to the page, hands the answer to the JsBridge. */
    private static void fillAndSend(FormListActivity forms, String text) throws IOException {
        RecyclerView list = forms.findViewById(cn.telvobex.feep.form.R.id.listView);
        HomeSession.await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        NewFormActivity page = Robolectric.buildActivity(NewFormActivity.class, shadowOf(forms).getNextStartedActivity()).setup().get();
        com.tencent.smtt.sdk.WebView web = (com.tencent.smtt.sdk.WebView) ((FrameLayout) page.findViewById(cn.telvobex.feep.x5.R.id.webContainer)).getChildAt(0);
        ShadowWebView shadow = shadowOf((WebView) web.getView());
        HttpURLConnection get = (HttpURLConnection) new URL(shadow.getLastLoadedUrl()).openConnection();
        assertTrue(new String(get.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("function requestSend()"));

        ((FEToolbar) page.findViewById(cn.telvobex.feep.form.R.id.toolBar)).getRightTextView().performClick();
        assertEquals("javascript:requestSend()", shadow.getLastEvaluatedJavascript());
        HttpURLConnection post = (HttpURLConnection) new URL(shadow.getLastLoadedUrl()).openConnection();
        // setDoOutput makes HttpURLConnection send a POST with the written body instead of a GET.
        post.setDoOutput(true);
        post.getOutputStream().write(text.getBytes(StandardCharsets.UTF_8));
        ((JsBridge) shadow.getJavascriptInterface("JsBridge")).runOnAndroidJavaScript(new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        // peekNextStartedActivity leaves the intent in place, so the getNextStartedActivity call
        // below still receives it.
        HomeSession.await(() -> shadowOf(page).peekNextStartedActivity() != null);

        FormSendToDisposeActivity dispose = Robolectric.buildActivity(FormSendToDisposeActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        ListView nodes = dispose.findViewById(cn.telvobex.feep.form.R.id.lvNodes);
        HomeSession.await(() -> nodes.getAdapter().getCount() == 2);
        nodes.performItemClick(null, 1, 1);
        ((FEToolbar) dispose.findViewById(cn.telvobex.feep.form.R.id.toolBar)).getRightTextView().performClick();
        HomeSession.await(dispose::isFinishing);
    }

    @Test
    public void aFormIsFilledInAndSentTwice() throws IOException {
        FormListActivity forms = open(10, FormListActivity.class);
        // The same form list is used for both sends, so it must list its two forms again after the
        // first send.
        fillAndSend(forms, "请假一天：体检");
        fillAndSend(forms, "请假半天：搬家");

        List<String> sent = new ArrayList<>();
        for (JsonObject row : OfficeServer.store().table("collaborations")) {
            // Rows are collected in table order as content followed by the pending array's JSON
            // text, so the two sends must appear in the order they were made.
            if ("请假申请".equals(row.get("title").getAsString())) sent.add(row.get("content").getAsString() + row.get("pending"));
        }
        assertEquals("[<p>请假一天：体检</p>[\"u1003\"], <p>请假半天：搬家</p>[\"u1003\"]]", sent.toString());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
