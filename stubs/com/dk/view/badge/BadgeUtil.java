// Stand-in for the launcher-badge library (not served on Maven Central): the launcher icon count is
// device-specific and has no launcher to reach here, so these calls do nothing.
package com.dk.view.badge;

import android.content.Context;

public final class BadgeUtil {

    private BadgeUtil() {
    }

    public static void setBadgeCount(Context context, int count) {
    }

    public static void saveBadgeCount(Context context) {
    }
}
