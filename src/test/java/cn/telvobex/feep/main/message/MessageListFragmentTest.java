/*
 * Checks that the inbox list in MainActivity pages from the in-memory office server without
 * duplicates. Rows are added to the server's messages table before the activity is built, and the
 * first page is awaited. One newer row then shifts the server's page boundary by one, and a
 * load-more is forced. Login in setup and stop in teardown give each test its own session.
 */
package cn.telvobex.feep.main.message;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.core.base.views.LoadMoreRecyclerView;
import cn.telvobex.feep.main.HomeSession;
import cn.telvobex.feep.main.MainActivity;
import cn.telvobex.feep.server.OfficeServer;

import com.google.gson.JsonObject;
import com.hyphenate.chatui.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The inbox is paged by the server 20 at a time; a page overlapping what is shown adds nothing twice. */
@RunWith(RobolectricTestRunner.class)
public class MessageListFragmentTest {

    @Before
    public void login() {
        HomeSession.login("zhangsan");
    }

    @After
    public void stop() {
        HomeSession.stop();
    }

    private static void addMessage(String id, String time) {
        // Row 0 is the template, so each added row carries every field of a real message; deepCopy
        // leaves the template row itself unchanged.
        JsonObject message = OfficeServer.store().table("messages").get(0).deepCopy();
        message.addProperty("messageID", id);
        message.addProperty("sendTime", time);
        OfficeServer.store().table("messages").add(message);
    }

    private static void scrollToEnd(LoadMoreRecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        // No real scroll gesture happens in the test, so the idle callback is called directly to
        // make the list run its end-of-list check.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    @Test
    public void loadMoreAppendsTheNextPageWithoutRepeats() {
        // Starting at 10 keeps the minute two digits wide, giving 08:10 through 08:29, which sort
        // correctly as text.
        for (int i = 10; i < 30; i++) {
            addMessage("extra" + i, "2026-11-01 08:" + i + ":00");
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoadMoreRecyclerView list = activity.findViewById(R.id.recyclerView);
        MessageListAdapter adapter = (MessageListAdapter) list.getAdapter();
        HomeSession.await(() -> adapter.getDataSourceCount() == 20);

        // A new message pushes the 20th one onto page 2, which the list already shows.
        addMessage("newest", "2026-12-31 23:00:00");
        scrollToEnd(list);
        HomeSession.await(() -> adapter.getDataSourceCount() > 20);
        // Exactly 25 means the message already shown from page 1 was not appended a second time.
        assertEquals(25, adapter.getDataSourceCount());
    }
}
