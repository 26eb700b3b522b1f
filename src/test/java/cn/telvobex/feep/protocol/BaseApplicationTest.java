/*
 * Checks BaseApplication.shouldSkipInit, which decides from the running process list whether app
 * setup runs. With Robolectric's default process list, init goes ahead. Once the current pid is
 * listed under the package name with a ":push" suffix, init is skipped.
 */
package cn.telvobex.feep.protocol;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void initIsSkippedOnlyInSideProcesses() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication base = new BaseApplication();
        assertFalse(base.shouldSkipInit(app));

        // Gives this entry the test's own pid, so the lookup of the current process finds it and
        // sees the side-process name.
        ActivityManager.RunningAppProcessInfo side = new ActivityManager.RunningAppProcessInfo(app.getPackageName() + ":push", Process.myPid(), null);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(side));
        assertTrue(base.shouldSkipInit(app));
    }
}
