/*
 * Reads H5 shortcut intents and asks the native core about the app they name. isH5ShortcutIntent
 * checks for a non-empty app id extra. That id is then passed to isH5UnPublished and
 * getOAuth2Info. addOAuth2Info copies the returned post data back into the intent.
 */
package com.garsadex.sandbox.business.share.shortcututils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Recognises the launcher shortcuts of H5 (web) apps of the gateway's store: such an intent
 * carries the app's store id in EXTRA_H5_APP_ID. The app's publish state and its OAuth2 login
 * settings come from the native core.
 */
public class ShortcutIntentChecker {
    public static final String EXTRA_H5_APP_ID = "EasyApp.H5.AppId";

    private static final class SingletonHolder {
        private static final ShortcutIntentChecker INSTANCE = new ShortcutIntentChecker();
    }

    private ShortcutIntentChecker() {
    }

    public static ShortcutIntentChecker getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public boolean isH5ShortcutIntent(Intent intent) {
        // A missing extra and an empty string both count as not H5.
        return intent != null && !TextUtils.isEmpty(getAppIdFromH5Intent(intent));
    }

    public String getAppIdFromH5Intent(Intent intent) {
        // Needs a non-null intent, unlike isH5ShortcutIntent; returns null when the extra is
        // absent.
        return intent.getStringExtra(EXTRA_H5_APP_ID);
    }

    public boolean isH5UnPublished(String appId) {
        // The native int is mapped through H5AppState.ValueOf; any state other than UNPUBLISHED
        // gives false.
        return H5AppState.ValueOf(nativeGetH5AppState(appId)) == H5AppState.UNPUBLISHED;
    }

    /**
     * Null when the gateway has no OAuth2 settings for the app.
     */
    public OAuth2Info getOAuth2Info(String appId) {
        return OAuth2Info.fromBundle(nativeGetOAuth2Info(appId));
    }

    /**
     * Adds the data the H5 app posts to its token address on start.
     */
    public void addOAuth2Info(Intent intent, OAuth2Info info) {
        // Dereferences info, so it must be non-null; getOAuth2Info's null result has to be checked
        // before calling this.
        intent.putExtra(OAuth2Info.KEY_H5_POST_DATA, info.postBundle);
    }

    private static native int nativeGetH5AppState(String appId);

    private static native Bundle nativeGetOAuth2Info(String appId);
}
