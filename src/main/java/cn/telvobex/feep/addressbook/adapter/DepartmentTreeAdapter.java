/*
 * Shows department nodes as ListView rows, in the order of the list given to setNodes. Each row's
 * indent comes from the node's level, its arrow from whether it is a leaf and whether it is
 * expanded, and its background from its level and from selectedDeptId. setSelectedDeptId does not
 * refresh the list, so the highlight moves only after the next notifyDataSetChanged or setNodes
 * call.
 */
package cn.telvobex.feep.addressbook.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feep.addressbook.R;
import cn.telvobex.feep.addressbook.model.DepartmentNode;
import cn.telvobex.feep.core.common.util.CollectionUtils;

import java.util.List;

/**
 * 通讯录部门树
 */
public class DepartmentTreeAdapter extends BaseAdapter {
    private List<DepartmentNode> nodes;
    /**
     * Compared with each node's deptId to choose the white selected background.
     */
    private String selectedDeptId;

    public String getSelectedDeptId() {
        return selectedDeptId;
    }

    public void setSelectedDeptId(String selectedDeptId) {
        this.selectedDeptId = selectedDeptId;
    }

    public void setNodes(List<DepartmentNode> nodes) {
        this.nodes = nodes;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return CollectionUtils.isEmpty(nodes) ? 0 : nodes.size();
    }

    @Override
    public Object getItem(int position) {
        return CollectionUtils.isEmpty(nodes) ? 0 : nodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DepartmentTreeViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_organization_department, parent, false);
            holder = new DepartmentTreeViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DepartmentTreeViewHolder) convertView.getTag();
        }

        DepartmentNode node = nodes.get(position);

        holder.nameView.setText(node.value.name);
        //设置箭头图片
        if (node.isLeafNode()) {
            // Leaf rows hide the arrow: a leaf whose fatherId is "0" drops it from the layout, any
            // other leaf keeps the empty space so its name lines up with siblings that have
            // arrows.
            holder.arrowView.setVisibility(node.value != null && TextUtils.equals(node.value.fatherId, "0") ? View.GONE : View.INVISIBLE);
        } else {
            holder.arrowView.setVisibility(View.VISIBLE);
            holder.arrowView.setImageResource(node.isExpand ? R.drawable.address_tree_department_ex : R.drawable.address_tree_department_ec);
        }
        //层级列表项内容缩进
        int level = node.value.level;
        // Levels 0 and 1 both indent by one step; for example level 3 gives a left padding of 90
        // pixels, while level 0 or 1 gives 30.
        if (level <= 1) {
            level = 1;
        }
        convertView.setPadding(level * 30, 3, 3, 3);
        //根据item的层级及选中状态设置背景颜色

        if (node.value.level == 0) {
            convertView.setBackgroundColor(parent.getResources().getColor(R.color.address_tree_department_list_item_normal));
        } else if (TextUtils.equals(selectedDeptId, node.value.deptId)) {
            convertView.setBackgroundColor(Color.WHITE);
        } else {
            convertView.setBackgroundColor(Color.TRANSPARENT);
        }
        return convertView;
    }

    private class DepartmentTreeViewHolder{
        private TextView nameView;
        private ImageView arrowView;

        public DepartmentTreeViewHolder(View convertView) {
            nameView = convertView.findViewById(R.id.tvDepartmentName);
            arrowView = convertView.findViewById(R.id.ivDepartmentArrow);
        }
    }
}
