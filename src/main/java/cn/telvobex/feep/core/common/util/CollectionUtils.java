package cn.telvobex.feep.core.common.util;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Small helpers shared across the app: collections, strings, numbers, passwords. */
public class CollectionUtils {

    public static <T> boolean isEmpty(Collection<T> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <T> boolean isNotEmpty(Collection<T> collection) {
        return !isEmpty(collection);
    }

    public static String getString(int resId) {
        return FeepCore.getContext().getString(resId);
    }

    /** The server sends numbers as strings; a missing or malformed one counts as 0. */
    public static int parseInt(String value) {
        if (value == null) return 0;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Passwords travel RSA-encrypted with the server's public key (RsaUtils: PKCS#1 v1.5 in
     * 117-byte blocks, Base64). If encryption fails the text is sent as given, as RsaUtils does
     * when no key is registered, and the server refuses it.
     */
    public static String encodePassword(String password) {
        try {
            return RsaUtils.encryptByPublicKey(password);
        } catch (Exception e) {
            Logger.error(e);
            return password;
        }
    }

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) return false;
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(info.service.getClassName())) return true;
        }
        return false;
    }

    /** "Report.PDF" and "pdf" both give "pdf"; null gives "". */
    public static String getExtension(String name) {
        if (TextUtils.isEmpty(name)) return "";
        return name.substring(name.lastIndexOf('.') + 1).toLowerCase();
    }

    public static <T> List<T> wrapList(T item) {
        List<T> list = new ArrayList<>();
        list.add(item);
        return list;
    }

    /** A file name safe to store on disk: characters file systems refuse become '_'. */
    public static String toStorageName(String fileName) {
        if (fileName == null) return null;
        return fileName.replaceAll("[\\\\/:*?\"<>|]", "_");
    }
}
