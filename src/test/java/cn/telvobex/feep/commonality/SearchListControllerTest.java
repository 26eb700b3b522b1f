/*
 * Exercises SearchListController paging over the message search screen, with the activity acting
 * as both the context and the view. Twenty-five matching notices are seeded, so the first page
 * brings 20 rows and the second brings the remaining 5. Between the two pages the client is
 * pointed at a closed port so that one load-more fails. The same load-more is then repeated
 * against the live server.
 */
package cn.telvobex.feep.commonality;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;

import cn.telvobex.feep.news.NewsBulletinAdapter;
import cn.telvobex.feep.server.OfficeServer;
import cn.telvobex.feep.server.OfficeTestSupport;

/** Pages of 20: the next page is asked for while the total is beyond the rows loaded; a page that failed is asked for again. */
@RunWith(RobolectricTestRunner.class)
public class SearchListControllerTest {

    @After
    public void tearDown() {
        OfficeServer.stop();
    }

    @Test
    public void pagesFollowTheTotalAndAFailedPageIsAskedForAgain() throws IOException {
        // start returns the live server's port, so the client can be pointed back at it later.
        int port = OfficeTestSupport.start("u1001");
        for (int i = 1; i <= 25; i++) {
            JsonObject notice = new JsonObject();
            notice.addProperty("id", "t" + i);
            // Module 6 matches the request_type the activity and the controller are built with, so
            // these rows fall within that search.
            notice.addProperty("module", 6);
            notice.addProperty("title", "值班安排 " + i);
            notice.addProperty("sendTime", String.format("2024-04-%02d 09:00:00", i));
            OfficeServer.store().table("news").add(notice);
        }
        MessageSearchActivity activity = Robolectric.buildActivity(MessageSearchActivity.class, new Intent().putExtra("request_type", 6)).setup().get();
        NewsBulletinAdapter rows = (NewsBulletinAdapter) ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.listView)).getAdapter();
        // A separate controller feeds the activity's adapter, so the test decides exactly when
        // each page is requested.
        SearchListController controller = new SearchListController(activity, activity, 6);
        controller.refreshListData("值班");
        OfficeTestSupport.await(() -> rows.getDataSourceCount() == 20);
        // The total of 25 is beyond the 20 rows loaded so far.
        assertTrue(controller.hasMoreData());

        int deadPort;
        // Binds a free port and closes it immediately, leaving a port with nothing listening, so
        // requests sent to it fail to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            deadPort = socket.getLocalPort();
        }
        OfficeTestSupport.pointAt(deadPort);
        controller.loadMoreData();
        OfficeTestSupport.await(() -> "加载失败，请重试".equals(ShadowToast.getTextOfLatestToast()));

        OfficeTestSupport.pointAt(port);
        // The repeated call asks for the same second page, so the count ends at 25; with loaded
        // equal to the total, hasMoreData turns false.
        controller.loadMoreData();
        OfficeTestSupport.await(() -> rows.getDataSourceCount() == 25);
        assertFalse(controller.hasMoreData());
    }
}
