/*
 * Answers storage and server paths from the app's private files folder and the current user's
 * server address, building every path anew on each call.
 */
package cn.telvobex.feep.protocol;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.services.ServiceProvider;

import java.io.File;

/** The app's folders (under its private files folder) and the server paths it needs before login. */
public class RequestProtocol implements ServiceProvider {

    private static String folder(String name) {
        // Builds the path only; the folder itself is not created here.
        return new File(FeepCore.getContext().getFilesDir(), name).getAbsolutePath();
    }

    @Override
    public String getStoragePath() {
        return FeepCore.getContext().getFilesDir().getAbsolutePath();
    }

    /** Files fetched from the server; cleared with the app's cache. */
    @Override
    public String getCachePath() {
        return folder("cache");
    }

    @Override
    public String getImageCachePath() {
        return folder("image");
    }

    @Override
    public String getServerUrl() {
        // Read from the current user on every call, so it follows a change of server.
        return FeepCore.getCircleTransformation().getServerAddress();
    }

    @Override
    public String getKeyStoreUrl() {
        // A path relative to the server, not a full URL.
        return "/keystore/FEKey.keystore";
    }

    /** Where the keystore downloaded from getKeyStoreUrl is kept. */
    @Override
    public String getKeyStoreInfo() {
        return getStoragePath() + File.separator + "FEKey.keystore";
    }

    @Override
    public String getDownloadPath() {
        return folder("download");
    }
}
