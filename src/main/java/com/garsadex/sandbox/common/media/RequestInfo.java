/*
 * Holds one pending request: its binder token, request code, two URIs and the Intent. The fields
 * are package-private, and requestCode starts at -1 until set.
 */
package com.garsadex.sandbox.common.media;

import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

public class RequestInfo {
    IBinder token;
    int requestCode;
    Uri requestUri;
    Uri srcUri;
    Intent intent;

    public RequestInfo() {
        token = null;
        requestCode = -1;
        requestUri = null;
        srcUri = null;
        intent = null;
    }
}
