/*
 * Gives the SDK device and app information, reading the context from GarsadexCore.getContext();
 * most methods throw a RuntimeException when that context is null. The hardware id falls back from
 * IMEI to Wi-Fi MAC to a hashed Android ID, all fetched through DeviceIdCacheManager, so that
 * manager must be initialized first. The host package, the private storage directory and the
 * hashed Android ID are computed on first use and kept in plain instance fields. Hex MD5 helpers
 * turn digests into lowercase strings of 32 characters, padded with zeros.
 */
package com.garsadex.sdk.device;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import com.garsadex.sdk.Internal.GarsadexCore;
import com.garsadex.sdk.device.utils.MacAddressUtils;
import com.garsadex.sdk.utils.SFLogN;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class StoreInfoManager {
    /**
     * Name of the meta-data entry that holds the host application's package name.
     */
    public static final String HOST_DATA_KEY = "host_data";
    private static final String LOCAL_PRIVATE_DATA_STORAGE_DIR_NAME =
            "private_local_dir__";
    private static final String TAG = "StoreInfoManager";
    /**
     * Cached host package. It stays null until a lookup returns a value, and a lookup that returns
     * null leaves it unset, so the next call reads the meta-data again.
     */
    private String hostPackage;
    /**
     * 采用单例模式,以便于调用
     */
    private static final class SingletonHolder {
        private static final StoreInfoManager INSTANCE = new StoreInfoManager();
    }
    public static final StoreInfoManager getInstance() {
        return StoreInfoManager.SingletonHolder.INSTANCE;
    }

    /**
     * Cached private directory path. Empty means it has not been resolved yet.
     */
    private String mPrivateDataDir;

    private StoreInfoManager() {

    }

    /**
     * 获取设备id
     *
     * @return 设备id字符串
     */
    public String getHardId() {
        // Example: without phone permission the IMEI is "", so the Wi-Fi MAC is used. If that is
        // also empty, the hashed Android ID from getMobileId is returned.
        SFLogN.info(TAG, "getHardId");
        Context context = GarsadexCore.getContext();
        if (context == null) {
            SFLogN.error(TAG, "you have to call GarsadexCore init func");
            throw new RuntimeException("you have to call GarsadexCore init func");
        }

        String hardId = DeviceIdCacheManager.getInstance().getAndSaveCache(DeviceIdCacheManager.CONF_KEY_IMEI);
        if (TextUtils.isEmpty(hardId)) {
        /* 如果没有取到imei需要get另一串唯一标识 */
            hardId = DeviceIdCacheManager.getInstance()
                    .getAndSaveCache(DeviceIdCacheManager.CONF_KEY_WIFI_MAC);
            SFLogN.info(TAG, "get HardwareId by IMEI failed , get HardwareId by getMacAddress:"
                    + hardId);
            if (TextUtils.isEmpty(hardId)) {
                hardId = getMobileId();
            }
        }
        return hardId;
    }

    /**
     * Memoized hashed Android ID. Null means not computed, or hashing returned null, in which case
     * the next call computes it again.
     */
    private String mAndroidId;

    public String getMobileId() {
        SFLogN.info(TAG, "getMobileId");
        if (mAndroidId == null) {
            String mobileId = DeviceIdCacheManager.getInstance().getAndSaveCache(DeviceIdCacheManager.CONF_KEY_ANDROID_ID);
            // The Android ID passes through EncryDeviceManager.nEncryptoMobileId before MD5 hex
            // encoding, so the raw Android ID is never what gets returned.
            mAndroidId = getMD5Value(EncryDeviceManager.nEncryptoMobileId(mobileId));
        }

        return mAndroidId;
    }

    private String getMD5Value(String origin) {
        try {
            if(TextUtils.isEmpty(origin)){
                SFLogN.info(TAG, "getMD5Value value:" + origin);
            }
            MessageDigest mMessageDigest = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset.
            mMessageDigest.update(origin.getBytes());
            return byte2hex(mMessageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            SFLogN.info(TAG, "getMD5Value failed.", e);
        }

        // Reached only when no MD5 provider is available.
        return null;
    }

    /***
     * byte字节转化成hex字符，将每个byte转为两个字符，不足前面补零
     *
     * @param bytes
     *            需要操作的bytes
     */
    private String byte2hex(byte[] bytes) {
        // The initial capacity is only a hint; the buffer grows to two characters per byte.
        StringBuffer sign = new StringBuffer(bytes.length);
        String sin;
        for (byte aByte : bytes) { // 将每个byte转为两个字符，不足前面补零
            // & 0xFF maps the signed byte to 0..255, so byte -1 becomes 255 and "ff", while 0x0a
            // becomes "a" and is padded to "0a".
            sin = Integer.toHexString(aByte & 0xFF);
            if (sin.length() == 1) {
                sign.append("0").append(sin);
            } else {
                sign.append(sin);
            }
        }

        return String.valueOf(sign);
    }

    /**
     * 获取外部存储中应用专属目录的绝对路径
     *
     * @return 外部存储路径
     */
    public String getExternStorePath() {
        Context context = GarsadexCore.getContext();
        if (context == null) {
            SFLogN.error(TAG, "you have to call GarsadexCore init func");
            throw new RuntimeException("you have to call GarsadexCore init func");
        }
        return context.getExternalFilesDir(null).getAbsolutePath();
    }

    /**
     * 获取应用内部files目录的绝对路径
     *
     * @return files目录路径
     */
    public String getStorePath() {
        Context context = GarsadexCore.getContext();
        if (context == null) {
            SFLogN.error(TAG, "you have to call GarsadexCore init func");
            throw new RuntimeException("you have to call GarsadexCore init func");
        }
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * 获取移动设备名称
     *
     * @return 移动设备名称字符串
     */
    public String getDeviceName() {
        String name = null;
        try {
            final Context context = GarsadexCore.getContext();
            // The Bluetooth name is read only below API 31, or when BLUETOOTH_CONNECT is granted.
            // Any exception here falls through to the model name.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                    context.checkPermission("android.permission.BLUETOOTH_CONNECT", android.os.Process.myPid(),
                            android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
                BluetoothAdapter bm = BluetoothAdapter.getDefaultAdapter();
                if (bm != null) {
                    name = bm.getName();
                    SFLogN.info(TAG, "getDeviceName bluetooth name:" + name);
                }
            }
        } catch (Exception e) {
            SFLogN.error(TAG, "can not get BluetoothAdapter", e);
        }

        // 蓝牙模块获取失败时改用获取系统相关的信息
        if (name == null || name.length() == 0) {
            name = Build.MODEL;
        }

        // 系统信息获取失败时用Unknown替代
        if (name == null || name.length() == 0) {
            name = "unknown";
        }

        return name;
    }

    /**
     * 获取移动设备版本号
     *
     * @return 移动设备版本号字符串
     */
    public String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取移动设备类型
     *
     * @return 移动设备类型字符串
     */
    public String getDeviceType() {
        return Build.MODEL;
    }

    /**
     * 获取移动设备系统编译后的版本号
     *
     * @return 移动设备系统编译后的版本号
     */
    public int getSystemBuildVersion() {
        int sdkVersion = Build.VERSION.SDK_INT;
        SFLogN.info(TAG, "getSystemBuildVersion : [%d]", sdkVersion);
        return sdkVersion;
    }

    /**
     * 获取移动设备系统语言
     *
     * @return 移动设备系统语言字符串
     */
    public String getSystemLanguage() {
        // Returns the language code of the default locale, such as "en", not the full locale.
        return Locale.getDefault().getLanguage();
    }

    /**
     * 获取当前包名
     *
     * @return 当前包名
     */
    public String getPackageName() {
        Context context = GarsadexCore.getContext();
        if (context == null) {
            SFLogN.error(TAG, "you have to call GarsadexCore init func");
            throw new RuntimeException("you have to call GarsadexCore init func");
        }
        return context.getPackageName();
    }

    /**
     * 获取app数据存储地址，即meta-data中host_data配置的主app包名
     *
     * @return 数据存储地址
     */
    public String getShareStoragePackagePath() {
        // 优先使用缓存
        if (hostPackage != null) {
            return hostPackage;
        }
        Context context = GarsadexCore.getContext();
        if (context == null) {
            SFLogN.error(TAG, "you have to call GarsadexCore init func");
            throw new RuntimeException("you have to call GarsadexCore init func");
        }
        // 读取meta-data中配置的主app包名
        hostPackage = getMetaData(context, HOST_DATA_KEY);
        return hostPackage;
    }

    /**
     * 获取meta-data配置信息
     */
    public String getMetaData(Context context, String key) {
        // Returns null for a null context, an empty key, a missing meta-data bundle, or any
        // exception such as an unknown package. The value read is always HOST_DATA_KEY's, and it
        // is also stored in hostPackage.
        if (context == null || TextUtils.isEmpty(key)) {
            SFLogN.warn(TAG, "getMetaData arg invalid");
            return null;
        }
        try {
            String packageName = context.getPackageName();
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            if (appInfo.metaData == null) {
                SFLogN.error(TAG, "If it is a sub-application, the shared path should be set in " +
                        "<meta-data key = " + "\"" + HOST_DATA_KEY + "\" " +
                        "value=\"packageName(main application packageName)\">");
                return null;
            }
            hostPackage = appInfo.metaData.getString(HOST_DATA_KEY, "");
            return hostPackage;
        } catch (Exception e) {
            SFLogN.error(TAG, "If it is a sub-application, the shared path should be set in " +
                    "<meta-data key = " + "\"" + HOST_DATA_KEY + "\" " +
                    "value=\"packageName(main application packageName)\">");
            return null;
        }
    }

    /**
     * 获取私有本地存储路径：files目录下的private_local_dir__，
     * 创建失败时退回使用files目录。
     *
     * @return 私有存储目录路径
     */
    public String getLocalDataStorageDir() {
        // After the first success this returns the cached path without touching the file system.
        if (!TextUtils.isEmpty(mPrivateDataDir)) {
            SFLogN.info(TAG, "getLocalDataStorageDir cache path : " + mPrivateDataDir);
            return mPrivateDataDir;
        }

        Context context = GarsadexCore.getContext();
        if (context == null) {
            SFLogN.error(TAG, "you have to call GarsadexCore init func");
            throw new RuntimeException("you have to call GarsadexCore init func");
        }

        // The candidate directory is private_local_dir__ inside the app's internal files
        // directory.
        File file = new File(context.getFilesDir(), LOCAL_PRIVATE_DATA_STORAGE_DIR_NAME);

        // Any existing entry with that name is accepted as is.
        if (file.exists()) {
            SFLogN.info(TAG, "getLocalDataStorageDir success , file already exist ");
            mPrivateDataDir = file.getAbsolutePath();
            return mPrivateDataDir;
        }

        if (file.mkdir()) {
            SFLogN.info(TAG, "getLocalDataStorageDir create local dir success "
                    + file.getAbsoluteFile());
            mPrivateDataDir = file.getAbsolutePath();
        } else {
            SFLogN.error(TAG, "getLocalDataStorageDir mkdir local dir failed,filePath: "
                    + context.getFilesDir()
                    .getAbsolutePath());
            // The fallback is cached too, so later calls do not retry mkdir.
            mPrivateDataDir = context.getFilesDir().getAbsolutePath();
        }
        return mPrivateDataDir;
    }

    /**
     * 获取应用签名证书的MD5值
     *
     * @return MD5值
     */
    public String getCertMD5() {
        Context context = GarsadexCore.getContext();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            // Only the first signing certificate is hashed. An unknown package logs a stack trace
            // and returns "".
            return encryptionMD5(packageInfo.signatures[0].toByteArray());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 调用MessageDigest类计算MD5
     *
     * @param plainText 待计算的数据
     * @return 返回MD5值
     */
    public static String encryptionMD5(byte[] plainText) {
        // Produces the same zero-padded lowercase hex as byte2hex. If MD5 is unavailable it
        // returns "".
        StringBuilder result = new StringBuilder();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.reset();
            md.update(plainText);
            byte d[] = md.digest();
            for (int i = 0; i < d.length; i++) {
                // A single hex digit means the byte is below 16, so a zero is prepended to keep
                // two characters per byte.
                if (Integer.toHexString(0xFF & d[i]).length() == 1) {
                    result.append("0").append(Integer.toHexString(0xFF & d[i]));
                } else {
                    result.append(Integer.toHexString(0xFF & d[i]));
                }

            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    /**
     * @return 是否为平板设备
     */
    public boolean isTablet() {
        // 获取当前设备的屏幕大小, Configuration.SCREENLAYOUT_SIZE_LARGE以上的
        // 可以认为是平板设备
        Configuration config = GarsadexCore.getContext().getResources().getConfiguration();
        // 屏幕尺寸
        int screenLayout = config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // 判断是否为Android平板设备
        return screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
