/*
 * Keeps three device identifiers (IMEI, Android ID and Wi-Fi MAC) in an in-memory Hashtable,
 * backed by encrypted SharedPreferences entries. init must run first: it stores the context, loads
 * the persisted values into memory, then fetches from the system any identifier that is still
 * missing and persists it. getAndSaveCache serves values from memory. On a miss it retries the
 * system fetch for the three known keys. The public entry points and the memory accessors
 * synchronize on the singleton, and every path that needs the context goes through checkContext,
 * which throws if init has not stored one.
 */
package com.garsadex.sdk.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.garsadex.sdk.device.utils.MacAddressUtils;
import com.garsadex.sdk.utils.SFLogN;
import com.garsadex.vpn.common.Common;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

public class DeviceIdCacheManager {
  public static final String CONF_KEY_IMEI = "global.deviceinfo.imei";
  public static final String CONF_KEY_ANDROID_ID = "global.deviceinfo.android_id";
  public static final String CONF_KEY_WIFI_MAC = "global.deviceinfo.wifi_mac";
  public static final String TAG = "DeviceIdCacheManager";

  /**
   * Decrypted identifiers by key. loadCache skips empty values, and updateConf adds a value only
   * after its write has been verified, so an empty entry here means the identifier has to be
   * fetched again.
   */
  private Hashtable<String, String> mCachedConf = new Hashtable<>();
  /**
   * Set only at the end of a successful init, so later init calls return early and keep the first
   * context.
   */
  private boolean mHasInit = false;
  private Context mAppContext = null;
  public static final String DEVICE_INFO_PRIXX = "global.deviceinfo.";
  private static final String PREFERENCE_NAME = "com.garsadex.prefs.device";

  /**
   * The only keys loadCache reads back from preferences at init; any other key is never preloaded.
   */
  private static final List<String> sNeedCachedConfKeyList = Arrays.asList(CONF_KEY_IMEI,
      CONF_KEY_ANDROID_ID, CONF_KEY_WIFI_MAC);

  /**
   * Holder idiom: the JVM creates INSTANCE once, when getInstance first touches this class.
   */
  private static final class SingletonHolder {
    private static final DeviceIdCacheManager INSTANCE = new DeviceIdCacheManager();
  }

  public static final DeviceIdCacheManager getInstance() {
    return SingletonHolder.INSTANCE;
  }

  private DeviceIdCacheManager() {
  }

  /**
   * Throws when init was never called, or was called only with a null context.
   */
  private void checkContext() {
    if (mAppContext == null) {
      SFLogN.error(TAG, "you have to call GarsadexCore init func");
      throw new RuntimeException("you have to call GarsadexCore init func");
    }
  }

  private synchronized String getCachedConf(String key) {
    checkContext();
    return getCachedConf(key, "");
  }

  /**
   * Returns defaultValue only when the key is absent. A key that is present returns its stored
   * value.
   */
  private synchronized String getCachedConf(String key, String defaultValue) {
    checkContext();
    return getMemConf(key, defaultValue);
  }

  private String getMemConf(String key, String defaultValue) {
    if (!mCachedConf.containsKey(key)) {
      return defaultValue;
    }
    return mCachedConf.get(key);
  }

  /**
   * Memory is updated only after the write is verified, so the cache never holds a value that
   * failed to persist.
   */
  private boolean updateConf(String key, String value) {
    boolean success = writeConf(key, value);
    if (success) {
      updateMemCache(key, value);
    }
    return success;
  }

  /**
   * A missing key yields "" from getStringValue, and that is what gets decrypted.
   */
  private String readConf(String key) {
    return unCryptoString(getStringValue(key));
  }

  /**
   * Writes the encrypted value, then reads it back and decrypts it, and succeeds only if the round
   * trip equals the input. apply() updates the in-memory preferences map at once, so the read-back
   * sees the new value.
   */
  private boolean writeConf(String key, String value) {
    putStringValue(key, cryptoString(value));
    return TextUtils.equals(value, readConf(key));
  }

  private String cryptoString(String valueToCrypto) {
    return Common.encrypt(valueToCrypto);
  }

  private String unCryptoString(String valueToUncrypto) {
    return Common.decrypt(valueToUncrypto);
  }

  private synchronized void updateMemCache(String key, String value) {
    mCachedConf.put(key, value);
  }

  /**
   * Empty decrypted values are skipped, which leaves the key absent so the update methods will
   * fetch it.
   */
  private void loadCache() {
    for (String key : sNeedCachedConfKeyList) {
      String value = readConf(key);
      if (TextUtils.isEmpty(value)) {
        continue;
      }
      updateMemCache(key, value);
    }
  }

  /**
   * Each fetch is independent: a failure of one identifier does not stop the other two.
   */
  private synchronized void updateConfIfNeed() {
    checkContext();
    updateConfIMEIIfNeed(mAppContext);
    updateConfWifiMacIfNeed(mAppContext);
    updateConfAndroidIdIfNeed(mAppContext);
  }

