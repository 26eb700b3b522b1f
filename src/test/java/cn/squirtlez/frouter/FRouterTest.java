/*
 * Checks the router under Robolectric: a class annotated with a route path is found by that path,
 * and a builder chain turns extras and a request code into a started intent. setUp must register
 * the target, initialise the router with the application and build a real source activity, in that
 * order. Started intents are read back from the source activity's shadow rather than actually
 * launched.
 */
package cn.squirtlez.frouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import cn.squirtlez.frouter.annotations.Route;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FRouterTest {

    @Route("/test/target")
    public static class TargetActivity extends Activity {
    }

    private Activity from;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Makes the nested test activity known to the package manager, as a manifest entry would.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(app, TargetActivity.class));
        FRouter.init(app);
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void declaredRouteOpensItsActivityWithTheExtras() {
        assertEquals(TargetActivity.class, FRouter.getRouteClasss("/test/target"));

        FRouter.build(from, "/test/target")
                .withString("title", "t")
                .withInt("moduleId", 10011)
                .withBool("select_mode", true)
                .withSerializable("extra_request_type", 7)
                .requestCode(100)
                .go();

        // Because a request code was set, the start is recorded as one for a result, carrying that
        // code.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        Intent intent = started.intent;
        assertEquals(TargetActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("t", intent.getStringExtra("title"));
        assertEquals(10011, intent.getIntExtra("moduleId", 0));
        assertTrue(intent.getBooleanExtra("select_mode", false));
        // The 7 went in as a boxed Integer, so it comes back as an Integer equal to it.
        assertEquals(7, intent.getSerializableExtra("extra_request_type"));
    }

    @Test
    public void unknownPathHasNoClassAndOpensNothing() {
        assertNull(FRouter.getRouteClasss("/no/such"));
        // An unknown path must neither throw from go() nor start any activity.
        FRouter.build(from, "/no/such").withInt("a", 1).go();
        assertNull(shadowOf(from).getNextStartedActivity());
    }
}
