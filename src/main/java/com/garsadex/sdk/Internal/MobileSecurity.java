/*
 * Wraps one native SDK instance behind a Java API for authentication, tunnel status, policy,
 * whitelists, options and logging. initSDK must run first: it finishes the caller's flags and
 * extras, creates the native instance and keeps its handle in mNativePtr, then starts the sandbox
 * for sandbox modes. Most other methods call ensureNativePtr and pass that handle to a static
 * native method, turning a non-zero status into an SFException. Four maps record which Java
 * listeners are registered and the native handle each one got, so duplicates are skipped and
 * unregistering can release the native side. close() destroys the instance and zeroes the handle.
 */
package com.garsadex.sdk.Internal;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.text.TextUtils;

import com.garsadex.mdm.cleardata.SecureDataClear;
import com.garsadex.mdm.emulator.EmulatorDetector;
import com.garsadex.mdm.root.RootManager;
import com.garsadex.sandbox.SandboxManager;
import com.garsadex.sandbox.business.file.jni.CryptoFilesManager;
import com.garsadex.sandbox.common.Values;
import com.garsadex.sandbox.common.network.SecureDownloadManager;
import com.garsadex.sdk.base.SFAuthResultListener;
import com.garsadex.sdk.base.SFAuthStatus;
import com.garsadex.sdk.base.SFAuthType;
import com.garsadex.sdk.base.SFBaseMessage;
import com.garsadex.sdk.base.SFException;
import com.garsadex.sdk.base.SFLineResultListener;
import com.garsadex.sdk.base.SFLogoutListener;
import com.garsadex.sdk.base.SFRaiseAuthorListener;
import com.garsadex.sdk.base.SFRegetRandCodeListener;
import com.garsadex.sdk.base.SFRegetSmsListener;
import com.garsadex.sdk.base.SFResetPasswordListener;
import com.garsadex.sdk.base.SFSDKExtras;
import com.garsadex.sdk.base.SFSDKMode;
import com.garsadex.sdk.base.SFSDKOptions;
import com.garsadex.sdk.base.SFTcpServerDisconnectListener;
import com.garsadex.sdk.base.SFTunnelStatus;
import com.garsadex.sdk.base.SFTunnelStatusListener;
import com.garsadex.sdk.base.SFUpdatePolicyErrorCode;
import com.garsadex.sdk.base.SFUploadLogListner;
import com.garsadex.sdk.base.SFVersionListener;
import com.garsadex.sdk.base.interval.AuthResultListener;
import com.garsadex.sdk.device.DeviceIdCacheManager;
import com.garsadex.sdk.device.StoreInfoManager;
import com.garsadex.sdk.json.SFJsonUtil;
import com.garsadex.sdk.utils.IOUtils;
import com.garsadex.sdk.utils.SFLogN;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.IDN;
import java.util.HashMap;
import java.util.Map;

/**
 * 安全沙箱, 管理 SDK 的类, 提供登录认证, 网络服务等等
 *
 * 封装了基本的操作，操作检查和java层的异常处理。
 */
public class MobileSecurity implements Closeable {

    private static final String  TAG = "MobileSecurity";
    /**
     * Handle to the native instance returned by createInstanceNative; 0 means not created yet or
     * already destroyed, and ensureNativePtr rejects calls in that state.
     */
    private long                 mNativePtr;
    /**
     * Mode passed to initSDK; ensureVpnMode reads it to reject tunnel APIs in MODE_SANDBOX.
     */
    private SFSDKMode mSDKMode;
    /**
     * Flags as finally sent to native code, with the process bit and default bit added by initSDK;
     * updatePolicy tests bit 0x40 here.
     */
    private int mFlags;

    /**
     * Holds the adapter built by setAuthResultListener, so Java keeps a reference to it for as
     * long as this object lives.
     */
    private AuthResultListener mAuthResultListener = null;

    /**
     * Maps each registered tunnel listener to the native handle returned at registration; the map
     * itself is the lock for its register, unregister and clear methods, not this object.
     */
    private Map<SFTunnelStatusListener, Long>    mTunnelStatusListeners      = new HashMap<SFTunnelStatusListener, Long>();
    private Map<SFTcpServerDisconnectListener, Long> mTcpServerDisconnectListeners = new HashMap<SFTcpServerDisconnectListener, Long>();
    private Map<SFVersionListener, Long> mVersionListeners = new HashMap<SFVersionListener, Long>();
    private Map<SFLogoutListener, Long> mLogoutListeners = new HashMap<SFLogoutListener, Long>();
    /**
     * Static, so it is shared by every instance, and close() never resets it: after one successful
     * initSDK in a process, every later initSDK call is ignored.
     */
    private static boolean       mInited                        = false;
    private Context          mAppContext;

    static {
        // Loads the native library when the class is loaded, before any native method below can be
        // called.
        System.loadLibrary("emmsdk");
    }

    protected MobileSecurity() {
    }

