/*
 * Exposes the security SDK's public API as a shared instance of a MobileSecurity subclass. Every
 * method here overrides an inherited one, passes its arguments unchanged to the superclass and
 * returns the superclass result as is. So behaviour, state and any required call order all live in
 * MobileSecurity. The one addition is that setNetworkWhitelist is declared synchronized here.
 */
package com.garsadex.sdk;

import android.content.Context;

import com.garsadex.sdk.Internal.MobileSecurity;
import com.garsadex.sdk.base.SFAuthResultListener;
import com.garsadex.sdk.base.SFAuthStatus;
import com.garsadex.sdk.base.SFAuthType;
import com.garsadex.sdk.base.SFLogoutListener;
import com.garsadex.sdk.base.SFRegetRandCodeListener;
import com.garsadex.sdk.base.SFRegetSmsListener;
import com.garsadex.sdk.base.SFResetPasswordListener;
import com.garsadex.sdk.base.SFSDKExtras;
import com.garsadex.sdk.base.SFSDKMode;
import com.garsadex.sdk.base.SFSDKOptions;
import com.garsadex.sdk.base.SFUpdatePolicyErrorCode;

import java.util.Map;

public class SFMobileSecuritySDK extends MobileSecurity {
    private static final String TAG = "SFMobileSecuritySDK";

    /**
     * The JVM initializes the holder class only on first access to INSTANCE, so the instance is
     * created lazily and once, with class initialization doing the locking instead of explicit
     * synchronization.
     */
    private static final class SingletonHolder {
        private static final SFMobileSecuritySDK INSTANCE = new SFMobileSecuritySDK();
    }

    /**
     * Every call returns the same holder-created object.
     */
    public static SFMobileSecuritySDK getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Passes context, mode, clientType and extras on untouched, so the superclass decides how a
     * null or empty extras map is treated.
     */
    @Override
    public void initSDK(Context context, SFSDKMode mode, int clientType, Map<SFSDKExtras, String> extras) {
        super.initSDK(context, mode, clientType, extras);
    }

    @Override
    public void setSDKOptions(SFSDKOptions options, String item) {
        super.setSDKOptions(options, item);
    }

    @Override
    public void regetRandCode(SFRegetRandCodeListener randCodeListener) {
        super.regetRandCode(randCodeListener);
    }

    @Override
    public String packLog(String errMsg) {
        return super.packLog(errMsg);
    }

    @Override
    public boolean isKeyguardSecure() {
        return super.isKeyguardSecure();
    }

    @Override
    public String[] getWhiteSignatureList() {
        return super.getWhiteSignatureList();
    }

    @Override
    public String[] getWhiteAppList() {
        return super.getWhiteAppList();
    }

    @Override
    public boolean supportTicketAuth() {
        return super.supportTicketAuth();
    }

    @Override
    public boolean startTicketAuth() {
        return super.startTicketAuth();
    }

    @Override
    public void startDingTalkAuth(String appid, String authCode) {
        super.startDingTalkAuth(appid, authCode);
    }

    @Override
    public SFAuthStatus getAuthStatus() {
        return super.getAuthStatus();
    }

    @Override
    public void cancelAuth() {
        super.cancelAuth();
    }

    @Override
    public String getSDKLogDir() {
        return super.getSDKLogDir();
    }

    @Override
    public String getSdkVersion() {
        return super.getSdkVersion();
    }

    /**
     * Being synchronized locks on this instance, so threads calling setNetworkWhitelist through
     * this class run the superclass update one at a time. Other methods are not covered by this
     * lock unless they also synchronize on the instance.
     */
    @Override
    public synchronized boolean setNetworkWhitelist(String whitelist) {
        return super.setNetworkWhitelist(whitelist);
    }

    @Override
    public void setWhiteAppList(String[] appList, String[] keyList) {
        super.setWhiteAppList(appList, keyList);
    }

    @Override
    public void startCertAuth(String serverUrl, String certPath, String certPwd) {
        super.startCertAuth(serverUrl, certPath, certPwd);
    }

    /**
     * The listener is handed to the superclass as given, and this class keeps no reference of its
     * own.
     */
    @Override
    public void setAuthResultListener(SFAuthResultListener authResultListener) {
        super.setAuthResultListener(authResultListener);
    }

    @Override
    public SFUpdatePolicyErrorCode updatePolicy(String policyJson) {
        return super.updatePolicy(policyJson);
    }

    @Override
    public void enableDebugLog(boolean enable) {
        super.enableDebugLog(enable);
    }

    @Override
    public void logout() {
        super.logout();
    }

    @Override
    public boolean isRunOnEmulator() {
        return super.isRunOnEmulator();
    }

    @Override
    public boolean isDeviceRooted() {
        return super.isDeviceRooted();
    }

    @Override
    public void startPasswordAuth(String gateway, String username, String password) {
        super.startPasswordAuth(gateway, username, password);
    }

    /**
     * Register, unregister and clear all delegate, so listener bookkeeping, including what a
     * duplicate registration or removing an unknown listener does, is whatever MobileSecurity
     * implements.
     */
    @Override
    public void unregisterLogoutListener(SFLogoutListener listener) {
        super.unregisterLogoutListener(listener);
    }

    @Override
    public void registerLogoutListener(SFLogoutListener listener) {
        super.registerLogoutListener(listener);
    }

    @Override
    public void clearLogoutListeners() {
        super.clearLogoutListeners();
    }

    @Override
    public void clearApplicationData() {
        super.clearApplicationData();
    }

    @Override
    public void regetSmsCode(SFRegetSmsListener regetSmsListener) {
        super.regetSmsCode(regetSmsListener);
    }

    @Override
    public void resetPassword(String oldPwd, String newPwd, SFResetPasswordListener resetPasswordListener) {
        super.resetPassword(oldPwd, newPwd, resetPasswordListener);
    }

    @Override
    public void doSecondaryAuth(SFAuthType sfAuthType, Map<String, String> authParams) {
        super.doSecondaryAuth(sfAuthType, authParams);
    }

    @Override
    public void startPrimaryAuth(String gateway, String username, String password) {
        super.startPrimaryAuth(gateway, username, password);
    }

    /**
     * Unlike most methods here, the two migration calls take a Context on each call and forward it
     * unchanged.
     */
    @Override
    public boolean isNeedMigrateData(Context context) {
        return super.isNeedMigrateData(context);
    }

    @Override
    public void doMigrateSandBoxData(Context context) {
        super.doMigrateSandBoxData(context);
    }
}
