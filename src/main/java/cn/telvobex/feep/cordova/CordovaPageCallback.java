/*
 * Callbacks that a Cordova-hosted page uses to drive its host screen: progress and loading
 * display, control changes described by JSControlInfo, opening and showing attachments, cache
 * clearing, result handling and finishing. It also gives access to the activity, context, handler
 * and CordovaWebView.
 */
package cn.telvobex.feep.cordova;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import cn.telvobex.feep.commonality.bean.JSControlInfo;
import cn.telvobex.feep.media.attachments.bean.Attachment;

import org.apache.cordova.CordovaWebView;

public interface CordovaPageCallback {

    void dismissProgress();

    void showProgress();

    void refreshPage();

    void updateControl(JSControlInfo controlInfo);

    void hideControl(JSControlInfo controlInfo);

    void showControl(JSControlInfo controlInfo);

    void removeControl(JSControlInfo controlInfo);

    void openAttachment(Intent intent);

    FragmentActivity getActivity();

    Context getContext();

    Handler getHandler();

    void showAttachment(Attachment attachment, String url);

    void handleResult(int status);

    void clearCache();

    void finishPage();

    CordovaWebView getWebView();

    void setLoadingVisible(boolean visibility);
}
