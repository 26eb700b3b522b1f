/*
 * An Android VpnService that hosts the tunnel. On each start request it hands one TunnelManager to
 * VpnServiceManager, and it notifies the same manager on revoke and on destroy. TunnelManager
 * turns a TunConfig into VpnService.Builder settings: a /32 virtual address, the MTU, a session
 * name, DNS servers, routes, and an app allow list or deny list chosen by LaunchMode. It then
 * establishes the interface. RouteUtil splits inclusive IPv4 ranges into aligned CIDR blocks for
 * the builder. onCreate registers the install broadcast receiver and onDestroy unregisters it.
 */
package com.garsadex.vpn.business;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Pair;

import com.garsadex.sangforsdk.R;
import com.garsadex.sdk.Internal.GarsadexCore;
import com.garsadex.sdk.utils.BuildCompat;
import com.garsadex.sdk.utils.IOUtils;
import com.garsadex.sdk.utils.SFLogN;
import com.garsadex.vpn.config.IPRcManager;
import com.garsadex.vpn.config.TunConfig;
import com.garsadex.vpn.receive.ReceiveManager;
import com.garsadex.vpn.utils.ResourcesUtil;

import java.util.List;

public class TunnelService extends VpnService {
    // Service logs tag.
    private static final String TAG = "TunnelService";

    /**
     * The same 1400 as ServiceConstant.TUN_MTU, exposed on the service class.
     */
    public static final int MTU = ServiceConstant.TUN_MTU;    // vpn最大传输单元


    /**
     * Tun management interface.
     */
    public interface IManager {

        /**
         * Creates the tun.
         * @param config Tunnel config.
         * @return If successful, the function return value is a read file descriptor.
         */
        public ParcelFileDescriptor openTunnel(TunConfig config);

        /**
         * Destroys the tun.
         */
        public void closeTunnel();

        /**
         * TunnelManager forwards this to VpnService.protect, which keeps the given socket's
         * traffic out of the tunnel.
         */
        boolean protect(int fd);

    }

    /**
     * Tun setup interface
     */
    public interface ICallback {

        /**
         * Notify tun service to start.
         * @param manager Tun management interface. @see IManager
         */
        public void onServiceStart(IManager manager);

        /**
         * Notify tun service to stop.
         */
        public void onServiceStop();

        /**
         * Notify tun service to revoke permission.
         */
        public void onServiceRevoke(IManager manager);
    }

    /**
     * Start TunnelService.
     * @param context Context
     */
    public static void start(final Context context) {
        // This only starts the service: onCreate runs when the instance is created and
        // onStartCommand runs for each start request.
        Intent it = new Intent(context, TunnelService.class);
        context.startService(it);
    }

    // VPN service manager.
    private VpnServiceManager mVpnManager;

    // Tun manager.
    private IManager mTunManager;

