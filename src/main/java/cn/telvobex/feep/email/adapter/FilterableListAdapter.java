/*
 * Adapts a list of items for Android list and drop-down widgets, showing each item's text in a
 * TextView and narrowing the list with a case-insensitive substring filter. The shown list lives
 * in items. On the first filter pass ItemFilter copies it into originalItems, and every later pass
 * matches against that snapshot, copied under lock. publishResults then replaces items with the
 * matches and notifies observers, so getCount, getItem and the view methods all read the filtered
 * list.
 */
package cn.telvobex.feep.email.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class FilterableListAdapter<T> extends BaseAdapter implements Filterable {
    private int dropDownResourceId;
    /**
     * Zero means the inflated layout itself is the TextView; otherwise it is the id of a TextView
     * inside it. The only constructor passes zero.
     */
    private int fieldId = 0;
    private ItemFilter filter;
    private LayoutInflater inflater;
    private List<T> items;
    private final Object lock = new Object();
    /**
     * Null until the first filter pass; from then on it is the unfiltered source for every match,
     * while items holds only the current result.
     */
    private ArrayList<T> originalItems;
    private int viewResourceId;

    /**
     * Matches items whose lowercase text contains the constraint, either as a whole or in one of its space-separated words.
     */
    private class ItemFilter extends Filter {
        private ItemFilter() {
        }

        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // The snapshot is taken only once, so the items present at the first filter stay the
            // source even after items is replaced by results.
            if (FilterableListAdapter.this.originalItems == null) {
                synchronized (FilterableListAdapter.this.lock) {
                    FilterableListAdapter.this.originalItems = new ArrayList(FilterableListAdapter.this.items);
                }
            }
            // A null or empty constraint restores a copy of the full snapshot.
            if (constraint == null || constraint.length() == 0) {
                ArrayList<T> list;
                synchronized (FilterableListAdapter.this.lock) {
                    list = new ArrayList(FilterableListAdapter.this.originalItems);
                }
                results.values = list;
                results.count = list.size();
            } else {
                // Both sides are lowercased: the constraint "Ann" becomes "ann", which matches the
                // item text "joanna lee".
                String prefixString = constraint.toString().toLowerCase();
                ArrayList localValues;
                synchronized (FilterableListAdapter.this.lock) {
                    // Copying under the lock lets the matching loop run without holding it.
                    localValues = new ArrayList(FilterableListAdapter.this.originalItems);
                }
                int count = localValues.size();
                List<T> newValues = new ArrayList();
                for (int i = 0; i < count; i++) {
                    T value = (T) localValues.get(i);
                    String valueText = value.toString().toLowerCase();
                    if (valueText.contains(prefixString)) {
                        newValues.add(value);
                    } else {
                        for (String word : valueText.split(" ")) {
                            if (word.contains(prefixString)) {
                                newValues.add(value);
                                break;
                            }
                        }
                    }
                }
                results.values = newValues;
                results.count = newValues.size();
            }
            return results;
        }

        protected void publishResults(CharSequence constraint, FilterResults results) {
            FilterableListAdapter.this.items = (List) results.values;
            // An empty result invalidates the data set instead of reporting a change.
            if (results.count > 0) {
                FilterableListAdapter.this.notifyDataSetChanged();
            } else {
                FilterableListAdapter.this.notifyDataSetInvalidated();
            }
        }
    }

    public FilterableListAdapter(Context context, int resource, List<T> objects) {
        init(context, resource, 0, objects);
    }

    public int getCount() {
        return this.items.size();
    }

    public T getItem(int position) {
        return this.items.get(position);
    }

    /**
     * The id is the position in the current, possibly filtered, list, so ids are not stable across
     * filter passes.
     */
    public long getItemId(int position) {
        return (long) position;
    }

    private View createViewFromResource(int position, View convertView, ViewGroup parent, int resource) {
        TextView text;
        // A recycled view is reused as it is; only a missing one is inflated.
        if (convertView == null) {
            convertView = this.inflater.inflate(resource, parent, false);
        }
        try {
            if (this.fieldId == 0) {
                text = (TextView) convertView;
            } else {
                text = (TextView) convertView.findViewById(this.fieldId);
            }
        } catch (ClassCastException e) {
            Log.e("ArrayAdapter", "You must supply a resource ID for a TextView");
            throw new IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", e);
        }
        Object item = getItem(position);
        // CharSequence items are set directly so any styling spans survive; other items show their
        // toString text.
        if (item instanceof CharSequence) {
            text.setText((CharSequence) item);
        } else {
            text.setText(item.toString());
        }
        return convertView;
    }

    private void init(Context context, int resource, int textViewResourceId, List<T> objects) {
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.viewResourceId = resource;
        // The drop-down list uses the same layout as the main view.
        this.dropDownResourceId = resource;
        // The caller's list is held by reference, not copied.
        this.items = objects;
        this.fieldId = textViewResourceId;
    }

    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        return createViewFromResource(position, convertView, parent, this.viewResourceId);
    }

    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createViewFromResource(position, convertView, parent, this.dropDownResourceId);
    }

    public Filter getFilter() {
        // One filter is created lazily and reused for every call.
        if (this.filter == null) {
            this.filter = new ItemFilter();
        }
        return this.filter;
    }
}