  /**
   * Fetches only when nothing is cached. An empty result or a failed write leaves the cache empty,
   * so a later getAndSaveCache tries again.
   */
  private void updateConfIMEIIfNeed(Context context) {
    String oldIMEI = getMemConf(CONF_KEY_IMEI, "");
    if (!TextUtils.isEmpty(oldIMEI)) {
      return;
    }
    String newIMEI = getIMEI(context);
    if (TextUtils.isEmpty(newIMEI)) {
      SFLogN.info(TAG, "getIMEI failed! IMEI is empty!");
      return;
    }
    if (!updateConf(CONF_KEY_IMEI, newIMEI)) {
      SFLogN.warn2(TAG, "update config failed!" + CONF_KEY_IMEI, "write data failed!");
      return;
    }
    SFLogN.info(TAG, "update config success! key:" + CONF_KEY_IMEI + " value:" + newIMEI);
  }

  private void updateConfWifiMacIfNeed(Context context) {
    String oldWifiMac = getMemConf(CONF_KEY_WIFI_MAC, "");
    if (!TextUtils.isEmpty(oldWifiMac)) {
      return;
    }
    String newWifiMac = MacAddressUtils.getMacAddress(context);
    if (TextUtils.isEmpty(newWifiMac)) {
      SFLogN.error2(TAG, "getWifiMac failed! ", "WifiMac address is empty!");
      return;
    }
    if (!updateConf(CONF_KEY_WIFI_MAC, newWifiMac)) {
      SFLogN.warn2(TAG, "update config failed!" + CONF_KEY_WIFI_MAC, "write data failed!");
      return;
    }
    SFLogN.info(TAG, "update config success! key:" + CONF_KEY_WIFI_MAC + " value:" + newWifiMac);
  }

  private void updateConfAndroidIdIfNeed(Context context) {
    String oldAndroidId = getMemConf(CONF_KEY_ANDROID_ID, "");
    if (!TextUtils.isEmpty(oldAndroidId)) {
      return;
    }
    String androidId = getAndroidId(context);
    if (TextUtils.isEmpty(androidId)) {
      SFLogN.info(TAG, "getAndroidId failed! android id is empty!");
      return;
    }
    if (!updateConf(CONF_KEY_ANDROID_ID, androidId)) {
      SFLogN.warn2(TAG, "update config failed!" + CONF_KEY_ANDROID_ID, "write data failed!");
      return;
    }
    SFLogN.info(TAG, "update config success! key:" + CONF_KEY_ANDROID_ID + " value:" + androidId);
  }

  private static String getAndroidId(Context context) {
    return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
  }

  /**
   * Returns "" when READ_PHONE_STATE is not granted or the telephony service is missing. Any
   * Throwable is logged, and the current value is returned.
   */
  private static String getIMEI(Context context) {
    String imeiStr = "";
    try {
      int permission = context.checkPermission("android.permission.READ_PHONE_STATE",
          android.os.Process.myPid(), android.os.Process.myUid());
      if (permission == PackageManager.PERMISSION_GRANTED) {
        SFLogN.info(TAG, "getHardId, has READ_PHONE_STATE permission,get imei");
        TelephonyManager phoneManager =
            (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (phoneManager != null) {
          imeiStr = phoneManager.getDeviceId();
        }
      }
    } catch (Throwable e) {
      SFLogN.info(TAG, "getHardId failed!", e);
    }
    return imeiStr;
  }

  /**
   * A null context returns without setting mHasInit, so a later call with a valid context can
   * still initialize.
   */
  public synchronized void init(Context appContext) {
    if (appContext == null) {
      SFLogN.error(TAG, "appContext is null!");
      return;
    }
    if (mHasInit) {
      return;
    }
    // The context must be set before loadCache, because preference access goes through it.
    this.mAppContext = appContext;
    loadCache();
    updateConfIfNeed();
    mHasInit = true;
  }

  /**
   * Example: CONF_KEY_IMEI with an empty cache and no phone permission; the fetch gets "" and
   * returns early, so the method returns "". An unknown key matches no case and returns "" unless
   * it is cached.
   */
  public synchronized String getAndSaveCache(String key) {
    checkContext();
    String value = getCachedConf(key);
    if (!TextUtils.isEmpty(value)) {
      return value;
    }
    switch (key) {
      case CONF_KEY_IMEI:
        updateConfIMEIIfNeed(mAppContext);
        break;
      case CONF_KEY_WIFI_MAC:
        updateConfWifiMacIfNeed(mAppContext);
        break;
      case CONF_KEY_ANDROID_ID:
        updateConfAndroidIdIfNeed(mAppContext);
        break;
    }
    return getCachedConf(key);
  }

  /**
   * Returns "" when the key has never been written.
   */
  private String getStringValue(String key) {
    return mAppContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getString(key,
        "");
  }

  /**
   * apply() persists to disk asynchronously, with no result reported.
   */
  private void putStringValue(String key, String deviceId) {
    SharedPreferences.Editor editor =
        mAppContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
    editor.putString(key, deviceId);
    editor.apply();
  }

}
