/*
 * Read-only configuration in which every member is a string getter, so only implementations decide
 * the values.
 */
package cn.telvobex.feep.core.services;

/** Paths and server constants of the app, set once at start through FeepCore.setServiceProvider. */
public interface ServiceProvider {

    String getStoragePath();

    String getCachePath();

    String getImageCachePath();

    String getServerUrl();

    /** Path on the server of the keystore download. */
    String getKeyStoreUrl();

    /** The local keystore file the connection trusts. */
    String getKeyStoreInfo();

    /** The folder that downloads and logs go to. */
    String getDownloadPath();
}
