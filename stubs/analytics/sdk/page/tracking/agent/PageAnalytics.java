// Stand-in for the page-tracking analytics SDK (not served on Maven Central): the calls the app
// makes when a screen shows or hides. Nothing is recorded or sent.
package analytics.sdk.page.tracking.agent;

import android.content.Context;

public final class PageAnalytics {

    private PageAnalytics() {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onPageStart(Context context, String page) {
    }

    public static void onPageEnd(Context context, String page) {
    }

    public static void onPageResume(Context context, String page) {
    }

    public static void onPagePause(Context context, String page) {
    }
}
