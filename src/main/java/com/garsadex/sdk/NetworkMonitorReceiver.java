/*
 * Keeps two listener lists, one for connectivity changes and one for Wi-Fi state changes, and
 * sends each broadcast to one list according to its action. Registering and removing lock the list
 * itself. onReceive iterates over a snapshot copy, so a listener may register or unregister during
 * a callback without a ConcurrentModificationException. Other actions, or a null intent, are
 * ignored.
 */
package com.garsadex.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the connectivity and Wi-Fi state broadcasts NetworkMonitor registers it for and
 * passes each to the listeners of that kind, with the active network at that moment.
 */
public class NetworkMonitorReceiver extends BroadcastReceiver {
    private final List<NetworkMonitor.NetworkListener> mNetworkListeners = new ArrayList<>();
    private final List<NetworkMonitor.WiFiStateListener> mWiFiListeners = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        // Read once per broadcast, before the action is checked, so both kinds of listener get the
        // network active at delivery; it may be null when no network is active.
        NetworkInfo active = NetworkHelper.getActiveNetworkInfo(context);
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            boolean connected = active != null && active.isConnected();
            for (NetworkMonitor.NetworkListener l : copy(mNetworkListeners)) {
                l.onNetworkChanged(active, connected);
            }
        } else if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
            // A missing extra falls back to WIFI_STATE_UNKNOWN rather than 0, because 0 is itself
            // a real Wi-Fi state code.
            int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
            int prev = intent.getIntExtra(WifiManager.EXTRA_PREVIOUS_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
            for (NetworkMonitor.WiFiStateListener l : copy(mWiFiListeners)) {
                l.onWiFiChanged(state, prev, active);
            }
        }
    }

    /**
     * False when the listener was already registered.
     */
    public boolean registerNetworkMonitorListener(NetworkMonitor.NetworkListener listener) {
        return add(mNetworkListeners, listener);
    }

    public boolean unRegisterNetworkMonitorListener(NetworkMonitor.NetworkListener listener) {
        synchronized (mNetworkListeners) {
            // Returns false when the listener was not registered.
            return mNetworkListeners.remove(listener);
        }
    }

    public boolean registerWiFiStateListener(NetworkMonitor.WiFiStateListener listener) {
        return add(mWiFiListeners, listener);
    }

    public boolean unRegisterWiFiStateListener(NetworkMonitor.WiFiStateListener listener) {
        synchronized (mWiFiListeners) {
            return mWiFiListeners.remove(listener);
        }
    }

    private static <T> boolean add(List<T> list, T listener) {
        synchronized (list) {
            // contains runs first, so a duplicate (by equals) is not added and false comes back;
            // otherwise ArrayList.add always returns true.
            return !list.contains(listener) && list.add(listener);
        }
    }

    private static <T> List<T> copy(List<T> list) {
        synchronized (list) {
            // The snapshot is taken under the lock so a concurrent add or remove cannot interfere;
            // the callbacks then run without holding it.
            return new ArrayList<>(list);
        }
    }
}
