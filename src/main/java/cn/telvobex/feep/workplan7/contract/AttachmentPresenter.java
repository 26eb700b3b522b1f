/*
 * Contract for attachment handling tied to an Activity: the implementor uploads a chosen list
 * (which may be null), clears all attachments, and claims activity results by returning true from
 * onActivityResult. Permission checks pair hasPermission with requestPermission, both keyed by the
 * same int code.
 */
package cn.telvobex.feep.workplan7.contract;

import android.app.Activity;
import android.content.Intent;

import cn.telvobex.feep.media.attachments.bean.Attachment;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AttachmentPresenter {

    /**
     * 上传所选的附件。
     */
    void uploadAttachments(@NotNull Activity activity, @Nullable List<? extends Attachment> attachments);

    /**
     * 清除所有的附件。
     */
    void clearAttachments();

    /**
     * 处理附件的Result。
     *
     * @return true 是否被处理。
     */
    boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data);

    /**
     * 是否已拥有权限。
     */
    boolean hasPermission(int permissionCode);

    /**
     * 申请权限。
     */
    void requestPermission(@NotNull Activity activity, int permissionCode);
}
