package cn.telvobex.feep.media.attachments;

import android.content.Context;
import android.content.Intent;

import cn.telvobex.feep.media.attachments.bean.Attachment;

/**
 * Callbacks from AttachmentPresenter2. Download progress positions arrive on the main thread.
 */
public interface AttachmentView2 {

    /**
     * 获取上下文
     */
    Context getContext();

    /**
     * 附件下载进度变化
     *
     * @param position 附件在列表中的位置
     */
    void attachmentDownloadProgressChange(int position);

    /**
     * 附件解密成功
     */
    void decryptFileSuccess();

    /**
     * 附件解密
     *
     * @param decryptProgress 进度
     */
    void decryptProgressChange(int decryptProgress);

    /**
     * 附件解密失败
     */
    void decryptFileFailed();

    /**
     * 播放音频文件
     *
     * @param item 要播放的文件
     */
    void playAudioAttachment(Attachment item, String decryptedFilePath);

    /**
     * 打开本地文件
     *
     * @param intent 打开文件的Intent
     */
    void openAttachment(Intent intent);

    /**
     * 展示弹出层
     */
    void showLoadDialog(boolean show);

    /**
     * 显示转发弹出框
     */
    void showForwardDialog(String localPath);
}
