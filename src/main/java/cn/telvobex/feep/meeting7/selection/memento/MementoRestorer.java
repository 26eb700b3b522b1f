package cn.telvobex.feep.meeting7.selection.memento;

import org.jetbrains.annotations.NotNull;

/**
 * This interface leaves the meaning of the returned int to each implementer.
 */
public interface MementoRestorer {
    /**
     * Restores the selection from the given memento.
     */
    int restoreState(@NotNull SelectionMemento memento);
}