    /**
     * 全局初始化, 此方法对于APP的生命周期只需要调用一次。
     *
     * @param flags
     *                flags用于对上层的初始化参数进行设置
     * @param extras
     *                扩展信息
     */
    protected synchronized void initSDK(Context context, SFSDKMode mode,
            int flags, Map<SFSDKExtras, String> extras) {
        // The check runs under this object's lock, but the flag is static, so only the first
        // successful initialization in the process goes through.
        if (mInited) {
            SFLogN.warn(
                    TAG,
                    "You have initialized this object and cannot be initialized twice, this time will be ignored!");
            return;
        }

        // Prefers the application context so a short-lived Activity passed in is not retained;
        // falls back to the given context when it has none.
        mAppContext = context.getApplicationContext() == null ?
                context : context.getApplicationContext();
        GarsadexCore.init(context);

        DeviceIdCacheManager.getInstance().init(mAppContext);
        SecureDownloadManager.getInstance().init(mAppContext);

        Values.initStringIfNeeded();

        // 主进程判断
        if (isMainProcess(context)) {
            // Exactly one of 0x400 or 0x1000 is added, depending on whether the current process
            // name equals the package name.
            flags |= 0x400;
        } else {
            flags |= 0x1000;
        }

        // 0x2 与 0x4 都未设置时默认设置 0x2
        if (((flags & 2) == 0)
                && ((flags & 4) == 0)) {
            flags |= 2;
        }

        // Valid flags lie in 1..16383. Example: a caller passing 0x40 from the main process ends
        // with 0x40 | 0x400 | 0x2 = 0x442 = 1090, which passes; a negative value or one with bit
        // 0x4000 set throws IllegalArgumentException.
        checkFlagsIsVaild(flags);

        Map<String, String> extraMap = checkAndConvertExtraMap(extras);

        // A zero handle means the native side could not create the instance. mInited stays false
        // in that case, so initSDK may be attempted again.
        if ((mNativePtr = createInstanceNative(mode.intValue(), flags, extraMap)) == 0) {
            throw new OutOfMemoryError("out of memory.");
        }
        mSDKMode = mode;
        // These fields are set only after the native handle exists, so a failed attempt leaves the
        // mode and flags untouched.
        mInited = true;
        mFlags = flags;
        // The sandbox is started only for MODE_SANDBOX and MODE_VPN_SANDBOX; other modes skip it.
        if (mode == SFSDKMode.MODE_SANDBOX || mode == SFSDKMode.MODE_VPN_SANDBOX) {
            SandboxManager.start();
        }
        printVersionInfo();
    }

    /**
     * Converts enum keys to their string form for the native layer. A null map is passed through
     * as null. A null key throws IllegalArgumentException. A null value is kept. Two keys that
     * share one stringValue leave only the value iterated last.
     */
    private Map<String, String> checkAndConvertExtraMap(Map<SFSDKExtras, String> extras) {
        if (extras == null) return null;

        Map<String, String> extraMap = new HashMap<String, String>();
        for (Map.Entry<SFSDKExtras, String> entry : extras.entrySet()) {
            if (entry.getKey() == null) {
                throwIllegalArgumentException("key不能为空！");
            }
            extraMap.put(entry.getKey().stringValue(), entry.getValue());
        }
        return extraMap;
    }

    /**
     * 销毁sdk。
     */
    @Override
    public synchronized void close() throws IOException {
        // Safe to call repeatedly: the second call sees 0 and does nothing. After close, every
        // method that calls ensureNativePtr throws SFException.
        if (mNativePtr != 0) {
            destroyInstanceNative(mNativePtr);
            mNativePtr = 0;
        }
    }

    private native static long createInstanceNative(int mode, int flags, Map<String, String> extras);

    private native static void destroyInstanceNative(long ptr);

    /**
     * Guards every call that needs the native instance; it throws SFException, an unchecked
     * exception since no method declares it.
     */
    private final void ensureNativePtr() {
        if (mNativePtr == 0) {
            throw new SFException("native引用为空! 可能原因\n1.您未初始化(请初始化)\n2.初始化失败(检查初始化时传入参数是否正确)");
        }
    }

    private final void ensureSandboxMode(){
        if (this.mSDKMode == SFSDKMode.MODE_SANDBOX) {
            throw new SFException("模式错误! 当前模式不能调用此API");
        }
    }

    /**
     * Rejects only MODE_SANDBOX; every other mode passes, including MODE_VPN_SANDBOX.
     */
    private final void ensureVpnMode(){
        if (this.mSDKMode == SFSDKMode.MODE_SANDBOX) {
            throw new SFException("模式错误! 当前模式不能调用此API");
        }
    }

    private final void throwIllegalArgumentException(String logInfo) {
        throw new IllegalArgumentException(logInfo);
    }

    /**
     * Turns a non-zero native status into an SFException with a generic message; the native status
     * code itself is not kept.
     */
    private final void throwNativeExcuException() {
        throw new SFException("Native方法执行失败! 可能原因\n1.内存不够 2.参数不合法");
    }

