package com.hyphenate.easeui.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.common.util.CollectionUtils;

import com.hyphenate.chatui.R;

import java.io.File;

/** Opens a received chat file in an app that shows its kind of file. */
public class EaseFileUtils {

    public static void openFile(File file, Activity activity) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(CollectionUtils.getExtension(file.getName()));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(activity, "cn.telvobex.feep.media.feprovider", file), type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils2.showToast(R.string.ease_file_no_app);
        }
    }
}
