/*
 * Collects shared constants: package names, broadcast actions, intent extras, preference and data
 * keys, API-level numbers and a list of protected packages. The class has no methods or state. Its
 * String and int fields are constant expressions, so Java copies their values into the code that
 * uses them, and callers built separately keep the old value until rebuilt.
 */
package com.garsadex.sdk.utils;

import java.util.Arrays;
import java.util.List;

public class EMMConst {
    /**
     * Same string as PACKAGE_AWORK, which PROTECTED_APP_PACKAGES uses; editing only one makes them
     * differ.
     */
    public static final String AWORK_PACKAGE_NAME = "com.garsadex.vpn.client.awork.std";
    
    /**
     * for broadcast
     */
    public static final String ACTION_UPDATE_BADGE = "com.garsadex.vpn.client.action.UPDATE.BADGE";

    /**
     * 网络连接服务超时时间为8秒
     */
    public final static int CONN_SERVICE_TIMEOUT = 8000;

    public static final String ACTION_EC_SVPN = "com.garsadex.vpn.l3vpn.service.SvpnService";

    public static final String PACKAGE_AWORK = "com.garsadex.vpn.client.awork.std";

    public static final String BADGE_NUMBER = "badge_number";

    public static final String IS_UPDATE_BADGE_NUMBER = "is_update_badge_number";
    public static final String NEED_UPDATE_BADGE_NUMBER = "need_update_badge_number";

    /**
     * for version check
     */
    public static final int VERSION_CODES_L      = 21;  // 5.0
    /**
     * Together with VERSION_CODES_L above, these equal the platform API levels of the same letters
     * and compare directly with Build.VERSION.SDK_INT; levels 22, 27 and 28 have no entry here.
     */
    public static final int VERSION_CODES_M      = 23;  // 6.0
    public static final int VERSION_CODES_N      = 24;  // 7.0
    public static final int VERSION_CODES_N_MR1  = 25;  // 7.1
    public static final int VERSION_CODES_O      = 26;  // 8.0
    public static final int VERSION_CODES_Q      = 29;  // 10.0
    public static final int VERSION_CODES_R      = 30;  // 11
    public static final int VERSION_CODES_S      = 31;  // 12.0

    /**
     * Not in PROTECTED_APP_PACKAGES, unlike the two admin package names below.
     */
    public static final String CLEANMDMHELPER_PACKAGE_NAME = "com.garsadex.emm.cleanmdmhelper";
    public static final String HUAWEI_ADMIN_PACKAGE_NAME = "com.garsadex.emm.huaweiadmin";


    /**
     * Same string as PACKAGE_COMP_DEVICE_ADMIN further down.
     */
    public static final String DEVICE_ADMIN_PACKAGE_NAME = "com.garsadex.emm.deviceadmin";
    
    /**
     * Fields of an interface are implicitly public, static and final, so these are constants like
     * the rest; the interface only groups them under the Browser name.
     */
    public interface Browser
    {
        public static final String APPLICATION_ID_PREFIX = "garsadex_h5_";
        /**
         * Matches the value of android.provider.Browser.EXTRA_APPLICATION_ID.
         */
        public static final String EXTRA_APPLICATION_ID = "com.android.browser.application_id";
        public static final String EXTRA_STORE_APPID = "storeappid";
        public static final String EXTRA_REQUEST_TYPE = "request_type";
        public static final String EXTRA_BRING_TO_FRONT_IF_CAN = "extra_bring_to_front_if_can";
        public static final String EXTRAL_H5_OAUTH2_POST_DATA = "h5_oauth2_post_data";
        public static final String EXTRA_GARSADEX_H5_CODE = "code";
        public static final String EXTRA_SESSION_ID = "sessionid";
        public static final String EXTRA_REDIRECT_URL = "redirect_url";
    }
    public static final String H5_REQUEST_TYPE = "awork";

    public static final String GLOBAL_URL_KEY = "global_url";

    /**
     * This value keeps the _key suffix while GLOBAL_URL_KEY's value does not; anything keyed by
     * these sees only the string, not the field name.
     */
    public static final String GLOBAL_COMPONENT_URL_KEY = "global_component_url_key";
    public static final String GLOBAL_HOST_KEY = "global_host";

    public static final String GLOBAL_HOST_DOMAIN_KEY = "global_host_domain";

    public static final String KEY_VPN_HOST = "key.string.VPN_HOST";
    public static final String GLOBAL_APPSTORE_PUB_KEY = "global_appstore_pub_key";

    public static final String GLOBAL_APPSTORE_HOST_KEY = "global_appstore_host";
    /**
     * The four SHARE_DATA keys share one dotted prefix and differ only in the tail.
     */
    public static final String SHARE_DATA_APPSTORE_APPLIST = "com.garsadex.data.appstore";
    public static final String SHARE_DATA_MDM_REGISTER_FLAG = "com.garsadex.data.mdm.register.flag";
    public static final String SHARE_DATA_LOGIN_TWFID = "com.garsadex.data.login.twfid";
    public static final String SHARE_DATA_LOGIN_TICKET = "com.garsadex.data.login.ticket";

    /**
     * All TWFID keys share the twfid. prefix; TWFID_LAST_TWFID and TWFID_LAST_LINE are separate
     * keys from TWFID_TWFID and TWFID_REALLINE.
     */
    public static final String TWFID_TWFID = "twfid.twfid";
    public static final String TWFID_REALLINE = "twfid.realLine";
    public static final String TWFID_HOST = "twfid.host";
    public static final String TWFID_TEL = "twfid.tel";
    public static final String TWFID_NOTE = "twfid.note";
    public static final String TWFID_LOGOUT = "twfid.logout";
    public static final String TWFID_LAST_TWFID = "twfid.last_twfid";
    public static final String TWFID_LAST_LINE = "twfid.last_line";

