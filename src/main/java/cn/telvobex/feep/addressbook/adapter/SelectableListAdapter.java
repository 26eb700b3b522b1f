/*
 * Base for single-choice ListView adapters: it holds the item list and the one selected item,
 * counts rows and supplies CheckViewHolder, leaving getView to subclasses that compare each item
 * with selected.
 */
package cn.telvobex.feep.addressbook.adapter;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feep.addressbook.R;
import cn.telvobex.feep.core.common.util.CollectionUtils;

import java.util.List;

public abstract class SelectableListAdapter<T> extends BaseAdapter {

    protected List<T> items;
    protected T selected;

    /**
     * Neither setter calls notifyDataSetChanged, so callers must refresh the list after changing
     * items or the selection.
     */
    public void setItems(List<T> items){
        this.items = items;
    }

    public void setSelected(T selected){
        this.selected = selected;
    }

    @Override
    public int getCount() {
        return CollectionUtils.isEmpty(this.items)? 0: items.size();
    }

    @Override
    public Object getItem(int position) {
        // A null or empty list returns null instead of an item.
        return CollectionUtils.isEmpty(this.items)? null: items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public class CheckViewHolder {
        public ImageView checkIcon;
        public TextView nameView;

        public CheckViewHolder(View convertView) {
            this.checkIcon = convertView.findViewById(R.id.ivPositionCheck);
            this.nameView = convertView.findViewById(R.id.tvPositionName);
        }
    }

}
