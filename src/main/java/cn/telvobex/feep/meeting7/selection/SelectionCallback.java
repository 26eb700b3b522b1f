package cn.telvobex.feep.meeting7.selection;

/**
 * Carries no arguments, so a listener has to read the current selection itself.
 */
public interface SelectionCallback {
    void onSelectionChanged();
}
