/*
 * What the key presenter needs from its screen.
 */
package cn.telvobex.feep.mobilekey;

import android.content.Context;

public interface KeyView { // 视图表示层
    void showMessage(int messageRes);

    Context getContext();

    void hideLoading();

    void finish();
}
