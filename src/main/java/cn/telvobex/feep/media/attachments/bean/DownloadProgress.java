/*
 * Snapshot built by the repository for one list row; there is no state getter, so state 3 shows
 * only as neither downloading nor finished.
 */
package cn.telvobex.feep.media.attachments.bean;

/**
 * Download state of one attachment: 1 = downloading, 2 = finished, 3 = recorded but not running
 * (paused or interrupted); progress in percent.
 */
public class DownloadProgress {

    /**
     * Defaults to 0, which also reads as neither downloading nor finished.
     */
    private int state;
    private int progress;

    public void setState(int state) {
        this.state = state;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isDownloading() {
        return state == 1;
    }

    public boolean isFinished() {
        return state == 2;
    }
}
