/*
 * Defines the authority, content URIs and intent actions for the sandbox media provider, plus the
 * column name and value that mark a row as a safe file. Every URI here is built with String.format
 * from AUTHORITY, so renaming the authority updates them all.
 */
package com.garsadex.sandbox.common.media;

import android.net.Uri;
import android.os.Environment;

public class EMMMediaConstract {
    /**
     * Media的Provider的authority
     */
    public static final String AUTHORITY = "com.garsadex.emm.providers.media";
    /**
     * The paths follow the platform MediaStore external-volume layout, placed under the sandbox
     * authority.
     */
    public static final Uri IMAGE_URI = Uri.parse(String.format("content://%s/external/images/media", AUTHORITY));
    public static final Uri IMAGE_THUMBNAILS_URI = Uri.parse(String.format("content://%s/external/images/thumbnails", AUTHORITY));
    public static final Uri VIDEO_URI = Uri.parse(String.format("content://%s/external/video/media", AUTHORITY));
    public static final Uri VIDEO_THUMBNAILS_URI = Uri.parse(String.format("content://%s/external/video/thumbnails", AUTHORITY));

    public static Uri getFileUrl(long rowId){
        return Uri.parse(String.format("content://%s/external/file/%d", AUTHORITY, rowId));
    }

    public static final String ACTION_MEDIA_PROVIDER_STARTED = "com.garsadex.emm.media.action.ACTION_MEDIA_PROVIDER_STARTED";
    /**
     * 用来保活的消息
     */
    public static final String ACTION_KEEP_ALIVE = "com.garsadex.emm.media.action.ACTION_KEEP_ALIVE";

    public static final String DEFAULT_DIRECTORY_DCIM = Environment.DIRECTORY_DCIM;

    /**
     * 用来判断emmmedia是否可用的Uri
     */
    public static final Uri CHECK_URI = Uri.parse(String.format("content://%s/garsadex/version",AUTHORITY));

    public static final String ACTION_SAFE_MEDIA_SCAN = "garsadex.intent.action.MEDIA_SCAN";

    /**
     * 安全媒体相关
     */
    public static final String ACTION_GARSADEX_CAPTURE = "android.media.action.GARSADEX_CAPTURE";
    public static final String ACTION_GARSADEX_VIDEO_CAPTURE = "android.media.action.GARSADEX_VIDEO_CAPTURE";
    public static final String COLUMN_SAFE_FILE = "safe_file";
    /**
     * Value stored in the COLUMN_SAFE_FILE column to mark a row.
     */
    public static final int VALUE_SAFE_FILE = 1;


}
