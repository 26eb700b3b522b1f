/*
 * Shows toast messages from any thread by posting their creation to SandboxManager's main handler
 * and context; the one-argument overload uses the short duration.
 */
package com.garsadex.sdk.utils;

import android.widget.Toast;

import com.garsadex.sandbox.SandboxManager;

public class ToastUtils {

    public static void showToast(final String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(final String msg, final int duration) {
        // Posting returns at once, and the toast appears when the handler runs it.
        SandboxManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(SandboxManager.getContext(), msg, duration).show();
            }
        });
    }
}
