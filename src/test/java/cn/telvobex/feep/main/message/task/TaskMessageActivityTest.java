/*
 * Follows the task entry of the messages tab into TaskMessageActivity, which must show one tab per
 * task kind. It then reads the row titles of the fragments behind the first two pages. The titles
 * helper waits for each page's fragment to be created and filled before it lays out the rows and
 * reads them.
 */
package cn.telvobex.feep.main.message.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;

import cn.telvobex.feep.main.HomeSession;
import cn.telvobex.feep.main.MainActivity;

import com.google.android.material.tabs.TabLayout;
import com.hyphenate.chatui.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskMessageActivityTest {

    @Before
    public void login() {
        HomeSession.login("zhangsan");
    }

    @After
    public void stop() {
        HomeSession.stop();
    }

    private static List<String> titles(TaskMessageActivity activity, int page) {
        TaskMessageFragment fragment = (TaskMessageFragment) activity.getFragments().get(page);
        // Waits for both a view and a nonempty adapter, because fragment.getView() stays null
        // until the pager has created that page.
        HomeSession.await(() -> fragment.getView() != null && fragment.getAdapter().getDataSourceCount() > 0);
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        // A 4000-pixel height lays out every row. The loop reads child i for data row i, so it
        // relies on there being no header row ahead of the data.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < fragment.getAdapter().getDataSourceCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_chatTitle)).getText().toString());
        }
        return titles;
    }

    @Test
    public void taskEntryOfTheMessagesTabOpensOneTabPerTaskKindWithItsTasks() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_category_task).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(TaskMessageActivity.class.getName(), opened.getComponent().getClassName());

        TaskMessageActivity tasks = Robolectric.buildActivity(TaskMessageActivity.class, opened).setup().get();
        TabLayout tabs = tasks.findViewById(R.id.tabLayout);
        assertEquals(8, tabs.getTabCount());
        assertEquals("待办", tabs.getTabAt(0).getText().toString());
        // Eight tabs in all; page 0 must list only its single pending task.
        assertEquals(List.of("待审批：王五的请假申请"), titles(tasks, 0));

        ((ViewPager) tasks.findViewById(R.id.viewPager)).setCurrentItem(1);
        // After the pager moves to page 1, that page's fragment must hold its own single task, not
        // the one from page 0.
        assertEquals(List.of("已办：市场推广方案"), titles(tasks, 1));
    }
}
