package cn.telvobex.feep.core.components.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import cn.telvobex.feep.core.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lets the user pick one item, or several, from a list. The selection travels as the chosen
 * items joined by ","; a single choice is reported on tap, several on confirm.
 */
public class ChoiceDialog {

    public interface OnChoiceListener {
        void onChoice(String selection);
    }

    private final AlertDialog dialog;

    public ChoiceDialog(Context context, String title, List<String> items, boolean multiChoice, String selection, OnChoiceListener listener) {
        String[] labels = items.toArray(new String[0]);
        List<String> selected = new ArrayList<>(TextUtils.isEmpty(selection) ? new ArrayList<>() : Arrays.asList(selection.split(",")));
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title);
        if (multiChoice) {
            boolean[] checked = new boolean[labels.length];
            for (int i = 0; i < labels.length; i++) {
                checked[i] = selected.contains(labels[i]);
            }
            builder.setMultiChoiceItems(labels, checked, (d, which, isChecked) -> checked[which] = isChecked);
            builder.setPositiveButton(R.string.core_btn_positive, (d, which) -> {
                List<String> chosen = new ArrayList<>();
                for (int i = 0; i < labels.length; i++) {
                    if (checked[i]) {
                        chosen.add(labels[i]);
                    }
                }
                listener.onChoice(TextUtils.join(",", chosen));
            });
            builder.setNegativeButton(R.string.core_btn_negative, null);
        } else {
            builder.setSingleChoiceItems(labels, items.indexOf(selection), (d, which) -> {
                d.dismiss();
                listener.onChoice(labels[which]);
            });
        }
        dialog = builder.create();
    }

    public void show() {
        dialog.show();
    }
}
