/*
 * Spinner dialog adapter whose rows are preset strings from the constructor followed by names
 * appended from a source list by setSource. items holds the displayed text and sourceItems holds
 * the object behind each row. The two stay index-aligned, so getSourceItem maps a chosen row back
 * to its ReferenceItem or FormNodeToSubNode. selectedPosition marks one row in the checked text
 * colour.
 */
package cn.telvobex.feep.form.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.telvobex.android.protocol.model.FormNodeItem;
import cn.telvobex.android.protocol.model.ReferenceItem;
import cn.telvobex.feep.form.R;
import cn.telvobex.feep.form.been.FormNodeToSubNode;

import java.util.ArrayList;
import java.util.List;

public class FormSpinnerAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The constructor stores the caller's list itself, and setSource appends into it, so that list
     * grows too.
     */
    private List<String> items = new ArrayList<>();
    private Object source = new Object();
    /** The source object of each row in items; null for a preset value. */
    private final List<Object> sourceItems = new ArrayList<>();
    private int selectedPosition = 0;
    /**
     * true reads the source as ReferenceItem values; false reads it as FormNodeToSubNode entries
     * and uses their node names.
     */
    private boolean useReferenceItems = true;

    public FormSpinnerAdapter(Context context, List<String> values, boolean useReferenceItems) {
        this.context = context;
        this.items = values;
        // One null per preset value keeps sourceItems aligned with items.
        for (int i = 0; values != null && i < values.size(); i++) sourceItems.add(null);
        this.useReferenceItems = useReferenceItems;
    }

    public Object getSourceItem(int position) {
        // The object listed at this row: null and nameless source entries have no row, and a
        // preset value has no object.
        return sourceItems.get(position);
    }

    @Override
    public String getItem(int position) {
        return items != null ? items.get(position) : "";
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    public void setSource(Object source) {
        this.source = source;
        if (source != null) {
            // source must be an ArrayList of the type chosen by useReferenceItems. Each call
            // appends without clearing. For example, presets ["All"] plus values [X, empty, Y]
            // give items ["All","X","Y"] and sourceItems [null, X-object, Y-object].
            for (Object object : (ArrayList) source) {
                if (object != null) {
                    String name = null;

                    if (useReferenceItems) {
                        name = ((ReferenceItem) object).getValue();
                    } else {
                        FormNodeItem node = ((FormNodeToSubNode) object).getFormNodeItem();
                        if (node != null) {
                            name = node.getName();
                        }
                    }
                    if (!TextUtils.isEmpty(name)) {
                        this.items.add(name);
                        sourceItems.add(object);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        // Does not redraw; the new colour appears at the next refresh of the list.
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A new view is inflated on every call. That is why only the selected row needs its colour
        // set: other rows keep the layout's default.
        view = LayoutInflater.from(context).inflate(R.layout.spiner_dialog_item, null);
        TextView item = (TextView) view.findViewById(R.id.text);
        item.setBackgroundResource(R.drawable.form_dispose_listview_item_selecter);
        item.setText(items.get(position));

        if (selectedPosition == position) {
            item.setTextColor(context.getResources().getColor(R.color.text_checked_color));
        }
        return view;
    }
}
