/*
 * Combines a fixed manifest check, made once in init, with the file isolation config read on each
 * query. init must run before shouldUseSecureDownloads, which otherwise answers false.
 */
package com.garsadex.sandbox.common.network;

import android.content.Context;

import com.garsadex.sandbox.business.ConfigManager;
import com.garsadex.sandbox.common.media.SecureProviderManager;
import com.garsadex.sandbox.config.Config;

/**
 * Decides whether the system downloads provider is swapped for the secure one: when this app's
 * manifest declares file separation and the file isolation policy is on.
 */
public class SecureDownloadManager {

    private static final class SingletonHolder {
        private static final SecureDownloadManager INSTANCE = new SecureDownloadManager();
    }

    /**
     * False until init runs; a null CryptoInfo also leaves it false.
     */
    private boolean mFileSeparated;

    private SecureDownloadManager() {
    }

    public static SecureDownloadManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void init(Context context) {
        SecureProviderManager.CryptoInfo info =
                SecureProviderManager.collectCryptoInfo(context, context.getPackageName());
        mFileSeparated = info != null && info.fileSeparateEnabled;
    }

    public boolean shouldUseSecureDownloads() {
        // The config is read on each call, so a policy change applies without running init again.
        return mFileSeparated && ConfigManager.getConfig(Config.CONFIG_FILE_OPERATION).isEnabled();
    }
}
