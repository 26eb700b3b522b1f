/*
 * Immutable holder of the picker's result; a single pick is one id with no commas.
 */
package cn.telvobex.feep.addressbook.department;

/** The contact picker's result: the chosen user's id, or the chosen ids joined by commas. */
public class ContactSelectEvent {

    public final String selectedId;

    public ContactSelectEvent(String selectedId) {
        this.selectedId = selectedId;
    }
}
