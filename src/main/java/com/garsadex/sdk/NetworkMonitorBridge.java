/*
 * Turns connectivity callbacks into a small string map describing the current network, and hands
 * it to native code through NotifyState together with the map sent before it. Both listener
 * callbacks go through sendStatusIfNeed. Under the bridge lock it builds a snapshot, ignores it
 * when it equals the last one notified, and otherwise schedules one delayed message on a private
 * HandlerThread. When that message fires, the handler sends the newest snapshot and makes it the
 * baseline, so several changes within 500 ms produce a single native call. startNetworkMonitor
 * must run first, because it creates the context, handler and baseline map that every later step
 * uses.
 */
package com.garsadex.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.garsadex.sdk.utils.SFLogN;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:
 * NetworkMonitor桥接类
 */

public class NetworkMonitorBridge implements NetworkMonitor.NetworkListener, NetworkMonitor.WiFiStateListener {

    private static final String KEY_TYPE = "network_status";
    private static final String KEY_DNS = "network_dns";
    private static final String KEY_GATEWAY = "network_gateway";
    private static final String KEY_WIFI_SSID = "network_wifi_ssid";
    private static final String KEY_IP = "network_dns";
    private static final String KEY_OPERATOR_NAME = "network_operator_name";
    private static final String KEY_SUBTYPE_NAME = "network_subtype_name";

    private static String TAG = "NetworkMonitorBridge";
    private NetworkMonitor mMonitor = NetworkMonitor.getInstance();

    private boolean mInited;
    private Context mContext;

    /**
     * Newest snapshot waiting to be sent. It is written by sendStatusIfNeed and read on the
     * handler thread, both under the bridge lock.
     */
    private Map<String, String> mCurNetInfo;
    private Map<String, String> mLastNetInfo;

    private HandlerThread mNetHandlerThread;
    private NetHandler mNetHandler;

    private NetworkMonitorBridge() {}

    private Map<String, String> createStateInfo(NetworkInfo info) {
        Map<String, String> map = new HashMap<>();
        boolean isNetConn = NetworkHelper.isNetworkConnected(mContext);
        // Starts as Wi-Fi, so a connected network that is neither mobile nor Wi-Fi is reported as
        // 2 with no extra keys. Status 3 is used when info is null or NetworkHelper reports no
        // connection.
        int status = NETWORK_TYPE_WIFI;
        if (!isNetConn || info == null) {
            status = NETWORK_TYPE_NONE;
        } else {
            // Example: connected Wi-Fi gives status "2" plus the IP (stored under KEY_DNS), the
            // gateway and the SSID. Mobile gives status "1" plus the operator and subtype names.
            int type = info.getType();
            if (type == ConnectivityManager.TYPE_MOBILE) {
                String operatorName = NetworkHelper.getNetworkOperatorName(mContext);
                String subTypeName = NetworkHelper.getSubtypeName(mContext);
                map.put(KEY_OPERATOR_NAME, operatorName);
                map.put(KEY_SUBTYPE_NAME, subTypeName);
                status = NETWORK_TYPE_MOBILE;
                SFLogN.debug(TAG, "mobile operatorName = " + operatorName + " subTypeName" + subTypeName);
            } else if (ConnectivityManager.TYPE_WIFI == type) {
                String wifiIP = NetworkHelper.getWiFiIPAddress(mContext);
                String wifiGateway = NetworkHelper.getGatewayIP(mContext);
                String wifiSSid = NetworkHelper.getWiFiSSID(mContext);
                map.put(KEY_DNS, wifiIP);
                map.put(KEY_GATEWAY, wifiGateway);
                map.put(KEY_WIFI_SSID, wifiSSid);
                SFLogN.debug(TAG, "wifi ip = " + wifiIP + " gateway= " + wifiGateway + " ssid =" + wifiSSid);
            } else {
                SFLogN.warn(TAG, "default wifi type!");
            }
        }
        // The status key is always added, so a snapshot is never empty, and an empty mLastNetInfo
        // can only mean no change has been recorded since start.
        map.put(KEY_TYPE, String.valueOf(status));
        return map;
    }

