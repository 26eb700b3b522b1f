/*
 * Paged FileAndFolder view for managing files: it toggles edit mode, the footer and the select-all
 * check, receives four permission flags and asks for confirmation.
 */
package cn.telvobex.feep.knowledge.contract;

import cn.telvobex.feep.core.dialog.ConfirmDialog;
import cn.telvobex.feep.knowledge.model.FileAndFolder;

public interface FileManageView extends PagedListView<FileAndFolder> {

    void setEditMode(boolean editMode);

    void setFooterVisible(boolean visibility);

    void setSelectAllChecked(boolean checked);

    void setPermissions(boolean canWrite, boolean canPress, boolean isNeedReview, boolean canRead);

    void showConfirmDialog(int dialogType, ConfirmDialog.OnConfirmListener confirm);
}
