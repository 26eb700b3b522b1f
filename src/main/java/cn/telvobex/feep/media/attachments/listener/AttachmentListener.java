/*
 * Each method is an empty hook; downloading and decrypting report separately, each with its own
 * failure callback, before the open intent arrives.
 */
package cn.telvobex.feep.media.attachments.listener;

import android.content.Intent;

/**
 * Follows a file being fetched to be opened: download and decrypt progress in percent, failures,
 * and at the end the intent that opens the decrypted copy. Override what is needed.
 */
public abstract class AttachmentListener {

    public void onDownloadProgressChange(int percentage) {
    }

    public void onDownloadFailed() {
    }

    public void onDecryptProgressChange(int percentage) {
    }

    public void onDecryptFailed() {
    }

    public void prepareOpenAttachment(Intent intent) {
    }
}
