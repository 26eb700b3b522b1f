/*
 * View for one file's detail, on top of BaseView: it shows a FileDetail, toggles loading, launches
 * Intents, asks for confirmation and shows progress as a text resource with a percent.
 */
package cn.telvobex.feep.knowledge.contract;

import android.content.Intent;

import cn.telvobex.feep.core.dialog.ConfirmDialog;
import cn.telvobex.feep.knowledge.model.FileDetail;

public interface FileDetailView extends BaseView {
    void setLoadingVisible(boolean visibility);

    void showFileDetail(FileDetail fileDetail);

    void startIntent(Intent intent);

    void showConfirmDialog(int dialogType, ConfirmDialog.OnConfirmListener confirm);

    void showProgress(int textRes, int percent);
}
