/*
 * Checks the news, notice and report lists against the office test server as u1001. The news list
 * must load two items, and its first row must carry the expected title. Clicking that row must
 * open ParticularActivity, which loads and shows the same title. Notices and reports are checked
 * only for their own item counts, three and one.
 */
package cn.telvobex.feep.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.telvobex.feep.particular.ParticularActivity;
import cn.telvobex.feep.report.ReportListActivity;
import cn.telvobex.feep.server.OfficeServer;
import cn.telvobex.feep.server.OfficeTestSupport;

@RunWith(RobolectricTestRunner.class)
public class NewsListActivityTest {

    @Before
    public void setUp() {
        OfficeTestSupport.start("u1001");
    }

    @After
    public void tearDown() {
        OfficeServer.stop();
    }

    @Test
    public void listsTheNewsAndOpensOneInItsDetailPage() {
        NewsListActivity list = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        RecyclerView recyclerView = list.findViewById(R.id.recyclerView);
        // Items arrive asynchronously, so the test waits for the count before laying out the list.
        OfficeTestSupport.await(() -> recyclerView.getAdapter().getItemCount() == 2);
        // Measuring and laying out with a phone-sized area creates the row views, so
        // findViewHolderForAdapterPosition can return position 0.
        recyclerView.measure(1080, 1920);
        recyclerView.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder first = recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("公司荣获年度优秀企业称号", ((TextView) first.itemView.findViewById(R.id.tvTitle)).getText().toString());

        first.itemView.performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(ParticularActivity.class.getName(), opened.getComponent().getClassName());

        ParticularActivity detail = Robolectric.buildActivity(ParticularActivity.class, opened).setup().get();
        // The detail title id comes from the app's R class, unlike the list ids in this package.
        TextView title = detail.findViewById(cn.telvobex.feep.R.id.tvDetailTitle);
        // The detail loads its data separately, so the title stays empty until that load finishes.
        OfficeTestSupport.await(() -> title.getText().length() > 0);
        assertEquals("公司荣获年度优秀企业称号", title.getText().toString());
    }

    @Test
    public void noticesAndReportsListTheirOwnModule() {
        AnnouncementListActivity notices = Robolectric.buildActivity(AnnouncementListActivity.class).setup().get();
        RecyclerView noticeList = notices.findViewById(R.id.recyclerView);
        // Each list must reach its own count, three notices and one report, so each screen shows
        // only its module's items.
        OfficeTestSupport.await(() -> noticeList.getAdapter().getItemCount() == 3);
        ReportListActivity reports = Robolectric.buildActivity(ReportListActivity.class).setup().get();
        RecyclerView reportList = reports.findViewById(R.id.recyclerView);
        OfficeTestSupport.await(() -> reportList.getAdapter().getItemCount() == 1);
    }
}
