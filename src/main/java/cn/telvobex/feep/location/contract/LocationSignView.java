/*
 * Sign-screen callbacks in which every method has an empty default body, so implementers override
 * only the ones they need.
 */
package cn.telvobex.feep.location.contract;

import cn.telvobex.feep.location.event.LocationInfo;

public interface LocationSignView {

    default void showSignResult(String signResult, int isTimely) {
    }

    default void resetView() {
    }

    default void setRefreshEnabled(boolean isEnable) {
    }

    default void onLocationSelected(LocationInfo locationInfo) {
    }
}
