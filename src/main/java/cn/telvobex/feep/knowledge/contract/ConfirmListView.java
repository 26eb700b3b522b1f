package cn.telvobex.feep.knowledge.contract;

import cn.telvobex.feep.core.dialog.ConfirmDialog;

/**
 * A paged list that can also ask for confirmation by dialog type.
 */
public interface ConfirmListView<T> extends PagedListView<T> {
    void showConfirmDialog(int dialogType, ConfirmDialog.OnConfirmListener confirm);
}
