/*
 * Sets FLAG_SECURE on the activity's window, blocking screenshots and screen recording, only when
 * FeatureSwitch reports the given feature id enabled; otherwise the window is left unchanged.
 */
package cn.telvobex.feep.salary;

import android.app.Activity;
import android.view.WindowManager;

import cn.telvobex.feep.core.function.FeatureSwitch;

/** Payslip screens may not be captured when the server turns the feature on. */
public class SalaryPageHelper {

    public static void init(int featureId, Activity activity) {
        if (FeatureSwitch.isFeatureEnabled(featureId)) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
