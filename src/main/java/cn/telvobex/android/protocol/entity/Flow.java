/*
 * Mutable flow holder. name and the FlowNode list are set through setters, and each node may hold
 * further nodes of its own.
 */
package cn.telvobex.android.protocol.entity;

import java.util.List;

/** A collaboration's flow: its first step (the tree grows from it) and the names of all steps. */
public class Flow {

    private String name;
    private List<FlowNode> nodes;

    public void setName(String name) {
        this.name = name;
    }

    public List<FlowNode> getNodes() {
        return nodes;
    }

    public void setNodes(List<FlowNode> nodes) {
        this.nodes = nodes;
    }
}
