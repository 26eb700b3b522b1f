/*
 * Wraps a Department as a node of an expandable tree. build fixes the department and whether the
 * node is a leaf, and children are added one by one with addChild and dropped together with
 * removeChildren. isExpand is a public flag that the caller keeps in step with them.
 */
package cn.telvobex.feep.addressbook.model;

import java.util.ArrayList;
import java.util.List;

/** A department in the organization tree; a branch's children are present only while it is expanded. */
public class DepartmentNode {

    public Department value;
    public boolean isExpand;
    private boolean leaf;
    private final List<DepartmentNode> children = new ArrayList<>();

    public static DepartmentNode build(Department department, boolean isLeaf) {
        DepartmentNode node = new DepartmentNode();
        node.value = department;
        node.leaf = isLeaf;
        return node;
    }

    public List<DepartmentNode> getChildren() {
        return children;
    }

    /**
     * Comes from build, not from the children, so a collapsed branch with no children still
     * reports false.
     */
    public boolean isLeafNode() {
        return leaf;
    }

    public void addChild(DepartmentNode child) {
        children.add(child);
    }

    public void removeChildren() {
        children.clear();
    }
}
