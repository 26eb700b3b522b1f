/*
 * Exposes the authentication, line selection, policy, logging and SDK-control operations of
 * MobileSecurity through one lazily created shared instance. Every override here only calls the
 * same parent method with the same arguments and returns its result unchanged. Behaviour,
 * threading, validation and error handling therefore all come from MobileSecurity. The only change
 * to a signature is that setNetworkWhitelist is declared synchronized in this class.
 */
package com.garsadex.sdk;

import android.content.Context;

import com.garsadex.sdk.Internal.MobileSecurity;
import com.garsadex.sdk.base.SFAuthResultListener;
import com.garsadex.sdk.base.SFAuthStatus;
import com.garsadex.sdk.base.SFAuthType;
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
import com.garsadex.sdk.base.SFUpdatePolicyErrorCode;
import com.garsadex.sdk.base.SFUploadLogListner;
import com.garsadex.sdk.base.SFVersionListener;

import java.io.IOException;
import java.util.Map;

/**
 * Description:
 * 和服务器通信部分模块 <br>
 * 主要功能列表 <br>
 * 1、用户名密码认证，证书认证 <br>
 * 2、双因子认证 <br>
 * 3、认证过程选线，重新获取短信验证码，重新获取图片验证码<br>
 * 4、密码修改 <br>
 */
public class SFMobileSecurity extends MobileSecurity{
    private static final String TAG = "SFMobileSecurity";

    /**
     * Returns the same instance on every call. That instance is created when the holder class is
     * first initialised.
     */
    public static SFMobileSecurity getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public boolean allowResetPassword() {
        return super.allowResetPassword();
    }

    @Override
    public void cancelAuth() {
        super.cancelAuth();
    }

    @Override
    public void clearLogoutListeners() {
        super.clearLogoutListeners();
    }

    /**
     * Any IOException from the parent's close reaches the caller unchanged.
     */
    @Override
    public void close() throws IOException {
        super.close();
    }

    /**
     * The authInfo map is handed on as the same reference and is not copied here.
     */
    @Override
    public void doSecondaryAuth(SFAuthType authType, Map<String, String> authInfo) {
        super.doSecondaryAuth(authType, authInfo);
    }

    @Override
    public void enableDebugLog(boolean enable) {
        super.enableDebugLog(enable);
    }

    @Override
    public void executeAction(String action) {
        super.executeAction(action);
    }

    /**
     * The status is read from the parent on each call and is not stored here.
     */
    @Override
    public SFAuthStatus getAuthStatus() {
        return super.getAuthStatus();
    }

    @Override
    public String getAworkName() {
        return super.getAworkName();
    }

    @Override
    public String getInternalConf(String key) {
        return super.getInternalConf(key);
    }

    @Override
    public String getOptions(SFSDKOptions option) {
        return super.getOptions(option);
    }

    @Override
    public String getSDKLogDir() {
        return super.getSDKLogDir();
    }

    @Override
    public String getSdkVersion() {
        return super.getSdkVersion();
    }

    @Override
    public String getSelectLineUrl() {
        return super.getSelectLineUrl();
    }

    @Override
    public String getVersionConf() {
        return super.getVersionConf();
    }

    @Override
    public String[] getWhiteAppList() {
        return super.getWhiteAppList();
    }

    @Override
    public String[] getWhiteSignatureList() {
        return super.getWhiteSignatureList();
    }

    /**
     * Context, mode, flag bits and extras all pass through untouched; this class adds no checks on
     * them.
     */
    @Override
    public void initSDK(Context context, SFSDKMode mode, int flags, Map<SFSDKExtras, String> extras) {
        super.initSDK(context, mode, flags, extras);
    }

    @Override
    public boolean isAutoLoginEnabled() {
        return super.isAutoLoginEnabled();
    }

    /**
     * The given context goes to the parent's check unchanged.
     */
    @Override
    public boolean isMainProcess(Context context) {
        return super.isMainProcess(context);
    }

    @Override
    public boolean isSavePwdEnabled() {
        return super.isSavePwdEnabled();
    }

    @Override
    public boolean isSecureAppForCurrentHostApp() {
        return super.isSecureAppForCurrentHostApp();
    }

    @Override
    public boolean isSubApp(Context context) {
        return super.isSubApp(context);
    }

    @Override
    public void logout() {
        super.logout();
    }

    @Override
    public void nativeExit() {
        super.nativeExit();
    }

