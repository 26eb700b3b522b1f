/*
 * Manages one process-wide VPN session on Android. It starts the tunnel service, waits for the
 * user's VPN permission, builds a tunnel configuration and opens the tunnel, then hands the
 * descriptor to the data processor. Work can be queued through sendMessage to one background
 * looper thread, which runs virtual-IP updates, service start, tunnel open and tunnel close in the
 * order they were sent. The service reports back through the TunnelService callbacks, which store
 * the service manager and wake the thread blocked on mLock. A virtual IP must be stored by
 * updateVirtualIp before a tunnel is opened, and several settings come from native methods.
 */
package com.garsadex.vpn.business;

import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Pair;

import com.garsadex.sangforsdk.R;
import com.garsadex.sdk.Internal.GarsadexCore;
import com.garsadex.sdk.device.StoreInfoManager;
import com.garsadex.sdk.utils.SFLogN;
import com.garsadex.vpn.config.IPRcManager;
import com.garsadex.vpn.config.TunConfig;
import com.garsadex.vpn.networkinfo.ResType;
import com.garsadex.vpn.parse.ResourceManager;
import com.garsadex.vpn.receive.ReceiveManager;
import com.garsadex.vpn.ui.VpnPermissionActivity;
import com.garsadex.vpn.utils.AndroidDnsServer;
import com.garsadex.vpn.utils.ResourcesUtil;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class VpnServiceManager implements TunnelService.ICallback
{

    private static final String TAG = "VpnServiceManager";
    private static final String HANDLER_LOOPER_THREAD_NAME =
            "vpn_handler_looper_thread_name";

    /**
     * Message codes for sendMessage; handleLooperMsg acts on four of them.
     */
    private static final int UPDATE_RCLIST = 0x110;
    private static final int UPDATE_VIRTUAL_IP = 0x111;
    private static final int OPEN_TUNNEL = 0x112;
    private static final int CLOSE_TUNNEL = 0x113;
    private static final int START_TUNNEL_SERVICE = 0x114;

    /**
     * Posts to mHandlerThread's looper, so queued work runs one message at a time on that thread;
     * it stays null until createLooper runs, which sendMessage checks.
     */
    private Handler mLooperHandler;

    /**
     * Monitor for the start handshake: startVpnService waits on it and onServiceStart notifies it.
     */
    private Object mLock = new Object();
    /**
     * Guards writes of mVirtualIp in updateVirtualIp.
     */
    private Object mUpdateIpLock = new Object();
    /**
     * Monitor on which startTunnelService waits until onAsyncPermissionCallback(true) notifies it.
     */
    private Object mPermissionLock = new Object();

    /**
     * Descriptor of the open tunnel. Non-null means a tunnel is open, so openTunnel(String) closes
     * it first; closeTunnel sets it back to null.
     */
    private ParcelFileDescriptor mTunDescriptor;
    /**
     * Set by onServiceStart and cleared by onServiceStop; every tunnel open, close and protect
     * call goes through it.
     */
    private TunnelService.IManager mTunManager = null;
    // 虚拟IP
    private String mVirtualIp;
    /**
     * Together with a non-null mTunManager, this tells checkServiceRunning whether the service is
     * up; startVpnService skips the start when it is.
     */
    private boolean isVpnServiceRunning = false;
    private VpnConfigUtil mConfigUtil = new VpnConfigUtil();
    /**
     * Receives each opened descriptor for packet processing and is shut down on every close.
     */
    private TunDataProcessor mTunDataProcessor = TunDataProcessor.getInstance();
    private HandlerThread mHandlerThread = new HandlerThread(HANDLER_LOOPER_THREAD_NAME);
    /**
     * Guards createLooper, because a HandlerThread can be started only once.
     */
    private boolean mLooperInited = false;

    /**
     * Private, so the holder's INSTANCE is the only object; the looper thread starts here, before
     * any message can be sent.
     */
    private VpnServiceManager()
    {
    	createLooper();
    }

    /**
     * Created on the first call through the holder class, whose class initialization the JVM runs
     * once.
     */
    public static final VpnServiceManager getInstance()
    {
        return VpnServiceManagerHolder.INSTANCE;
    }

    private synchronized void createLooper()
    {
    	if(mLooperInited){
    		SFLogN.info(TAG, "createLooper already inited");
    		return;
    	}
    	SFLogN.info(TAG, "createLooper start create");
    	mLooperInited = true;
        mHandlerThread.start();
        mLooperHandler = new Handler(mHandlerThread.getLooper())
        {
            @Override
            public void handleMessage(Message msg)
            {
                handleLooperMsg(msg);
            }
        };
    }

    /**
     * Runs on the looper thread. obj must be a String for UPDATE_VIRTUAL_IP and a Boolean for
     * OPEN_TUNNEL and CLOSE_TUNNEL; START_TUNNEL_SERVICE ignores it. Because the handler runs
     * messages in order, sending START_TUNNEL_SERVICE, then UPDATE_VIRTUAL_IP, then OPEN_TUNNEL
     * gets permission, stores the IP and opens the tunnel in that order.
     */
    private void handleLooperMsg(Message msg)
    {
        if (null == msg)
        {
            SFLogN.error(TAG, "handleLooperMsg msg is null");
            return;
        }
        int what = msg.what;
        Object arg = msg.obj;
        SFLogN.info(TAG, "handleLooperMsg call," + what);
        switch (what)
        {
            case UPDATE_VIRTUAL_IP:
            {
                String virtualIp = (String) arg;
                updateVirtualIp(virtualIp);
                break;
            }
            case OPEN_TUNNEL:
            {
            	Boolean isUseTun = (Boolean)arg;
                openTunnel(isUseTun);
                break;
            }
            case START_TUNNEL_SERVICE:
            {
            	startTunnelService();
            	break;
            }
            case CLOSE_TUNNEL:
            {
            	Boolean stop = (Boolean)arg;
            	closeTunnel(stop);
            	break;
            }
            // Codes without a case, UPDATE_RCLIST among them, are ignored.
            default:
                break;
        }
    }

    /**
     * 解析资源文件rc的xml数据
     */
    private void initRclistXml(String xml)
    {
        // An empty string is logged and not parsed.
        if (xml.isEmpty())
        {
            SFLogN.warn(TAG, "initRclistXml arg invalid");
            return;
        }
        SFLogN.info(TAG, "start parse rc xml");
        ResourceManager.getInstance().parseRcXml(xml);
    }

    /**
     * Builds TunConfig objects from the virtual IP, the native VPN host, routes from IPRcManager
     * and DNS servers.
     */
    private class VpnConfigUtil
    {
        private IPRcManager mManager = IPRcManager.getInstance();

        private TunConfig createConfig(String ip, List<Pair<String, String>> routes,
                List<String> dnsServer, List<String> whiteList, List<String> blackList)
        {
            // Every config gets an MTU of 1400. A non-null whitelist selects isolation mode: the
            // isolation builder always passes a list, while the VPN builder passes null and so
            // gets full VPN mode.
            TunConfig config = new TunConfig();
            config.virIp = ip;
            config.routes = routes;
            config.dnsServer = dnsServer;
            config.mtu = 1400;
            config.description = "GARSADEX SSL VPN";
            if (null == whiteList)
            {
            	config.launchMode = LaunchMode.NET_TYPE_VPN;
            } else
            {
            	config.launchMode = LaunchMode.NET_TYPE_ISOLATION;
            }
            config.whiteList = whiteList;
            config.blackList = blackList;
            return config;
        }

        private List<String> getDefaultServer()
        {
            return Arrays.asList("114.114.114.114", "8.8.8.8");
        }

        private List<String> getDnsserver()
        {
            Map<String, String> dnsInfo = ResourceManager.getInstance().getDnsInfo();
            if (null == dnsInfo)
            {
                return null;
            }
            String str = dnsInfo.get("dnsserver");
            if (!TextUtils.isEmpty(str))
            {
                String[] array = str.split(";");
                if (null != array && array.length != 0)
                {
                    return Arrays.asList(array);
                }
            }
            return null;
        }

        /**
         * Passes the virtual IP and the VPN host to getLineRoutes, and returns null when the
         * native host is empty. The whitelist always contains this app's package, so isolation
         * mode never gets an empty list.
         */
        public TunConfig createIsolationConfig(String ip)
        {
            List<String> ips = new ArrayList<>();
            String vpnHost = getVpnHost();
            if (TextUtils.isEmpty(vpnHost))
            {
                SFLogN.error(TAG, "getVpnHost is empty.");
                return null;
            }
            ips.add(ip);
            ips.add(vpnHost);
            List<Pair<String, String>> routes = mManager.getLineRoutes(ips);
            List<String> dnsServer = getDnsserver();
            if (null == dnsServer)
            {
                dnsServer = getDefaultServer();
            }
            List<String> wl = getWhiteAppListAddMe();
            SFLogN.info(TAG, "getWhiteAppList size:" + wl.size());
            return createConfig(ip, routes, dnsServer, wl, null);
        }

        /**
         * Takes the same inputs as the isolation config, but isVpnLineEnable picks the route
         * source: line routes when true, VPN routes otherwise. It passes no whitelist and an empty
         * blacklist.
         */
        public TunConfig createVpnConfig(String ip)
        {
            String vpnHost = getVpnHost();
            if (TextUtils.isEmpty(vpnHost))
            {
                SFLogN.error(TAG, "getVpnHost is empty.");
                return null;
            }
            List<String> ips = new ArrayList<>();
            ips.add(ip);
            ips.add(vpnHost);
            List<Pair<String, String>> routes;
            boolean isVpnLine = isVpnLineEnable();
            if (isVpnLine)
            {
                routes = mManager.getLineRoutes(ips);
            } else
            {
                routes = mManager.getVpnRoutes(ips);
            }
            List<String> dnsServer = getDnsserver();
            if (null == dnsServer)
            {
                dnsServer = getDefaultServer();
            }

            return createConfig(ip, routes, dnsServer, null, new ArrayList<String>());
        }
    }

    /**
     * Only stores the IP; it takes effect at the next openTunnel.
     */
    public void updateVirtualIp(String virtualIp)
    {
        SFLogN.info(TAG, "updateVirtualIp hostIp---" + virtualIp);
        synchronized (mUpdateIpLock)
        {
            mVirtualIp = virtualIp;
        }
    }

    /**
     * 启动VpnService后使用虚拟IP打开隧道
     * @param isUseTun true: 即使服务已在运行也重新启动服务
     */
    public void openTunnel(boolean isUseTun)
    {
        SFLogN.info(TAG, "openTunnel begin");
        Context ctx = GarsadexCore.getContext();
        SFLogN.info(TAG, "openTunnel before current id = " + Thread.currentThread().getId());
        startVpnService(ctx, isUseTun);
        // startVpnService has blocked until the service reported its start. If the service still
        // is not running, for example after an interrupted wait, there is no manager to open the
        // tunnel on.
        if (!isVpnServiceRunning)
        {
            SFLogN.warn(TAG, "openTunnel isVpnServiceRunning is false,can not to next func call");
            return;
        }
        String host = mVirtualIp;
        try
        {
            // The descriptor number is only logged; callers of this method get no result.
            int fd = openTunnel(host);
            if (fd > 0)
            {
                SFLogN.info(TAG, "tun really start success: fd [%d]", fd);
            } else
            {
                SFLogN.info(TAG, "tun really start failed");
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            SFLogN.error(TAG, "openTunnel Exception", e);
        }
    }

    /**
     * Stops the data processor before the service closes the tunnel, then forgets the descriptor.
     * With stopService false the service keeps running so that a new tunnel can be opened on it,
     * which is what openTunnel(String) relies on.
     */
    public void closeTunnel(boolean stopService)
    {
        SFLogN.info(TAG, "close tunnel!");
        if (mTunDataProcessor != null)
        {
            mTunDataProcessor.shutDown();
        }
        if (mTunManager != null)
        {
            mTunManager.closeTunnel();
        }
        mTunDescriptor = null;
        if(stopService){
        	stopTunnelService();
        }
    }

    /**
     * Returns the tunnel's file descriptor, or -1 when the host is empty or any step throws,
     * because the catch leaves fd at -1. It is synchronized on this instance, so it never overlaps
     * protect. The native isolation flag picks the config builder.
     */
    private synchronized int openTunnel(String host) throws Exception
    {
        int fd = -1;
        if (TextUtils.isEmpty(host))
        {
        	SFLogN.error(TAG, "openTunnel failed,host invalid,call updateVirtualIp");
            return fd;
        }
        // An open tunnel is replaced: it is closed without stopping the service.
        if (mTunDescriptor != null)
        {
            closeTunnel(false);
        }
        SFLogN.info(TAG, "open tunnel, host =  " + host);
        SFLogN.info(TAG, "VpnService started ? isVpnServiceRunning = " + isVpnServiceRunning);
        try
        {
            TunConfig config;
            SFLogN.info(TAG, "openTunnel isIsolationEnable: " + isIsolationEnable());
            boolean isSingleApp = isIsolationEnable();
            if (isSingleApp)
            {
                config = mConfigUtil.createIsolationConfig(host);
            } else
            {
                config = mConfigUtil.createVpnConfig(host);
            }
            mTunDescriptor = mTunManager.openTunnel(config);
            fd = mTunDescriptor.getFd();
        } catch (Exception e)
        {
        	SFLogN.error(TAG, "open tunnel Fail, ", e);
        }

        // The operator log counts any fd from 0 upward as success, but the descriptor is handed to
        // the processor only when fd is positive.
        if (fd >= 0)
        {
        	logToOperEngineer(R.string.opt_l3vpn_open_tunnel_success);
        } else
        {
        	logToOperEngineer(R.string.opt_l3vpn_open_tunnel_failed);
        }
        SFLogN.info(TAG, "open tunnel finished, fd = " + fd);
        if (mTunDataProcessor != null && fd > 0)
        {
            mTunDataProcessor.submitTask(mTunDescriptor);
        }
        return fd;
    }

    /**
     * Both the flag and the manager must be set; onServiceStop clears both.
     */
    private boolean checkServiceRunning()
    {
        return isVpnServiceRunning && mTunManager != null;
    }

    @Override
    public void onServiceRevoke(TunnelService.IManager manager)
    {
        SFLogN.info(TAG, "Tunnel service revoke");
        closeTunnel(true);
        isIsolationEnable();
    }

    @Override
    public void onServiceStart(TunnelService.IManager manager)
    {
        mTunManager = manager;
        isVpnServiceRunning = true;
        SFLogN.info(TAG, "onServiceStart TunnelService start");
        ReceiveManager.getInstance().registerInstallReceiver();
        try {
        	SFLogN.info(TAG, "notify = " + Thread.currentThread().getId());
        	synchronized (mLock) {
				Thread.sleep(20);
				mLock.notifyAll();
			}
		} catch (Exception e) {
			SFLogN.error(TAG, "onServiceStart notify failed ", e);
		}
    }

    @Override
    public void onServiceStop()
    {
        isVpnServiceRunning = false;
        mTunManager = null;
    }

    public String getFilesDirPath()
    {
        return StoreInfoManager.getInstance().getLocalDataStorageDir();
    }

    public List<ResType> getL3vpnResources()
    {
        return IPRcManager.getInstance().getL3vpnResources();
    }

    public String getDnsServerFromJava()
    {
        String dnsServer = "";
        Context context = GarsadexCore.getContext();
        if (context == null)
        {
            SFLogN.error(TAG, "getDnsServerFromJava context arg invalid");
            return null;
        }

        AndroidDnsServer androidDnsServer = new AndroidDnsServer();
        List<InetAddress> list = androidDnsServer.getDnsServer(context);
        for (InetAddress s : list)
        {
            String local = s.getHostAddress();
            if (!TextUtils.isEmpty(local))
            {
                if (!local.startsWith("0."))
                {
                    dnsServer = dnsServer + ";" + local;
                }
            }
        }
        dnsServer = dnsServer.replaceFirst(";", "");
        SFLogN.info(TAG, "getDnsServerFromJava getDnsServer=" + dnsServer);
        return dnsServer;
    }

    /**
     * Makes sure the list is non-empty and contains this app's package. A null or empty list first
     * gets an empty-string entry, so null becomes ["", package]; the package is added only if it
     * is missing.
     */
    public List<String> getWhiteAppListAddMe()
    {
        List<String> wl = getWhiteAppList();
        if (null == wl)
        {
            wl = new ArrayList<>();
            wl.add("");
        }
        else if (wl.size() == 0)
        {
            wl.add("");
        }

        if (!wl.contains(GarsadexCore.getPackageName()))
        {
            wl.add(GarsadexCore.getPackageName());
        }
        return wl;
    }

    /**
     * VpnService.prepare returns null when the app already holds VPN permission, and otherwise an
     * intent to ask the user.
     */
    private boolean isVpnPermissionOk()
    {
        Intent intent = VpnService.prepare(GarsadexCore.getContext());
        if (intent == null)
        {
            SFLogN.info(TAG, "User already click Vpn permission");
            return true;
        }
        return false;
    }

    /**
     * Returns false when no service manager is attached; otherwise it returns the manager's result
     * for fd.
     */
    public synchronized boolean protect(int fd)
    {
        boolean ret = false;
        if (mTunManager != null)
        {
            ret = mTunManager.protect(fd);
        }
        SFLogN.info(TAG, "protect call " + ret + ";   fd = " + fd);
        return ret;
    }

    /**
     * Starts the service, then checks VPN permission. Without permission, the permission activity
     * is shown and this thread blocks on mPermissionLock until onAsyncPermissionCallback(true)
     * arrives. With permission, the callback is called directly, which wakes no one and reports
     * success to native code. notifyCallProtect runs in both cases once permission is settled.
     */
    public void startTunnelService(){
    	Context ctx = GarsadexCore.getContext();
    	SFLogN.info(TAG, "l3VpnManager call startTunnelService...");
    	startVpnService(ctx, false);
    	if (!isVpnPermissionOk())
    	{
    		SFLogN.info(TAG, "VpnPermissionActivity show");
    		VpnPermissionActivity.show(ctx);
    		// 等待用户在权限界面确认
    		synchronized (mPermissionLock)
    		{
    			try
    			{
    				SFLogN.info(TAG, "startTunnelService  mPermissionLock wait");
    				mPermissionLock.wait();
    				SFLogN.info(TAG, "startTunnelService  mPermissionLock continue");
    			} catch (InterruptedException e)
    			{
    				e.printStackTrace();
    			}
    		}
    	} else
    	{
    		onAsyncPermissionCallback(true);
    	}
    	notifyCallProtect();
    }
    
    /**
     * true wakes the thread waiting in startTunnelService and reports success to native code under
     * the same lock; false shows the permission activity again, so that thread keeps waiting.
     */
    public void onAsyncPermissionCallback(boolean ok)
    {
        if (ok)
        {
            synchronized (mPermissionLock)
            {
            	SFLogN.info(TAG, "onAsyncPermissionCallback  mPermissionLock notifyAll");
                mPermissionLock.notifyAll();
                notifyPermissionOk(true);
            }
        } else
        {
            SFLogN.info(TAG, "onAsyncPermissionCallback  continue start permission");
            VpnPermissionActivity.show(GarsadexCore.getContext());
        }
    }
    
    /**
     * Holder idiom: INSTANCE is built when this class is first used, which is in getInstance.
     */
    private static final class VpnServiceManagerHolder
    {
        public static final VpnServiceManager INSTANCE = new VpnServiceManager();
    }

    /**
     * Logs the text of the given string resource with a [VpnService] prefix.
     */
    private void logToOperEngineer(int resId){
    	SFLogN.info(TAG, "[VpnService]" + ResourcesUtil.getResources(resId));
    }
    
    /**
     * Asks the system to stop TunnelService; without a context it only logs.
     */
    private void stopTunnelService()
    {
    	Context context = GarsadexCore.getContext();
    	if(context == null){
    		SFLogN.error(TAG, "stopService context arg invalid");
    		return;
    	}
        SFLogN.info(TAG, "stop service!");
        logToOperEngineer(R.string.opt_l3vpn_stop);
        Intent intent = new Intent(context, TunnelService.class);
        context.stopService(intent);
    }

    public native String getVpnHost();

    public native boolean isVpnLineEnable();

    /**
     * Native setting; openTunnel(String) uses it to choose the isolation config or the full VPN
     * config.
     */
    public native boolean isIsolationEnable();

    public native ArrayList<String> getWhiteAppList();

    public native void notifyCallProtect();

    public native void notifyPermissionOk(boolean ok);

	public void startVpnService(Context ctx, boolean isUseTun) {
		// Starts the service when it is not running, or always when isUseTun is true, and then
		// blocks the calling thread on mLock until onServiceStart calls notifyAll (a start already
		// reported is not waited for); the code after this relies on that wait. A notifyAll at the
		// session's end also releases it.
		if (!checkServiceRunning() || isUseTun) {
			SFLogN.info(TAG, "TunnelService start");
			TunnelService.start(ctx);
			try {
				synchronized (mLock) {
					SFLogN.info(TAG, "startVpnService wait");
					if (!checkServiceRunning()) {
						mLock.wait();
					}
					SFLogN.info(TAG, "startVpnService continue");
				}
			} catch (InterruptedException e) {
				SFLogN.error(TAG, "openTunnel exec before startVpnService", e);
			}
			SFLogN.info(TAG, "startVpnService notified");
		}
	}
	
	/**
	 * Queues work for handleLooperMsg. If the handler does not exist, the message is dropped and
	 * an error is logged.
	 */
	public void sendMessage(int what, Object obj){
		if(mLooperHandler == null){
			SFLogN.error(TAG, "sendMessage mLooperHandler is null");
			return;
		}
        SFLogN.info(TAG, "sendMessage call,what: " + what);
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        mLooperHandler.sendMessage(msg);
	}

}
