/*
 * Maps a file name to its lower-case extension and an extension to an icon resource; any extension
 * not listed gets the unknown-file mipmap.
 */
package cn.telvobex.feep.media.common;

import android.text.TextUtils;

import cn.telvobex.feep.media.R;

import java.util.Locale;

/** The icon of a file type (its extension). */
public class FileIconResolver {

    /** The lower-case extension of a file name, "" when it has none. */
    public static String getFileType(String fileName) {
        if (TextUtils.isEmpty(fileName) || fileName.lastIndexOf('.') < 0) return "";
        // Only the text after the last dot counts: "a.tar.gz" gives "gz", "name." gives "", and
        // ".hidden" gives "hidden".
        return fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    }

    public static int getIconResource(String type) {
        // Null is treated as "" and lower-casing uses ROOT, so "PDF" and "pdf" pick the same icon
        // and null falls to the default.
        String ext = type == null ? "" : type.toLowerCase(Locale.ROOT);
        switch (ext) {
            case "doc":
            case "docx":
            case "wps":
                return R.drawable.ms_icon_file_doc;
            case "xls":
            case "xlsx":
                return R.drawable.ms_icon_file_xls;
            case "ppt":
            case "pptx":
                return R.drawable.ms_icon_file_ppt;
            case "pdf":
                return R.drawable.ms_icon_file_pdf;
            case "txt":
            case "log":
                return R.drawable.ms_icon_file_txt;
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
                return R.drawable.ms_icon_file_image;
            case "mp3":
            case "amr":
            case "wav":
            case "m4a":
            case "aac":
                return R.drawable.ms_icon_file_audio;
            case "mp4":
            case "3gp":
            case "mov":
            case "avi":
                return R.drawable.ms_icon_file_video;
            case "zip":
            case "rar":
            case "7z":
                return R.drawable.ms_icon_file_zip;
            default:
                return R.mipmap.ms_icon_thumbnail_unknow;
        }
    }
}
