/*
 * Answers who the current user is: id and name come from the preferences, the server address from
 * the stored account row, and the token, contacts status and product type live only in this
 * object's fields until they are set. The stored values are read on every call, so they reflect
 * the latest login.
 */
package cn.telvobex.feep.protocol;

import android.text.TextUtils;

import cn.telvobex.android.shared.bean.UserBean;
import cn.telvobex.android.shared.model.user.UserInfo;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.util.JsonUtils;
import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.telvobex.feep.core.services.CircleTransformation;
import cn.telvobex.feep.dbmodul.utils.UserInfoTableUtils;
import cn.telvobex.feep.utils.UserInfoCipher;

/**
 * The logged-in user, read from what login stores: the preference "USER_ID", the encrypted account
 * ("ninepoint_user_info") and the account row with the server. The session token, contacts status
 * and product type come with the login response.
 */
public class UserProtocol implements CircleTransformation {

    private String sessionToken = "";
    private int contactsStatus;
    private int productType;

    @Override
    public String getUserId() {
        return PreferenceUtils.get("USER_ID", "");
    }

    @Override
    public String getUserName() {
        String stored = PreferenceUtils.get("ninepoint_user_info", "");
        // Each step falls back to an empty name: nothing stored, nothing decrypted, or JSON that
        // does not parse.
        String json = TextUtils.isEmpty(stored) ? "" : UserInfoCipher.decrypt(stored);
        UserInfo userInfo = TextUtils.isEmpty(json) ? null : JsonUtils.getInstance().fromJsonToClass(json, UserInfo.class);
        return userInfo == null || userInfo.getUserName() == null ? "" : userInfo.getUserName();
    }

    @Override
    public String getServerAddress() {
        UserBean user = UserInfoTableUtils.find();
        if (user == null || TextUtils.isEmpty(user.getServerAddress())) {
            return "";
        }
        String address = (user.isHttps() ? "https://" : "http://") + user.getServerAddress();
        return TextUtils.isEmpty(user.getServerPort()) ? address : address + ":" + user.getServerPort();
    }

    @Override
    public String getSessionToken() {
        return sessionToken;
    }

    @Override
    public int getContactsStatus() {
        return contactsStatus;
    }

    @Override
    public int getProductType() {
        return productType;
    }

    public void setSessionToken(String sessionToken) {
        // Null is stored as an empty string, so getSessionToken never returns null.
        this.sessionToken = sessionToken == null ? "" : sessionToken;
    }

    public void setContactsStatus(int contactsStatus) {
        this.contactsStatus = contactsStatus;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    /** The user's own entry in the address book takes the new avatar, so avatars shown from it change too. */
    public void setAvatarUrl(String url) {
        // An error from the lookup, such as a user missing from the address book, is ignored and
        // leaves nothing changed.
        FeepCore.getSettings().queryUserInfo(getUserId()).subscribe(self -> self.imageHref = url, error -> { });
    }
}
