/*
 * Checks the first-start guide. A launcher start of NewLoginActivity must finish it and open
 * GuideActivity. The guide's three-page pager shows bitmap images, and its button label changes
 * from skip to start on the last page. That button leads back to login, and a second launcher
 * start then stays on the login screen. NewLoginActivityTest.cleanUp runs before and after each
 * test, and the first assertion relies on the guide not yet having been seen.
 */
package cn.telvobex.feep.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.hyphenate.chatui.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.telvobex.feep.auth.login.NewLoginActivity;
import cn.telvobex.feep.auth.login.NewLoginActivityTest;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Before
    public void setUp() throws Exception {
        NewLoginActivityTest.cleanUp();
    }

    @After
    public void tearDown() throws Exception {
        NewLoginActivityTest.cleanUp();
    }

    private static NewLoginActivity launch() {
        // ACTION_MAIN with an explicit class mimics a start from the launcher; each call builds a
        // new activity, so the first and second starts are separate instances.
        Intent launch = new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), NewLoginActivity.class);
        return Robolectric.buildActivity(NewLoginActivity.class, launch).setup().get();
    }

    @Test
    public void theGuideShowsOnceAtTheFirstStartAndLeadsToTheLogin() {
        NewLoginActivity first = launch();
        assertTrue(first.isFinishing());
        Intent shown = shadowOf(first).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), shown.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, shown).setup().get();
        ViewPager pager = guide.findViewById(R.id.guide_view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Only the first page's image is checked, as a BitmapDrawable.
        assertTrue(((ImageView) pager.getChildAt(0).findViewById(R.id.guide_image)).getDrawable() instanceof BitmapDrawable);
        Button start = guide.findViewById(R.id.btnGuideKnow);
        assertEquals(guide.getString(R.string.guide_skip), start.getText().toString());
        // Index 2 is the last of the three pages, the one where the button label must switch to
        // start.
        pager.setCurrentItem(2);
        assertEquals(guide.getString(R.string.guide_start), start.getText().toString());
        start.performClick();
        assertEquals(NewLoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        // The guide has been shown once now, so this launch must keep the login screen instead of
        // finishing and redirecting again.
        NewLoginActivity next = launch();
        assertFalse(next.isFinishing());
    }
}