    /**
     * vpn setting
     */
    public static final String SETTING_VPN_RCLIST          = "settings.vpnRcList";
    public static final String SETTING_VPN_APPLIST         = "settings.vpnAppList";
    /**
     * Its value, settings.loginAuth, lacks the vpn part of its name; only the value matters to
     * anything keyed by it.
     */
    public static final String SETTING_VPN_LOGINAUTH       = "settings.loginAuth";
    public static final String SETTING_AUTOLOGIN           = "settings.autoLogin";
    public static final String SETTING_VPN_CONFIG          = "settings.vpnConfig";
    public static final String SETTING_STARTAUTH           = "settings.startAuth";
    public static final String SETTING_PASSWORD            = "settings.password";
    public static final String SETTING_ISLOGIN             = "settings.isLogin";
    public static final String SETTING_PWDSAVE             = "settings.pwdSave";
    public static final String SETTING_USERNAME            = "settings.userName";
    public static final String SETTING_USERNAME_LAUNCHER   = "settings.userNameLauncher";

    public static final String SETTING_CERTNAME            = "settings.certName";
    public static final String SETTING_CERTPATH            = "settings.certPath";
    public static final String SETTING_ICON_MODE           = "settings.iconMode";
    public static final String SETTING_CERTMD5             = "settings.certmd5";

    public static final String SETTING_DKEYNAME            = "settings.dkeyName";
    public static final String SETTING_DKEYPIN             = "settings.dkeyPin";

    /**
     * SETTING_VPN_PHONE_MODULE, SETTING_VPN_APP_SSO_INFO and SETTING_VPN_CERT_EXPIRE_INFO likewise
     * keep settings. but not vpn in their values.
     */
    public static final String SETTING_VPN_PHONE_MODULE =  "settings.phoneModule";
    public static final String SETTING_VPN_APP_SSO_INFO =  "settings.vpnAppSsoInfo";

    public static final String SETTING_VPN_CERT_EXPIRE_INFO = "settings.vpnCertExpireInfo";

    public static final String CONF_KEY_OTHER_DEVICE_VERSION = "deviceversion";

    /**
     * 包名
     */
    public static final String PACKAGE_COMP_SAFE_MGR = "com.garsadex.emm.safemgr";
    /**
     * These two are the same strings as the admin ..._PACKAGE_NAME constants above.
     */
    public static final String PACKAGE_COMP_HUAWEI_ADMIN = "com.garsadex.emm.huaweiadmin";
    public static final String PACKAGE_COMP_DEVICE_ADMIN = "com.garsadex.emm.deviceadmin";
    public static final String PACKAGE_COMP_EC_PHONE = "com.garsadex.vpn.client.phone";
    public static final String PACKAGE_COMP_EC_TABLET = "com.garsadex.vpn.client.tablet";
    /**
     * The only platform package in this group, and the only one left out of
     * PROTECTED_APP_PACKAGES.
     */
    public static final String PACKAGE_SYSTEM_SETTINGS = "com.android.settings";
    public static final String PACKAGE_SYSTEM_HOST = "com.garsadex.vpn.client.systemhost";

    public static final int EC_INSTALL_TIME_ERROR = 300000;

    /**
     * ticket 免密登录
     */
    public static final String TicketLoginType        = "TicketLoginType";
    /**
     * Values equal the field names exactly, unlike the dotted keys elsewhere.
     */
    public static final String TicketLoginCode        = "TicketLoginCode";
    public static final String TicketEnable           = "TicketEnable";

    /**
     * Fixed-size list from Arrays.asList: its seven entries can be replaced with set, but add and
     * remove throw UnsupportedOperationException. Every name it reads is a constant declared
     * above, so none is null.
     */
    public static final List<String> PROTECTED_APP_PACKAGES = Arrays.asList(
            PACKAGE_AWORK,
            PACKAGE_COMP_EC_PHONE,
            PACKAGE_COMP_EC_TABLET,
            PACKAGE_COMP_HUAWEI_ADMIN,
            PACKAGE_COMP_DEVICE_ADMIN,
            PACKAGE_COMP_SAFE_MGR,
            PACKAGE_SYSTEM_HOST);

    /**
     * Not in PROTECTED_APP_PACKAGES.
     */
    public static final String SECURE_BROWSER_PACKAGE = "com.garsadex.chrome";

    //for single sign on
    public static final String ACTION_SSO_INFO_UPDATED = "com.garsadex.action.ACTION_SSO_INFO_UPDATED";

    /**
     * EXTRA_SSO_APP_ID and EXTRA_SSO_TARGET_INTENT below share the same dotted prefix.
     */
    public static final String EXTRA_SSO_APP_ID = "com.garsadex.easyapp.extra_app_id";

    /**
     * Starts with a slash, unlike EMM_PLUGING_LIST below, which is a full remote address built
     * from two joined literals.
     */
    public static final String EMM_VPN_PLUGING_LIST = "/com/EmmPlugingList.xml";
    public static final String EMM_PLUGING_LIST = "http://download.vendor.example/download/" +
            "product/sslvpn/emm/pkg/EmmPlugingList.xml";

    public static final String EXTRA_SSO_TARGET_INTENT = "com.garsadex.easyapp.extra_target_intent";
    public static final String GLOBAL_SEC_COMPONENT_TYPE = "global_sec_component_type";
}
