/*
 * Posted over EventBus; the picker page reads only position, treating the shared all-positions
 * instance as no filter.
 */
package cn.telvobex.feep.addressbook.model;

/** A position was picked in the position filter; changed is false for the one already chosen. */
public class PositionEvent {

    public final Position position;
    public final boolean changed;

    public PositionEvent(Position position, boolean changed) {
        this.position = position;
        this.changed = changed;
    }
}
