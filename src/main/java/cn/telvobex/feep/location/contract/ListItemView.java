/*
 * View contract that shows list items or an error message, and marks the items whose integer ids
 * are selected.
 */
package cn.telvobex.feep.location.contract;

import cn.telvobex.feep.commonality.bean.FEListItem;

import java.util.List;

public interface ListItemView {
    void showErrorMessage(String message);

    void showItems(List<FEListItem> items);

    void setSelectedIds(List<Integer> selectedIds);

}
