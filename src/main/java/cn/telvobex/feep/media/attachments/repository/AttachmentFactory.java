/*
 * Converts between the attachment beans and download tasks: local paths become plain Attachments,
 * a NetworkAttachment becomes a TaskInfo pointing into the user's encrypted folder, and a saved
 * TaskInfo turns back into a NetworkAttachment. All methods are static and keep no state.
 */
package cn.telvobex.feep.media.attachments.repository;

import android.text.TextUtils;

import cn.telvobex.feep.media.attachments.bean.Attachment;
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment;
import cn.telvobex.feep.media.attachments.bean.TaskInfo;
import cn.telvobex.feep.media.attachments.download.AttachmentDirectories;
import cn.telvobex.feep.media.common.AttachmentFileUtils;
import cn.telvobex.feep.media.common.FileIconResolver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Makes attachments from local files and download tasks from server attachments, and back. */
public class AttachmentFactory {

    /** A local file as an attachment; null when the path is not a readable file. */
    public static Attachment fromPath(String path) {
        if (TextUtils.isEmpty(path)) return null;
        File file = new File(path);
        // Directories and missing files are both rejected here, since isFile is false for them.
        if (!file.isFile()) return null;
        Attachment attachment = new Attachment();
        attachment.name = file.getName();
        attachment.path = file.getPath();
        attachment.type = FileIconResolver.getFileType(file.getName());
        attachment.size = file.length();
        return attachment;
    }

    /**
     * Paths that fail fromPath are skipped, so the result may be shorter than the input; a null
     * list gives an empty one.
     */
    public static List<Attachment> fromPaths(List<String> paths) {
        List<Attachment> attachments = new ArrayList<>();
        if (paths == null) return attachments;
        for (String path : paths) {
            Attachment attachment = fromPath(path);
            if (attachment != null) attachments.add(attachment);
        }
        return attachments;
    }

    /** The download of a server attachment into the user's encrypted folder; null without id or URL. */
    public static TaskInfo createTaskInfo(NetworkAttachment attachment, AttachmentDirectories directories) {
        if (attachment == null || TextUtils.isEmpty(attachment.getId()) || TextUtils.isEmpty(attachment.path)) return null;
        TaskInfo info = new TaskInfo();
        info.taskID = attachment.getId();
        info.fileName = attachment.name;
        info.url = attachment.path;
        // The attachment's size is only a first value; DownloadTask replaces it with the size the
        // server reports.
        info.fileSize = attachment.size;
        // The path is the user's encrypted folder plus the name built from id and name; the
        // repository matches records by this path and by its folder.
        info.filePath = directories.getEncryptedDirectory() + File.separator
                + AttachmentFileUtils.buildEncryptedName(attachment.getId(), attachment.name);
        return info;
    }

    /** A recorded download as the attachment it came from. */
    public static Attachment toAttachment(TaskInfo info) {
        // The URL goes back into path and the id is kept, so the result equals a NetworkAttachment
        // with the same id and URL.
        NetworkAttachment attachment = new NetworkAttachment();
        attachment.setId(info.taskID);
        attachment.name = info.fileName;
        attachment.path = info.url;
        attachment.type = FileIconResolver.getFileType(info.fileName);
        attachment.size = info.fileSize;
        return attachment;
    }
}
