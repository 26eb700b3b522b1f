/*
 * Builds the settings screen. It shows the combined size of three cache locations and lets the
 * user clear them, log out and toggle calendar sync, and it opens sub-screens for notifications,
 * dark theme, chat and account security. Views and the user id are assigned in the bind methods
 * rather than in onCreate, so the calendar callbacks rely on those having run first. Cache
 * clearing deletes files on a background thread, then returns to the main thread to refresh the
 * size label. The calendar flag is stored with the user id as its preference key.
 */
package cn.telvobex.feep.more;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import analytics.sdk.page.tracking.agent.PageAnalytics;
import cn.telvobex.android.library.utility.LogUtils;
import cn.telvobex.feep.addressbook.helper.AddressBookHelper;
import cn.telvobex.feep.auth.login.AuthPresenter;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.base.views.UISwitchButton;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.common.util.FileUtils;
import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.telvobex.feep.core.dialog.CommonDialog;
import cn.telvobex.feep.core.function.FeatureSwitch;
import cn.telvobex.feep.core.premission.PermissionGranted;
import cn.telvobex.feep.core.premission.PermissionManager;
import cn.telvobex.feep.notification.NotificationSettingActivity;
import cn.telvobex.feep.schedule.cache.ScheduleCache;

import com.hyphenate.chatui.R;
import com.hyphenate.chatui.utils.FeepPushManager;
import com.hyphenate.chatui.utils.IMHuanXinHelper;

import java.io.File;

public class SettingActivity extends BaseActivity {