    /**
     * 发起主认证
     */
    protected synchronized void startPrimaryAuth(String url, String path, String userContentData) {
        // All whitespace is stripped from the url before validation, so a url made only of spaces
        // counts as empty and is rejected.
        ensureNativePtr();
        String url_no_space = getStringWithoutSpace(url);
        if (TextUtils.isEmpty(url_no_space))
            throwIllegalArgumentException("url不合法！");
        if (TextUtils.isEmpty(path))
            throwIllegalArgumentException("认证路径不能为空！");

        // A null userContentData is sent as an empty string, so the native map never holds a null
        // for this key.
        Map<String, String> init = new HashMap<String, String>();
        init.put("kAuthKeyUserContentData",
                userContentData == null ? "" : userContentData);
        // IDN.toASCII converts non-ASCII domain labels to their ASCII form and throws
        // IllegalArgumentException on input it cannot convert.
        String urlAscii = IDN.toASCII(url_no_space);
        if(startPrimaryAuthNative(mNativePtr, urlAscii, path, init) != 0)
            throwNativeExcuException();
    }

    private native static int startPrimaryAuthNative(long ptr, String url, String path, Map<String, String> params);

    /**
     * 证书认证
     */
    protected synchronized void startCertAuth(String url, String certFilePath,
            String certPassword) {
        ensureNativePtr();
        String url_no_space = getStringWithoutSpace(url);
        if (TextUtils.isEmpty(url_no_space))
            throwIllegalArgumentException("url不合法！");
        if (TextUtils.isEmpty(certFilePath))
            throwIllegalArgumentException("证书路径不能为空！");

        Map<String, String> init = new HashMap<String, String>();
        init.put("svpn_cert_path", certFilePath);
        init.put("svpn_cert_password", certPassword);

        //转换为ASCII编码, 支持中文地址域名
        String url_ascii = IDN.toASCII(url_no_space);
        // The catch also catches the SFException thrown inside the try: any failure, native or
        // from the status check, is printed and replaced by a new SFException with the generic
        // message.
        try {
            if(startPrimaryAuthNative(mNativePtr, url_ascii, "/por/login_cert.csp", init) != 0)
                throwNativeExcuException();
        } catch (Exception e) {
            e.printStackTrace();
            throwNativeExcuException();
        }
    }

    /**
     * 账号密码认证
     */
    protected synchronized void startPasswordAuth(String url, String userName,
            String password) {
        ensureNativePtr();
        String url_no_space = getStringWithoutSpace(url);
        if (TextUtils.isEmpty(url_no_space))
            throwIllegalArgumentException("url不合法！");
        if (TextUtils.isEmpty(userName))
            throwIllegalArgumentException("用户名不能为空！");
        // Only null is rejected here, so an empty password is still sent to the native login.
        if (password == null)
            throwIllegalArgumentException("passWord不能为空！");

        String url_ascii = IDN.toASCII(url_no_space);
        Map<String, String> init = new HashMap<String, String>();
        init.put("svpn_name", userName);
        init.put("svpn_password", password);

        // Uses the same native entry as startPrimaryAuth, with a fixed password-login path and the
        // name and password keys in the parameter map.
        if(startPrimaryAuthNative(mNativePtr, url_ascii, "/por/login_psw.csp", init) != 0)
            throwNativeExcuException();
    }

    /**
     * 钉钉登录
     */
    protected synchronized void startDingTalkAuth(String url, String code) {
        ensureNativePtr();
        String url_no_space = getStringWithoutSpace(url);
        if (TextUtils.isEmpty(url_no_space))
            throwIllegalArgumentException("url不合法！");
        if (TextUtils.isEmpty(code))
            throwIllegalArgumentException("code不能为空！");

        Map<String, String> init = new HashMap<String, String>();
        init.put("dingtalk_code", code);

        String url_ascii = IDN.toASCII(url_no_space);
        // As in startCertAuth, any exception from this block, including the one raised for a
        // non-zero status, is printed and rethrown as a fresh SFException.
        try {
            if(MobileSecurity.startPrimaryAuthNative(mNativePtr, url_ascii, "/por/login_dingtalk.csp", init) != 0)
                throwNativeExcuException();
        } catch (Exception e) {
            e.printStackTrace();
            throwNativeExcuException();
        }
    }

    /**
     * Returns null or empty input unchanged. Otherwise every whitespace run is removed, not only
     * at the ends: " h o st " becomes "host".
     */
    private String getStringWithoutSpace(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }

