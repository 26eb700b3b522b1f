/*
 * Lets the signed-in user view and change chat message settings, and stores them per IM user id.
 * bindData loads a MessageSetting record into the switches and time labels. bindListener sends
 * every switch to onSwitchChanged, which writes the field back and saves through
 * MessageSettingManager: the first save inserts the record and later saves update it. The receive
 * switch gates notify, sound and vibrate, and turning all three off turns it off too. The quiet
 * period is stored as unpadded hour:minute text and shown with a period-of-day prefix, and leaving
 * is refused while it is on and its shown ends match.
 */
package cn.telvobex.feep.more;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.base.views.UISwitchButton;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.common.util.CollectionUtils;

import com.borax12.materialdaterangepicker.DateTimePickerDialog;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chatui.R;
import com.hyphenate.chatui.db.MessageSettingManager;
import com.hyphenate.chatui.domain.MessageSetting;
import com.hyphenate.chatui.ui.BlacklistActivity;
import com.hyphenate.chatui.utils.IMHuanXinHelper;

import java.text.DecimalFormat;
import java.util.Calendar;

public class ChatSettingActivity extends BaseActivity {
    private UISwitchButton receiveMsgSwitch;
    private UISwitchButton notifySwitch;
    private UISwitchButton soundSwitch;
    private UISwitchButton vibrateSwitch;
    private UISwitchButton silenceSwitch;
    private UISwitchButton deleteMsgSwitch;
    private UISwitchButton speakerSwitch;

    private View receiveMsgLayout;
    private View silenceLayout;
    private View silenceStartLayout;
    private View silenceEndLayout;
    private View blacklistLayout;

    private TextView silenceStartText;
    private TextView silenceEndText;

    /**
     * The first is the Android O and later entry that opens the system notification screen; the
     * other two hold the older in-app notification and vibrate options, and bindData shows one
     * side or the other.
     */
    private RelativeLayout notificationSettingLayout;
    private RelativeLayout legacySettingLayout;
    private RelativeLayout legacyVibrateLayout;

    private FEToolbar toolbar;

    /**
     * The record being edited; every change writes to it, and it is saved again in onDestroy.
     */
    private MessageSetting messageSetting;
    private MessageSettingManager messageSettingManager;
    /**
     * Key for the stored record: the app user id mapped to its IM user id.
     */
    private String userId;
    /**
     * Pads to two digits, so 5 becomes "05"; used by formatTime for both hours and minutes.
     */
    private final DecimalFormat timeFormat = new DecimalFormat("00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_chat_setting);
    }

    /**
     * Only looks up views and fills fields that bindData and bindListener read. The toolbar field
     * is not set here but in toolBar, so that has to run before bindListener.
     */
    @Override
    public void bindView() {
        receiveMsgSwitch = findViewById(R.id.ec_switchbtn_msg_notify);
        notifySwitch = findViewById(R.id.ec_switchbtn_notify);
        soundSwitch = findViewById(R.id.ec_switchbtn_notify_sound);
        vibrateSwitch = findViewById(R.id.ec_switchbtn_notify_vibrate);
        silenceSwitch = findViewById(R.id.ec_switchbtn_silence_mode);
        deleteMsgSwitch = findViewById(R.id.ec_switchbtn_quit_group);
        speakerSwitch = findViewById(R.id.ec_switchbtn_speaker);
        receiveMsgLayout = findViewById(R.id.ec_rl_msg_notify);
        silenceLayout = findViewById(R.id.ec_silence_layout);
        silenceStartLayout = findViewById(R.id.ec_start_time_layout);
        silenceEndLayout = findViewById(R.id.ec_end_time_layout);
        blacklistLayout = findViewById(R.id.ec_blacklist_layout);
        silenceStartText = findViewById(R.id.ec_silence_start_time_tv);
        silenceEndText = findViewById(R.id.ec_silence_end_time_tv);
        notificationSettingLayout = findViewById(R.id.ec_notification_setting_layout);
        legacySettingLayout = findViewById(R.id.ec_normal_setting_group);
        legacyVibrateLayout = findViewById(R.id.ec_vibrate_setting_group);
    }

