/*
 * Watches the system location-provider setting, reports GPS on/off transitions to a
 * GpsStateListener, and can ask the user to open location settings when GPS is off. The
 * constructor registers a content observer. On each change, the observer compares the live
 * provider state with the cached gpsEnabled flag and notifies the listener on the UI thread only
 * when they differ. Call refreshGpsState after construction so the cache starts from the real
 * state, and call unregisterObserver when finished.
 */
package cn.telvobex.feep.location.helper;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import cn.telvobex.feep.core.dialog.AppDialog;
import cn.telvobex.feep.location.R;

public class GpsSwitchHelper {

    private Context context;
    private GpsStateListener listener;
    private boolean gpsEnabled;

    public GpsSwitchHelper(Context context) {
        // The single-argument form requires the context to implement GpsStateListener, otherwise
        // this cast throws ClassCastException.
        this(context, (GpsStateListener) context);
    }

    public GpsSwitchHelper(Context context, GpsStateListener listener) {
        this.context = context;
        this.listener = listener;
        // Field initializers run before this constructor body, so the observer registered here is
        // already non-null.
        this.context.getContentResolver()
                .registerContentObserver(Settings.Secure.getUriFor(Settings.Secure.LOCATION_PROVIDERS_ALLOWED),
                        false, observer);
    }

    private void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        ((AppCompatActivity) context).startActivityForResult(intent, 0);
    }

    public void unregisterObserver() {
        context.getContentResolver().unregisterContentObserver(observer);
    }

    // Notifies the listener on the UI thread when the GPS provider setting flips
    private final ContentObserver observer = new ContentObserver(null) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // gpsEnabled starts false, so without refreshGpsState the first change event while GPS
            // is on is reported as a switch to enabled.
            if (gpsEnabled == isGpsEnabled()) {
                return;
            }
            // Flipping equals storing the live state, because the check above proved the two
            // differ. The observer was built with no Handler, so onChange may run off the main
            // thread, which is why the listener is called through runOnUiThread.
            gpsEnabled = !gpsEnabled;
            ((AppCompatActivity) context).runOnUiThread(() -> listener.onGpsStateChanged(gpsEnabled));
        }
    };

    public boolean isGpsEnabled() {
        LocationManager locationManager = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public void showGpsDialog(String content) {
        // When GPS is already on, no dialog appears and no listener callback fires.
        if (isGpsEnabled()) {
            return;
        }

        AppDialog.Builder builder = new AppDialog.Builder(context);
        builder.setMessage(content);
        // The positive button needs the context to be an AppCompatActivity. Any change the user
        // makes in the settings screen reaches the listener through the observer, not through this
        // dialog.
        builder.setPositiveButton(context.getResources().getString(R.string.lockpattern_setting_button_text), dialog -> openLocationSettings());
        builder.setNegativeButton(context.getResources().getString(R.string.core_btn_negative), dialog -> listener.onNegativeClick());
        builder.setDismissListener(dialog -> listener.onDismiss());
        AppDialog dialog = builder.build();

        dialog.show();
    }

    public void refreshGpsState() {
        gpsEnabled = isGpsEnabled();
    }

    public interface GpsStateListener {

        void onGpsStateChanged(boolean enabled);

        void onNegativeClick();

        void onDismiss();
    }
}
