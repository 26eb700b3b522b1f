package cn.telvobex.feep.location.contract;

import cn.telvobex.feep.location.bean.LocationSignTime;

/**
 * Loads the sign time for a sign type and reports it to its listener.
 */
public interface SignTimeSource {

    void setSignType(String mSignType);

    long getSignTime();

    interface SignTimeListener {
        default void onSignTimeLoaded(LocationSignTime signTime) {
        }
    }

    void onDestroy();
}
