/*
 * Supplies the wheel with text rows taken from a string list, so the picker shows each list entry
 * in list order.
 */
package cn.telvobex.android.shared.utility.picker;

import android.content.Context;

import com.kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

import java.util.List;

public class ListWheelAdapter extends AbstractWheelTextAdapter {

    private List<String> items;

    public ListWheelAdapter(Context context, List<String> data) {
        super(context);
        this.items = data;
    }


    @Override
    protected CharSequence getItemText(int position) {
        CharSequence text = null;
        
        if (position >= 0 && position < getItemsCount()) {
            if (items != null && items.size() > position) {
                text = items.get(position);
            }
        }
        return text;
    }
    
    @Override
    public int getItemsCount() {
        // A null or empty list still reports 5 rows, and getItemText returns null for each of them
        // because its list-size check fails.
        return items == null || items.size() == 0 ? 5 : items.size();
    }

}
