/*
 * Sign-in rule source reporting style, range, target coordinate, working-time details and report
 * and photo flags, and loading the rules for a given style.
 */
package cn.telvobex.feep.location.contract;

import com.amap.api.maps.model.LatLng;

public interface SignRules {

    int getStyle();

    boolean hasTimes();

    void requestWQT(int style);

    String distanceSignTime(long mLocationTime);

    int signRange();

    LatLng signLatLng();

    boolean isWorkingTimeNull();

    String getEndWorkingSignTime();

    String getForced();

    boolean isCanReport();

    void setCanReport(boolean b);

    String getType();

    void setResponseSignStyle();

    boolean isPhotoSign();

    /**
     * Implementers must supply setReportVisible and showSignDialog; the other two methods default
     * to doing nothing.
     */
    interface SignRulesListener {
        default void showSignTip(String string, boolean refresh) {
        }

        void setReportVisible(boolean visible);

        default void onRulesChanged() {
        }

        void showSignDialog();
    }

}
