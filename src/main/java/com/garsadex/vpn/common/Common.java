/*
 * Static helpers for version string comparison, MD5 hashing, encryption and decryption through
 * Crypto and InjectConfCyptoUtil, device and locale checks, UTF-8 length, tolerant integer
 * parsing, package lookup and URL normalization. Most methods keep no state. The exceptions are
 * isLanguageChange, which remembers the last locale and a flag that never resets once set, and the
 * process-wide visit flag. Failures are mostly logged and turned into a fallback such as 0, null,
 * an empty string or an empty array.
 */
package com.garsadex.vpn.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.garsadex.sdk.Internal.GarsadexCore;
import com.garsadex.sdk.https.HttpRequest;
import com.garsadex.sdk.utils.InjectConfCyptoUtil;
import com.garsadex.sdk.utils.ObfuscateHelper;
import com.garsadex.sdk.utils.SFLogN;
import com.garsadex.vpn.utils.Crypto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class Common {

    private static final String TAG = "Common";

    /**
     * Extends Error, so handlers that catch Exception, including those in this class, do not
     * intercept a failed assertion.
     */
    public static class AssertionFailed extends Error {
        public AssertionFailed(String arg0) {
            super(arg0);
        }
    }

    static public void ASSERT(boolean cond, String msg) {
        if (!cond) {
            throw new AssertionFailed(msg);
        }
    }

    /**
     * Equal strings give 0 and an empty side sorts lower. Non-numeric segments count as 0. When
     * all shared segments match, segment count decides: "1.2.3" vs "1.2.4" gives -1, and "1.2"
     * vs "1.2.0" gives -1.
     */
    public static int compareInjectVersion(String lVer, String rVer) {
        SFLogN.info(TAG, "compareInjectVersion lver:" + lVer + " rVer:" + rVer);

        if (TextUtils.equals(lVer, rVer)) {
            SFLogN.info(TAG, "compareInjectVersion two version empty lver:" + lVer);
            return 0;
        }
        if (TextUtils.isEmpty(lVer))
            return -1;

        if (TextUtils.isEmpty(rVer))
            return 1;

        String[] lverArr = lVer.split("\\.");
        String[] rVerArr = rVer.split("\\.");

        int minLen = rVerArr.length > lverArr.length ? lverArr.length : rVerArr.length;

        for (int i = 0; i < minLen; i++) {
            int lInt = 0;
            int rInt = 0;

            // A segment that is not an integer is logged and treated as 0, so "1.x" compares like
            // "1.0".
            try {
                lInt = Integer.parseInt(lverArr[i]);
            } catch (Exception e) {
                SFLogN.error2(TAG, "compareInjectVersion has exception", "parseInt failed:"
                        + lverArr[i] + " msg:" + e.getMessage());
            }

            try {
                rInt = Integer.parseInt(rVerArr[i]);
            } catch (Exception e) {
                SFLogN.error2(TAG, "compareInjectVersion has exception", "parseInt failed:"
                        + rVerArr[i] + " msg:" + e.getMessage());
            }

            if (lInt != rInt) {
                // Returns the raw difference, not -1 or 1: "1.10" vs "1.2" gives 8, so callers
                // should test only the sign.
                return lInt - rInt;
            }
        }

        return lverArr.length - rVerArr.length;
    }


    public static int compareVPNVersion(String lVer, String rVer) throws NumberFormatException {

        // Empty input throws before the equality check, so even two empty strings raise
        // NumberFormatException.
        if (TextUtils.isEmpty(lVer) || TextUtils.isEmpty(rVer)) {
            throw new NumberFormatException("version is empty");
        }

        if (TextUtils.equals(lVer, rVer)) {
            return 0;
        }

        //format version string to 8.0.2.0x
        lVer = lVer.replaceFirst("M", "");
        rVer = rVer.replaceFirst("M", "");

        // Example: "M7.6R1" loses its first M, and its first R becomes a dot, giving "7.6.1",
        // which then splits into three numeric segments.
        lVer = lVer.replaceFirst("R", ".");
        rVer = rVer.replaceFirst("R", ".");

        String[] lverArr = lVer.split("\\.");
        String[] rVerArr = rVer.split("\\.");

        int minLen = rVerArr.length > lverArr.length ? lverArr.length : rVerArr.length;

        int lInt = 0;
        int rInt = 0;

        for (int i = 0; i < minLen; i++) {
            // Unlike compareInjectVersion, a non-numeric segment here throws NumberFormatException
            // to the caller.
            lInt = Integer.parseInt(lverArr[i]);
            rInt = Integer.parseInt(rVerArr[i]);
            if (lInt == rInt) {
                continue;
            } else if (lInt < rInt) {
                return -1;
            } else {
                return 1;
            }
        }

        // With equal shared segments, the longer version is greater, so "7.6" vs "7.6.0" gives -1.
        // The result is always -1, 0 or 1.
        if (lverArr.length < rVerArr.length) {
            return -1;
        } else if (lverArr.length == rVerArr.length) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Returns the MD5 digest of input as hex text from HttpRequest.toHexString, or null if the MD5
     * algorithm is unavailable.
     */
    public static String computeMd5(byte[] input) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
            byte[] outputDigest;
            md.update(input);
            outputDigest = md.digest();
            return HttpRequest.toHexString(outputDigest);
        } catch (NoSuchAlgorithmException e) {
            SFLogN.error(TAG, "WTF, no md5 algorithm", e);
            return null;
        }
    }

    /**
     * Fixed key for the one-argument encrypt and decrypt, which must share it for hex strings to
     * round-trip.
     */
    private static final String KEY = ObfuscateHelper.OBFUSCATION_JAVASTRING(true,
            new byte[]{-33,-81,-30,-4,-44,-48,-83,-94,-31,-117,-78,-113,-12,-80,-114,-121,-81,-16,-31,-106,-26,-80,-31,-63,-41,-48,-1,-59,-113,-122,-89,-113,-20,-8,-104,-43,-66,-118,0});

    /**
     * 加密
     *
     * @param input
     * @return
     */
    public static String encrypt(String input) {
        try {
            // getBytes() uses the platform default charset, as does bos.toString() in decrypt.
            // Text round-trips only when both run with the same default.
            ByteArrayInputStream bis = new ByteArrayInputStream(input.getBytes());
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            Crypto crypto = new Crypto(KEY);
            crypto.encrypt(bis, bos);
            // Returns hex text rather than raw bytes, which decrypt(String) turns back into bytes;
            // any failure yields an empty string.
            return Crypto.byteToHex(bos.toByteArray());
        } catch (Exception e) {
            SFLogN.error(TAG, "encrypt fail", e);
            return "";
        }
    }

    public static byte[] encrypt(String inputStr, String key) {

        // Null or empty text or key gives an empty array without touching Crypto, the same value
        // returned on failure.
        if( TextUtils.isEmpty(inputStr) || TextUtils.isEmpty(key)){
            return new byte[0];
        }

        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(inputStr.getBytes());
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            Crypto crypto = new Crypto(key);
            crypto.encrypt(bis, bos);

            return bos.toByteArray() ;
        } catch (Exception e) {
            SFLogN.error(TAG, "encrypt fail", e);
            return new byte[0];
        }
    }

    /**
     * 加密
     *
     * @param input
     * @return
     */
    public static byte[] encrypt(byte[] input, String key)
    {
        // Returns raw cipher bytes, not hex; any exception yields an empty array.
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(input);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            Crypto crypto = new Crypto(key);
            crypto.encrypt(bis, bos);

            return bos.toByteArray();
        }
        catch (Exception e) {
            SFLogN.error(TAG, "decrypt fail", e);
            return new byte[0];
        }
    }

    /**
     * 解密
     *
     * @param hexStr
     * @return
     */
    public static String decrypt(String hexStr) {
        try {
            Crypto crypto = new Crypto(KEY);
            // Expects the hex form produced by encrypt(String). Any exception from the hex
            // conversion or the decryption returns an empty string.
            byte[] bytes = Crypto.hexToByte(hexStr);
            ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            crypto.decrypt(bis, bos);
            return bos.toString();
        } catch (Exception e) {
            SFLogN.error(TAG, "decrypt fail", e);
            return "";
        }
    }

    public static String decrypt(byte[] datasIn, String keyStr) {
        try {
            Crypto crypto = new Crypto(keyStr);
            ByteArrayInputStream bis = new ByteArrayInputStream(datasIn);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            crypto.decrypt(bis, bos);

            // Decodes the result with the platform default charset and returns an empty string on
            // any exception.
            return bos.toString();
        } catch (Exception e) {
            SFLogN.error(TAG, "decrypt fail", e);
            return "";
        }
    }


    /**
     * 解密应用包数据
     *
     * @param data
     * @return
     */
    public static byte[] decryptSafeAppData(byte[] data, String adaptedKey) {
        byte[] appData = null;
        InjectConfCyptoUtil decoder;

        try {
            // Returns null when data or key is null. Only the encoding exception is caught, so
            // other exceptions from the decoder reach the caller.
            if (data != null && adaptedKey != null) {
                decoder = new InjectConfCyptoUtil(adaptedKey);
                String decryptStr = decoder.decrypt(data);
                appData = decryptStr.getBytes("UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return appData;
    }

    public static boolean isTelephony() {
        return GarsadexCore.getContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    public static boolean isTablet() {
        // Masks out the screen size bits, so large and extra-large layouts count as tablets while
        // normal and small do not.
        return (GarsadexCore.getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isChinese() {
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        // Both parts must match Locale.CHINA (zh, CN), so zh_TW, or zh with no country, returns
        // false.
        return language.equals(Locale.CHINA.getLanguage())
                && country.equals(Locale.CHINA.getCountry());
    }

    /**
     * Locale seen on the previous isLanguageChange call; null until the first call.
     */
    private static String language = null;
    private static String country = null;
    /**
     * Sticky: once set to true it is never reset, so isLanguageChange keeps returning true for the
     * rest of the process.
     */
    private static boolean languageChange = false;

    public static boolean isLanguageChange() {
        String Language = Locale.getDefault().getLanguage();
        String Country = Locale.getDefault().getCountry();

        // Example: a first call with en_US stores the locale and returns false. A later call with
        // zh_CN sets the flag and returns true, and so do all calls after it, even if the locale
        // switches back.
        if (languageChange) {
            languageChange = true;
        } else if (null != language && !language.equals(Language)) {
            languageChange = true;
        } else if (null != country && !country.equals(Country)) {
            languageChange = true;
        }

        language = Language;
        country = Country;

        return languageChange;
    }

    /**
     * 计算字符串长度，按UTF-8字节数计，英文1中文3
     *
     * @param str
     * @return
     */
    public static int mbStringLength(String str) {
        int sum = 0;
        for (int i = 0; i < str.length(); i++) {
            // Counts UTF-8 bytes per code point: in "a中", 'a' (U+0061) adds 1 and '中' (U+4E2D)
            // adds 3, for a total of 4.
            int Char = str.codePointAt(i);
            if (Char < 127) {
                sum += 1;
            } else if (128 <= Char && Char <= 2047) {
                sum += 2;
            } else if (2048 <= Char && Char <= 65535) {
                sum += 3;
            }
        }

        return sum;
    }

    /**
     * 重启客户端应用
     *
     * @param context
     */
    public static void restartThinEC(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Starts the target with CLEAR_TOP, then ends the whole process with System.exit(0); code
        // after this call never runs.
        context.startActivity(intent);
        System.exit(0);
    }

    public static int parseInt(String valueStr, int defaultValue) {
        if (TextUtils.isEmpty(valueStr)) {
            return defaultValue;
        }

        try {
            // Example: "42" returns 42, while "4.2" or "abc" fails to parse and returns the given
            // default.
            defaultValue = Integer.parseInt(valueStr);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        return defaultValue;
    }

    private static boolean hasVisit = false;

    public static boolean hasVisit() {
        return hasVisit;
    }

    public static void setVisit(boolean hasVisit) {
        Common.hasVisit = hasVisit;
    }

    /**
     * 比较版本大小
     *
     * @param source
     * @param target
     */
    private static boolean suportMinVersion(String[] source, String[] target) {
        // Returns true when source is at least target. The first differing segment decides, and if
        // all shared segments match, the result is true unless target has more segments.
        if (source == null || target == null) {
            return false;
        }

        int minCount;
        if (source.length > target.length) {
            minCount = target.length;
        } else {
            minCount = source.length;
        }

        for (int i = 0; i < minCount; i++) {
            int iTarget = toInt(target[i]);
            int iSource = toInt(source[i]);
            if (iSource > iTarget) {
                return true;
            } else if (iSource < iTarget) {
                return false;
            }
        }

        // Example: source {8,1} vs target {8,0,5} is true at the second segment, while {8,0} vs
        // {8,0,5} matches both shared segments and is false.
        return target.length > source.length ? false : true;
    }

    public static int toInt(String version) {
        if (version == null) {
            return 0;
        }

        int result = 0;
        char[] source = version.toCharArray();
        for (int i = 0; i < source.length; i++) {
            // Keeps only ASCII digits and drops everything else, so "v1.2" gives 12. A leading '-'
            // negates the result, so "-3a" gives -3.
            if (source[i] >= 48 && source[i] <= 57) {
                result = result * 10 + source[i] - 48;
            }
        }

        return '-' == source[0] ? 0 - result : result;
    }

    public static PackageInfo getPackageInfo(Context context, String packageName, int flag) {

        PackageInfo result = null;

        PackageManager pm = context.getApplicationContext().getPackageManager();
        try {
            result = pm.getPackageInfo(packageName, flag);
        }
        catch (PackageManager.NameNotFoundException e){

        }

        return result;
    }

    /**
     * 将URL中的path去掉。
     * 例如： https://www.baidu.com:9443/helloworld去掉path后，变为https://www.baidu.com:9443
     * @param url url，格式到path为止即可
     * @return 返回去掉path后对url
     */
    public static String getUrlWithoutPath(String url){
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        // Lowercases the whole URL and assumes https when no http or https prefix is given.
        String result = url.trim().toLowerCase(Locale.ENGLISH);
        if (!result.startsWith("http://") && !result.startsWith("https://")) {
            result = "https://" + result;
        }

        String protocol, host;
        int port = 443;
        try {
            URL u = new URL(result);
            protocol = u.getProtocol();
            host = u.getHost();
            port = u.getPort();
        } catch (MalformedURLException e) {
            SFLogN.error(TAG, "getUrlWithoutPath failed, url=" + result, e);
            return result;
        }

        if (port < 0) {
            port = 443;
        }

        return protocol + "://" + host + ":" + port;
    }

}
