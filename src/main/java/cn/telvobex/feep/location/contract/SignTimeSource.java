package cn.telvobex.feep.location.contract;

import cn.telvobex.feep.location.bean.LocationSignTime;

/**
 * Keeps a clock running from the server time and reports it to its listener.
 */
public interface SignTimeSource {

    void startClock(String serverTime);

    long getSignTime();

    interface SignTimeListener {
        default void onSignTimeLoaded(LocationSignTime signTime) {
        }
    }

    void onDestroy();
}
