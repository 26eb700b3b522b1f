/*
 * Drives the matter picker screen against a local office server logged in as a fixed user, and
 * checks its tabs by what their lists show. Each test builds the activity and reads a page
 * fragment by its index in the fragment manager. It waits with OfficeTestLogin.await for the
 * asynchronous reply, then lays the list out so that its rows exist as child views. The knowledge
 * tab is walked like a folder tree: tapping a folder opens it, tapping a file selects it, and
 * tapping the header row goes back up.
 */
package cn.telvobex.feep.collaboration.matter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import cn.telvobex.feep.collaboration.R;
import cn.telvobex.feep.server.OfficeServer;
import cn.telvobex.feep.server.OfficeTestLogin;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeMatterTest {

    @Before
    public void logIn() {
        // Starts the server and the session before each test, and stopServer shuts them down after
        // it, so no test sees another's state.
        OfficeTestLogin.start("zhangsan");
    }

    @After
    public void stopServer() {
        OfficeServer.stop();
    }

    /**
     * Measures the list and lays it out at a fixed 1080x1920 so that the RecyclerView binds and
     * attaches its visible rows; otherwise getChildAt finds no children. Position is a child index
     * among the laid-out views, so it equals the adapter position only while the list is scrolled
     * to the top.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    @Test
    public void aKnowledgeFileIsPickedByWalkingItsFolders() {
        MatterListActivity picker = Robolectric.buildActivity(MatterListActivity.class).setup().get();
        ((ViewPager) picker.findViewById(R.id.viewPager)).setCurrentItem(3);
        // Runs the pager's pending fragment work so that the fourth page's view exists before it
        // is read.
        ShadowLooper.idleMainLooper();
        View knowledge = picker.getSupportFragmentManager().getFragments().get(3).getView();
        RecyclerView folders = knowledge.findViewById(R.id.lv_directory);
        // The top level starts with three unit folders.
        assertEquals(3, folders.getAdapter().getItemCount());

        row(folders, 0).performClick();
        OfficeTestLogin.await(() -> folders.getAdapter().getItemCount() == 3);
        // Inside a folder, row 0 is the header row and the subfolders follow it, so row 1 is the
        // first subfolder.
        assertEquals("公司制度", ((TextView) row(folders, 1).findViewById(R.id.tvDepartmentName)).getText().toString());
        row(folders, 1).performClick();

        // The opened folder's files are shown in a separate list inside the fl_file container, not
        // in the folder list.
        RecyclerView files = knowledge.findViewById(R.id.fl_file).findViewById(R.id.recyclerView);
        OfficeTestLogin.await(() -> files.getAdapter().getItemCount() > 0);
        assertEquals("员工手册.txt", ((TextView) row(files, 0).findViewById(R.id.tvMatterTitle)).getText().toString());
        // The tap goes to the row's content area, which selects the file, and the activity's
        // counter then reads one selected.
        row(files, 0).findViewById(R.id.layoutContent).performClick();
        assertEquals(picker.getString(R.string.matter_selected_count, 1), ((TextView) picker.findViewById(R.id.tvSelected)).getText().toString());

        // The header row goes up to the unit folders again.
        row(folders, 0).performClick();
        OfficeTestLogin.await(() -> folders.getAdapter().getItemCount() == 3);
        // Back at the top level, the third unit folder is expected at row 2.
        assertEquals("产品资料", ((TextView) row(folders, 2).findViewById(R.id.tvDepartmentName)).getText().toString());
    }

    private static String titles(MatterListActivity picker, int page) {
        RecyclerView list = picker.getSupportFragmentManager().getFragments().get(page).getView().findViewById(R.id.recyclerView);
        OfficeTestLogin.await(() -> list.getAdapter().getItemCount() > 0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (row != null && row.findViewById(R.id.tvMatterTitle) != null) titles.add(((TextView) row.findViewById(R.id.tvMatterTitle)).getText().toString());
        }
        return titles.toString();
    }

    @Test
    public void theFlowTabListsWhatWasSentToTheUserAndTheScheduleTabTheUsersSchedules() {
        MatterListActivity picker = Robolectric.buildActivity(MatterListActivity.class).setup().get();
        String flows = titles(picker, 0);
        assertTrue(flows, flows.contains("关于采购办公用品的申请") && !flows.contains("第三季度工作总结"));
        assertEquals("[拜访客户]", titles(picker, 2));
    }
}
