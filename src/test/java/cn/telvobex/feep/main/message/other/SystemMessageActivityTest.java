package cn.telvobex.feep.main.message.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.core.common.util.JsonUtils;
import cn.telvobex.feep.core.notification.NotificationMessage;
import cn.telvobex.feep.main.HomeSession;
import cn.telvobex.feep.main.MainActivity;
import cn.telvobex.feep.server.OfficeServer;

import com.hyphenate.chatui.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SystemMessageActivityTest {

    @Before
    public void login() {
        HomeSession.login("zhangsan");
    }

    @After
    public void stop() {
        HomeSession.stop();
    }

    private static View onlyRow(SystemMessageActivity activity, String title) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        HomeSession.await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals(title, ((TextView) row.findViewById(R.id.tv_chatTitle)).getText().toString());
        return row;
    }

    @Test
    public void noticeCategoryListsTheNoticesAndAReadNoticeStaysRead() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_category_notice).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();

        View row = onlyRow(Robolectric.buildActivity(SystemMessageActivity.class, opened).setup().get(), "关于年终总结的通知");
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivMessageState).getVisibility());
        row.performClick();
        HomeSession.await(() -> OfficeServer.store().table("noticeReads").size() == 1);

        View reopened = onlyRow(Robolectric.buildActivity(SystemMessageActivity.class, opened).setup().get(), "关于年终总结的通知");
        assertEquals(View.GONE, reopened.findViewById(R.id.ivMessageState).getVisibility());
    }

    @Test
    public void theListKeepsItsCategoryWhenTheScreenIsRebuilt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_category_notice).performClick();
        ActivityController<SystemMessageActivity> screen = Robolectric.buildActivity(SystemMessageActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        onlyRow(screen.get(), "关于年终总结的通知");

        screen.recreate();
        onlyRow(screen.get(), "关于年终总结的通知");
    }

    @Test
    public void openedFromANotificationItMarksThatMessageRead() {
        NotificationMessage notification = JsonUtils.getInstance().fromJsonToClass("{\"msgId\":\"m1003\"}", NotificationMessage.class);
        SystemMessageActivity.startWithMessage(RuntimeEnvironment.getApplication(), "4", notification);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        onlyRow(Robolectric.buildActivity(SystemMessageActivity.class, opened).setup().get(), "系统将于周六凌晨维护");
        HomeSession.await(() -> OfficeServer.store().table("noticeReads").size() == 1);
        assertEquals("m1003", OfficeServer.store().table("noticeReads").get(0).get("msgId").getAsString());
    }
}
