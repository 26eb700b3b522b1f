/*
 * Meant for onActivityResult with the scan screen's answer: it turns the returned text into
 * CaptureReturnData or null, so callers need only a null check.
 */
package cn.telvobex.feep.utils;

import android.content.Intent;
import android.text.TextUtils;

import cn.telvobex.android.protocol.model.CaptureReturnData;
import cn.telvobex.feep.auth.views.CaptureActivity;
import cn.telvobex.feep.core.common.util.JsonUtils;

/** Reads what the QR scan screen (CaptureActivity, started for request 10009) returned. */
public class CaptureUtils {

    public static final int REQUEST_CAPTURE = 10009;

    /** The server settings the scanned code holds; null for another request, no scan, or a code that holds none. */
    public static CaptureReturnData parseResult(Intent data, int requestCode) {
        if (requestCode != REQUEST_CAPTURE || data == null) return null;
        String text = data.getStringExtra(CaptureActivity.EXTRA_RESULT);
        if (TextUtils.isEmpty(text)) return null;
        try {
            // Text that is not valid JSON for CaptureReturnData throws a RuntimeException and ends
            // in null too; a parsed object without an ip counts as holding no settings.
            CaptureReturnData result = JsonUtils.getInstance().fromJsonToClass(text, CaptureReturnData.class);
            return result == null || TextUtils.isEmpty(result.getIp()) ? null : result;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
