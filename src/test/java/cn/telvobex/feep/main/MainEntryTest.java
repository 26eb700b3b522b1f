/*
 * Checks which activity each entry on the message tab and the me tab starts. Before each test
 * HomeSession logs in and MainActivity is built into a field. clickOn selects a bottom tab, clicks
 * a view by id, and returns the class name of the activity that click started.
 */
package cn.telvobex.feep.main;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;

import cn.telvobex.feep.help.HelpActivity;
import cn.telvobex.feep.more.download.manager.DownloadManagerActivity;
import cn.telvobex.feep.retrieval.DataRetrievalActivity;
import cn.telvobex.feep.robot.RobotActivity;
import cn.telvobex.feep.userinfo.views.UserInfoActivity;

import com.hyphenate.chatui.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screens the home screen's message and "me" tabs open. */
@RunWith(RobolectricTestRunner.class)
public class MainEntryTest {

    /**
     * Built anew in login for every test, after the session exists, so each test starts from a
     * fresh main screen.
     */
    private MainActivity activity;

    @Before
    public void login() {
        HomeSession.login("zhangsan");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() {
        HomeSession.stop();
    }

    /**
     * Tab 0 is the message tab and 3 the me tab. If the click started nothing,
     * getNextStartedActivity returns null and the test fails with a NullPointerException rather
     * than an assertion message.
     */
    private String clickOn(int tab, int id) {
        GridView menu = activity.findViewById(R.id.main_menu_grid);
        // getView builds a fresh item view for the click because the grid is never laid out.
        menu.performItemClick(menu.getAdapter().getView(tab, null, menu), tab, tab);
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void messageSearchBarOpensTheFullTextSearch() {
        assertEquals(DataRetrievalActivity.class.getName(), clickOn(0, R.id.layoutMessageSearch_rl_search));
    }

    @Test
    public void messageSearchMicrophoneOpensTheAssistant() {
        assertEquals(RobotActivity.class.getName(), clickOn(0, R.id.layoutMessageSearch_iv_microphone));
    }

    @Test
    public void meTabUserRowOpensTheUsersDetails() {
        assertEquals(UserInfoActivity.class.getName(), clickOn(3, R.id.rl_userhead));
    }

    @Test
    public void meTabDownloadRowOpensTheDownloadManager() {
        assertEquals(DownloadManagerActivity.class.getName(), clickOn(3, R.id.rlDownloadManager));
    }

    @Test
    public void meTabHelpRowOpensHelp() {
        assertEquals(HelpActivity.class.getName(), clickOn(3, R.id.rlHelp));
    }
}
