/*
 * Keeps one process-wide broadcast receiver for the platform connectivity and Wi-Fi state
 * broadcasts, and passes listener registration on to it. startMonitor has to run first. Until it
 * does, and again after stopMonitor, mNetworkMonitorReceiver is null, so every register and
 * unregister call logs an error and returns false. startMonitor registers the receiver once,
 * against the application context taken from GarsadexCore rather than its own argument.
 * stopMonitor unregisters the receiver from that saved context and resets both fields.
 */
package com.garsadex.sdk;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.garsadex.sdk.Internal.GarsadexCore;
import com.garsadex.sdk.utils.SFLogN;

/**
 * Description:
 * 网络状态监听类
 * 主要功能列表 <br>
 * 1、网络变化监听器注册<br>
 * 2、wifi状态变化监听器注册<br>
 **/
public class NetworkMonitor {
    private static final String TAG = "NetworkMonitor";
    /**
     * Context the receiver was registered with, saved so that stopMonitor unregisters from the
     * same one.
     */
    private Context mAppContext = null;
    private NetworkMonitorReceiver mNetworkMonitorReceiver = null;

    private NetworkMonitor() {}

    /**
     * 获取 NetworkMonitor
     *
     * @return NetworkMonitor实例 单例模式
     */
    public static final NetworkMonitor getInstance() {
        // The holder class is initialised on the first call, so the instance is created lazily and
        // exactly once, even when several threads make that first call together.
        return NetworkMonitor.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final NetworkMonitor INSTANCE = new NetworkMonitor();
    }

    /**
     * Description:
     * 注册网络变化监听器 <br>
     *
     * @param nl 参数网络变化监听类 <br>
     * @return 是否注册成功
     */
    public boolean registerNetworkMonitor(NetworkListener nl) {
        boolean ret = false;
        // Returns false for a null listener, and also when startMonitor has not run or stopMonitor
        // has cleared the receiver. Otherwise it returns the receiver's own result.
        if (null != nl && null != mNetworkMonitorReceiver) {
            ret = mNetworkMonitorReceiver.registerNetworkMonitorListener(nl);
        } else {
            SFLogN.error(TAG, "Register network monitor fail, NetworkListener is null");
        }
        return ret;
    }

    /**
     * Description:
     * 注册WiFi状态变化监听器 <br>
     *
     * @param lsn 参数WiFi状态变化监听类 <br>
     * @return 是否注册成功
     */
    public boolean registerWiFiStateListener(WiFiStateListener lsn) {
        boolean ret = false;
        if (null != lsn && null != mNetworkMonitorReceiver) {
            ret = mNetworkMonitorReceiver.registerWiFiStateListener(lsn);
        } else {
            SFLogN.error(TAG, "Register wifi change listener fail, WiFiStateListener is null");
        }
        return ret;
    }

    public void startMonitor(Context ctx) {
        GarsadexCore.getInstance();
        mAppContext = GarsadexCore.getContext();
        // This guard keeps repeated startMonitor calls from registering a second receiver for the
        // same broadcasts.
        if (null == mNetworkMonitorReceiver) {
            mNetworkMonitorReceiver = new NetworkMonitorReceiver();
            registerBroadCast(mAppContext, mNetworkMonitorReceiver);
        }
    }

    public void stopMonitor(Context ctx) {
        // The ctx argument is not used. If startMonitor never ran, nothing is unregistered and
        // only the fields are reset.
        if (null != mNetworkMonitorReceiver) {
            unRegisterBroadCast(mAppContext, mNetworkMonitorReceiver);
        }
        mAppContext = null;
        mNetworkMonitorReceiver = null;
    }

    /**
     * Description:
     * 反注册网络变化监听器 <br>
     *
     * @param nl 参数网络变化监听类 <br>
     * @return 是否反注册成功
     */
    public boolean unRegisterNetworkMonitor(NetworkListener nl) {
        boolean ret = false;
        if (null != nl && null != mNetworkMonitorReceiver) {
            ret = mNetworkMonitorReceiver.unRegisterNetworkMonitorListener(nl);
        } else {
            SFLogN.error(TAG, "Unregister network monitor fail, NetworkListener is null");
        }
        return ret;
    }

    /**
     * Description:
     * 反注册WiFi状态变化监听器 <br>
     *
     * @param lsn 参数WiFi状态变化监听类 <br>
     * @return 是否反注册成功
     */
    public boolean unRegisterWiFiStateListener(WiFiStateListener lsn) {
        boolean ret = false;
        if (null != lsn && null != mNetworkMonitorReceiver) {
            ret = mNetworkMonitorReceiver.unRegisterWiFiStateListener(lsn);
        } else {
            SFLogN.error(TAG, "Unregister wifi change listener fail, WiFiStateListener is null");
        }
        return ret;
    }

    /**
     * Description:
     * 注册广播接收器<br>
     *
     * @param ctx      参数应用上下文 <br>
     * @param receiver 网络变化广播接收器
     */
    private void registerBroadCast(Context ctx, NetworkMonitorReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        // 注册接受系统提示的网络变化广播，注意，该方法无法兼顾到所有类型的网络
        // 变化，比如VPN；所以建议优先使网络变化监听器
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Also listens for the Wi-Fi radio being enabled or disabled, which arrives apart from
        // connectivity changes.
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // No Handler is given, so the receiver's onReceive runs on the main thread.
        ctx.registerReceiver(receiver, filter);
    }

    private void unRegisterBroadCast(Context ctx, NetworkMonitorReceiver receiver) {
        // Reached only with a receiver that startMonitor registered; the platform throws
        // IllegalArgumentException for a receiver that is not registered.
        ctx.unregisterReceiver(receiver);
    }

    public interface NetworkListener {
        void onNetworkChanged(NetworkInfo info, boolean conn);
    }

    public interface WiFiStateListener {
        void onWiFiChanged(int wifiState, int prevWifiState, NetworkInfo info);
    }
}
