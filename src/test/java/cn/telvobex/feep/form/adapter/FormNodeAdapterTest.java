/*
 * Checks FormNodeAdapter's filtering and row text: of three nodes, the logic node is hidden, and
 * the union node keeps its bare name in red even after a person is set for it. Rows are built
 * through getView with no view to reuse, so each read inflates a fresh row from the adapter's
 * current state.
 */
package cn.telvobex.feep.form.adapter;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.telvobex.android.protocol.model.FormNodeItem;
import cn.telvobex.feep.core.common.util.JsonUtils;
import cn.telvobex.feep.form.R;
import cn.telvobex.feep.form.been.FormNodeToSubNode;

@RunWith(RobolectricTestRunner.class)
public class FormNodeAdapterTest {

    /**
     * A null convertView forces a new row; the FrameLayout only serves as the parent for
     * inflation.
     */
    private static TextView row(FormNodeAdapter adapter, int position) {
        return adapter.getView(position, null, new FrameLayout(RuntimeEnvironment.getApplication())).findViewById(R.id.form_node_list_item_name);
    }

    @Test
    public void logicNodesAreNotOfferedAndFixedNodesShowNoPeople() {
        // The three nodes are of type Logic, Normal and Union, in that order.
        List<FormNodeItem> items = JsonUtils.getInstance().fromJsonToType("[{\"name\":\"条件\",\"type\":\"FromNodeTypeLogic\"},"
                + "{\"name\":\"部门审批\",\"type\":\"FromNodeTypeNormal\"},{\"name\":\"人事会签\",\"type\":\"FromNodeTypeUnion\"}]",
                new TypeToken<List<FormNodeItem>>() {}.getType());
        ArrayList<FormNodeToSubNode> nodes = new ArrayList<>();
        for (FormNodeItem item : items) nodes.add(new FormNodeToSubNode(item));
        FormNodeAdapter adapter = new FormNodeAdapter(RuntimeEnvironment.getApplication());
        adapter.setNodes(nodes);

        // Only the Logic node is dropped, which leaves 2.
        assertEquals(2, adapter.getCount());
        // Positions count in the filtered list, so 0 is 部门审批 and 1 is 人事会签.
        adapter.updateSubNodeText("李四", 0);
        adapter.updateSubNodeText("王五", 1);
        assertEquals("部门审批=>李四", row(adapter, 0).getText().toString());
        TextView fixed = row(adapter, 1);
        // The Union row ignores the 王五 set for it and shows only its own name.
        assertEquals("人事会签", fixed.getText().toString());
        assertEquals(Color.RED, fixed.getCurrentTextColor());
    }
}
