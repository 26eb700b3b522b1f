/*
 * Immutable value that pairs a selection state number with a position. Equality, hashing and the
 * text form are all built from both fields, so two mementos with the same pair are interchangeable
 * in comparisons or as map keys.
 */
package cn.telvobex.feep.meeting7.selection.memento;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelectionMemento {
    private final int state;
    private final int position;

    /**
     * Initialize a selection memento.
     *
     * @param state    the state
     * @param position the position
     */
    public SelectionMemento(int state, int position) {
        this.state = state;
        this.position = position;
    }

    public final int position() {
        return position;
    }

    public final int state() {
        return state;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof SelectionMemento)) return false;

        SelectionMemento memento = (SelectionMemento) o;
        if (state != memento.state) return false;
        if (position != memento.position) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The hash mixes state, then position, with multiplier 31; for example, state 2 and
        // position 5 give 2*31+5 = 67.
        int result = state;
        result = 31 * result + position;
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "Memento(state=" + state + ", position=" + position + ")";
    }
}
