/*
 * Shows notification settings as switch rows and keeps each row's on/off state in a map keyed by
 * notification id. The constructor either adopts a map the caller passes in or builds one with
 * every item on. getCheckedStates hands out that same live map so the caller can read the choices.
 * Binding a row reads the map and flipping its switch writes back to it. The row whose id is
 * open_notification instead rewrites every stored entry and the push setting, then redraws all
 * rows.
 */
package cn.telvobex.feep.notification.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.R;
import cn.telvobex.feep.core.base.views.UISwitchButton;
import cn.telvobex.feep.notification.bean.ItemInfo;

import com.hyphenate.chatui.utils.FeepPushManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class NotificationSettingAdapter extends RecyclerView.Adapter<NotificationSettingAdapter.SettingViewHolder> {

    private Context context;
    private ArrayList<ItemInfo> items;
    /**
     * Shared with whoever passed it in or later calls getCheckedStates, since neither the
     * constructor nor the getter copies it.
     */
    private Map<String, Boolean> checkedStates;

    public NotificationSettingAdapter(Context context, ArrayList<ItemInfo> items, Map<String, Boolean> checkedStates) {
        this.context = context;
        this.items = items;
        this.checkedStates = checkedStates;
        // Only a null map triggers the defaults; a supplied map is kept as it is, even when it
        // lacks some item ids.
        if (checkedStates == null) {
            this.checkedStates = new HashMap<>();
            initStates();
        }
    }

    private void initStates() {
        if (items == null) {
            return;
        }
        for (ItemInfo info : items) {
            checkedStates.put(info.notificationId, true);
        }
    }

    private void setItemChecked(String notificationId, boolean checked) {
        checkedStates.put(notificationId, checked);
    }

    /**
     * Walks only ids already in the map, so an id never stored is not added here. For example,
     * turning the master off changes the entries that are true to false, leaves the false ones
     * alone, and then every row rebinds from the map.
     */
    private void setAllChecked(boolean checked) {
        Set<String> keys = checkedStates.keySet();
        for (String key : keys) {
            if (checkedStates.get(key) == !checked) {
                checkedStates.put(key, checked);
            }
        }
        notifyDataSetChanged();

    }

    public Map<String, Boolean> getCheckedStates() {
        return checkedStates;
    }

    @Override
    public void onBindViewHolder(SettingViewHolder holder, int position) {
        final ItemInfo itemInfo = items.get(position);
        holder.titleView.setText(itemInfo.title);
        holder.messageView.setText(itemInfo.message);
		Boolean item = checkedStates.get(itemInfo.notificationId);
        // An item with no entry in the map is shown as on. The listener of the row this holder
        // showed before goes first, so setting the state writes nothing.
        holder.switchButton.setOnCheckedChangeListener(null);
        holder.switchButton.setChecked(item == null || item);
        holder.switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The master switch toggles every item and the push setting
            if (itemInfo.notificationId.equals("open_notification")) {
                // This also rewrites the master's own entry if it is stored. The full redraw then
                // reapplies the states to every visible switch, with the old listeners detached
                // first.
                setAllChecked(isChecked);
                FeepPushManager.setNotificationOpen(isChecked);
            } else {
                setItemChecked(itemInfo.notificationId, isChecked);
            }
        });
    }


    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SettingViewHolder(LayoutInflater.from(context).inflate(R.layout.notification_setting_item, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list, which initStates also tolerates, gives an empty list rather than an
        // exception.
        return items == null ? 0 : items.size();
    }

    class SettingViewHolder extends RecyclerView.ViewHolder {

        UISwitchButton switchButton;
        TextView titleView;
        TextView messageView;

        public SettingViewHolder(View itemView) {
            super(itemView);
            switchButton = itemView.findViewById(R.id.switch_notification_action);
            titleView = itemView.findViewById(R.id.tv_notification_action_title);
            messageView = itemView.findViewById(R.id.tv_notification_action_message);
        }
    }

}
