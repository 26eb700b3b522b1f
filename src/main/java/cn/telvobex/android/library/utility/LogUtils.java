/*
 * Forwards show and hide straight to LoadingDialog. hideLoading takes no context, so hiding needs
 * no reference to the screen that showed the dialog.
 */
package cn.telvobex.android.library.utility;

import android.content.Context;

import cn.telvobex.feep.core.component.LoadingDialog;

/** The app-wide progress dialog: one at a time, shown while a request runs. */
public class LogUtils {

    public static void showLoading(Context context) {
        LoadingDialog.show(context);
    }

    public static void hideLoading() {
        LoadingDialog.dismiss();
    }
}
