/*
 * Turns a picker activity's result into an array of URIs, preferring the single URI from getData
 * and falling back to the ClipData items used for multiple selection; null is returned when the
 * result isn't RESULT_OK, the intent is null or nothing was picked.
 */
package cn.telvobex.feep.core.common.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

public class ActivityResultUtils {

    public static Uri[] getPickedUris(int resultCode, Intent data) {
        if (data == null || resultCode != Activity.RESULT_OK) {
            return null;
        }

        Uri uri = data.getData();
        if (uri != null) {
            return new Uri[] {uri};
        }

        ClipData clipData = data.getClipData();
        if (clipData == null || clipData.getItemCount() == 0) {
            return null;
        }
        // The array has one slot per clip item, and items without a URI leave a null slot, so
        // callers must skip nulls; three items whose second lacks a URI give [u0, null, u2].
        Uri[] selectedImageUris = new Uri[clipData.getItemCount()];
        for (int i = 0; i < clipData.getItemCount(); ++i) {
            ClipData.Item pickedItem = clipData.getItemAt(i);
            if (pickedItem == null) {
                continue;
            }
            Uri pickedUri = pickedItem.getUri();
            if (pickedUri != null) {
                selectedImageUris[i] = pickedUri;
            }
        }
        return selectedImageUris;
    }
}