    @Override
    public void onCreate() {
        super.onCreate();

        // Without an initialised GarsadexCore the service stops itself. mVpnManager then stays
        // null, which onStartCommand and onDestroy check for.
        if (GarsadexCore.getContext() == null) {
            SFLogN.error(TAG, "onCreate,sangforcore not inited.");
            stopSelf();
            return ;
        }

        // 注册安装app广播
        ReceiveManager.getInstance().registerInstallReceiver();

        SFLogN.info(TAG, "VpnService onCreate.");

        SFLogN.info(TAG, ResourcesUtil.getResources(R.string.opt_l3vpn_start));

        // The manager comes from a shared instance, while a new TunnelManager is built for each
        // service instance and bound to this service.
        mVpnManager = VpnServiceManager.getInstance();

        mTunManager = new TunnelManager(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SFLogN.info(TAG, "VpnService onDestroy, TunnelService stop.");

        // 注销广播
        ReceiveManager.getInstance().unregisterInstallReceiver();

        // The destroy path does not call closeTunnel itself; it only notifies the manager and
        // drops the reference.
        if (mVpnManager != null) {
            mVpnManager.onServiceStop();
        } else {
            SFLogN.error(TAG, "mVpnManager is null");
        }

        mTunManager = null;
    }

    @Override
    public void onRevoke() {
        super.onRevoke();
        SFLogN.info(TAG, "VpnService onRevoke, TunnelService permission already revoke.");
        // The tun manager handed over here is the same one that onServiceStart received.
        mVpnManager.onServiceRevoke(mTunManager);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        SFLogN.info(TAG, "VpnService onStartCommand, TunnelService start.");


        // This runs on every start request, so onServiceStart can be called more than once for one
        // service instance.
        if (mVpnManager != null) {
            mVpnManager.onServiceStart(mTunManager);
        } else {
            SFLogN.error(TAG, "vpnmanager is null");
        }


        // Use START_NOT_STICKY, when Android system memory is tight, this kind of service will not restart when system had resource
        return START_NOT_STICKY;
    }

    /**
     * Route utilities.
     */
    private static class RouteUtil {
        private static final String TAG = "RouteUtil";

        /**
         * Every route and DNS server is added to this builder.
         */
        private Builder mBuilder;
        /**
         * A value compared with ipToLong results to detect an address that could not be parsed.
         */
        private static final int INVALID_HOST = -100;

        /**
         * Entry i is a block of 2^i addresses and pairs with prefix length SUBNETMASK_LEN[i] = 32
         * - i, so the largest block ever added is a /4.
         */
        private static final long[] SUBNETMASK = {
            0x1, 0x2, 0x4, 0x8, 0x10, 0x20, 0x40, 0x80,
            0x100, 0x200, 0x400, 0x800, 0x1000, 0x2000, 0x4000, 0x8000,
            0x10000, 0x20000, 0x40000, 0x80000, 0x100000, 0x200000L, 0x400000L, 0x800000L,
            0x1000000L, 0x2000000L, 0x4000000L, 0x8000000L, 0x10000000L
        };
        private static final int[] SUBNETMASK_LEN = {
            32, 31, 30, 29, 28, 27, 26, 25,
            24, 23, 22, 21, 20, 19, 18, 17,
            16, 15, 14, 13, 12, 11, 10, 9,
            8, 7, 6, 5, 4
        };

        public RouteUtil(Builder builder) {
            mBuilder = builder;
        }

        public void addDnsRoute(String host) {
            try {
                // A rejected DNS address is logged and swallowed, so the later addresses are still
                // added.
                mBuilder.addDnsServer(host);
            } catch (Exception e) {
                SFLogN.error(TAG, "add Dns Server failed, address is " + host);
            }
        }

        public void addRoute(String host) throws IllegalArgumentException {
            // A single host is a one-address range, so it always becomes one /32 route.
            addRoute(host, host);
        }

        public void addRoute(String startIp, String endIp) throws IllegalArgumentException {
            long start = IPRcManager.ipToLong(startIp);
            long end = IPRcManager.ipToLong(endIp);

            // The range is inclusive. An unparsable end or start > end throws, and addRoutes
            // catches that outside its loops.
            if (INVALID_HOST == start || INVALID_HOST == end || start > end) {
                throw new IllegalArgumentException("Invalid host, start = " + start + ",end = " + end);
            }

            addRoute(start, end, mBuilder);
        }

        /** add全网段 **/
        private void addRoute(long start, long end, Builder builder) {
            if (end == 0xFFFFFFFFL) { // addRoute(255.255.255.255), will be failed!
                --end;
            }

            // count is the number of addresses not yet covered; each added block subtracts its
            // size.
            long count = end - start + 1;

            while (start <= end) {
                // An odd start cannot begin any block larger than one address, so it always gets a
                // /32.
                if (start % 2 == 1) { // host(x.x.x.1, x.x.x.3, ...)
                    String host = IPRcManager.makeIpStr(start);
                    try {
                        builder.addRoute(host, 32);
                    } catch(IllegalArgumentException e) {
                        SFLogN.error(TAG, "add route failed, invalid argument, host = " + host);
                    }

                    // start advances even when the builder rejected the route, so the range is
                    // still consumed.
                    ++start;
                    --count;
                    continue;
                }

                for (int i = SUBNETMASK.length - 1; i >= 0; --i) { // subnetmask(/32, /31, ...)
                    if (start % SUBNETMASK[i] == 0 && SUBNETMASK[i] <= count) {
                        String host = IPRcManager.makeIpStr(start);
                        try {
                            builder.addRoute(host, SUBNETMASK_LEN[i]);
                        } catch(IllegalArgumentException e) {
                            SFLogN.error(TAG, "add route failed, invalid host = " + host + ",submasklen = " + SUBNETMASK_LEN[i]);
                        }

                        start += SUBNETMASK[i];
                        count -= SUBNETMASK[i];
                        break;
                    }
                }

            }
        }
    }

    /**
     * Tun manager.
     */
    public static final class TunnelManager implements IManager {
        /**
         * Null when no tunnel is open; openTunnel replaces it and closeTunnel clears it.
         */
        private ParcelFileDescriptor mDescriptor;
        private VpnService mService;

        public TunnelManager(VpnService service) {
            mService = service;
            mDescriptor = null;

        }

        /**
         * Add white list applications when open vpn tunnel.
         * @param builder Builder
         * @param configWhite
         * @see RouteUtil
         */
        private void addAllowedApplications(Builder builder, TunConfig configWhite) {

            // Below Android 5.0 the builder has no per-app lists, so the configuration is left
            // unchanged.
            if (BuildCompat.isBellowLolloipop5_0()) {
                SFLogN.error(TAG, "addallowedApplication is not support,for android version is lowwer than 5.0 ");
                return;
            }

            String packageName = null;
            try {
                // With an allow list set, only the listed apps send traffic through the tunnel.
                List<String> whiteListApps = configWhite.whiteList;

                if (whiteListApps == null) {
                    SFLogN.error(TAG, "whitelistApps is null!!");
                    return;
                }
                int size = whiteListApps.size();
                for (int j = 0; j < size; j++) {
                    packageName = whiteListApps.get(j);
                    // An unknown package is logged and skipped, and the remaining apps are still
                    // allowed.
                    try {
                        builder.addAllowedApplication(packageName);
                        SFLogN.info(TAG, "add whitelistApp: " + packageName);
                    } catch (PackageManager.NameNotFoundException e) {
                        SFLogN.error(TAG, "addAllowedApplications failed, PackageManager.NameNotFoundException ", e);
                    }

                }
            } catch (Exception e) {
                SFLogN.error(TAG, "addAllowedApplications failed, invalid host.", e);
                e.printStackTrace();
            }
        }

        /**
         * adddisallowedApplication when open vpn tunnel.
         * 5.0 以上android 分流用
         *
         * @param builder      Builder
         * @param configBlack
         * @see RouteUtil
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        private void addDisAllowedApplications(Builder builder, TunConfig configBlack) {
            if (BuildCompat.isBellowLolloipop5_0()) {
                SFLogN.error(TAG, "adddisallowedApplication is not support,for android version is lowwer than 5.0 ");
                return;
            }

            String packageName = null;
            try {

                // With a deny list set, every app except the listed ones goes through the tunnel.
                List<String> blackListApps = configBlack.blackList;

                if (blackListApps == null) {
                    SFLogN.error(TAG, "blackListApps is null!!");
                    return;
                }
                int size = blackListApps.size();

                // An unknown package is skipped on its own and the others are still excluded.
                for (int j = 0; j < size; j++) {
                    packageName = blackListApps.get(j);
                    try {
                        builder.addDisallowedApplication(packageName);
                        SFLogN.info(TAG, " add blacklistApp: " + packageName);
                    } catch (PackageManager.NameNotFoundException e) {
                        SFLogN.error(TAG, "addDisAllowedApplications failed, PackageManager.NameNotFoundException ", e);
                    }
                }
            } catch (Exception e) {
                SFLogN.error(TAG, "addDisAllowedApplications failed, invalid host.");
                e.printStackTrace();
            }
        }

        /**
         * Add route dest info when open vpn tunnel.
         * @param builder Builder
         * @param config Tunnel config.
         * @see RouteUtil
         */
        private void addRoutes(Builder builder, TunConfig config) {
            try {
                // One IllegalArgumentException ends all remaining DNS and route entries, because
                // the catch wraps both loops.
                RouteUtil routeUtil = new RouteUtil(builder);

                // 添加dns地址到路由
                List<String> dnsService = config.dnsServer;
                if (dnsService != null) {
                    int size = dnsService.size();
                    for (int i = 0; i < size; i++) {
                        if (TextUtils.equals(dnsService.get(i), "0.0.0.0")) {
                            continue;
                        }
                        routeUtil.addDnsRoute(dnsService.get(i));
                        // Each DNS server also gets a /32 route, so queries to it are routed into
                        // the tunnel.
                        routeUtil.addRoute(dnsService.get(i));
                    }
                }

                //添加单台路由信息到builder中
                List<Pair<String, String>> rc = config.routes;
                if (rc != null) {
                    final int size = rc.size(); // List.size() is a fast operation, but more efficient to cache it
                    for (int i = 0; i < size; ++i) {
                        // Each pair is an inclusive (start, end) address range.
                        final Pair<String, String> s = rc.get(i);
                        routeUtil.addRoute(s.first, s.second);
                    }
                }
            } catch(IllegalArgumentException e) {
                SFLogN.error(TAG, "setupConfig failed, invalid host.");
                e.printStackTrace();
            }
        }

        /**
         * Set up tun config when open vpn tunnel.
         * @param builder Builder
         * @param config Tunnel config.
         */
        private void setupConfig(Builder builder, TunConfig config) {
            //设置虚IP地址
            builder.addAddress(config.virIp, 32);

            //设置mtu大小
            builder.setMtu(config.mtu);

            //设置单次session 描述
            builder.setSession(config.description);

            // Routes are added before the app lists, and route failures never stop the app lists
            // from being applied.
            addRoutes(builder, config);


            // Isolation mode applies only the allow list. Any other value, including
            // LAUNCH_TYPE_LAST and null, applies the deny list.
            if (config.launchMode == LaunchMode.NET_TYPE_ISOLATION) {
                SFLogN.info(TAG, "addAllowedApplications LaunchMode.NET_TYPE_ISOLATION");
                addAllowedApplications(builder, config);
            } else {
                SFLogN.info(TAG, "addAllowedApplications LaunchMode.NET_TYPE_VPN");
                addDisAllowedApplications(builder, config);
            }
        }

        /**
         * Open vpn tunnel.
         * @param config Tunnel config.
         */
        public ParcelFileDescriptor openTunnel(TunConfig config) {
            // An invalid config throws before closeTunnel, so a tunnel that is already open stays
            // open.
            if (config == null || !config.isValid()) {
                throw new IllegalArgumentException(" config is " + config);
            }

            // Destroy the previous tun if it exists
            closeTunnel();

            // Any failure in setup or establish is only logged. Because closeTunnel has already
            // cleared mDescriptor, the method then returns null.
            try {
                Builder builder = mService.new Builder();

                // Config the tun
                setupConfig(builder, config);

                // Create a new interface using the builder and save the parameters.
                mDescriptor = builder.establish();
            } catch (Exception e) {
                SFLogN.error(TAG, "openTunnel failed, config is " + config.toString());
                e.printStackTrace();
            }

            // This is null on failure, and also when establish returns null because the VPN is not
            // prepared.
            return mDescriptor;
        }

        /**
         * Read tun descriptor, if not null close tun.
         */
        public void closeTunnel() {
            if (mDescriptor != null) {
                // Closing errors are swallowed by closeQuietly, and the field is cleared either
                // way.
                IOUtils.closeQuietly(mDescriptor);
                SFLogN.info(TAG, "close Tunnel success");
            }

            mDescriptor = null;

            SFLogN.info(TAG, "[TunnelService]" + ResourcesUtil.getResources(R.string.opt_l3vpn_close_tunnel));
        }

        @Override
        public boolean protect(int fd) {
            // This delegates to the service that owns the builder.
            return mService.protect(fd);
        }
    }
}
