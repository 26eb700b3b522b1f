package com.garsadex.sdk.utils.dialog;

/**
 * A dialog DialogManager can queue: it shows it when its turn comes and dismisses it when a
 * heavier one replaces it.
 */
public interface IDialog {
    void showIDialog();

    void dismiss();

    DialogWeight getWeight();
}
