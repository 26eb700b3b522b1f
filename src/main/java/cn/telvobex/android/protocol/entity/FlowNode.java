/*
 * Mutable tree node of a collaboration's flow. Each node has a GUID, a value and a display name,
 * state and kind as ints, endorsement fields, a new-node flag and its child nodes. A flow is
 * walked by recursing into getSubnode from each top node.
 */
package cn.telvobex.android.protocol.entity;

import java.util.List;

/**
 * A step of a collaboration's flow: a person (type 1) or a group, its state (status 1 done), and
 * the steps that follow it. popudom is the rights the step's handler has over the flow.
 */
public class FlowNode {

    private String GUID;
    private String value;
    private String name;
    /**
     * The ints default to 0 when never set, which matches neither the done state 1 nor the person
     * type 1.
     */
    private int status;
    private int type;
    private boolean endorse;
    private String endorseby;
    private boolean newnode;
    private String wflag;
    private int popudom;
    /**
     * A walk of the tree ends at nodes whose list is null or empty, so both cases need handling.
     */
    private List<FlowNode> subnode;

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public String getValue() {
        return value;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isEndorse() {
        return endorse;
    }

    public void setEndorse(boolean endorse) {
        this.endorse = endorse;
    }

    public String getEndorseby() {
        return endorseby;
    }

    public void setEndorseby(String endorseby) {
        this.endorseby = endorseby;
    }

    public boolean isNewnode() {
        return newnode;
    }

    public void setNewnode(boolean newnode) {
        this.newnode = newnode;
    }

    public String getWflag() {
        return wflag;
    }

    public void setPopudom(int popudom) {
        this.popudom = popudom;
    }

    public List<FlowNode> getSubnode() {
        return subnode;
    }

    public void setSubnode(List<FlowNode> subnode) {
        this.subnode = subnode;
    }
}
