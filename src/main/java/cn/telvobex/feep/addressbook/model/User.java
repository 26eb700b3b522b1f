/*
 * Has a single id field with a getter and no setter or constructor.
 */
package cn.telvobex.feep.addressbook.model;

/** A user as the server names one in a relation: by id only. */
public class User {

    private String id;

    public String getId() {
        return id;
    }
}
