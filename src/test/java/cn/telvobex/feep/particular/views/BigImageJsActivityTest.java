/*
 * Drives the image viewer through the JavaScript bridge: a bigImage command with a two-URL image
 * list and a selected position makes the browser start BigImageJsActivity. The test then builds
 * that activity from the captured intent and checks its pager. A test session for u1001 is started
 * before each test, and the office server is stopped after it.
 */
package cn.telvobex.feep.particular.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import cn.telvobex.feep.commonality.R;
import cn.telvobex.feep.server.OfficeServer;
import cn.telvobex.feep.server.OfficeTestSupport;
import cn.telvobex.feep.x5.JsBridge;
import cn.telvobex.feep.x5.X5BrowserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BigImageJsActivityTest {

    @Before
    public void setUp() {
        OfficeTestSupport.start("u1001");
    }

    @After
    public void tearDown() {
        OfficeServer.stop();
    }

    @Test
    public void aWebPagesImagesOpenFullScreenAtTheTappedOneAndATapCloses() {
        X5BrowserActivity browser = Robolectric.buildActivity(X5BrowserActivity.class, new Intent().putExtra("moduleId", 43)).setup().get();
        // The imageList value is itself a JSON array carried as a string, which is why its quotes
        // are escaped twice; selectPosition 1 picks the second URL.
        new JsBridge(browser).runOnAndroidJavaScript("{\"uiControlType\":\"bigImage\",\"sendService\":["
                + "{\"name\":\"imageList\",\"value\":\"[\\\"http://127.0.0.1/a.png\\\",\\\"http://127.0.0.1/b.png\\\"]\"},"
                + "{\"name\":\"selectPosition\",\"value\":\"1\"}]}");
        // Runs pending main-looper work so that the activity start triggered by the bridge is
        // recorded before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(browser).getNextStartedActivity();
        assertEquals(BigImageJsActivity.class.getName(), opened.getComponent().getClassName());

        // Building the viewer from the exact intent the browser sent checks that the extras carry
        // both values: the count is 2 and the current item is 1.
        BigImageJsActivity images = Robolectric.buildActivity(BigImageJsActivity.class, opened).setup().get();
        ViewPager pager = images.findViewById(R.id.jsViewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        // Child 0 is whichever page view the pager created first; a click on a page is expected to
        // finish the viewer.
        pager.getChildAt(0).performClick();
        assertTrue(images.isFinishing());
    }
}
