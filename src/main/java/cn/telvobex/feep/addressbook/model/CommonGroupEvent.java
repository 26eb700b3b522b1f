/*
 * Immutable: the picked group and the changed flag are fixed when the event is built, and either
 * may be read by any receiver.
 */
package cn.telvobex.feep.addressbook.model;

/** A group was picked in the group filter; changed is false for the one already chosen. */
public class CommonGroupEvent {

    public final CommonGroup group;
    public final boolean changed;

    public CommonGroupEvent(CommonGroup group, boolean changed) {
        this.group = group;
        this.changed = changed;
    }
}
