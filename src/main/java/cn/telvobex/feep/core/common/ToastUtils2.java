package cn.telvobex.feep.core.common;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import cn.telvobex.feep.core.FeepCore;

/**
 * One short toast at a time for the whole app: a new message replaces the one on screen. Safe to
 * call from any thread; an empty message shows nothing.
 */
public class ToastUtils2 {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast toast;

    public static void show(String message) {
        showToast(message);
    }

    public static void showMessage(String message) {
        showToast(message);
    }

    public static void showToastMessage(String message) {
        showToast(message);
    }

    public static void showToast(int resId) {
        showToast(FeepCore.getContext().getString(resId));
    }

    public static void showToast(String message) {
        if (TextUtils.isEmpty(message)) return;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(() -> showToast(message));
            return;
        }
        cancel();
        toast = Toast.makeText(FeepCore.getContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
