/*
 * Types a keyword into SignInSearchActivity and advances the main looper's clock by 600 ms, so a
 * search posted with a shorter delay gets to run. The test then waits for exactly one result. The
 * result list is measured and laid out by hand so its first row exists as a child view. Clicking
 * that row must start SignInMainTabActivity with a "searchItem" string extra that contains the
 * place name.
 */
package cn.telvobex.feep.location.views;

import static cn.telvobex.feep.location.OfficeTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import cn.telvobex.feep.core.base.views.adapter.BaseRecyclerAdapter;
import cn.telvobex.feep.location.OfficeTestSession;
import cn.telvobex.feep.location.R;
import cn.telvobex.feep.location.SignInMainTabActivity;

/** Searching a place to sign at: the places found by name, a chosen one opens the sign screen for it. */
@RunWith(RobolectricTestRunner.class)
public class SignInSearchActivityTest {

    @Before
    public void setUp() throws Exception {
        OfficeTestSession.start("u1003");
    }

    @After
    public void tearDown() {
        OfficeTestSession.stop();
    }

    @Test
    public void aPlaceFoundByNameOpensTheSignScreenForIt() {
        SignInSearchActivity activity = Robolectric.buildActivity(SignInSearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etSearch)).setText("咖啡");
        // idleFor moves the looper clock forward and runs every task due within those 600 ms,
        // including ones posted with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        RecyclerView results = activity.findViewById(R.id.listView);
        waitFor(() -> ((BaseRecyclerAdapter) results.getAdapter()).getDataSourceCount() == 1);
        // Robolectric does no layout pass of its own. Without these two calls the RecyclerView has
        // no child rows, and findViewByPosition would return null.
        results.measure(0, 0);
        results.layout(0, 0, 1080, 1920);
        results.getLayoutManager().findViewByPosition(0).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInMainTabActivity.class.getName(), opened.getComponent().getClassName());
        // The extra is checked only for containing the name, so other fields serialized into it do
        // not affect the test.
        assertTrue(opened.getStringExtra("searchItem").contains("科技园咖啡馆"));
    }
}
