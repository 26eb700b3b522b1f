/*
 * Answers, for a content URI, whether the app owning its provider turns on file encryption and
 * file separation, read from two string meta-data flags in that app's manifest. A singleton caches
 * a map from provider authority to these flags. On a miss it rebuilds the map from all installed
 * packages, then falls back to ProviderHelper to find the owning package from the URI. init must
 * supply a Context before any lookup, since every package query uses it.
 */
package com.garsadex.sandbox.common.media;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.garsadex.sdk.utils.SFLogN;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecureProviderManager {
    private static final String TAG = "SecureProviderManager";
    private static final String EASYAPP_FILE_CRYPTO_ENABLE = "com.garsadex.easyapp.file_crypto_enable";
    private static final String EASYAPP_FILE_SEPARATE_ENABLE = "com.garsadex.easyapp.file_separate_enable";
    /**
     * Created eagerly when the class loads. init only fills in the Context and returns this same
     * instance for chaining.
     */
    private static SecureProviderManager sInstance = new SecureProviderManager();

    private Map<String, CryptoInfo> mProviders;
    private Context mContext;

    private SecureProviderManager() {
        mProviders = new HashMap<String, CryptoInfo>();
        mContext = null;
    }

    public static SecureProviderManager getInstance() {
        return sInstance;
    }

    public SecureProviderManager init(Context context) {
        mContext = context;
        return this;
    }

    public CryptoInfo getAppCryptoInfo(Uri uri) {
        String authority = uri.getAuthority();
        CryptoInfo info;

        // 尝试从表中直接获取加密信息
        synchronized (mProviders) {
            info = mProviders.get(authority);
            if (info != null) {
                return info;
            }
        }

        // 表中没有，获取一份新表，检查是否在新表中
        Map<String, CryptoInfo> map = getInstalledProvider(mContext);
        // Entries can hold null for packages without meta-data, which is handled the same as a
        // missing entry.
        info = map.get(authority);

        // 新表中也没有
        if (info == null) {
            // 获取包名，进行提取并检查，如果是正常的结果就加入新表
            String pkgName = ProviderHelper.getPackageFromUri(uri);
            info = collectCryptoInfo(mContext, pkgName);
            if (info != null) {
                // The fallback result is cached only when the package lookup produced flags.
                map.put(authority, info);
            }
        }

        // 将新的表替换老表作为记录，以便下一次使用直接获取
        synchronized (mProviders) {
            // The whole map is replaced, so providers removed since the last rebuild drop out. An
            // authority that still resolves to null triggers another rebuild on the next call.
            mProviders = map;
        }
        return info;
    }

    public static class CryptoInfo {
        public boolean fileCryptoEnabled;
        public boolean fileSeparateEnabled;
    }

    /**
     * 获取已安装提供者的加密信息表
     */
    public static Map<String, CryptoInfo> getInstalledProvider(Context context) {
        int flags = PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA;
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(flags);


        Map<String, CryptoInfo> map = new HashMap<String, CryptoInfo>();
        int packagesSize = packages.size();
        for (int i = 0; i < packagesSize; ++i) {
            ProviderInfo[] providers = packages.get(i).providers;
            // Packages without providers are skipped, since no authority can map to them.
            if (providers == null || providers.length == 0) {
                continue;
            }

            // One CryptoInfo per package, shared by all of its providers.
            CryptoInfo info = collectCryptoInfo(packages.get(i).applicationInfo);
            for(ProviderInfo provider : providers) {
                // The raw authority is always stored. For a value such as "a;b", the entries "a"
                // and "b" are added as well, all pointing to the same CryptoInfo.
                map.put(provider.authority, info);
                String authorities = provider.authority;
                if(authorities == null || !authorities.contains(";")){
                    continue;
                }
                // 有多个 authority 时
                String[] authority = authorities.split(";");
                for(String auth : authority){
                    // Empty pieces, as from "a;;b" or a trailing ';', are skipped.
                    if(auth != null && auth.length() > 0){
                        map.put(auth,info);
                    }
                }
            }
        }
        return map;
    }

    public static CryptoInfo collectCryptoInfo(Context context, String pkgName) {
        // A null context or empty package name returns null without querying the package manager.
        if (context == null || TextUtils.isEmpty(pkgName)) {
            return null;
        }
        try {
            int flags = PackageManager.GET_META_DATA;
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(pkgName, flags);
            return collectCryptoInfo(appInfo);
        } catch (PackageManager.NameNotFoundException e) {
            SFLogN.error(TAG, "get application info failed", e);
            return null;
        }
    }

    /**
     * 提取所需的加密信息，并放入CryptoInfo
     * 包括检测清单中是否有属性项
     */
    public static CryptoInfo collectCryptoInfo(ApplicationInfo app) {
        if (app == null || app.metaData == null) {
            return null;
        }
        String fileCryptoEnable = app.metaData.getString(EASYAPP_FILE_CRYPTO_ENABLE);
        String fileSeparateEnable = app.metaData.getString(EASYAPP_FILE_SEPARATE_ENABLE);

        CryptoInfo info = new CryptoInfo();
        // Only the exact string "1" turns a flag on. A missing key, "true" or any other text gives
        // false.
        info.fileCryptoEnabled = TextUtils.equals(fileCryptoEnable, "1");
        info.fileSeparateEnabled = TextUtils.equals(fileSeparateEnable, "1");
        return info;
    }
}
