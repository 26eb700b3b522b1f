/*
 * Describes one flow node. GUID, type, name and value have setters, while persons has only a
 * getter, so it is filled from outside the class and may be null. value has a setter but no
 * getter, so nothing here reads it back.
 */
package cn.telvobex.android.protocol.model;

import java.util.List;

/**
 * A node of a form's flow. A logic node only routes and is not offered; a union (all must handle)
 * or orion (any may handle) node has its handlers fixed; a multi-node is made of chosen people.
 */
public class FormNodeItem {

    public enum FromNodeType {
        FromNodeTypeNormal, FromNodeTypeLogic, FromNodeTypeUnion, FromNodeTypeOrion, FromNodeTypeMultiNode
    }

    private String GUID;
    /**
     * Null until setType is called; there is no default type.
     */
    private FromNodeType type;
    private String value;
    private String name;
    /** The people who may handle the node. */
    private List<ReferenceItem> persons;

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public FromNodeType getType() {
        return type;
    }

    public void setType(FromNodeType type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ReferenceItem> getPersons() {
        return persons;
    }
}
