/*
 * Shows saved location items, each with a title, content, a radio button, and modify and delete
 * buttons. Check state lives in each item's isCheck flag, and binding copies that flag to the
 * radio button. Tapping a radio button clears every cached button, then marks only items with the
 * tapped poiId as checked. Modify and delete taps go to the ActionListener with the row position
 * and the item's flag.
 */
package cn.telvobex.feep.location.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.location.R;
import cn.telvobex.feep.location.bean.LocationSaveItem;

import java.util.ArrayList;
import java.util.List;

public class LocationCustomModifyAdapter extends RecyclerView.Adapter<LocationCustomModifyAdapter.ModifyViewHolder> {

    class ModifyViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView contentView;
        private TextView modifyButton;
        private TextView deleteButton;
        private RadioButton radioButton;
        private View bottomLine;

        ModifyViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.location_title);
            contentView = itemView.findViewById(R.id.location_context);
            modifyButton = itemView.findViewById(R.id.modify_button);
            deleteButton = itemView.findViewById(R.id.delete_button);
            radioButton = itemView.findViewById(R.id.radio_btn);
            bottomLine = itemView.findViewById(R.id.buttomLine);
        }
    }

    private List<LocationSaveItem> items;
    private LocationCustomModifyAdapter.ActionListener listener;
    //缓存可能被选择的checkButton
    private final List<RadioButton> checkedButtons = new ArrayList<>();

    public LocationCustomModifyAdapter(List<LocationSaveItem> items) {
        this.items = items;
    }

    /**
     * 更新显示时针对radioButton的选中状态
     *
     * @param poiId      当前选择位置
     */
    private void updateCheckedState(String poiId, LocationCustomModifyAdapter.ModifyViewHolder holder) {
        for (RadioButton button : checkedButtons) {
            if (button == null) {
                continue;
            }
            button.setChecked(false);
        }
        for (LocationSaveItem item : items) {
            if (TextUtils.equals(item.poiId, poiId)) {
                item.isCheck = true;
            } else {
                item.isCheck = false;
            }
        }
        holder.radioButton.setChecked(true);
    }

    public List<LocationSaveItem> getItems() {
        // Returns a new empty list when none is set, so callers never receive null.
        return items == null ? new ArrayList<>() : items;
    }

    @Override
    public LocationCustomModifyAdapter.ModifyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.location_custom_item, parent, false);
        return new LocationCustomModifyAdapter.ModifyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(LocationCustomModifyAdapter.ModifyViewHolder holder, int p) {
        final int position = p;
        final LocationSaveItem item = items.get(position);
        if (item == null) {
            return;
        }
        holder.titleView.setText(item.title);
        holder.contentView.setText(item.content);
        holder.radioButton.setChecked(item.isCheck);
        // Only the final row shows the divider; with 3 items, only position 2 does.
        holder.bottomLine.setVisibility(position == items.size() - 1 ? View.VISIBLE : View.GONE);
        if (item.isCheck) {
            checkedButtons.add(holder.radioButton);
        }
        holder.modifyButton.setOnClickListener(v -> {
            if (listener != null) {
                // The flag is read when the click happens, so it reflects radio taps made after
                // binding.
                listener.onModify(position, item.isCheck);
            }
        });
        holder.deleteButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDelete(position, item.isCheck);
            }
        });
        holder.radioButton.setOnClickListener(v -> {
            // The tapped button is added first so that it is in the set being cleared;
            // updateCheckedState then checks it again at the end.
            checkedButtons.add(holder.radioButton);
            //置空后添加选中按钮，进行更新
            updateCheckedState(item.poiId, holder);
        });

    }

    /**
     * 自定义修改数据
     */
    public void setItems(List<LocationSaveItem> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setListener(LocationCustomModifyAdapter.ActionListener listener) {
        this.listener = listener;
    }

    public interface ActionListener {
        void onModify(int position, boolean isChecked);

        void onDelete(int position, boolean isChecked);
    }
}