    private TextView cacheSizeText;
    private UISwitchButton calendarSwitch;
    private UISwitchButton syncSwitch;
    /**
     * Used directly as the preference key for the calendar sync flag, not as a value.
     */
    private String userId;
    private RelativeLayout notificationLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.more_setting_title);
    }

    @Override
    public void bindView() {
        cacheSizeText = findViewById(R.id.tv_cache_size);
        notificationLayout = findViewById(R.id.rl_notification);

        boolean visible = FeatureSwitch.isFeatureEnabled(37);
        findViewById(R.id.rl_assistant).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindData() {
        refreshCacheSize();
    }

    @Override
    public void bindListener() {
        findViewById(R.id.ll_clear_cache).setOnClickListener(v -> clearCache());

        findViewById(R.id.tv_exit_login).setOnClickListener(v -> {
            CommonDialog.Builder builder = new CommonDialog.Builder(SettingActivity.this);
            builder.setTitle(null);
            builder.setMessage(getResources().getString(R.string.personal_caution_if_exit_app));
            // Confirming resets the gesture-password and fingerprint flags and blanks the stored
            // user id. It then logs out of the VPN and IM sessions, deletes the push alias, clears
            // the logger and cancels every posted notification. The negative button gets no
            // handler, so cancelling only closes the dialog.
            builder.setPositiveButton(null, dialog -> {
                PreferenceUtils.put("login_gestrue_password", false);
                PreferenceUtils.put("fingerprint_identifier", false);
                PreferenceUtils.put("USER_ID", "");
                AuthPresenter.logoutVpn();
                IMHuanXinHelper.getInstance().logout(true);
                FeepPushManager.deleteAlias();
                FeepCore.getLogger().clear();
                NotificationManager manager = ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE));
                // getSystemService can return null, so cancelAll runs only when a manager is
                // available.
                if (manager != null) {
                    manager.cancelAll();
                }
            });
            builder.setNegativeButton(null, null);
            builder.create().show();
        });

        notificationLayout.setOnClickListener(view -> {
            SettingActivity.this.startActivity(new Intent(SettingActivity.this, NotificationSettingActivity.class));
        });

        // Read before the switch listener below is installed, because that listener and the
        // permission callbacks write under this key.
        userId = FeepCore.getCircleTransformation().getUserId();
        calendarSwitch = findViewById(R.id.sb_calendar);
        syncSwitch = findViewById(R.id.sb_under_sync);
        // The sync switch is reset to off on every bind and nothing here stores its state.
        syncSwitch.setChecked(false);
        Boolean isCalendarSync = ScheduleCache.isCalendarSync();
        calendarSwitch.setChecked(isCalendarSync);
        // Checking stores true at once and asks for calendar permissions. A denial later flips
        // both the switch and the stored value back to false. Unchecking only stores false.
        calendarSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                requestCalendarPermission();
            }
            PreferenceUtils.put(userId, isChecked);
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ) {
            findViewById(R.id.rl_dark_darken).setVisibility(View.VISIBLE);
        }

        findViewById(R.id.rl_dark_darken).setOnClickListener(v -> startActivity(new Intent(this, DarkThemeActivity.class)));

        // The chat settings row gets a click target only when feature 14 is on and the IM session
        // is logged in; otherwise it is hidden.
        if (FeatureSwitch.isFeatureEnabled(14) && IMHuanXinHelper.getInstance().isImLogin()) {
            findViewById(R.id.rl_chat_setting).setOnClickListener(view -> startActivity(new Intent(SettingActivity.this, ChatSettingActivity.class)));
        } else {
            findViewById(R.id.rl_chat_setting).setVisibility(View.GONE);
        }

        findViewById(R.id.rl_account_security).setOnClickListener(v -> startActivity(new Intent(this, AccountSecurityActivity.class)));


    }


    private void requestCalendarPermission() {
        PermissionManager.PermissionBuilder builder = PermissionManager.with(SettingActivity.this);
        builder.permissions(new String[]{"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"});
        String rationale = getResources().getString(R.string.permission_denied_calendar);
        builder.rationaleMessage(rationale);
        // Request code 112 must match the @PermissionGranted(112) handler below for the grant to
        // reach it.
        builder.requestCode(112);
        builder.request();
    }

    @PermissionGranted(112)
    public void onCalendarPermissionGranted() {
        PreferenceUtils.put(userId, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only denial is handled here; the result is also handed to PermissionManager with this
        // activity, next to the @PermissionGranted(112) method.
        PermissionManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults, new PermissionManager.Callback() {
            @Override
            public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults, String title) {
                // Undoes the optimistic true written when the switch was checked.
                calendarSwitch.setChecked(false);
                PreferenceUtils.put(userId, false);
            }
        });
    }


    private void clearCache() {
        File cacheFile = getApplication().getCacheDir();
        File serverFile = new File(FeepCore.getServiceProvider().getCachePath());

        // Only the app cache dir and the server cache path are measured here. If they sum to 0 or
        // measuring throws, the method returns before the loading indicator appears, and nothing
        // is deleted.
        long size = 0;
        try {
            size = FileUtils.getFileSize(cacheFile) + FileUtils.getFileSize(serverFile);
        } catch (Exception e) {
            // size stays 0 when it can't be read
        }
        if (size == 0) {
            return;
        }
        LogUtils.showLoading(this);

        // Deletion and the contact sync run off the main thread. The indicator shown above stays
        // up until the UI-thread block at the end hides it.
        new Thread(() -> {
            FileUtils.deleteFile(cacheFile.getAbsolutePath(), false);
            FileUtils.deleteFile(serverFile.getAbsolutePath(), false);
            String imagePath = FeepCore.getServiceProvider().getImageCachePath();
            FileUtils.deleteFile(imagePath, false);

            try {
                // Pauses 1.5 s between deletion and the contact sync; an interrupt only prints the
                // trace and carries on.
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Triggers a contact sync against the server URL for a one-element list holding the
            // current user id.
            AddressBookHelper.syncContacts(FeepCore.getServiceProvider().getServerUrl(), CollectionUtils.wrapList(FeepCore.getCircleTransformation().getUserId()));

            // View updates must happen on the main thread, so the size is recomputed and the
            // indicator is hidden there.
            runOnUiThread(() -> {
                refreshCacheSize();
                LogUtils.hideLoading();
            });
        }).start();
    }

    /**
     * Each location is measured in its own try, so one unreadable path counts as 0 without zeroing
     * the other two.
     */
    private void refreshCacheSize() {
        long androidSize = 0;
        long serverSize = 0;
        long imageSize = 0;
        try {
            androidSize = FileUtils.getFileSize(getApplication().getCacheDir());
        } catch (Exception e) {
            // unreadable size counts as 0
        }
        try {
            serverSize = FileUtils.getFileSize(new File(FeepCore.getServiceProvider().getCachePath()));
        } catch (Exception e) {
            // unreadable size counts as 0
        }
        try {
            imageSize = FileUtils.getFileSize(new File(FeepCore.getServiceProvider().getImageCachePath()));
        } catch (Exception e) {
            // unreadable size counts as 0
        }
        cacheSizeText.setText(formatSize(androidSize + serverSize + imageSize));
    }

    public String formatSize(long size) {
        // Bytes become binary megabytes. For example, 5,242,880 gives 5.0 and prints "5.0 MB", and
        // 157,286,400 gives 150.0.
        float memorySize = size / (1024F * 1024F);
        String format = "%.1f MB";
        // Above 100 MB the decimal is dropped, so 150.0 prints "150 MB". Exactly 100.0 is not
        // above 100 and prints "100.0 MB". The separator follows the default locale.
        if (memorySize > 100) {
            format = "%.0f MB";
        }
        return String.format(format, memorySize);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The page end is reported in onDestroy while the start is reported in each onResume,
        // under the same page name.
        PageAnalytics.onPageEnd("SettingActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageAnalytics.onPageStart("SettingActivity");
    }

}
