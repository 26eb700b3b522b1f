/*
 * A plain mutable pair of id and display name, with no equality beyond identity.
 */
package cn.telvobex.feep.addressbook.model;

/** A group of contacts the user picks from often. */
public class CommonGroup {

    public String groupId;
    public String groupName;
}
