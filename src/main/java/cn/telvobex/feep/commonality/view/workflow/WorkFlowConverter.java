/*
 * Converts between the protocol Flow/FlowNode tree and the WorkFlowNode tree that the view edits.
 * parseFlow resets the static allNodes list, fills the given root from the first top-level
 * FlowNode, builds its descendants through buildSubnodes, and returns the flat list of nodes.
 * fillFlow goes the other way: it writes the root and, through copySubnodes, its descendants into
 * a new node list, while copyToFlowNode collects each name into the shared nameBuffer that
 * fillFlow turns into the flow name and then empties. All state is static, so parseFlow's guid
 * also governs the user check in later copyFromFlowNode calls.
 */
package cn.telvobex.feep.commonality.view.workflow;

import android.text.TextUtils;

import cn.telvobex.android.protocol.entity.Flow;
import cn.telvobex.android.protocol.entity.FlowNode;
import cn.telvobex.android.protocol.model.AddressBookItem;
import cn.telvobex.android.protocol.model.FormNodeItem;
import cn.telvobex.feep.commonality.view.workflow.WorkFlowNode.NodeType;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class WorkFlowConverter {

    /**
     * Flat list that parseFlow returns as-is; it is cleared at the start of each parse, so a list
     * returned earlier changes with the next call.
     */
    private static final List<WorkFlowNode> allNodes = new ArrayList<>();
    /**
     * Names appended by copyToFlowNode, each followed by a comma; only fillFlow reads and empties
     * it.
     */
    private static final StringBuilder nameBuffer = new StringBuilder();
    /**
     * Set by parseFlow for a non-null flow; a FlowNode with this guid becomes a user node instead
     * of an existed one.
     */
    private static String currentUserGuid = "";

    /**
     * Type defaults to existed and becomes user on a guid match; a null FlowNode guid throws
     * NullPointerException at the equals call.
     */
    private static void copyFromFlowNode(FlowNode flowNode, WorkFlowNode node) {
        node.setNodeType(WorkFlowNode.NodeType.existed);
        if (flowNode.getGUID().equals(currentUserGuid)) {
            node.setNodeType(WorkFlowNode.NodeType.user);
        }
        node.setValue(flowNode.getValue());
        node.setName(flowNode.getName());
        node.setStatus(flowNode.getStatus());
        node.setType(flowNode.getType());
        node.setItem(flowNode);
        node.setEndorse(flowNode.isEndorse());
        node.setEndorseBy(flowNode.getEndorseby());
        node.setNewNode(flowNode.isNewnode());
        node.setWflag(flowNode.getWflag());
        node.setGUID(flowNode.getGUID());
    }

    /**
     * New nodes, with no item or an address-book pick, get a random UUID guid, while nodes loaded
     * from a FlowNode keep its guid; popudom is always written as 2.
     */
    private static void copyToFlowNode(WorkFlowNode node, FlowNode flowNode) {
        nameBuffer.append(node.getName()).append(",");
        if (node.getItem() == null || node.getItem() instanceof AddressBookItem) {
            flowNode.setGUID(UUID.randomUUID().toString());
        } else {
            flowNode.setGUID(((FlowNode) node.getItem()).getGUID());
        }
        flowNode.setName(node.getName());
        flowNode.setStatus(node.getStatus() == 0 ? 0 : node.getStatus());
        // Type 4 is written as 2 unless the name is 并发, in which case it stays 4; other types pass
        // through unchanged.
        int value = node.getType() == 4 ? (TextUtils.equals(node.getName(), "并发") ? node.getType() : 2) : node.getType();
        flowNode.setType(value);
        flowNode.setValue(node.getValue());
        flowNode.setPopudom(2);
        flowNode.setEndorse(node.isEndorse());
        flowNode.setEndorseby(node.getEndorseBy());
        flowNode.setNewnode(node.isNewNode());
    }

    /**
     * With no children, the node itself is appended to fNode's subnodes; otherwise each child is
     * appended and, if it has children, gets a fresh subnode list and is recursed into. fNode's
     * subnode list must already exist.
     */
    private static void copySubnodes(WorkFlowNode node, FlowNode fNode) {
        if (node.getChildren().isEmpty()) {
            FlowNode flowNode = new FlowNode();
            copyToFlowNode(node, flowNode);
            fNode.getSubnode().add(flowNode);
        } else {
            for (WorkFlowNode workNode : node.getChildren()) {
                FlowNode flowNode = new FlowNode();
                copyToFlowNode(workNode, flowNode);
                fNode.getSubnode().add(flowNode);
                if (!workNode.getChildren().isEmpty()) {
                    flowNode.setSubnode(new ArrayList<>());
                    copySubnodes(workNode, flowNode);
                }
            }
        }
    }

    /**
     * Mirrors copySubnodes: each subnode becomes a WorkFlowNode recorded in allNodes and in
     * parent's children, recursing where it has subnodes; if ndoe has none, ndoe itself is added
     * as parent's child.
     */
    private static void buildSubnodes(FlowNode ndoe, WorkFlowNode parent) {
        if (ndoe.getSubnode() == null || ndoe.getSubnode().size() == 0) {
            WorkFlowNode workFlowNode = new WorkFlowNode();
            allNodes.add(workFlowNode);
            copyFromFlowNode(ndoe, workFlowNode);
            workFlowNode.setParent(parent);
            parent.getChildren().add(workFlowNode);
        } else {
            for (FlowNode flowNode : ndoe.getSubnode()) {
                WorkFlowNode workFlowNode = new WorkFlowNode();
                allNodes.add(workFlowNode);
                copyFromFlowNode(flowNode, workFlowNode);
                workFlowNode.setParent(parent);
                parent.getChildren().add(workFlowNode);
                if (flowNode.getSubnode() == null || flowNode.getSubnode().size() == 0) {
                    continue;
                }
                buildSubnodes(flowNode, workFlowNode);
            }
        }
    }

    /**
     * Appends one multi-node item whose value joins each contact's id with an X prefix for type 1
     * and Y otherwise, and whose name joins the names, e.g. (type 1, id 5) and (type 2, id 9) give
     * X5,Y9. A null formNodeItems adds nothing; an empty contact list adds an item with value and
     * name unset.
     */
    public static void addMultiNodeItem(List<AddressBookItem> addressBookItemList, List<FormNodeItem> formNodeItems, String guid) {
        if (formNodeItems == null) {
            return;
        }
        FormNodeItem item = new FormNodeItem();
        item.setGUID(guid);
        item.setType(FormNodeItem.FromNodeType.FromNodeTypeMultiNode);

        StringBuilder sb = new StringBuilder();
        StringBuilder sbNames = new StringBuilder();
        for (AddressBookItem addressManagerItem : addressBookItemList) {
            // name
            sbNames.append(addressManagerItem.getName());
            sbNames.append(",");

            // value
            if (addressManagerItem.getType() == 1) sb.append("X");
            else sb.append("Y");
            sb.append(addressManagerItem.getId());
            sb.append(",");
        }
        if (sb.length() > 0) {
            // Both builders get one entry per contact, so when sb is non-empty sbNames is too;
            // cutting the last character drops each trailing comma.
            item.setValue(sb.toString().substring(0, sb.length() - 1));
            item.setName(sbNames.toString().substring(0, sbNames.length() - 1));
        }
        formNodeItems.add(item);
    }

    /**
     * Replaces flow's node list with a single top-level FlowNode built from node, with its
     * descendants nested below it.
     */
    public static void fillFlow(WorkFlowNode node, Flow flow) {
        flow.setNodes(new ArrayList<>());
        FlowNode flowNode = new FlowNode();
        copyToFlowNode(node, flowNode);
        flow.getNodes().add(flowNode);
        if (!node.getChildren().isEmpty()) {
            flowNode.setSubnode(new ArrayList<>());
            copySubnodes(node, flowNode);
        }
        flow.setName("");
        // The buffer is never empty here, since the root's name was appended; cutting its final
        // comma gives all copied names joined by commas, and clearing it keeps the next call from
        // reusing them.
        flow.setName(nameBuffer.toString().substring(0, nameBuffer.length() - 1));
        nameBuffer.delete(0, nameBuffer.length());
    }

    /**
     * root always heads the returned list, even for a null flow or an empty node list. Only the
     * first top-level FlowNode is read, and root's type is forced to 1 whatever that node holds.
     */
    public static List<WorkFlowNode> parseFlow(Flow flow, WorkFlowNode root, String guid) {
        allNodes.clear();
        allNodes.add(root);
        if (flow == null) {
            return allNodes;
        }
        // Set before the node checks, so it stays in effect even when this flow has no nodes.
        currentUserGuid = guid;
        if (flow.getNodes() == null || flow.getNodes().size() == 0) {
            return allNodes;
        }
        FlowNode flowNode = flow.getNodes().get(0);
        if (flowNode == null) {
            return allNodes;
        }
        root.setValue(flowNode.getValue());
        root.setParent(null);
        root.setType(1);
        root.setStatus(flowNode.getStatus());
        root.setWflag(flowNode.getWflag());
        root.setGUID(flowNode.getGUID());
        root.setNodeType(NodeType.existed);
        root.setEndorse(flowNode.isEndorse());
        root.setEndorseBy(flowNode.getEndorseby());
        root.setNewNode(flowNode.isNewnode());
        if (flowNode.getGUID().equals(guid)) {
            root.setNodeType(NodeType.user);
        }
        root.setName(flowNode.getName());
        root.setItem(flowNode);
        if (flowNode.getSubnode() != null && flowNode.getSubnode().size() != 0) {
            buildSubnodes(flowNode, root);
        }
        return allNodes;
    }
}
