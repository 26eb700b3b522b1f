/*
 * Builds the notification switch list, restores each switch from a JSON map stored in preferences,
 * and writes the adapter's states back on every pause. The map is keyed by each item's
 * notification id, so those ids must stay the same for saved choices to be found.
 */
package cn.telvobex.feep.notification;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.R;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.util.JsonUtils;
import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.telvobex.feep.notification.adapter.NotificationSettingAdapter;
import cn.telvobex.feep.notification.bean.ItemInfo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

/**
 * Which notifications the user gets: all of them (the first switch) or each kind on its own. The
 * choice is kept when the screen is left.
 */
public class NotificationSettingActivity extends BaseActivity {

    /**
     * Preference key of the JSON map from notification id to Boolean; package-visible so other
     * classes here can read the same map.
     */
    static final String KEY_STATES = "notification_setting_states";

    private NotificationSettingAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_setting);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.notification_setting_title);
    }

    @Override
    public void bindView() {
        ArrayList<ItemInfo> items = new ArrayList<>();
        items.add(item("open_notification", R.string.notification_open_title, R.string.notification_open_message));
        items.add(item("notification_message", R.string.notification_message_title, R.string.notification_message_message));
        items.add(item("notification_task", R.string.notification_task_title, R.string.notification_task_message));
        items.add(item("notification_chat", R.string.notification_chat_title, R.string.notification_chat_message));
        String saved = PreferenceUtils.get(KEY_STATES, "");
        // When nothing has been saved yet, the adapter receives null states; otherwise the saved
        // string is parsed as a Map of String to Boolean.
        Map<String, Boolean> states = saved.isEmpty() ? null
                : JsonUtils.getInstance().fromJsonToType(saved, new TypeToken<Map<String, Boolean>>() {}.getType());
        adapter = new NotificationSettingAdapter(this, items, states);
        RecyclerView list = findViewById(R.id.notification_setting_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saved on pause rather than on each toggle, so every way of leaving the screen stores the
        // current switches.
        PreferenceUtils.put(KEY_STATES, JsonUtils.getInstance().toJson(adapter.getCheckedStates()));
    }

    /**
     * Resolves the string resources now, so ItemInfo holds plain text.
     */
    private ItemInfo item(String id, int title, int message) {
        return new ItemInfo(id, getString(title), getString(message));
    }
}
