/*
 * Pairs an id with a position name; ContactRepository.queryPositions fills both with the name.
 */
package cn.telvobex.feep.addressbook.model;

/** A position held in a department; position is its name as shown. */
public class Position {

    public String id;
    public String position;

    public Position(String id, String position) {
        this.id = id;
        this.position = position;
    }
}
