package cn.telvobex.feep.knowledge.contract;

import cn.telvobex.feep.core.dialog.ConfirmDialog;

/**
 * A paged list that can also ask for confirmation by dialog type.
 */
public interface ConfirmListView<T> extends PagedListView<T> {
    void showConfirmDialog(int dialogType, ConfirmDialog.OnConfirmListener confirm);

    /** An operation on the list ended well: it is loaded again. */
    void finishLoading();

    /** The selected rows are gone on the server: they leave the list. */
    void removeSelected();
}
