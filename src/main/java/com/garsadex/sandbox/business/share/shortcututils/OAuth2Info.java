/*
 * Holds an H5 app's OAuth2 settings (an enable flag, a token URL and a bundle of post data) and
 * converts them to and from an Android Bundle. fromBundle and toBundle read and write the same
 * three fixed keys.
 */
package com.garsadex.sandbox.business.share.shortcututils;

import android.os.Bundle;

public class OAuth2Info {
    private static final String KEY_ENABLE                  = "enable";
    public static final String KEY_H5_POST_DATA             = "h5_oauth2_post_data";
    private static final String KEY_TOKEN_URL               = "token_url";

    public boolean enable;
    public String tokenUrl;
    public Bundle postBundle;

    public OAuth2Info() {
        this.enable = false;
        this.tokenUrl = "";
        this.postBundle = Bundle.EMPTY;
    }

    public OAuth2Info(boolean enable, String tokenUrl, Bundle postBundle) {
        this.enable = enable;
        this.tokenUrl = tokenUrl;
        this.postBundle = postBundle;
    }

    public static OAuth2Info fromBundle(Bundle bundle) {
        if (bundle == null) return null;

        OAuth2Info oAuth2Info = new OAuth2Info();
        oAuth2Info.enable = bundle.getBoolean(KEY_ENABLE, false);
        oAuth2Info.tokenUrl = bundle.getString(KEY_TOKEN_URL, "");
        // Unlike the other two fields, a missing post-data entry leaves postBundle null, not the
        // Bundle.EMPTY that the no-argument constructor set.
        oAuth2Info.postBundle = bundle.getBundle(KEY_H5_POST_DATA);
        return oAuth2Info;
    }

    public Bundle toBundle() {
        Bundle ret = new Bundle();
        ret.putBoolean(KEY_ENABLE, enable);
        ret.putBundle(KEY_H5_POST_DATA, postBundle);
        ret.putString(KEY_TOKEN_URL, tokenUrl);
        return ret;
    }

    @Override
    public String toString() {
        return "{enable: " + enable + "tokenUrl: " + tokenUrl + "}";
    }

}
