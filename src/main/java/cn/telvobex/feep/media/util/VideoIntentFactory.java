/*
 * Builds an ACTION_VIEW intent that opens a local file path as an MP4 video, choosing the URI form
 * by platform level.
 */
package cn.telvobex.feep.media.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class VideoIntentFactory {

    public static Intent createVideoIntent(Context context, String file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri contentUri;
        // From API 24, file URIs handed to other apps are rejected, so a FileProvider content URI
        // with a temporary read grant is used instead.
        if (Build.VERSION.SDK_INT >= 24) {
            contentUri = FileProvider.getUriForFile(context, "cn.telvobex.feep.media.feprovider", new File(file));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            contentUri = Uri.fromFile(new File(file));
        }
        intent.setDataAndType(contentUri, "video/mp4");
        return intent;
    }
}
