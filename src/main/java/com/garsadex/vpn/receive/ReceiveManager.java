/*
 * Keeps one app-wide package-change receiver for the VPN. registerInstallReceiver attaches it
 * through the context from GarsadexCore, and unregisterInstallReceiver detaches it. Both methods
 * are synchronized and share the isRegisterInstalledReceiver flag, so a repeated registration is
 * skipped until an unregister succeeds. Among the package events it receives, only a fresh install
 * of a package in the VPN's white app list has an effect: it asks VpnServiceManager to reopen the
 * tunnel.
 */
package com.garsadex.vpn.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.garsadex.sdk.Internal.GarsadexCore;
import com.garsadex.sdk.utils.SFLogN;
import com.garsadex.vpn.business.VpnServiceManager;

import java.util.List;

public class ReceiveManager {

    private static final String TAG = "ReceiveManager";
    /**
     * True only between a successful register and a successful unregister.
     */
    private volatile boolean isRegisterInstalledReceiver = false;

    public static final ReceiveManager getInstance() {
        return SingleHolder.INSTANCE;
    }

    public synchronized void registerInstallReceiver() {
        if (isRegisterInstalledReceiver) {
            SFLogN.info(TAG, "registerInstallReceiver have already call");
            return;
        }
        Context context = GarsadexCore.getContext();
        // Without GarsadexCore init there is no context, so nothing is registered and the flag
        // stays false.
        if (context == null) {
            SFLogN.error(TAG, "can not registerInstallReceiver," + "you have to call GarsadexCore init function");
            return;
        }
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED);
        // Package broadcasts carry a package: URI, so without this data scheme the filter would
        // match none of them.
        filter.addDataScheme("package");
        context.registerReceiver(sInstallerReceiver, filter);
        isRegisterInstalledReceiver = true;
        SFLogN.info(TAG, "registerInstallReceiver success");
    }

    public synchronized void unregisterInstallReceiver() {
        Context context = GarsadexCore.getContext();
        if (context == null) {
            SFLogN.error(TAG, "can not unregisterInstallReceiver," + "you have to call GarsadexCore init function");
            return;
        }
        try {
            // Android throws when the receiver is not registered; the exception is logged and
            // ignored, and the flag is left unchanged.
            context.unregisterReceiver(sInstallerReceiver);
            SFLogN.info(TAG, "unregisterInstallReceiver success");
            isRegisterInstalledReceiver = false;
        } catch (Exception e) {
            SFLogN.warn(TAG, "ignore exception");
        }
    }

    private static final int OPEN_TUNNEL = 0x112;
    private final BroadcastReceiver sInstallerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            if (action == null) {
                return;
            }

            // For a data URI of package:com.example.app, the scheme-specific part is the package
            // name com.example.app.
            String packageName = "";
            if (intent.getData() != null) {
                packageName = intent.getData().getSchemeSpecificPart();
            }

            final boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
            SFLogN.info(TAG, "Package Change Action: " + action + ", replacing:" + replacing);
            // Updates arrive as ADDED with EXTRA_REPLACING set to true and are ignored here, while
            // removals and REPLACED events are only logged.
            if (Intent.ACTION_PACKAGE_ADDED.equals(action) && !replacing) {
                List<String> whiteApp = VpnServiceManager.getInstance().getWhiteAppListAddMe();
                if (whiteApp != null && whiteApp.contains(packageName)) {
                    SFLogN.info(TAG, "package install to reopenTunnel and VpnService");
                    // Posts the OPEN_TUNNEL message with Boolean.TRUE to VpnServiceManager.
                    VpnServiceManager.getInstance().sendMessage(OPEN_TUNNEL, Boolean.TRUE);
                } else {
                    SFLogN.info(TAG, "package not secure app");
                }
            }
        }

    };

    /**
     * The holder class defers creating the instance until getInstance first runs, and class
     * initialization guarantees a single instance across threads.
     */
    private static final class SingleHolder {
        public static final ReceiveManager INSTANCE = new ReceiveManager();
    }

    private ReceiveManager() {

    }

}
