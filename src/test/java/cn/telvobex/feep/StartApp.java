/*
 * The server starts first, then the app environment is rebuilt with its port, and only then is the
 * launcher resolved and driven through its lifecycle. The main looper is idled after each activity
 * setup, so posted work such as the hand-over has run before the screen is inspected. The
 * assertions come last, so the texts and the screenshot are produced even when they fail.
 */
package cn.telvobex.feep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.server.OfficeServer;

/**
 * The start command (README): the host starts the app as Android would, FEApplication and then the launcher screen,
 * against the replacement server on 127.0.0.1; prints the visible texts of the screen a first start shows (the guide the
 * launcher hands over to) and saves it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @After
    public void stopServer() {
        // Runs after every test, passed or failed, so a started server never outlives its test.
        OfficeServer.stop();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("cn.telvobex.feep.FEApplication", app.getClass().getName());

        // Uses the port that start returns, so no fixed port has to be free.
        int port = OfficeServer.start(0);
        // Plain HTTP to loopback on that port. This must happen before any activity runs, so that
        // its requests reach the replacement server.
        new AppEnvironment.Builder(app).setServerAddress("127.0.0.1").setServerPort(String.valueOf(port)).setHttps(false).build();

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        assertEquals(1, launchers.size());
        Class<? extends Activity> screen = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, launch).setup();
        ShadowLooper.idleMainLooper();
        Activity activity = controller.get();
        // A first start: the launcher hands over to the guide, the screen such a start shows.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        // Only a launcher that finishes and has started something counts as a hand-over; otherwise
        // the launcher itself is inspected.
        if (activity.isFinishing() && next != null) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            ShadowLooper.idleMainLooper();
        }

        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen: " + activity.getClass().getName());
        for (String text : texts) System.out.println("  " + text);

        // Measuring and laying out the whole decor view at exactly 1080 by 1920 gives the window a
        // definite size before it is drawn into the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());

        // Checks the declared launcher class, not the screen that ended up shown after a
        // hand-over.
        assertEquals("cn.telvobex.feep.auth.login.NewLoginActivity", screen.getName());
        assertNotNull(activity.getWindow());
        assertTrue("the first screen shows its texts", !texts.isEmpty());
    }

    /**
     * Depth-first walk that appends trimmed, non-blank texts in child order. A view that is not
     * shown is skipped together with its whole subtree.
     */
    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is not visible, or when it is not
        // attached to a window.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An EditText with no text reports its hint instead; for example, an empty field
            // hinted Password adds Password. Other TextViews always report their text.
            CharSequence shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText() : text.getHint();
            if (shown != null && shown.toString().trim().length() > 0) texts.add(shown.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
