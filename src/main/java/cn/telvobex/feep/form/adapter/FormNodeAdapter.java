/*
 * ListView adapter that lists workflow nodes in one of two modes: the FormNodeToSubNode entries
 * given to setNodes, or the one name given to setSingleNode. showingNodes picks which list
 * getCount and getView read. subNodeTexts holds one target text per row, shown as name=>text when
 * it is non-empty. setCheckedPosition gives one row the checked background.
 */
package cn.telvobex.feep.form.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.telvobex.android.protocol.model.FormNodeItem;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.form.R;
import cn.telvobex.feep.form.been.FormNodeToSubNode;

import java.util.ArrayList;

public class FormNodeAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Starts at 0, so the first row is drawn as checked until setCheckedPosition changes it.
     * Neither setter resets it.
     */
    private int checkedPosition = 0;
    private boolean showingNodes;
    /**
     * In node mode, nodes and subNodeTexts grow together and stay index-aligned, one entry per
     * shown row.
     */
    private final ArrayList<FormNodeToSubNode> nodes = new ArrayList<>();
    private final ArrayList<String> subNodeTexts = new ArrayList<>();
    /**
     * Used only in single-node mode, where it holds the one name set by setSingleNode.
     */
    private final ArrayList<String> nodeNames = new ArrayList<>();

    public FormNodeAdapter(Context context) {
        this.context = context;
    }

    /**
     * 更新选中分支节点的目标节点名字
     *
     * @param position 选中分支节点的位置
     */
    public void updateSubNodeText(String subNodeText, int position) {
        // Does nothing until setNodes or setSingleNode has filled subNodeTexts.
        if (subNodeTexts.size() > 0) {
            // Only while the single node is shown, bounded by nodeNames. With its single name,
            // position 0 removes the one text, and the new text is then appended in its place.
            if (!showingNodes && position < nodeNames.size()) {
                subNodeTexts.remove(position);
            }
            // In node mode an in-range position is overwritten. For example, after setNodes with
            // three shown nodes the texts are ["","",""], and updateSubNodeText("T",1) gives
            // ["","T",""]. A position past the end appends instead.
            if (subNodeTexts.size() > 0 && position < subNodeTexts.size()) {
                subNodeTexts.set(position, subNodeText);
            } else {
                subNodeTexts.add(subNodeText);
            }
            notifyDataSetChanged();
        }
    }

    public void setNodes(ArrayList<FormNodeToSubNode> nodes) {
        this.nodes.clear();
        this.subNodeTexts.clear();
        this.showingNodes = true;
        if (nodes != null) {
            for (FormNodeToSubNode node : nodes) {
                FormNodeItem nodeItem = node.getFormNodeItem();
                if (nodeItem != null) {
                    // Entries with a null node item or of logic type get no row. Each kept node
                    // gets an empty target text at the same index.
                    if (nodeItem.getType() != FormNodeItem.FromNodeType.FromNodeTypeLogic) {
                        this.nodes.add(node);
                        this.subNodeTexts.add("");
                    }
                }
            }
        }

        notifyDataSetChanged();
    }

    public void setSingleNode(FormNodeItem node) {
        this.showingNodes = false;
        this.nodeNames.clear();
        subNodeTexts.clear();
        // node must not be null, since its name is read directly.
        this.nodeNames.add(node.getName());
        subNodeTexts.add("");
        notifyDataSetChanged();
    }

    /**
     * 设置选中节点
     *
     * @param position 选中节点的位置
     */
    public void setCheckedPosition(int position) {
        this.checkedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (showingNodes) {
            if (nodes.size() == 0) {
                return 0;
            }

            return nodes.size();
        } else {

            return nodeNames.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not a node. Callers must map positions to data through
        // their own lists.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        FormNodeViewHolder viewHolder;
        // A recycled row reuses the holder stored in its tag, so inflation and lookups happen once
        // per row view.
        if (view == null) {
            viewHolder = new FormNodeViewHolder();
            view = inflater.inflate(R.layout.form_node_listitem, null);
            viewHolder.nameText = (TextView) view.findViewById(R.id.form_node_list_item_name);
            viewHolder.lineView = view.findViewById(R.id.form_node_line);
            view.setTag(viewHolder);
        } else {
            viewHolder = (FormNodeViewHolder) view.getTag();
        }
        if (this.checkedPosition == position) {
            view.setBackgroundResource(R.drawable.form_dispose_listview_item_checked);
        } else {
            view.setBackgroundResource(R.drawable.form_dispose_listview_item_selecter);
        }
        // Only the first row shows the separator line. Other rows hide it, including recycled
        // views that had it visible.
        if (position == 0) {
            viewHolder.lineView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lineView.setVisibility(View.GONE);
        }
        String text = null;
        String nodeName = null;
        if (showingNodes) {
            if (CollectionUtils.isNotEmpty(nodes)) {
                FormNodeItem nodeItem = nodes.get(position).getFormNodeItem();
                if (nodeItem != null) {
                    // Union and Orion nodes are drawn red with their text forced to "", so only
                    // their name shows. Other nodes are black and use their stored target text.
                    if (nodeItem.getType() == FormNodeItem.FromNodeType.FromNodeTypeUnion
                            || nodeItem.getType() == FormNodeItem.FromNodeType.FromNodeTypeOrion) {
                        viewHolder.nameText.setTextColor(Color.RED);
                        text = "";
                    } else {
                        viewHolder.nameText.setTextColor(Color.BLACK);
                        text = subNodeTexts.get(position);
                    }

                    nodeName = nodeItem.getName();

                }
            }
        } else {
            if (CollectionUtils.isNotEmpty(nodeNames)) {
                nodeName = nodeNames.get(position);
            }
            if (CollectionUtils.isNotEmpty(subNodeTexts)) {
                text = subNodeTexts.get(position);
            }
        }
        // An empty text shows the bare name. Otherwise the row reads name=>text, e.g. "N1=>T1".
        if ("".equals(text)) {
            viewHolder.nameText.setText(nodeName);
        } else {
            viewHolder.nameText.setText(nodeName + "=>" + text);
        }

        return view;
    }

    class FormNodeViewHolder {
        public TextView nameText;
        public View lineView;
    }

}
