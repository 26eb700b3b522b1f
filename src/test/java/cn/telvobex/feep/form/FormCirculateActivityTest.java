/*
 * Checks that circulating collaboration c3 from u1001 to u1002 leaves three traces: a trail entry
 * with the note, a reminder message, and the item in the reader's to-read list. The reader is
 * chosen the way the chooser screen returns people, through DataKeeper and onActivityResult. The
 * store is read after the activity finishes, and the test then logs in as u1002 to query lists
 * through SearchDataLoader. @Before starts the server for u1001 and @After stops it.
 */
package cn.telvobex.feep.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.telvobex.feep.commonality.bean.FEListItem;
import cn.telvobex.feep.commonality.search.SearchDataLoader;
import cn.telvobex.feep.core.base.views.UISwitchButton;
import cn.telvobex.feep.core.common.DataKeeper;
import cn.telvobex.feep.core.data.model.UserInfo2;
import cn.telvobex.feep.server.OfficeServer;
import cn.telvobex.feep.server.OfficeTestSupport;

@RunWith(RobolectricTestRunner.class)
public class FormCirculateActivityTest {

    @Before
    public void setUp() {
        OfficeTestSupport.start("u1001");
    }

    @After
    public void tearDown() {
        OfficeServer.stop();
    }

    @Test
    public void aCirculationReachesTheReadersToReadListWithItsNoteAndReminder() {
        // The Form_ID extra tells the screen which collaboration to circulate.
        FormCirculateActivity circulate = Robolectric.buildActivity(FormCirculateActivity.class,
                new Intent().putExtra("Form_ID", "c3")).setup().get();
        UserInfo2 lisi = new UserInfo2();
        lisi.userId = "u1002";
        lisi.name = "李四";
        // Key 100 must match the request code given to onActivityResult below; the activity takes
        // the readers from DataKeeper because the Intent is null.
        DataKeeper.getInstance().keepData(100, new ArrayList<>(Collections.singletonList(lisi)));
        ReflectionHelpers.callInstanceMethod(circulate, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, 100),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                ReflectionHelpers.ClassParameter.from(Intent.class, null));
        ((EditText) circulate.findViewById(R.id.etContent)).setText("请知悉预算调整。");
        ((UISwitchButton) circulate.findViewById(R.id.btMobileRemind)).setChecked(true);
        // Confirming sends the circulation; the activity finishes only once the server has
        // accepted it.
        circulate.findViewById(R.id.btConfirm).performClick();
        OfficeTestSupport.await(circulate::isFinishing);

        // get() throws if c3 is missing, which fails the test.
        JsonObject c3 = OfficeServer.store().table("collaborations").stream().filter(c -> "c3".equals(c.get("id").getAsString())).findFirst().get();
        JsonArray trails = c3.getAsJsonArray("trails");
        // The newest trail is the last element; its deal type and content are joined with a space
        // so that one assert checks both.
        assertEquals("传阅 请知悉预算调整。", trails.get(trails.size() - 1).getAsJsonObject().get("dealType").getAsString() + " "
                + trails.get(trails.size() - 1).getAsJsonObject().get("content").getAsString());
        // The reminder switched on above should be the last message stored, addressed to u1002 and
        // pointing back to c3.
        JsonObject reminder = OfficeServer.store().table("messages").get(OfficeServer.store().table("messages").size() - 1);
        assertEquals("u1002 待阅：市场活动预算调整 c3", reminder.get("userId").getAsString() + " " + reminder.get("title").getAsString()
                + " " + reminder.get("businessId").getAsString());

        // The reader's to-read list (4) holds it; it is not in the reader's to-do list.
        OfficeTestSupport.login("u1002");
        assertEquals("[市场活动预算调整]", titles(circulate, 4).toString());
        assertFalse(titles(circulate, 0).contains("市场活动预算调整"));
    }

    /**
     * Runs one search of the given list type and blocks until it answers. done is a one-element
     * array so the anonymous callback can set it. A failure throws AssertionError, so the test
     * fails instead of waiting forever.
     */
    private static List<String> titles(Activity activity, int requestType) {
        List<String> titles = new ArrayList<>();
        boolean[] done = new boolean[1];
        SearchDataLoader loader = new SearchDataLoader(activity);
        loader.setLoadCallback(new SearchDataLoader.LoadCallback() {
            @Override
            public void onSuccess(List<FEListItem> items, int total, int page, boolean hasMore) {
                for (FEListItem item : items) titles.add(item.getTitle());
                done[0] = true;
            }

            @Override
            public void onFailure(Throwable error, String message, boolean isLoadMore) {
                throw new AssertionError(message);
            }
        });
        // Only the first call's results are gathered; onSuccess appends whatever items that single
        // answer holds.
        loader.search(requestType, 1, "");
        OfficeTestSupport.await(() -> done[0]);
        return titles;
    }
}
