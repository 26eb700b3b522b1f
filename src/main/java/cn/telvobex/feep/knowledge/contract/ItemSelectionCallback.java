package cn.telvobex.feep.knowledge.contract;

import java.util.List;

/**
 * Receives either the chosen elements with a move type, or a cancel.
 */
public interface ItemSelectionCallback<T> {
    void onItemsSelected(List<T> elements, int moveType);

    void onCancel();
}
