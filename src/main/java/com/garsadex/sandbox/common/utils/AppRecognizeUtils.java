/*
 * Static helpers that test a package name against fixed sets of package names, plus an MD5 digest
 * rendered as uppercase hex. Each matcher compares whole strings exactly, with no prefix or
 * pattern matching. TextUtils.equals gives false for a null name rather than throwing.
 * isGoogleSeries reuses isChrome, so a package added to isChrome also counts as part of the Google
 * series. computeMd5 passes its digest through toHexString, which reads the HEX_TABLE field.
 */
package com.garsadex.sandbox.common.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 用于识别特殊App的工具类
 * <br>直接判断包名是否相等
 */
public final class AppRecognizeUtils {

    /**
     * Exposed for callers; none of the matchers below compare against it, and isGoogleSeries does
     * not include it.
     */
    public static final String PACKAGE_GOOGLE_GMS = "com.google.android.gms";

    /**
     * Private so the class is only a holder of static helpers.
     */
    private AppRecognizeUtils() {
    }

    /**
     * 计算MD5值
     *
     * @param bytes 二进制数据
     * @return md5字符串
     */
    public static String computeMd5(byte[] bytes) {
        // If the platform lacks the MD5 algorithm the exception is swallowed and null is returned,
        // so callers must handle a null result.
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(bytes);
            // A 16-byte MD5 digest always becomes a 32-character string.
            return toHexString(md.digest());
        } catch (NoSuchAlgorithmException e) {
        }
        return null;
    }

    /**
     * 是否是阿里系列的app
     */
    public static boolean isAlibabaSeries(String name) {
        return TextUtils.equals(name, "com.alibaba.android.rimet")
                || TextUtils.equals(name, "com.UCMobile");
    }

    /**
     * 是否是安心通app
     *
     * @param name app包名
     * @return true/false
     */
    public static boolean isAnXinTong(String name) {
        return TextUtils.equals(name, "com.huawei.ybsit");
    }

    /**
     * 是否是chrome
     *
     * @param pkgName app包名
     * @return true/false
     */
    public static boolean isChrome(String pkgName) {
        return TextUtils.equals(pkgName, "org.chromium.chrome")
                || TextUtils.equals(pkgName, "com.android.chrome")
                || TextUtils.equals(pkgName, "com.garsadex.chrome");
    }

    /**
     * 是否是google系列的app
     *
     * @param pkgName app包名
     * @return true/false
     */
    public static boolean isGoogleSeries(String pkgName) {
        // The plain equals calls on literals return false for a null pkgName, as the TextUtils
        // checks in isChrome do.
        return isChrome(pkgName) || "com.google.android.gm".equals(pkgName)
                || "com.google.android.googlequicksearchbox".equals(pkgName);
    }

    /**
     * 是否是MS office系列app
     *
     * @param name app包名
     * @return true/false
     */
    public static boolean isMsOfficeSeries(String name) {
        return TextUtils.equals(name, "com.microsoft.office.word")
                || TextUtils.equals(name, "com.microsoft.office.powerpoint")
                || TextUtils.equals(name, "com.microsoft.office.excel");
    }

    /**
     * 是否是QQ 邮箱
     *
     * @param name app包名
     * @return true/false
     */
    public static boolean isQQMail(String name) {
        return TextUtils.equals(name, "com.tencent.androidqqmail");
    }

    /**
     * 是否是SecureMail
     *
     * @param name app包名
     * @return true/false
     */
    public static boolean isSecureMail(String name) {
        return TextUtils.equals(name, "com.securemail");
    }

    /**
     * 是否是WPS office系列app
     *
     * @param name app包名
     * @return true/false
     */
    public static boolean isWps(String name) {

        return TextUtils.equals(name, "cn.wps.moffice_eng");
    }

    /**
     * Each byte becomes two uppercase hex characters, high nibble first; for example, byte 0xAF
     * (-81) gives 'A' then 'F'. An empty array returns an empty string, and a null array throws
     * NullPointerException.
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // The mask is needed because >> copies the sign bit: for -81, >> 4 gives -6, and &
            // 0x0f turns that into 10, the index of 'A'.
            sb.append(HEX_TABLE[(bytes[i] >> 4) & 0x0f]);
            sb.append(HEX_TABLE[bytes[i] & 0x0f]);
        }
        return sb.toString();
    }

    /**
     * Declared after toHexString, but as a static field it is set when the class loads, before any
     * static method can run.
     */
    private static final char[] HEX_TABLE =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

}
