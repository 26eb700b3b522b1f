/*
 * Exercises MainActivity's bottom tabs after HomeSession logs in as zhangsan against the test
 * server: grid position 0 is messages, 1 contacts, 2 work and 3 me. Robolectric does no layout
 * pass, so helpers measure and lay out lists and the bottom grid at fixed sizes to make rows exist
 * as children. The tests cover message rows and the read marks stored in the noticeReads table,
 * and a meeting message opening its page. They also cover the contacts and me entries, the work
 * menus, including web modules fetched straight from the server, and the unread badge that marks
 * everything read when it is dragged away.
 */
package cn.telvobex.feep.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.addressbook.MineDepartmentActivity;
import cn.telvobex.feep.core.function.AppMenu;
import cn.telvobex.feep.news.NewsListActivity;
import cn.telvobex.feep.particular.ParticularActivity;
import cn.telvobex.feep.server.OfficeServer;
import cn.telvobex.feep.x5.X5BrowserActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.drop.WaterDrop;
import com.google.gson.JsonObject;
import com.tencent.smtt.sdk.WebView;
import com.hyphenate.chatui.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void login() {
        HomeSession.login("zhangsan");
    }

    @After
    public void stop() {
        HomeSession.stop();
    }

    /**
     * The test waits for more than one item because the footer row is already counted before the
     * messages arrive. It then lays the list out at 1080 by 4000 pixels so every row is a child.
     */
    private static RecyclerView messageList(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        HomeSession.await(() -> list.getAdapter().getItemCount() > 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * Searches only the laid-out children, so a row below the 4000-pixel height is not found and
     * fails with an AssertionError naming the title.
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView titleView = list.getChildAt(i).findViewById(R.id.tv_chatTitle);
            if (titleView != null && title.contentEquals(titleView.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void messagesTabShowsTheUsersMessagesAndAReadMarkSticks() {
        // The controller is kept so this instance can be paused, stopped and destroyed before a
        // second one is built. The read mark seen after reopening then cannot come from this
        // instance's memory.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView list = messageList(controller.get());
        // u1001's five messages and the footer row.
        assertEquals(6, list.getAdapter().getItemCount());
        View unread = row(list, "待审批：王五的请假申请");
        // A visible ivMessageState marks a row as unread.
        assertEquals(View.VISIBLE, unread.findViewById(R.id.ivMessageState).getVisibility());

        unread.performClick();
        // noticeReads starts empty, so its first entry is the read this click reported.
        HomeSession.await(() -> !OfficeServer.store().table("noticeReads").isEmpty());
        JsonObject read = OfficeServer.store().table("noticeReads").get(0);
        assertEquals("m1004", read.get("msgId").getAsString());
        controller.pause().stop().destroy();

        RecyclerView reopened = messageList(Robolectric.buildActivity(MainActivity.class).setup().get());
        // After reopening, only the clicked message loses its mark, and another unread message
        // keeps it.
        assertEquals(View.GONE, row(reopened, "待审批：王五的请假申请").findViewById(R.id.ivMessageState).getVisibility());
        assertTrue(row(reopened, "系统将于周六凌晨维护").findViewById(R.id.ivMessageState).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aMeetingInvitationMessageOpensItsPageWhoseLoaderCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        row(messageList(main), "会议邀请：季度总结会").performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ParticularActivity.class.getName(), opened.getComponent().getClassName());
        ParticularActivity page = Robolectric.buildActivity(ParticularActivity.class, opened).setup().get();
        // The latest dialog is the loader that ParticularActivity shows while the page loads. It
        // has to be cancelable.
        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        TextView title = page.findViewById(cn.telvobex.feep.R.id.tvDetailTitle);
        HomeSession.await(() -> "季度总结会".contentEquals(title.getText()));
        // Once the title has loaded, the loader must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, page.findViewById(cn.telvobex.feep.R.id.layoutButtons).getVisibility());
    }

    /**
     * The grid is not laid out, so getView builds a fresh item view to pass with the click.
     */
    private static void selectTab(MainActivity activity, int position) {
        GridView menu = activity.findViewById(R.id.main_menu_grid);
        menu.performItemClick(menu.getAdapter().getView(position, null, menu), position, position);
    }

    @Test
    public void contactsAndMeTabsShowTheUsersEntryOfTheAddressBook() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        selectTab(activity, 1);
        RecyclerView contacts = activity.findViewById(R.id.contactRecyclerView);
        // Measure and layout run inside the poll because the rows arrive with the server's answer
        // and each check needs a fresh layout. Child 2 is the user's own entry.
        HomeSession.await(() -> {
            contacts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            contacts.layout(0, 0, 1080, 4000);
            TextView department = contacts.getChildAt(2).findViewById(R.id.contactItemSubtitleTextView);
            return "总部".contentEquals(department.getText());
        });
        assertEquals(View.VISIBLE, contacts.getChildAt(0).findViewById(R.id.scanView).getVisibility());
        contacts.getChildAt(2).findViewById(R.id.contacItemContainerView).performClick();
        Intent department = shadowOf(activity).getNextStartedActivity();
        assertEquals(MineDepartmentActivity.class.getName(), department.getComponent().getClassName());
        // The department row opens MineDepartmentActivity for the user's department id, "d100".
        assertEquals("d100", department.getStringExtra("department_id"));

        selectTab(activity, 3);
        assertEquals("张三", ((TextView) activity.findViewById(R.id.tv_mine_name)).getText().toString());
        assertEquals("总部 总经理", ((TextView) activity.findViewById(R.id.tv_mine_department)).getText().toString());
    }

    @Test
    public void workTabListsTheLoginMenusAndOpensTheScreenOfTheOneTapped() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        selectTab(activity, 2);
        GridView grid = activity.findViewById(R.id.workMenuGrid);
        // One grid item per row of the menus table: a menu the server sends that the grid drops,
        // or one the grid adds, breaks this.
        assertEquals(OfficeServer.store().table("menus").size(), grid.getAdapter().getCount());

        // Position 7 holds the menu with id 5. Clicking it opens the news list with that id as
        // moduleId.
        AppMenu news = (AppMenu) grid.getAdapter().getItem(7);
        assertEquals(5, news.menuId);
        grid.performItemClick(null, 7, 7);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(5, started.getIntExtra("moduleId", 0));
    }

    @Test
    public void eachWebModuleOfTheWorkTabOpensItsPageAtItsAddressAndTheServerAnswersIt() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        selectTab(activity, 2);
        GridView grid = activity.findViewById(R.id.workMenuGrid);
        int pages = 0;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            grid.performItemClick(null, i, i);
            Intent started = shadowOf(activity).getNextStartedActivity();
            // getNextStartedActivity consumes the intent, so each loop pass sees only the activity
            // its own click started.
            if (!X5BrowserActivity.class.getName().equals(started.getComponent().getClassName())) continue;
            X5BrowserActivity browser = Robolectric.buildActivity(X5BrowserActivity.class, started).setup().get();
            String url = ((WebView) ((ViewGroup) browser.findViewById(cn.telvobex.feep.x5.R.id.webContainer)).getChildAt(0)).getUrl();
            HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
            // The URL is the assertion message, so a failure names the module whose page did not
            // answer.
            assertEquals(url, 200, page.getResponseCode());
            String name = ((AppMenu) grid.getAdapter().getItem(i)).menu;
            assertTrue(url, new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains(name));
            pages++;
        }
        assertEquals(8, pages);
    }

    /**
     * Lays the bottom grid out at 1080 by 160 pixels so its item views exist; the position indexes
     * those laid-out children.
     */
    private static View menuItem(MainActivity activity, int position) {
        GridView menu = activity.findViewById(R.id.main_menu_grid);
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 160);
        return menu.getChildAt(position);
    }

    private static WaterDrop unreadBadge(MainActivity activity) {
        return menuItem(activity, 0).findViewById(R.id.water_drop1);
    }

    @Test
    public void messagesTabCountsTheUnreadAndDraggingTheCountAwayReadsThemAll() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The badge becomes visible once the unread count arrives; its "5" matches the five unread
        // messages.
        HomeSession.await(() -> unreadBadge(activity).getVisibility() == View.VISIBLE);
        WaterDrop badge = unreadBadge(activity);
        assertEquals("5", badge.getText().toString());
        // the circle count marks the contacts tab with a dot while something is unread
        assertEquals(View.VISIBLE, menuItem(activity, 1).findViewById(R.id.iv_function_menu_list_dot1).getVisibility());

        // Press at (0,0) at time 0 and release at (400,400) at time 10 ms: the release lands 400
        // pixels from the press on both axes, which the test relies on to count as dragging the
        // badge away.
        badge.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        badge.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 400, 400, 0));
        // Dragging it away must store one read per message, five in all. Only then are the badge,
        // the contacts dot and the row marks expected to clear.
        HomeSession.await(() -> OfficeServer.store().table("noticeReads").size() == 5);
        HomeSession.await(() -> unreadBadge(activity).getVisibility() == View.GONE);
        assertEquals(View.GONE, menuItem(activity, 1).findViewById(R.id.iv_function_menu_list_dot1).getVisibility());
        HomeSession.await(() -> row(messageList(activity), "系统将于周六凌晨维护").findViewById(R.id.ivMessageState).getVisibility() == View.GONE);
    }
}
