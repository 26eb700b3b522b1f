/*
 * Classifies attachments by extension and builds the names and locations of their downloaded
 * copies. typeOf picks the extension that isMedia, isVideo and isAudio match against fixed lists.
 * buildEncryptedName and splitStorageName are inverses around a single '_' separator, and
 * getLocalFile uses the same name to find a download. createOpenIntent hands a local file to
 * another app through the FileProvider.
 */
package cn.telvobex.feep.media.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.media.attachments.bean.Attachment;
import cn.telvobex.feep.media.attachments.download.AttachmentDirectories;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * What kind of file an attachment is, and where and under which name its download is kept: the
 * encrypted copy is named "<id as a folder name>_<file name safe to store>".
 */
public class AttachmentFileUtils {

    /**
     * FileProvider.getUriForFile only accepts an authority that a declared provider uses, so this
     * must match that declaration.
     */
    public static final String FILE_PROVIDER = "cn.telvobex.feep.media.feprovider";

    /**
     * The entries are lower case and matched with contains, so only an exact extension string
     * matches.
     */
    private static final List<String> IMAGES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    private static final List<String> VIDEOS = Arrays.asList("mp4", "3gp", "mov", "avi", "mkv");
    private static final List<String> AUDIOS = Arrays.asList("mp3", "amr", "wav", "m4a", "aac", "ogg");

    /** Pictures and videos: taken or picked on the device, sent as they are. */
    public static boolean isMedia(Attachment attachment) {
        String type = typeOf(attachment);
        return IMAGES.contains(type) || VIDEOS.contains(type);
    }

    public static boolean isVideo(Attachment attachment) {
        return VIDEOS.contains(typeOf(attachment));
    }

    public static boolean isAudio(Attachment attachment) {
        return AUDIOS.contains(typeOf(attachment));
    }

    /** Voice recordings: neither a picture nor a document. */
    public static boolean isSpecialFile(Attachment attachment) {
        return isAudio(attachment);
    }

    /**
     * Prefers the type and falls back to the name when the type is empty; a null attachment gives
     * "", which matches no list.
     */
    private static String typeOf(Attachment attachment) {
        if (attachment == null) return "";
        return CollectionUtils.getExtension(TextUtils.isEmpty(attachment.type) ? attachment.name : attachment.type);
    }

    public static String toDirectoryName(String id) {
        // Every character other than ASCII letters, digits and '-' becomes '-', e.g. "{A1_B2}"
        // gives "-A1-B2-". Because '_' never survives here, the first '_' of an encrypted name is
        // always the separator.
        return id == null ? "" : id.replaceAll("[^A-Za-z0-9-]", "-");
    }

    public static String buildEncryptedName(String id, String name) {
        return toDirectoryName(id) + "_" + CollectionUtils.toStorageName(name);
    }

    /** The directory name and storage name of an encrypted file's name, or null if it is not one. */
    public static String[] splitStorageName(String fileName) {
        // No '_' (-1) or '_' first (0) means an empty id part, and '_' last means an empty name,
        // so each returns null. For example, "ab-1_report.pdf" gives ["ab-1", "report.pdf"], while
        // a null id gives "_name" and so null.
        int index = fileName == null ? -1 : fileName.indexOf('_');
        if (index <= 0 || index == fileName.length() - 1) return null;
        return new String[]{fileName.substring(0, index), fileName.substring(index + 1)};
    }

    /** The downloaded (encrypted) copy of an attachment of the logged-in user, or null. */
    public static File getLocalFile(Attachment attachment) {
        // The directory comes from a freshly built download config on every call, and a name not
        // on disk gives null rather than a non-existent File.
        AttachmentDirectories directories = new AttachmentDirectories.DownloadConfigBuilder().build();
        File file = new File(directories.getEncryptedDirectory(), buildEncryptedName(attachment.getId(), attachment.name));
        return file.exists() ? file : null;
    }

    /** The MIME type of a file extension ("pdf"), or null when unknown. */
    public static String getMimeType(String type) {
        if (TextUtils.isEmpty(type)) return null;
        // The ROOT locale keeps lower-casing independent of the device language before the
        // MimeTypeMap lookup.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(type.toLowerCase(Locale.ROOT));
    }

    public static Intent createOpenIntent(Context context, String path, String mimeType) {
        Uri uri = FileProvider.getUriForFile(context, FILE_PROVIDER, new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType);
        // NEW_TASK lets a non-activity context start the viewer, and the read grant lets the
        // receiving app open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
