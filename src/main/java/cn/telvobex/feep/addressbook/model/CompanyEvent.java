/*
 * Immutable: the picked department, the changed flag and includeAll are fixed when the event is
 * built. includeAll is carried as the sender gives it.
 */
package cn.telvobex.feep.addressbook.model;

/** A company or department was picked in the company filter; changed is false for the one already chosen. */
public class CompanyEvent {

    public final Department department;
    public final boolean changed;
    public final boolean includeAll;

    public CompanyEvent(Department department, boolean changed, boolean includeAll) {
        this.department = department;
        this.changed = changed;
        this.includeAll = includeAll;
    }
}