        return str.replaceAll("\\s+", "").trim();
    }

    protected synchronized void executeAction(String standardLevelId) {
        ensureNativePtr();
        if(executeActionNative(mNativePtr, standardLevelId) != 0)
            throwNativeExcuException();
    }

    private native static int executeActionNative(long ptr, String standardLeveId);

    /**
     * AUTH_TYPE_UNKNOWN is rejected before the native call; other types are passed by their
     * intValue together with the caller's map as given.
     */
    protected synchronized void doSecondaryAuth(SFAuthType authType,
            Map<String, String> authData) {
        ensureNativePtr();
        if (authType == SFAuthType.AUTH_TYPE_UNKNOWN)
            throwIllegalArgumentException("参数错误! 可能原因　1.认证类型非法");
        if (doSecondaryAuthNative(mNativePtr, authType.intValue(), authData) != 0)
            throwNativeExcuException();
    }

    private native static int doSecondaryAuthNative(long ptr, int authType, Map<String, String> params);

    protected synchronized SFUpdatePolicyErrorCode updatePolicy(String gPolicy) {
        ensureNativePtr();

        // 判断支持策略管理
        if ((mFlags & 0x40) == 0) {
            throwIllegalArgumentException("FLAGS_SUPPORT_MANAGE_POLICY没有设置不能使用此接口");
        }
        // Checks run in order: policy support flag, then non-empty text, then a JSON object string
        // as judged by SFJsonUtil.jsJsonObjectString. The first failure throws.
        if (TextUtils.isEmpty(gPolicy)) {
            throwIllegalArgumentException("参数不能为空！");
        }
        if (!SFJsonUtil.jsJsonObjectString(gPolicy)) {
            throwIllegalArgumentException("参数不是json字符串");
        }

        int result = updatePolicyNative(mNativePtr, gPolicy);
        if (result < 0)
            throwNativeExcuException();
        // Only negative results are errors; zero and positive values are mapped to an
        // SFUpdatePolicyErrorCode and returned to the caller.
        return SFUpdatePolicyErrorCode.valueOf(result);
    }

    private native static int updatePolicyNative(long ptr, String policyXml);

    /**
     * @return 可用返回true,否则返回false
     */
    protected synchronized boolean allowResetPassword() {
        ensureNativePtr();
        // Three internal settings are checked in order: a public user is refused, a non-local user
        // is refused, and only then does chg_pwd_enable equal to "1" decide the result.
        if (TextUtils
                .equals(getInternalConf("isPubUser"), "1")) {
            SFLogN.debug(TAG, "pubUser not allowResetPassword");
            return false;
        }
        if (!TextUtils.equals(
                getInternalConf("isLocal"), "1")) {
            SFLogN.debug(TAG, "external user not allowResetPassword");
            return false;
        }
        return TextUtils
                .equals(getInternalConf("chg_pwd_enable"), "1");
    }

    /**
     * 重置密码
     */
    protected synchronized void resetPassword(String oldPassword,
            String newPassword, SFResetPasswordListener listener) {
        ensureNativePtr();
        // A non-zero return only reports that the request could not be started; the reset result
        // is delivered to the listener by the native layer.
        if(resetPasswordNative(mNativePtr, oldPassword, newPassword, listener) != 0)
            throwNativeExcuException();
    }

    private native static int resetPasswordNative(long ptr, String gOldPwd, String gNewPwd, Object gListener);

    protected void registerVersionChangedListener(SFVersionListener gListener) {
        ensureNativePtr();
        // 防止重复注册监听
        synchronized (mVersionListeners) {
            // Stops here if the listener is already registered; that covers every entry in this
            // map, because a zero native handle is never stored.
            if (mVersionListeners.get(gListener) != null) {
                SFLogN.warn(TAG,
                        "registerVersionChangedListener already register, nothing to do.");
                return;
            }

            long listenerPtr = registerVersionChangedListenerNative(mNativePtr, gListener);
            if (listenerPtr == 0) {
                SFLogN.error(TAG, "registerVersionChangedListener failed!");
            } else {
                mVersionListeners.put(gListener, listenerPtr);
            }
        }
    }

    private native static long registerVersionChangedListenerNative(long ptr, Object listener);

    protected void unregisterVersionChangedListener(SFVersionListener gListener) {
        ensureNativePtr();
        synchronized (mVersionListeners) {
            Long listenerPtr = mVersionListeners.get(gListener);
            if (listenerPtr != null) {
                // A stored handle of 0 is removed from the map without a native call, since
                // nothing was registered natively for it.
                if (listenerPtr != 0) {
                    unregisterVersionChangedListenerNative(mNativePtr, listenerPtr);
                }
                mVersionListeners.remove(gListener);
            }
        }
    }

    private native static void unregisterVersionChangedListenerNative(long ptr, long listener);

    /**
     * 获取认证状态
     */
    protected synchronized SFAuthStatus getAuthStatus() {
        ensureNativePtr();
        int status = getAuthStatusNative(mNativePtr);
        SFLogN.error(TAG, "getAuthStatus status:" + status);
        // Only positive statuses are mapped; 0 or a negative native result is reported as
        // AuthStatusNone.
        if (status > 0) {
            return SFAuthStatus.valueOf(status);
        }
        return SFAuthStatus.AuthStatusNone;
    }

    private native static int getAuthStatusNative(long ptr);

    protected synchronized void regetRandCode(SFRegetRandCodeListener gListener) {
        ensureNativePtr();
        if(regetRandCodeNative(mNativePtr, gListener) != 0)
            throwNativeExcuException();
    }

    private native static int regetRandCodeNative(long ptr, Object gListener);

    /***
     * 重新获取短信验证码
     */
    protected synchronized void regetSmsCode(SFRegetSmsListener gListener) {
        ensureNativePtr();
        if(regetSmsCodeNative(mNativePtr, gListener) != 0)
            throwNativeExcuException();
    }

    private native static int regetSmsCodeNative(long ptr, Object gListener);

    /**
     * 查询隧道连接的状态
     */
    protected synchronized SFTunnelStatus queryTunnelStatus() {
        ensureNativePtr();
        ensureVpnMode();
        int tunnelStatusnative = queryTunnelStatusNative(mNativePtr);
        // A negative native result is logged and reported as OFFLINE instead of throwing.
        if (tunnelStatusnative < 0) {
            SFLogN.error(TAG, "queryTunnelStatus error status "
                    + tunnelStatusnative);
            return SFTunnelStatus.OFFLINE;
        }
        return SFTunnelStatus.valueOf(tunnelStatusnative);
    }

    private native static int queryTunnelStatusNative(long ptr);

    protected synchronized void raiseAuthor(SFRaiseAuthorListener gListener) {
        ensureNativePtr();
        if(raiseAuthorNative(mNativePtr, gListener) != 0)
            throwNativeExcuException();
    }

    private native static int raiseAuthorNative(long ptr, Object gListener);

    protected void registerTunnelStatusListener(
            SFTunnelStatusListener gListener) {
        ensureNativePtr();
        ensureVpnMode();

        synchronized (mTunnelStatusListeners) {
            if (mTunnelStatusListeners.get(gListener) != null) {
                SFLogN.warn(TAG, "already register, noting to do.");
                return;
            }

            // Unlike the version and TCP registries, the entry is stored even when the native
            // handle is 0. A later register with the same listener is then ignored, and unregister
            // drops it without a native call.
            long listenerPtr = registerTunnelListenerNative(mNativePtr, gListener);
            if (listenerPtr == 0) {
                SFLogN.error(TAG, "register Native TunnelStatusListener failed!");
            }
            mTunnelStatusListeners.put(gListener, listenerPtr);
        }
    }

    private native static long registerTunnelListenerNative(long ptr, Object listener);

    protected void unregisterTunnelStatusListener(SFTunnelStatusListener gListener) {
        ensureNativePtr();
        ensureVpnMode();
        synchronized (mTunnelStatusListeners) {
            Long listenerPtr = mTunnelStatusListeners.get(gListener);
            if (listenerPtr != null) {
                if (listenerPtr != 0) {
                    unregisterTunnelListenerNative(mNativePtr, listenerPtr);
                }
                mTunnelStatusListeners.remove(gListener);
            }
        }
    }

    private native static void unregisterTunnelListenerNative(long ptr, long listener);

    /**
     * Finds the running-process entry whose pid matches this process and returns its name, or null
     * if none matches.
     */
    private String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        String processName = null;
        ActivityManager am = (ActivityManager)context.getSystemService (Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                processName = info.processName;
                break;
            }
        }
        return processName;
    }
    /**
     * 判断是否主进程
     *
     * @param context
     * @return true 主进程；false 非主进程
     */
    protected boolean isMainProcess(Context context) {
        if (context == null) {
            SFLogN.error(TAG, "isMainProcess arg valid");
            return false;
        }

        String currentProcessName = getCurrentProcessName(context);
        String mainProcessName = context.getPackageName();
        // A null process name never equals the package name, so an unmatched pid counts as a
        // secondary process.
        if (mainProcessName.equals(currentProcessName)) {
            SFLogN.info(TAG, "isMainProcess is true");
            return true;
        }
        return false;
    }

    /**
     * 通过此函数可以判断应用是否打包在sdk的安全沙箱中
     */
    protected synchronized boolean isSecureAppForCurrentHostApp() {
        ensureNativePtr();
        return isSecureAppForCurrentHostAppNative(mNativePtr);
    }

    private native static boolean isSecureAppForCurrentHostAppNative(long ptr);

    private native static long setAuthListenerNative(long ptr, Object listener);

    protected synchronized void logout() {
        ensureNativePtr();
        logoutNative(mNativePtr);
    }

    private native static void logoutNative(long ptr);

    protected synchronized String[] getWhiteAppList() {
        ensureNativePtr();
        return getWhiteAppListNative(mNativePtr);
    }

    private native static String[] getWhiteAppListNative(long ptr);

    protected synchronized String[] getWhiteSignatureList() {
        ensureNativePtr();
        return getWhiteSignatureListNative(mNativePtr);
    }

    private native static String[] getWhiteSignatureListNative(long ptr);

    /**
     * 设置应用白名单
     *
     * @param appList
     *                应用列表
     * @param signList
     *                签名列表
     */
    protected synchronized void setWhiteAppList(String[] appList,
            String[] signList) {
        ensureNativePtr();
        // The app list is set first; if that fails, the exception is thrown before the signature
        // list is sent.
        if(setWhiteAppListNative(mNativePtr, appList) != 0)
            throwNativeExcuException();
        if(setWhiteSignatureListNative(mNativePtr, signList) != 0)
            throwNativeExcuException();
    }

    private native static int setWhiteAppListNative(long ptr, String[] array);
    private native static int setWhiteSignatureListNative(long ptr, String[]  array);

    protected void unregisterTcpServerDisconnectedListener(
            SFTcpServerDisconnectListener gListener) {
        ensureNativePtr();

        synchronized (mTcpServerDisconnectListeners) {
            Long listenerPtr = mTcpServerDisconnectListeners.get(gListener);
            if (listenerPtr != null) {
                if (listenerPtr != 0){
                    unregisterTcpDisconnectedListenerNative(mNativePtr, listenerPtr);
                }

                mTcpServerDisconnectListeners.remove(gListener);
            }
        }
    }

    private native static void unregisterTcpDisconnectedListenerNative(long ptr, long listener);

    protected void registerTcpServerDisconnectedListener(
            SFTcpServerDisconnectListener gListener) {
        ensureNativePtr();
        synchronized (mTcpServerDisconnectListeners) {
            if (mTcpServerDisconnectListeners.get(gListener) != null) {
                SFLogN.warn(TAG,
                        "registerTcpServerDisconnectedListener already register, nothing to do.");
                return;
            }

            long listenerPtr = registerTcpDisconnectedListenerNative(mNativePtr, gListener);
            // A failed native registration is logged and not stored, so the same listener can be
            // registered again later.
            if (listenerPtr == 0) {
                SFLogN.error(TAG, "registerTcpDisconnectedListenerNative failed!");
            } else {
                mTcpServerDisconnectListeners.put(gListener, listenerPtr);
            }
        }
    }

    private native static long registerTcpDisconnectedListenerNative(long ptr, Object listener);

    protected synchronized boolean setNetworkWhitelist(String whitelist) {
        ensureNativePtr();
        // Empty or null input returns false without reaching the native layer.
        if (TextUtils.isEmpty(whitelist)) {
            return false;
        }
        return setNetworkWhitelistNative(mNativePtr, whitelist);
    }

    private native static boolean setNetworkWhitelistNative(long ptr, String whitelist);

    /**
     *
     * 清除所有注册过的监听
     */
    protected void clearTunnelStatusListeners() {
        ensureNativePtr();
        ensureVpnMode();
        synchronized (mTunnelStatusListeners) {
            Long listenerPtr = null;
            // Releases the native handle for every stored listener except those whose handle is 0,
            // then empties the map. All of this happens under the map's lock, so no other register
            // call can interleave.
            for (Map.Entry<SFTunnelStatusListener, Long> entry : mTunnelStatusListeners
                    .entrySet()) {
                listenerPtr = entry.getValue();
                if (listenerPtr != 0){
                    unregisterTunnelListenerNative(mNativePtr, listenerPtr);
                }

            }
            mTunnelStatusListeners.clear();
        }
    }

    protected void clearLogoutListeners() {
        ensureNativePtr();
        synchronized (mLogoutListeners) {
            Long listenerPtr = null;
            for (Map.Entry<SFLogoutListener, Long> entry : mLogoutListeners
                    .entrySet()) {
                listenerPtr = entry.getValue();
                // Same rule as for tunnel listeners: a handle of 0 is dropped without a native
                // call.
                if (listenerPtr != 0){
                    unregisterLogoutListenerNative(mNativePtr, listenerPtr);
                }

            }
            mLogoutListeners.clear();
        }
    }

    /**
     *
     * 取消认证
     */
    protected synchronized void cancelAuth() {
        ensureNativePtr();
        cancelNative(mNativePtr);
    }

    private native static void cancelNative(long ptr);

    /**
     * 静态方法，不需要对象
     */
    public static long getForwardPort() {
        // Static: it needs no initialized instance and never checks mNativePtr.
        SFLogN.info("MobileSecurity", "getForwardPort invoke!");
        return getForwardPortNative();
    }

    public static native long getForwardPortNative();

    /**
     * 注册登出监听器
     *
     * @param listener
     */
    protected void registerLogoutListener(SFLogoutListener listener) {
        ensureNativePtr();
        if (listener == null) {
            SFLogN.error2(TAG, "registerLogoutListener failed", "listener is null");
            return;
        }

        synchronized (mLogoutListeners) {
            if (mLogoutListeners.get(listener) != null) {
                SFLogN.warn(TAG, "listener already register, nothing to do.");
            } else {
                long listenerPtr = registerLogoutListenerNative(mNativePtr, listener);
                // Only -1 is treated as a native failure here; any other value, including 0, is
                // stored, and unregister then skips the native call for 0.
                if (listenerPtr == -1) {
                    SFLogN.error2(TAG, "registerLogoutListenerNative failed", "maybe low memory!");
                } else {
                    mLogoutListeners.put(listener,
                            Long.valueOf(listenerPtr));
                }
            }

            SFLogN.debug(TAG, "after registerLogoutListener size=%d", mLogoutListeners.size());
        }
    }

    private native static long registerLogoutListenerNative(long ptr, Object listener);

    /**
     * 取消注册登出监听器
     *
     * @param listener
     */
    protected void unregisterLogoutListener(SFLogoutListener listener) {
        ensureNativePtr();
        if (listener == null) {
            SFLogN.error2(TAG, "unregisterLogoutListener failed", "listener is null");
            return;
        }

        synchronized (mLogoutListeners) {
            Long listenerId = mLogoutListeners.get(listener);
            if (listenerId != null) {
                // Unboxes the stored handle. Entries are only put from primitive longs, so the
                // value is never null here.
                long listenerPtr = listenerId;
                if (listenerPtr != 0)
                    unregisterLogoutListenerNative(mNativePtr, listenerPtr);
                mLogoutListeners.remove(listener);
            }

            SFLogN.debug(TAG, "after unregisterLogoutListener size=%d", mLogoutListeners.size());
        }
    }

    private native static void unregisterLogoutListenerNative(long ptr, long listener);

    /**
     * 手动打包日志
     *
     * @param outPutZipFile 日志压缩包输出路径
     */
    protected synchronized String packLog(String outPutZipFile){
        // An empty or null output path returns null without packing anything; otherwise the result
        // comes from SFLogN.packLog.
        if (TextUtils.isEmpty(outPutZipFile)){
            SFLogN.error2(TAG,"packLog failed","zipPath is empty, path: " + outPutZipFile);
            return null;
        }

        return SFLogN.packLog(outPutZipFile);
    }

    /**
     * 开启或关闭调试日志
     */
    protected void enableDebugLog(boolean enable) {
        SFLogN.enableDebugLog(enable);
    }

    /**
     * 获取日志目录
     */
    protected String getSDKLogDir(){
        return SFLogN.getSDKLogDir();
    }

    /**
     * 获取SDK版本号
     */
    protected synchronized String getSdkVersion(){
        ensureNativePtr();
        return getSdkVersionNative(mNativePtr);
    }

    private native static String getSdkVersionNative(long ptr);

    private native static String getVersionConfNative(long ptr);

    protected String getVersionConf(){
        ensureNativePtr();
        return getVersionConfNative(mNativePtr);
    }

    protected synchronized String getOptions(SFSDKOptions key) {
        ensureNativePtr();
        if (key == null) {
            throwIllegalArgumentException("key不能为空！");
        }
        return getOptionsNative(mNativePtr, key.stringValue());
    }

    private native static String getOptionsNative(long ptr, String key);

    protected synchronized void setSDKOptions(SFSDKOptions key, String value) {
        ensureNativePtr();
        if (key == null) {
            throwIllegalArgumentException("key不能为空！");
        }
        if (TextUtils.isEmpty(value)) {
            throwIllegalArgumentException("value不能为空！");
        }
        if (!SFJsonUtil.jsJsonObjectString(value)) {
            throwIllegalArgumentException("value不是json字符串");
        }

        // The value must be non-empty and accepted by SFJsonUtil.jsJsonObjectString; the key is
        // sent as its stringValue. The native call returns no status, so nothing is thrown after
        // it.
        setOptionsNative(mNativePtr, key.stringValue(), value);
    }

    private native static void setOptionsNative(long ptr, String key, String value);

    /**
     * 调用native层退出
     */
    protected void nativeExit() {
        nativeExitNative();
    }

    public native static void nativeExitNative();

    /**
     * 启动选线
     *
     * @param serverAddr
     * @param listener
     */
    protected void startSelectLine(String serverAddr,
            final SFLineResultListener listener) {
        if (TextUtils.isEmpty(serverAddr)) {
            SFLogN.error2(TAG, "startSelectLine failed", "host is empty:" + serverAddr);
            return;
        }

        if (listener == null) {
            SFLogN.error2(TAG, "startSelectLine failed", "listener is null");
            return;
        }

        final String asciiServerAddr = IDN.toASCII(serverAddr);
        // The address is converted with IDN.toASCII before the native call; the line result is
        // delivered to the listener, and getSelectLineUrl later reads it back through the
        // selectLine setting.
        startSelectLineNative(mNativePtr, asciiServerAddr, listener);
    }

    private native static void startSelectLineNative(long ptr, String address, Object listener);

    /**
     * 获取选线结果
     */
    protected String getSelectLineUrl() {
        // Reads the selectLine internal setting directly with the current handle, skipping the
        // empty-key check in getInternalConf.
        return getInternalConfNative(mNativePtr, "selectLine");
    }

    /**
     * 获取aworkName配置
     */
    protected String getAworkName() {
        return getInternalConfNative(mNativePtr, "aworkName");
    }

    /***
     * 本地登录配置是否开启保存密码
     */
    protected boolean isSavePwdEnabled() {
        return "1".equals(getInternalConfNative(mNativePtr, "enablesavepwd"));
    }

    /***
     * 本地登录配置是否开启自动登录
     */
    protected boolean isAutoLoginEnabled() {
        return "1".equals(getInternalConfNative(mNativePtr, "enableautologin"));
    }

    protected synchronized boolean isDeviceRooted() {
        ensureNativePtr();
        return RootManager.isRooted();
    }


    /**
     * 清除应用数据
     */
    protected synchronized void clearApplicationData() {
        ensureNativePtr();
        new SecureDataClear(GarsadexCore.getContext()).clearData();
    }

    /**
     * 查询登录状态
     */
    public boolean isOnline() {
        ensureNativePtr();
        // Only a login_state value of exactly "2" counts as online; any other value, or null,
        // returns false.
        return "2".equals(getInternalConfNative(mNativePtr, "login_state"));
    }

    /**
     * 判断当前设备是否为模拟器 true 模拟器,false 真机
     */
    public boolean isRunOnEmulator() {
        ensureNativePtr();
        return EmulatorDetector.getInstance().isEmulator();
    }

    /**
     * 判断当前设备是否设置屏幕锁定
     * @return true 已设置屏幕锁
     */
    public boolean isKeyguardSecure() {

        ensureNativePtr();
        // Uses the context kept by GarsadexCore, not mAppContext.
        Context context = GarsadexCore.getContext();
        // Asks the system keyguard service whether a secure lock (PIN, pattern or password) is
        // set, and logs the answer before returning it.
        KeyguardManager keyguardManager = (KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE);
        boolean safe = keyguardManager.isKeyguardSecure();
        SFLogN.info(TAG, "isKeyguardSecure safe:" + safe);

        return safe;
    }

    /**
     * 上报日志
     *
     * @param listener
     */
    protected void uploadLogReport(SFUploadLogListner listener){
        SFLogN.uploadLogs(listener);
    }

    /**
     * 获取内部配置
     */
    protected String getInternalConf(String key) {
        ensureNativePtr();
        if (TextUtils.isEmpty(key)) {
            SFLogN.error(TAG, "getInternalConf arg valid");
            return null;
        }
        return getInternalConfNative(mNativePtr, key);
    }

    private native static String getInternalConfNative(long ptr, String key);

    protected void setAuthResultListener(final SFAuthResultListener gEvent) {
        ensureNativePtr();
        if (gEvent == null) {
            SFLogN.info(TAG, "setAuthResultListener listener is null, will no auth call back.");
        }

        // Wraps the caller's listener so the native side always gets a non-null callback object;
        // with a null gEvent every callback does nothing and onAuthSuccessPre returns true.
        mAuthResultListener = new AuthResultListener() {

            @Override
            public void onAuthProgress(SFAuthType type, SFBaseMessage msg) {
                if (gEvent != null) {
                    gEvent.onAuthProgress(type, msg);
                }
            }

            @Override
            public void onAuthFailed(SFAuthType type, SFBaseMessage msg) {
                if (gEvent != null) {
                    gEvent.onAuthFailed(type, msg);
                }
            }

            @Override
            public void onAuthSuccess(SFBaseMessage msg) {
                if (gEvent != null) {
                    gEvent.onAuthSuccess(msg);
                }
            }

            @Override
            public boolean onAuthSuccessPre(final SFBaseMessage msg) {
                // Only a caller listener that also implements AuthResultListener can veto via
                // onAuthSuccessPre; any other listener gets the default true.
                if (null != gEvent && gEvent instanceof AuthResultListener) {
                    return ((AuthResultListener) gEvent).onAuthSuccessPre(msg);
                }

                return true;
            }
        };

        // Each call builds a new adapter and replaces the previous one, both in the field and on
        // the native side.
        setAuthListenerNative(mNativePtr, mAuthResultListener);
    }
    /**
     * 判断应用是否支持Ticket登录
     */
    protected synchronized boolean supportTicketAuth() {
        ensureNativePtr();
        return supportTicketAuthNative(mNativePtr);
    }

    private native static boolean supportTicketAuthNative(long ptr);

    /**
     * Ticket登录
     */
    protected synchronized boolean startTicketAuth() {
        ensureNativePtr();
        return startTicketAuthNative(mNativePtr);
    }

    private native static boolean startTicketAuthNative(long ptr);

    /**
     * 是否为子应用
     *
     * @param context
     */
    protected boolean isSubApp(Context context) {
        // Decides by the host_data metadata entry: empty or missing means a stand-alone app,
        // anything else means a sub-app.
        if (TextUtils.isEmpty(StoreInfoManager.getInstance().getMetaData(context, "host_data"))) {
            SFLogN.info("MobileSecurity", "isSubApp false");
            return false;
        }

        return true;
    }

    /**
     * 是否需要迁移Android 11数据
     */
    public boolean isNeedMigrateData(Context context) {
        SFLogN.info("MobileSecurity", "isNeedMigrateData invoke!");
        return CryptoFilesManager.getInstance().isNeedConversionDataOnAndroid11(context);
    }

    /*
     * 迁移数据
     */
    public void doMigrateSandBoxData(Context context) {
        SFLogN.info("MobileSecurity", "doMigrateSandBoxData invoke!");
        // If waiting for a pending migration fails, the process exits with status 0 and the
        // conversion below never runs.
        if (!CryptoFilesManager.getInstance().waitingMigratingIfNeed(false)) {
            SFLogN.info("MobileSecurity", "migrating android 11 data error!");
            System.exit(0);
        }
        CryptoFilesManager.getInstance().doConVersionDataAndMigrate(context);
    }

    private void printVersionInfo() {
        InputStream ios = null;
        try {
            // Reads the version.txt asset and logs it. A missing or unreadable asset is silently
            // ignored, and the stream is closed in finally in every case.
            ios = mAppContext.getAssets().open("version.txt");
            String version = IOUtils.readStringFully(ios, "UTF-8");
            SFLogN.info("MobileSecurity", "version:\n" + version);
        } catch (Exception e) {
            //do nothing
        }finally {
            IOUtils.closeQuietly(ios);
        }

    }

    private boolean checkFlagsIsVaild(int flags) {
        int maxBit = 14;
        int maxFlags = 0;
        // Adds the powers of two 1, 2, 4, … 8192 (14 values), giving maxFlags = 16383, the largest
        // value that fits in 14 low bits.
        for (int i = 1; i < (1 << maxBit); i <<= 1) {
            maxFlags += i;
        }
        // Zero and negative values fail the lower bound, and any bit at 0x4000 or above fails the
        // upper bound. The false return is never reached, because the throw happens first.
        if(flags > maxFlags || flags < 1) {
            throwIllegalArgumentException("flags:" + flags + " is invalid.");
            return false;
        }
        return true;
    }
}