    /**
     * The log path goes through unchanged, and the parent's returned string is returned as is.
     */
    @Override
    public String packLog(String logPath) {
        return super.packLog(logPath);
    }

    /**
     * Listener objects are passed on exactly as given, so the parent decides whether null is
     * accepted.
     */
    @Override
    public void raiseAuthor(SFRaiseAuthorListener listener) {
        super.raiseAuthor(listener);
    }

    @Override
    public void regetRandCode(SFRegetRandCodeListener listener) {
        super.regetRandCode(listener);
    }

    @Override
    public void regetSmsCode(SFRegetSmsListener listener) {
        super.regetSmsCode(listener);
    }

    /**
     * Register and unregister calls for each listener kind go to the parent as separate calls;
     * this class keeps no listener list of its own.
     */
    @Override
    public void registerLogoutListener(SFLogoutListener listener) {
        super.registerLogoutListener(listener);
    }

    @Override
    public void registerTcpServerDisconnectedListener(SFTcpServerDisconnectListener listener) {
        super.registerTcpServerDisconnectedListener(listener);
    }

    @Override
    public void registerVersionChangedListener(SFVersionListener listener) {
        super.registerVersionChangedListener(listener);
    }

    @Override
    public void resetPassword(String oldPassword, String newPassword, SFResetPasswordListener listener) {
        super.resetPassword(oldPassword, newPassword, listener);
    }

    @Override
    public void setAuthResultListener(SFAuthResultListener listener) {
        super.setAuthResultListener(listener);
    }

    /**
     * Synchronized on the shared instance, so whitelist updates made through this method run one
     * at a time and exclude any other code that locks the same object.
     */
    @Override
    public synchronized boolean setNetworkWhitelist(String whitelist) {
        return super.setNetworkWhitelist(whitelist);
    }

    @Override
    public void setSDKOptions(SFSDKOptions option, String value) {
        super.setSDKOptions(option, value);
    }

    @Override
    public void setWhiteAppList(String[] appList, String[] signatureList) {
        super.setWhiteAppList(appList, signatureList);
    }

    /**
     * The certificate path and password are passed straight through without inspection.
     */
    @Override
    public void startCertAuth(String url, String certPath, String certPassword) {
        super.startCertAuth(url, certPath, certPassword);
    }

    /**
     * Credentials for both password-based starts are forwarded as given; empty or null values are
     * handled, if at all, by the parent.
     */
    @Override
    public void startPasswordAuth(String url, String userName, String password) {
        super.startPasswordAuth(url, userName, password);
    }

    @Override
    public void startPrimaryAuth(String url, String userName, String password) {
        super.startPrimaryAuth(url, userName, password);
    }

    @Override
    public void startSelectLine(String urls, SFLineResultListener listener) {
        super.startSelectLine(urls, listener);
    }

    /**
     * Returns the parent's result directly; nothing is cached here.
     */
    @Override
    public boolean startTicketAuth() {
        return super.startTicketAuth();
    }

    @Override
    public boolean supportTicketAuth() {
        return super.supportTicketAuth();
    }

    @Override
    public void unregisterLogoutListener(SFLogoutListener listener) {
        super.unregisterLogoutListener(listener);
    }

    @Override
    public void unregisterTcpServerDisconnectedListener(SFTcpServerDisconnectListener listener) {
        super.unregisterTcpServerDisconnectedListener(listener);
    }

    @Override
    public void unregisterVersionChangedListener(SFVersionListener listener) {
        super.unregisterVersionChangedListener(listener);
    }

    /**
     * The error code object comes straight from the parent.
     */
    @Override
    public SFUpdatePolicyErrorCode updatePolicy(String policy) {
        return super.updatePolicy(policy);
    }

    /**
     * The upload listener is forwarded as given, with no check here.
     */
    @Override
    public void uploadLogReport(SFUploadLogListner listener) {
        super.uploadLogReport(listener);
    }

    // The device checks only the other facade exposed: this one, the facade callers use, offers them too.
    @Override
    public boolean isDeviceRooted() {
        return super.isDeviceRooted();
    }

    /**
     * Forwards unchanged; whatever the parent clears is not tracked by this class.
     */
    @Override
    public void clearApplicationData() {
        super.clearApplicationData();
    }

    /**
     * The JVM's class initialisation makes the instance get created exactly once, even when
     * several threads call getInstance for the first time together.
     */
    private static final class SingletonHolder {
        private static final SFMobileSecurity INSTANCE = new SFMobileSecurity();
    }
}
