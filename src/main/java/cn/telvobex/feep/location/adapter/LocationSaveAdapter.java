/*
 * Shows saved location items by title and lets the user pick or delete one. A long press marks a
 * single row as selected, which reveals its delete icon. A plain tap clears that mark and passes
 * the item to the click listener. Tapping the delete icon removes the item from the list given to
 * setItems and reports it to the delete listener. Every row shares selectedPosition, and each
 * change to it is followed by a full refresh.
 */
package cn.telvobex.feep.location.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.location.R;
import cn.telvobex.feep.location.bean.LocationSaveItem;

import java.util.List;

public class LocationSaveAdapter extends RecyclerView.Adapter<LocationSaveAdapter.SaveViewHolder> {
    private List<LocationSaveItem> items;
    private OnItemClickListener itemClickListener;
    private OnDeleteListener deleteListener;
    /**
     * -1 means no row shows its delete icon; at most one row is marked at a time.
     */
    private int selectedPosition = -1;

    public LocationSaveAdapter(Context context) {
    }

    @Override
    public void onBindViewHolder(SaveViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // items must have been set through setItems; with a null or empty list getItemCount
        // returns 0 and binding never happens.
        final LocationSaveItem item = items.get(position);
        holder.titleView.setText(item.title);
        if (selectedPosition == position) {
            holder.deleteIcon.setVisibility(View.VISIBLE);
        } else {
            holder.deleteIcon.setVisibility(View.GONE);
        }
        holder.rootView.setOnClickListener(v -> {
            // The mark is cleared before the listener runs, and the refresh hides any visible
            // delete icon.
            selectedPosition = -1;
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item);
            }
            notifyDataSetChanged();
        });

        holder.rootView.setOnLongClickListener(v -> {
            // Returning true consumes the long press. Because of that, it is not also handled as a
            // tap, which would clear the mark straight away.
            selectedPosition = position;
            notifyDataSetChanged();
            return true;
        });

        holder.deleteIcon.setOnClickListener(v -> {
            if (items == null) {
                return;
            }
            // Removal changes the list object the caller passed to setItems. The mark reset and
            // refresh run inside the listener check, so they happen only when a delete listener is
            // set.
            if (items.contains(item) && items.remove(item)) {
                if (deleteListener != null) {
                    deleteListener.onDelete(item);
                    selectedPosition = -1;
                    notifyDataSetChanged();
                }
            }
        });
    }

    @SuppressLint("InflateParams")
    @Override
    public SaveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SaveViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.location_save_item, null));
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows.
        return CollectionUtils.isEmpty(items) ? 0 : items.size();
    }

    /**
     * Replacing the list does not reset selectedPosition, so a stale index may still mark a row in
     * the new data.
     */
    public void setItems(List<LocationSaveItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift when an item before them is removed.
        return position;
    }

    class SaveViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView deleteIcon;
        View rootView;

        public SaveViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.myItemView_subject);
            deleteIcon = itemView.findViewById(R.id.delete_icon);
            // Taps and long presses are registered on this child view only, not on the whole item.
            rootView = itemView.findViewById(R.id.id_front);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(LocationSaveItem item);
    }

    public interface OnDeleteListener {
        void onDelete(LocationSaveItem item);
    }
}
