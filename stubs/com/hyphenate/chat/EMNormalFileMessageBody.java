// Stand-in for the Hyphenate IM SDK (not served on Maven Central): a file body, holding the name,
// address and size it is given.
package com.hyphenate.chat;

public class EMNormalFileMessageBody extends EMMessageBody {

    private String fileName;
    private String remoteUrl;
    private long fileLength;
    String localUrl;

    public String getLocalUrl() {
        return localUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public long getFileSize() {
        return fileLength;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }
}
