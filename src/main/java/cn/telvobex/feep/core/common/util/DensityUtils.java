package cn.telvobex.feep.core.common.util;

import cn.telvobex.feep.core.FeepCore;

/** dp to px with the display density of the app's context, rounded to the nearest pixel. */
public class DensityUtils {

    public static int dp2px(float dp) {
        return (int) (dp * FeepCore.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static int dipToPx(float dp) {
        return dp2px(dp);
    }

    public static int dp(int dp) {
        return dp2px((float) dp);
    }
}
