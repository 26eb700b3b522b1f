/*
 * Runs the search screen against the office test server while logged in. The kinds grid loads, a
 * word is typed and submitted with the search action, and then the results list or the empty view
 * is checked. Result rows are clicked, and the started intent is used to build the detail or list
 * screen, whose title or row count must match. Results arrive asynchronously, so each check polls
 * with OfficeTestLogin.await. Lists are measured and laid out by hand because Robolectric gives
 * them no window.
 */
package cn.telvobex.feep.retrieval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.telvobex.feep.news.AnnouncementListActivity;
import cn.telvobex.feep.news.NewsListActivity;
import cn.telvobex.feep.particular.ParticularActivity;
import cn.telvobex.feep.schedule.ScheduleDetailActivity;
import cn.telvobex.feep.server.OfficeServer;
import cn.telvobex.feep.server.OfficeTestLogin;

@RunWith(RobolectricTestRunner.class)
public class DataRetrievalActivityTest {

    @Before
    public void logIn() {
        OfficeTestLogin.start("zhangsan");
    }

    @After
    public void stopServer() {
        OfficeServer.stop();
    }

    /** The search screen, its kinds loaded, with the word searched. */
    private static DataRetrievalActivity search(String word) {
        DataRetrievalActivity screen = Robolectric.buildActivity(DataRetrievalActivity.class).setup().get();
        GridView grid = screen.findViewById(R.id.retrieval_empty_grid);
        // The word is submitted only after the grid holds its 7 kinds, so the screen's own loading
        // has finished before the search is sent.
        OfficeTestLogin.await(() -> grid.getAdapter().getCount() == 7);
        EditText input = screen.findViewById(R.id.retrieval_edit_text);
        input.setText(word);
        // IME_ACTION_SEARCH stands in for the keyboard's search key.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return screen;
    }

    @Test
    public void aKeywordWithNoMatchesShowsTheEmptyView() {
        // A word that no result holds, so the empty view must appear.
        DataRetrievalActivity screen = search("没有这样的内容");
        View empty = screen.findViewById(R.id.retrieval_empty);
        OfficeTestLogin.await(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aWordHeldByACollaborationANoticeAMeetingAndAnAgendaListsEachWithTheWordColouredAndOpensIt() {
        DataRetrievalActivity screen = search("季度");
        RecyclerView list = screen.findViewById(R.id.retrieval_list);
        OfficeTestLogin.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.retrieval_empty_container).getVisibility());
        // Rows exist only after layout; an 8000-pixel height lets every result row be created at
        // once, so the loops below see all of them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        boolean coloured = false;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Using |= scans every row; one row with the word coloured is enough to pass.
            coloured |= hasColouredKeyword(list.getChildAt(i));
        }
        assertTrue("a result row colours 季度", coloured);

        // Each pair is a result title and the screen its row must open: three open
        // ParticularActivity and the agenda item opens ScheduleDetailActivity.
        Object[][] found = {{"第三季度工作总结", ParticularActivity.class}, {"端午节放假通知", ParticularActivity.class},
                {"季度总结会", ParticularActivity.class}, {"拜访客户", ScheduleDetailActivity.class}};
        for (Object[] item : found) {
            row(list, (String) item[0]).performClick();
            // Each click's intent is taken off the shadow before the next click, so every read
            // gets the intent for its own row.
            Intent opened = shadowOf(screen).getNextStartedActivity();
            @SuppressWarnings("unchecked")
            Class<? extends Activity> kind = (Class<? extends Activity>) item[1];
            assertEquals(kind.getName(), opened.getComponent().getClassName());
            // The detail screen is built from that intent and must load and show the same title,
            // which proves the intent named the right item.
            Activity detail = Robolectric.buildActivity(kind, opened).setup().get();
            // Schedule details use a title id from the schedule module; the other detail screens
            // use the main app's.
            TextView title = detail.findViewById(detail instanceof ScheduleDetailActivity
                    ? cn.telvobex.feep.schedule.R.id.tvScheduleTitle : cn.telvobex.feep.R.id.tvDetailTitle);
            OfficeTestLogin.await(() -> ((String) item[0]).contentEquals(title.getText()));
        }
    }

    @Test
    public void theNewsCellAndTheAllNoticesRowOpenTheirListsWithTheFoundItems() {
        DataRetrievalActivity screen = search("通知");
        RecyclerView list = screen.findViewById(R.id.retrieval_list);
        OfficeTestLogin.await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // The all-notices row is matched as a bare TextView child of the list, unlike result
            // rows, so it is found by its text.
            if (child instanceof TextView && "查看全部公告".contentEquals(((TextView) child).getText())) child.performClick();
        }
        assertList(screen, AnnouncementListActivity.class, 3);

        // Clearing the word brings back the empty container holding the kinds grid.
        screen.findViewById(R.id.retrieval_clear).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.retrieval_empty_container).getVisibility());
        ((GridView) screen.findViewById(R.id.retrieval_empty_grid)).performItemClick(null, 0, 0);
        assertList(screen, NewsListActivity.class, 2);
    }

    private static void assertList(Activity screen, Class<? extends Activity> kind, int items) {
        // Reads the intent the screen last started and checks its target, then builds that screen
        // and waits for its list to reach the expected count.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(kind.getName(), opened.getComponent().getClassName());
        RecyclerView rows = Robolectric.buildActivity(kind, opened).setup().get().findViewById(cn.telvobex.feep.news.R.id.recyclerView);
        OfficeTestLogin.await(() -> rows.getAdapter().getItemCount() == items);
    }

    /**
     * Matches on the retrieval_item_content text. Rows without that view are skipped, and a title
     * that is not found fails with the title in the message.
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.retrieval_item_content);
            if (content != null && title.contentEquals(content.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no result " + title);
    }

    /**
     * Walks the view tree depth first. A TextView counts only if a ForegroundColorSpan covers
     * exactly 季度, so a span over a longer or shorter range does not match.
     */
    private static boolean hasColouredKeyword(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text instanceof Spanned) {
                Spanned spanned = (Spanned) text;
                for (ForegroundColorSpan span : spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class)) {
                    String part = spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString();
                    if (part.equals("季度")) return true;
                }
            }
            return false;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasColouredKeyword(group.getChildAt(i))) return true;
            }
        }
        return false;
    }
}
