/*
 * Copies documents returned by the system picker into the app's cache directory and returns the
 * copies' absolute paths. The Intent is read either as ClipData, for several documents, or as a
 * single data Uri, with ClipData taking priority. Each document is streamed into a cache file
 * named after its last path segment. Documents that cannot be opened or read are left out, so the
 * result may be shorter than the pick, or empty.
 */
package cn.telvobex.feep.commonality.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Documents the system picker answered with, copied into the cache: uploads take files. */
public class PickedFiles {

    /** The copies' paths; a document that cannot be read is left out. */
    public static List<String> copyToCache(Context context, Intent data) {
        List<Uri> uris = new ArrayList<>();
        // With ClipData present, the single data Uri is not read.
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) uris.add(data.getClipData().getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            // File.getName keeps only the part after the last slash; a Uri with no path segment
            // gets a random UUID name.
            String name = uri.getLastPathSegment() == null ? UUID.randomUUID().toString() : new File(uri.getLastPathSegment()).getName();
            File file = new File(context.getCacheDir(), name);
            // Try-with-resources closes both streams on every path, including continue and
            // failure.
            try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                // A provider that returns no stream is skipped, and no path is added.
                if (in == null) continue;
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                paths.add(file.getAbsolutePath());
            } catch (Exception ignored) {
                // unreadable: left out
            }
        }
        return paths;
    }
}
