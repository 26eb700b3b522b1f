/*
 * Lazy singleton over the native file-crypto entry points. Its only Java logic reads the
 * domain-file flag, which ConfigManager.setFileOperationConfig stores inverted.
 */
package com.garsadex.sandbox.business.file.jni;

import android.content.Context;

import com.garsadex.sandbox.business.ConfigManager;
import com.garsadex.sandbox.config.Config;
import com.garsadex.sandbox.config.FileConfig;

import java.io.FileDescriptor;

/**
 * Java side of the native file encryption: the native core encrypts the sandbox's files and
 * reads descriptors it was told of as encrypted. Whether secure-domain files are shared comes
 * from the file isolation policy.
 */
public class CryptoFilesManager {

    /**
     * The holder class is initialised on the first getInstance, so the instance is created once,
     * lazily, under the JVM's class-initialisation lock.
     */
    private static final class SingletonHolder {
        private static final CryptoFilesManager INSTANCE = new CryptoFilesManager();
    }

    private CryptoFilesManager() {
    }

    public static CryptoFilesManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public boolean isEnableDomainFile() {
        // Negates the stored disabled flag: setFileOperationConfig(enabled, true, rules) makes
        // this return true.
        return !((FileConfig) ConfigManager.getConfig(Config.CONFIG_FILE_OPERATION)).isDomianFileDisabled();
    }

    /**
     * A descriptor opened by another app's provider whose content the native core must decrypt
     * when read.
     */
    public native void addRemoteDescriptor(FileDescriptor fileDescriptor);

    /**
     * Static, unlike the other natives; fromCryptEnabledApp is passed to the native check as
     * given.
     */
    public static native boolean nativeIsRemoteFileEncrypted(FileDescriptor fileDescriptor, boolean fromCryptEnabledApp);

    /**
     * Whether sandbox data stored the pre-Android-11 way must be converted and moved.
     */
    public native boolean isNeedConversionDataOnAndroid11(Context context);

    /**
     * Waits for a migration another process is running; false when it failed.
     */
    public native boolean waitingMigratingIfNeed(boolean silent);

    public native void doConVersionDataAndMigrate(Context context);
}
