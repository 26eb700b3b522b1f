/*
 * Holds one chosen recipient; for an address written in, userId and userName hold the same text.
 */
package cn.telvobex.feep.email.model;

/** A recipient: a colleague (user id and name) or an address written in (the address as both). */
public class SelectedPerson {

    public String userId;
    public String userName;
}
