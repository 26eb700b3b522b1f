/*
 * Holds one step of a flow for drawing: fields copied from its source item, a parent link and a
 * child list that form a tree, screen coordinates, and the Avatar drawn for it. Parent and
 * children are stored separately, so whoever builds the tree must set both sides for a link to be
 * seen from either end.
 */
package cn.telvobex.feep.commonality.view.workflow;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import cn.telvobex.android.protocol.model.AddressBookItem;
import cn.telvobex.feep.commonality.view.Avatar;

/**
 * A step of a flow as the flow view shows it: the user's own step, one already there, or one
 * locked; its place in the tree and on screen, and the avatar that shows it.
 */
public class WorkFlowNode {

    public enum NodeType {
        existed, user, locked
    }

    /**
     * Null until set, because a new node carries no default type.
     */
    private NodeType nodeType;
    private String GUID;
    private String value;
    private String name;
    private int status;
    private int type;
    /**
     * Kept as Object so it can hold either kind of source; getAvatarKey checks the type before
     * casting.
     */
    private Object item;
    private boolean endorse;
    private String endorseBy;
    private boolean newNode;
    private String wflag;
    private WorkFlowNode parent;
    /**
     * Final and created empty, with no setter: callers add to the returned list itself.
     */
    private final List<WorkFlowNode> children = new ArrayList<>();
    private int positionX;
    private int positionY;
    private Avatar avatar;

    public NodeType getNodeType() {
        return nodeType;
    }

    public void setNodeType(NodeType nodeType) {
        this.nodeType = nodeType;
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

    /** What the step came from: the flow's own step, or the address book entry it was made of. */
    public Object getItem() {
        return item;
    }

    public void setItem(Object item) {
        this.item = item;
    }

    public boolean isEndorse() {
        return endorse;
    }

    public void setEndorse(boolean endorse) {
        this.endorse = endorse;
    }

    public String getEndorseBy() {
        return endorseBy;
    }

    public void setEndorseBy(String endorseBy) {
        this.endorseBy = endorseBy;
    }

    public boolean isNewNode() {
        return newNode;
    }

    public void setNewNode(boolean newNode) {
        this.newNode = newNode;
    }

    public String getWflag() {
        return wflag;
    }

    public void setWflag(String wflag) {
        this.wflag = wflag;
    }

    public WorkFlowNode getParent() {
        return parent;
    }

    public void setParent(WorkFlowNode parent) {
        this.parent = parent;
    }

    public List<WorkFlowNode> getChildren() {
        return children;
    }

    public int getPositionX() {
        return positionX;
    }

    public void setPositionX(int positionX) {
        this.positionX = positionX;
    }

    public int getPositionY() {
        return positionY;
    }

    public void setPositionY(int positionY) {
        this.positionY = positionY;
    }

    /** The avatar image of a step made from an address book entry; null for the flow's own steps. */
    public String getAvatarKey() {
        // Also null when item has not been set, because instanceof is false for null.
        return item instanceof AddressBookItem ? ((AddressBookItem) item).getImageHref() : null;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    public View getView() {
        // Returns the Avatar typed as a plain View, which is null until setAvatar is called.
        return avatar;
    }
}