    public static NetworkMonitorBridge getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final NetworkMonitorBridge INSTANCE = new NetworkMonitorBridge();
    }

    /**
     * Runs under the bridge lock via sendStatusIfNeed. A snapshot equal to the last one notified
     * is not scheduled again, but it replaces the state of a notify that is still pending.
     */
    private void handlerNetworkChange(NetworkInfo info) {
        Map<String, String> curMap = createStateInfo(info);
        //just care the diffrent
        if (compareState(curMap, mLastNetInfo)) {
            // Example: the baseline is Wi-Fi, a drop to none schedules a notify, and Wi-Fi returns
            // within 500 ms. The pending message then sends the Wi-Fi map against the Wi-Fi
            // baseline instead of the stale none state.
            if (mNetHandler.hasMessages(NetHandler.INJECT_NETSTATE)) {
                mCurNetInfo = curMap;
            }
            //同样的不处理
            SFLogN.info(TAG, "compareState same");
            return;
        }
        //update state
        SFLogN.info(TAG, "handleNetworkChange update new status!");
        mCurNetInfo = curMap;
        //first to wait last same next to notify netdetect
        if (mLastNetInfo.size() == 0) {
            mLastNetInfo = mCurNetInfo;
        }
        //限制内核态通知次数，500ms内只通知一次最新的状态
        if (!mNetHandler.hasMessages(NetHandler.INJECT_NETSTATE)) {
            Message msg = new Message();
            msg.what = NetHandler.INJECT_NETSTATE;
            mNetHandler.sendMessageDelayed(msg, NetHandler.DELAY_TIME);
        }
    }

    /**
     * Shares the bridge lock with start, stop and the handler, so building a snapshot and updating
     * the baseline never interleave.
     */
    private synchronized void sendStatusIfNeed(NetworkInfo info) {
        handlerNetworkChange(info);
    }

    /**
     * True only when both maps have the same size and every key of stateA maps to an equal value
     * in stateB. For example, a status of "2" against a status of "3" gives false. Neither map may
     * be null.
     */
    boolean compareState(Map<String, String> stateA, Map<String, String> stateB) {
        SFLogN.debug(TAG, "compareState status1 = " + stateA.toString() + " status2 =" + stateB.toString());
        if (stateA.size() != stateB.size())
            return false;
        for (Map.Entry<String, String> entry : stateA.entrySet()) {
            String key = entry.getKey();
            if (!entry.getValue().equals(stateB.get(key))) {
                return false;
            }
        }
        return true;
    }

    public int getNetworkStatus() {
        //1 mobile 2 wifi 3 none
        int status = 3; //none
        // Reads the active network directly instead of the cached snapshot, and counts any
        // connected non-mobile type as Wi-Fi.
        NetworkInfo mActiveInfo = NetworkHelper.getActiveNetworkInfo(mContext);
        if (mActiveInfo != null && mActiveInfo.isConnected()) {
            if (mActiveInfo.getType() == ConnectivityManager.TYPE_MOBILE)
                status = NETWORK_TYPE_MOBILE;
            else
                status = NETWORK_TYPE_WIFI;
        }
        return status;
    }

    @Override
    public void onNetworkChanged(NetworkInfo info, boolean conn) {
        // Only info is used: the conn flag here and the Wi-Fi state codes in onWiFiChanged are
        // ignored.
        sendStatusIfNeed(info);
    }

    @Override
    public void onWiFiChanged(int wifiState, int prevWifiState, NetworkInfo info) {
        sendStatusIfNeed(info);
    }

    public synchronized void startNetworkMonitor(Context ctx) {
        SFLogN.info(TAG, "startNetworkMonitor mInited" + mInited);
        if (!mInited) {
            mContext = ctx;
            mNetHandlerThread = new HandlerThread("netMonitor");
            mNetHandlerThread.start();
            mNetHandler = new NetHandler(mNetHandlerThread.getLooper());
            mMonitor.startMonitor(ctx);
            mMonitor.registerNetworkMonitor(this);
            mMonitor.registerWiFiStateListener(this);
            mInited = true;
            // Assigned last, but a callback on another thread waits on this lock until the method
            // returns, so it sees the map.
            mLastNetInfo = new HashMap<>();
        }
    }

    public synchronized void stopNetworkMonitor() {
        SFLogN.info(TAG, "stopNetworkMonitor! mInited" + mInited);
        if (mInited) {
            mNetHandler.removeMessages(NetHandler.REMOVE_ALL);
            // quitSafely still runs messages that are already due but drops delayed ones, so a
            // notify still inside its 500 ms window is not sent.
            mNetHandlerThread.quitSafely();
            mMonitor.stopMonitor(mContext);
            mMonitor.unRegisterNetworkMonitor(this);
            mMonitor.unRegisterWiFiStateListener(this);
            mInited = false;
            mLastNetInfo.clear();
        }
    }

    private class NetInfoMap extends HashMap {
        @Override
        public String toString() {
            return super.toString();
        }
    }

    private class NetHandler extends Handler {
        private static final int REMOVE_ALL = 0;
        private static final int INJECT_NETSTATE = 1;
        private static final int DELAY_TIME = 500;

        public NetHandler(Looper looper) {
            super(looper);
        }

        @Override
        public synchronized void handleMessage(Message msg) {
            // The bridge lock, not the handler's own, is what keeps this read of both maps
            // consistent with sendStatusIfNeed.
            synchronized (NetworkMonitorBridge.this) {
                switch (msg.what) {
                    case INJECT_NETSTATE: {
                        SFLogN.info(TAG, "handleMessage mCurNetInfo" + mCurNetInfo.toString() + " mLastNetInfo=" + mLastNetInfo.toString());
                        NotifyState(mCurNetInfo, mLastNetInfo);
                        mLastNetInfo = mCurNetInfo;
                    }
                    break;
                    default:
                        SFLogN.error(TAG, "error status!");
                        break;
                }
            }
        }
    }

    /**
     * Implemented in native code, and called only from the handler thread while the bridge lock is
     * held.
     */
    private native void NotifyState(Map<String, String> curStatus, Map<String, String> lastStatus);

    private static final int NETWORK_TYPE_MOBILE = 1;
    private static final int NETWORK_TYPE_WIFI = 2;
    private static final int NETWORK_TYPE_NONE = 3;

}
