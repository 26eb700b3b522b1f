/*
 * Listener told when a list item's download state changes at a position, or when the data is
 * cleared.
 */
package cn.telvobex.feep.more.download.manager;

public interface DownloadStateListener {

    void onItemStateChanged(int position, boolean inDownload);

    void onDataCleared();
}