    @Override public void bindData() {
        EMOptions emOptions = EMClient.getInstance().getOptions();
        // This switch starts from the IM SDK options, not from the stored record, although a
        // change writes both.
        deleteMsgSwitch.setChecked(emOptions.isDeleteMessagesAsExitGroup());
        // The current app user is mapped to the IM user id before it is used as the lookup key.
        userId = FeepCore.getCircleTransformation().getUserId();
        userId = IMHuanXinHelper.getInstance().getImUserId(userId);
        messageSettingManager = new MessageSettingManager();
        messageSetting = messageSettingManager.query(userId);
        receiveMsgSwitch.setChecked(messageSetting.receiveMsg);
        notifySwitch.setChecked(messageSetting.notify);
        soundSwitch.setChecked(messageSetting.sound);
        vibrateSwitch.setChecked(messageSetting.vibrate);
        silenceSwitch.setChecked(messageSetting.silence);
        silenceStartText.setText(formatTimeString(messageSetting.silenceST));
        silenceEndText.setText(formatTimeString(messageSetting.silenceET));
        // The detail groups are shown only while their parent switch is on, matching what
        // onSwitchChanged does on change.
        receiveMsgLayout.setVisibility(messageSetting.receiveMsg ? View.VISIBLE : View.GONE);
        silenceLayout.setVisibility(messageSetting.silence ? View.VISIBLE : View.GONE);
        speakerSwitch.setChecked(messageSetting.speakerOn);

        // From Android O the system handles notification sound and vibration, so the legacy groups
        // and their dividers are hidden and a link to the system screen is shown instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationSettingLayout.setVisibility(View.VISIBLE);
            legacySettingLayout.setVisibility(View.GONE);
            legacyVibrateLayout.setVisibility(View.GONE);
            findViewById(R.id.line).setVisibility(View.GONE);
            findViewById(R.id.ec_vibrate_line).setVisibility(View.GONE);
        } else {
            notificationSettingLayout.setVisibility(View.GONE);
            legacySettingLayout.setVisibility(View.VISIBLE);
            legacyVibrateLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override public void bindListener() {
        deleteMsgSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchChanged(buttonView, isChecked));
        receiveMsgSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchChanged(buttonView, isChecked));
        notifySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchChanged(buttonView, isChecked));
        silenceSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchChanged(buttonView, isChecked));
        soundSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchChanged(buttonView, isChecked));
        vibrateSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchChanged(buttonView, isChecked));
        speakerSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchChanged(buttonView, isChecked));
        silenceStartLayout.setOnClickListener(v -> showTimePicker(v));
        silenceEndLayout.setOnClickListener(v -> showTimePicker(v));
        blacklistLayout.setOnClickListener(v -> startActivity(new Intent(this, BlacklistActivity.class)));
        // Toolbar back goes through the same quiet-period check as the hardware back key.
        toolbar.setNavigationOnClickListener(v -> checkAndFinish());
        // Only reachable from Android O on, since bindData hides this row on older versions.
        notificationSettingLayout.setOnClickListener(v -> openNotificationSettings(this));
    }

    @Override protected void toolBar(FEToolbar toolbar) {
        this.toolbar = toolbar;
        toolbar.setTitle(R.string.em_setting_chat);
    }

    /**
     * Finds which switch changed by identity, copies the new state into messageSetting and saves.
     * Notify, sound and vibrate also call updateReceiveState, so switching the last of them off
     * turns receiving off.
     */
    private void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == receiveMsgSwitch) {
            messageSetting.receiveMsg = isChecked;
            if (isChecked) {
                receiveMsgLayout.setVisibility(View.VISIBLE);
                // Default to notifications if not selected
                if (!messageSetting.notify && !messageSetting.sound && !messageSetting.vibrate) {
                    // The assignment sets the field and passes true to the switch in one step.
                    notifySwitch.setChecked(messageSetting.notify = true);
                }
            } else {
                // Turning receiving off clears quiet mode and all three alert kinds in both the
                // record and the switches, then hides their groups.
                silenceSwitch.setChecked(messageSetting.silence = false);
                notifySwitch.setChecked(messageSetting.notify = false);
                soundSwitch.setChecked(messageSetting.sound = false);
                vibrateSwitch.setChecked(messageSetting.vibrate = false);

                silenceLayout.setVisibility(View.GONE);
                receiveMsgLayout.setVisibility(View.GONE);
            }
            saveMessageSetting();
        } else if (buttonView == silenceSwitch) {
            messageSetting.silence = isChecked;
            silenceLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            saveMessageSetting();
        } else if (buttonView == notifySwitch) {
            messageSetting.notify = isChecked;
            saveMessageSetting();
            // Saves first, then may switch receiving off if no alert kind is left on.
            updateReceiveState();
        } else if (buttonView == soundSwitch) {
            messageSetting.sound = isChecked;
            saveMessageSetting();
            updateReceiveState();
        } else if (buttonView == vibrateSwitch) {
            messageSetting.vibrate = isChecked;
            saveMessageSetting();
            updateReceiveState();
        } else if (buttonView == deleteMsgSwitch) {
            // Applied to the live SDK options at once, as well as stored in the record.
            EMClient.getInstance().getOptions().setDeleteMessagesAsExitGroup(isChecked);
            messageSetting.deleteMsg = isChecked;
            saveMessageSetting();
        } else if (buttonView == speakerSwitch) {
            messageSetting.speakerOn = isChecked;
            saveMessageSetting();
        }
    }

    /**
     * Returns as soon as any of notify, sound or vibrate is on. Only when all three are off does
     * it clear receiveMsg, hide the group and save again.
     */
    private void updateReceiveState() {
        if (messageSetting.notify) {
            return;
        }
        if (messageSetting.sound) {
            return;
        }
        if (messageSetting.vibrate) {
            return;
        }
        receiveMsgSwitch.setChecked(messageSetting.receiveMsg = false);
        receiveMsgLayout.setVisibility(View.GONE);
        saveMessageSetting();
    }

    /**
     * An empty userId in the record means it has never been stored. It is stamped with the current
     * IM user id and inserted, and every later save is an update.
     */
    private void saveMessageSetting() {
        if (TextUtils.isEmpty(messageSetting.userId)) {
            messageSetting.userId = userId;
            messageSettingManager.insert(messageSetting);
            return;
        }
        messageSettingManager.update(messageSetting);
    }

    /**
     * Finishes at once when quiet mode is off. Otherwise it compares the shown start and end
     * labels: for 22:00 and 07:00 it finishes, and for 22:00 and 22:00 it shows a toast and the
     * page stays open.
     */
    private void checkAndFinish() {
        if (!silenceSwitch.isChecked()) {
            finish();
            return;
        }
        String startTime = silenceStartText.getText().toString();
        String endTime = silenceEndText.getText().toString();
        if (!TextUtils.equals(startTime, endTime)) {
            finish();
        } else {
            ToastUtils2.showToast(getString(R.string.em_setting_silence_time_tip));
        }
    }

    /**
     * Consumes the back key so that leaving always goes through checkAndFinish.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            checkAndFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Saves once more on the way out, so the latest state of messageSetting is written even if
        // no save followed the last change.
        saveMessageSetting();
        super.onDestroy();
    }

    /**
     * Opens a time-only picker for the start or end of the quiet period, whichever row was tapped.
     * It starts from the stored hour:minute, so the stored string must contain a colon, or time[1]
     * is out of bounds.
     */
    private void showTimePicker(View v) {
        String[] time = (v == silenceStartLayout ? messageSetting.silenceST : messageSetting.silenceET).split(":");
        int hourOfDay = CollectionUtils.parseInt(time[0]);
        int minute = CollectionUtils.parseInt(time[1]);
        DateTimePickerDialog dialog = new DateTimePickerDialog();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        dialog.setDateTime(calendar);
        dialog.setButtonCallBack(new DateTimePickerDialog.ButtonCallBack() {
            @Override public void onClearClick() {
                // Not used
            }

            @Override public void onOkClick(Calendar calendar, DateTimePickerDialog mDateTimePickerDialog) {
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                // Stored form has no padding: 9:05 is kept as "9:5". It is compared with the
                // stored value below, while timeString is compared with the other label.
                String time = hour + ":" + minute;
                String timeString = formatTime(hour, minute);
                if (v == silenceStartLayout) {
                    // A start equal to the shown end is refused with a toast. Because labels carry
                    // a period prefix, 14:00 and 02:00 differ, as afternoon and early morning,
                    // even though both show 02:00.
                    if (TextUtils.equals(timeString, silenceEndText.getText().toString())) {
                        ToastUtils2.showToast(getString(R.string.em_setting_silence_time_tip));
                        mDateTimePickerDialog.dismiss();
                        return;
                    }
                    // Saves and relabels only when the value actually changed.
                    if (!TextUtils.equals(messageSetting.silenceST, time)) {
                        messageSetting.silenceST = time;
                        silenceStartText.setText(timeString);
                        saveMessageSetting();
                    }
                } else {
                    if (TextUtils.equals(timeString, silenceStartText.getText().toString())) {
                        ToastUtils2.showToast(getString(R.string.em_setting_silence_time_tip));
                        mDateTimePickerDialog.dismiss();
                        return;
                    }
                    if (!TextUtils.equals(messageSetting.silenceET, time)) {
                        messageSetting.silenceET = time;
                        silenceEndText.setText(timeString);
                        saveMessageSetting();
                    }
                }
                mDateTimePickerDialog.dismiss();
            }
        });
        // Lower bound set to midnight of the current day.
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.set(Calendar.HOUR_OF_DAY, 0);
        minCalendar.set(Calendar.MINUTE, 0);
        minCalendar.set(Calendar.SECOND, 0);
        minCalendar.set(Calendar.MILLISECOND, 0);
        dialog.setMinCalendar(minCalendar);
        dialog.setTimeLevel(5);
        dialog.setOnlyTime(true);
        dialog.show(getFragmentManager(), "dateTimePickerDialog");
    }

    /**
     * Turns a stored "H:M" string into display text, for example "9:5" becomes the morning prefix
     * followed by "09:05".
     */
    private String formatTimeString(String timeStr) {
        String[] splitTimes = timeStr.split(":");
        int hours = CollectionUtils.parseInt(splitTimes[0]);
        int minutes = CollectionUtils.parseInt(splitTimes[1]);
        return formatTime(hours, minutes);
    }

    /**
     * Picks a prefix by hour: 0 to 5 early morning, 6 to 11 morning, 12 noon, 13 to 17 afternoon,
     * anything else evening. Hours above 12 then drop by 12, so 14 and 5 give the afternoon prefix
     * plus "02:05", while 12 stays "12".
     */
    private String formatTime(int hours, int minutes) {
        String prefix;
        if (hours >= 0 && hours < 6) {
            prefix = getString(R.string.time_early_morning);
        } else if (hours >= 6 && hours < 12) {
            prefix = getString(R.string.time_morning);
        } else if (hours == 12) {
            prefix = getString(R.string.time_noon);
        } else if (hours > 12 && hours < 18) {
            prefix = getString(R.string.time_afternoon);
        } else {
            prefix = getString(R.string.time_evening);
        }
        if (hours > 12) {
            hours = hours - 12;
        }
        String timeFormat = this.timeFormat.format(hours);
        String minutesStr = this.timeFormat.format(minutes);
        return prefix + timeFormat + ":" + minutesStr;
    }

    /**
     * Opens this app's notification settings page, passing the package and uid under both the
     * platform extra names and the older app_package and app_uid keys. Below Android O it does
     * nothing.
     */
    private void openNotificationSettings(Activity activity) {
        ApplicationInfo appInfo = activity.getApplicationInfo();
        String pkg = activity.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", pkg);
                intent.putExtra("android.provider.extra.CHANNEL_ID", uid);
                intent.putExtra("app_package", pkg);
                intent.putExtra("app_uid", uid);
                activity.startActivityForResult(intent, 10);
            }
        } catch (Exception e) {
            // If starting the notification page throws, the general system settings screen opens
            // instead.
            Intent intent = new Intent("android.settings.SETTINGS");
            activity.startActivityForResult(intent, 10);
        }
    }
}
