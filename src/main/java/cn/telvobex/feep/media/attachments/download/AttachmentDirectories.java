/*
 * Per-user paths and session values for attachment downloads, built once through
 * DownloadConfigBuilder. The user folder is fixed at build time from the current user id, and both
 * the encrypted and the decrypted directory end in it, so files and records of different users
 * stay apart. DownloadTask reads the session values and resolveUrl before every request.
 */
package cn.telvobex.feep.media.attachments.download;

import android.text.TextUtils;

import cn.telvobex.feep.core.FeepCore;

import java.io.File;

/**
 * Where one user's attachments live: downloads are kept encrypted under the app's download folder,
 * a decrypted copy is made in the cache folder to open them. It also carries the session the
 * downloads are made with (sent with each download request).
 */
public class AttachmentDirectories {

    private final String userDirectory;
    private final String sessionToken;
    private final String userName;
    private final String deviceToken;
    private final String serverAddress;

    private AttachmentDirectories(DownloadConfigBuilder builder) {
        // The user id is read once here, so a later change of user needs a new instance; an empty
        // or missing id puts everything in the shared folder "public".
        String userId = FeepCore.getCircleTransformation().getUserId();
        userDirectory = TextUtils.isEmpty(userId) ? "public" : userId;
        sessionToken = builder.sessionToken;
        userName = builder.userName;
        deviceToken = builder.deviceToken;
        serverAddress = builder.serverAddress;
    }

    /** The folder name of the logged-in user's downloads. */
    public String getUserDirectory() {
        return userDirectory;
    }

    /**
     * The last folder of this path is the user folder, which the repository compares to find one
     * user's records.
     */
    public String getEncryptedDirectory() {
        return FeepCore.getServiceProvider().getDownloadPath() + File.separator + userDirectory;
    }

    public String getDecryptedDirectory() {
        return FeepCore.getServiceProvider().getCachePath() + File.separator + "attachments" + File.separator + userDirectory;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getUserName() {
        return userName;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    /** A URL path the server gave ("/servlet/...") made absolute; full URLs stay as they are. */
    public String resolveUrl(String url) {
        // Null URLs, URLs not starting with "/" and a missing server address all come back
        // unchanged; e.g. address S and "/servlet/a" give "S/servlet/a", by plain concatenation.
        if (url == null || !url.startsWith("/") || TextUtils.isEmpty(serverAddress)) return url;
        return serverAddress + url;
    }

    /**
     * Setters left uncalled leave their value null, and DownloadTask sends no header for a null
     * value.
     */
    public static class DownloadConfigBuilder {
        private String sessionToken;
        private String userName;
        private String deviceToken;
        private String serverAddress;

        public DownloadConfigBuilder setSessionToken(String sessionToken) {
            this.sessionToken = sessionToken;
            return this;
        }

        public DownloadConfigBuilder setUserName(String userName) {
            this.userName = userName;
            return this;
        }

        public DownloadConfigBuilder setDeviceToken(String deviceToken) {
            this.deviceToken = deviceToken;
            return this;
        }

        public DownloadConfigBuilder setServerAddress(String serverAddress) {
            this.serverAddress = serverAddress;
            return this;
        }

        public AttachmentDirectories build() {
            return new AttachmentDirectories(this);
        }
    }
}
