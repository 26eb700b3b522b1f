/*
 * Tests WorkFlowConverter, which turns a server Flow tree of FlowNodes into WorkFlowNodes and
 * writes them back, and which also builds a multi-node form item. The node helper builds FlowNodes
 * whose value equals their guid, with any given nodes as subnodes. parseFlow returns a flat list
 * whose entries are also linked as children and parents. fillFlow writes a root back into a Flow,
 * and addMultiNodeItem collapses address book picks into a single item.
 */
package cn.telvobex.feep.commonality.view.workflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.telvobex.android.protocol.entity.Flow;
import cn.telvobex.android.protocol.entity.FlowNode;
import cn.telvobex.android.protocol.model.AddressBookItem;
import cn.telvobex.android.protocol.model.FormNodeItem;
import cn.telvobex.feep.core.common.util.JsonUtils;

@RunWith(RobolectricTestRunner.class)
public class WorkFlowConverterTest {

    /**
     * Subnodes are set only when some are given, so leaf nodes keep FlowNode's default.
     */
    private static FlowNode node(String guid, String name, int type, FlowNode... next) {
        FlowNode node = new FlowNode();
        node.setGUID(guid);
        node.setName(name);
        node.setValue(guid);
        node.setType(type);
        if (next.length > 0) node.setSubnode(new ArrayList<>(Arrays.asList(next)));
        return node;
    }

    @Test
    public void parsingMakesTheFirstStepTheRootAndMarksTheUsersOwnStep() {
        Flow flow = new Flow();
        // g0 has two children, g1 and g2, and g2 has the child g3: four nodes in all.
        flow.setNodes(Arrays.asList(node("g0", "张三", 2, node("g1", "李四", 1), node("g2", "王五", 1, node("g3", "赵六", 1)))));
        // The last argument is the guid of the user's own step, so g2 is expected to be marked as
        // the user's.
        List<WorkFlowNode> nodes = WorkFlowConverter.parseFlow(flow, new WorkFlowNode(), "g2");

        assertEquals(4, nodes.size());
        WorkFlowNode root = nodes.get(0);
        // g0 was built with type 2, yet after parsing the root is expected to have type 1.
        assertEquals(1, root.getType());
        assertEquals(WorkFlowNode.NodeType.existed, root.getNodeType());
        assertEquals(2, root.getChildren().size());
        // Children keep their order, so index 1 is g2, and its child g3 links back to it as its
        // parent.
        WorkFlowNode user = root.getChildren().get(1);
        assertEquals(WorkFlowNode.NodeType.user, user.getNodeType());
        assertEquals("赵六", user.getChildren().get(0).getName());
        assertEquals(user, user.getChildren().get(0).getParent());
    }

    @Test
    public void fillingKeepsExistingStepsAndGivesNewOnesTheirOwnGuid() {
        Flow flow = new Flow();
        flow.setNodes(Arrays.asList(node("g0", "张三", 1)));
        // An empty user guid matches no step.
        WorkFlowNode root = WorkFlowConverter.parseFlow(flow, new WorkFlowNode(), "").get(0);
        WorkFlowNode added = new WorkFlowNode();
        added.setName("研发部");
        // Both new children have type 4, but only the one carrying an address book item is
        // expected to come out as type 2.
        added.setType(4);
        added.setItem(JsonUtils.getInstance().fromJsonToClass("{\"id\":\"d101\"}", AddressBookItem.class));
        WorkFlowNode concurrent = new WorkFlowNode();
        concurrent.setName("并发");
        concurrent.setType(4);
        root.getChildren().add(added);
        root.getChildren().add(concurrent);

        Flow filled = new Flow();
        WorkFlowConverter.fillFlow(root, filled);
        FlowNode first = filled.getNodes().get(0);
        assertEquals("g0", first.getGUID());
        assertEquals(2, first.getSubnode().get(0).getType());
        assertEquals(4, first.getSubnode().get(1).getType());
        // The new step's guid is not taken from the item's id; it is a freshly generated
        // 36-character value.
        assertNotEquals("d101", first.getSubnode().get(0).getGUID());
        assertEquals(36, first.getSubnode().get(0).getGUID().length());
    }

    @Test
    public void aMultiNodeNamesPeopleWithXAndGroupsWithY() {
        AddressBookItem person = JsonUtils.getInstance().fromJsonToClass("{\"id\":\"12\",\"name\":\"李四\",\"type\":\"1\"}", AddressBookItem.class);
        AddressBookItem group = JsonUtils.getInstance().fromJsonToClass("{\"id\":\"7\",\"name\":\"研发部\",\"type\":\"2\"}", AddressBookItem.class);
        List<FormNodeItem> items = new ArrayList<>();
        // The person, type 1, gets the X prefix and the group, type 2, gets the Y prefix; their
        // names are joined with commas in the same order.
        WorkFlowConverter.addMultiNodeItem(Arrays.asList(person, group), items, "g9");
        assertEquals(FormNodeItem.FromNodeType.FromNodeTypeMultiNode, items.get(0).getType());
        assertEquals("李四,研发部", items.get(0).getName());
        // The regex extracts the value field from the item's JSON, so the check reads what would
        // actually be serialized.
        assertEquals("X12,Y7", JsonUtils.getInstance().toJson(items.get(0)).replaceAll(".*\"value\":\"([^\"]*)\".*", "$1"));
    }
}
