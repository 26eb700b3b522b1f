/*
 * Plain data holder whose public fields the native core fills; only the download URL has a getter.
 */
package com.garsadex.sdk.appstore;

/**
 * An app of the gateway's app store, as the native core lists it.
 */
public class AppInfo {
    public String appId;
    /**
     * Store mark of the app; from its sixth character on it is part of the APK file name.
     */
    public String appMark;
    public String appName;
    /**
     * Hex MD5 of the APK, empty when the store gives none.
     */
    public String appMd5;
    public String appDownloadUrl;

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }
}
