/*
 * Lists saved location items for single selection, tracking the chosen row by position rather than
 * by a flag on the item. A check image shows only on the row at selectedPosition, while a hint
 * line shows for any item whose isCheck is set. Tapping a row moves the selection there, redraws
 * all rows and passes the item to the listener; getSelectedItem reads back the item at the current
 * position.
 */
package cn.telvobex.feep.location.adapter;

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

public class LocationCustomSelectedAdapter extends RecyclerView.Adapter<LocationCustomSelectedAdapter.SelectedViewHolder> {

    class SelectedViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView titleView;
        private TextView contentView;
        private TextView hintView;
        private ImageView radioImage;

        SelectedViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            titleView = itemView.findViewById(R.id.location_title);
            contentView = itemView.findViewById(R.id.location_context);
            hintView = itemView.findViewById(R.id.location_context_hint);
            radioImage = itemView.findViewById(R.id.radio_btn);
        }
    }

    private int selectedPosition = -1;

    private List<LocationSaveItem> items;

    private OnItemClickListener listener;

    public LocationCustomSelectedAdapter(List<LocationSaveItem> items, int selectedP, OnItemClickListener listener) {
        this.items = items;
        // A negative starting position is clamped to 0, so -1 selects the first row.
        this.selectedPosition = selectedP < 0 ? 0 : selectedP;
        this.listener = listener;
    }

    public LocationSaveItem getSelectedItem() {
        // Returns null for a null or empty list, or when the position lies outside the list, for
        // example position 5 with 3 items.
        if (CollectionUtils.isEmpty(items)) {
            return null;
        }
        if (selectedPosition >= 0 && selectedPosition < items.size()) {
            return items.get(selectedPosition);
        }
        return null;
    }

    @Override
    public SelectedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.location_custom_selected_item, parent, false);
        return new SelectedViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SelectedViewHolder holder, int p) {
        final int position = p;
        final LocationSaveItem item = items.get(position);
        if (item == null) {
            return;
        }
        holder.titleView.setText(item.title);
        holder.contentView.setText(item.content);
        // INVISIBLE keeps the image's space reserved, unlike the GONE used for the hint line.
        holder.radioImage.setVisibility(selectedPosition == position ? View.VISIBLE : View.INVISIBLE);
        holder.hintView.setVisibility(item.isCheck ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            setSelectedPosition(position);
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(LocationSaveItem item);
    }

    public void updateItems(List<LocationSaveItem> items, int selectedPosition) {
        // Unlike in the constructor, this value is stored without clamping, so passing -1 marks no
        // row and getSelectedItem returns null.
        this.selectedPosition = selectedPosition;
        this.items = items;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        // A full rebind is used because both the old and the new selected rows change.
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
