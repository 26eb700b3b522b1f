/*
 * Declares what a detail screen's presenter offers its view: setup by type and context, loading
 * through reload and start, toast and choice-dialog helpers, saving a chosen value under a title,
 * and one handler for each clickable section such as attachments, replies or sharing.
 */
package cn.telvobex.feep.particular;

import android.content.Context;
import android.view.View;

import cn.telvobex.feep.core.components.dialog.ChoiceDialog;

import java.util.List;

public interface ParticularPresenter {

    void init(int type, Context context);

    void reload();

    void start();

    ParticularLauncher getAdapter();

    void showToast(String prompt);

    ChoiceDialog buildSingleDialog(List<String> items, String title);

    ChoiceDialog buildMultiDialog(List<String> items, String select, String title);

    void saveSelection(String select, String title);

    void onDateClick(View view);

    void onAttachClick(View view);

    void onWorkPlanClick(View view);

    void onSupplyClick(View view);

    void onTrailClick(View view);

    void onReplyClick(View view);

    void onShareClick(View view);
}
