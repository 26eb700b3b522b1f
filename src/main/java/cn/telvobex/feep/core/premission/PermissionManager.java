/*
 * Requests runtime permissions and routes the result. with(...) builds a PermissionBuilder, and
 * its request() finds the missing permissions, may show a rationale dialog, then asks through the
 * fragment or through ActivityCompat. When the system answers, the target must pass its
 * onRequestPermissionsResult arguments to the static method here. That method either invokes the
 * @PermissionGranted method for the request code or reports the first denied permission. The
 * builder and the annotation must use the same code, since that code is the only link between
 * asking and the callback.
 */
package cn.telvobex.feep.core.premission;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.telvobex.feep.core.R;
import cn.telvobex.feep.core.common.Logger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions for an activity or fragment. A grant calls the target's method annotated
 * {@code @PermissionGranted(requestCode)}; a denial goes to the Callback when one is given,
 * otherwise a dialog explains it and offers the app's settings. The target forwards its
 * onRequestPermissionsResult here.
 */
public class PermissionManager {

    public interface Callback {
        /** message says which permission was refused. */
        void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults, String message);
    }

    public static PermissionBuilder with(Activity activity) {
        // An activity serves both as the target of the granted method and as the context for
        // checks and dialogs.
        return new PermissionBuilder(activity, activity);
    }

    public static PermissionBuilder with(Fragment fragment) {
        // requireActivity throws when the fragment is not attached, so build only from an attached
        // fragment.
        return new PermissionBuilder(fragment, fragment.requireActivity());
    }

    public static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions, int[] grantResults) {
        onRequestPermissionsResult(target, requestCode, permissions, grantResults, null);
    }

    public static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions, int[] grantResults, Callback callback) {
        // An empty array reaches neither the granted method nor the denial path.
        if (permissions.length == 0) return;
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A missing result entry counts as denied, so a grantResults array shorter than
            // permissions can never pass as a full grant.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) denied.add(permissions[i]);
        }
        if (denied.isEmpty()) {
            callGranted(target, requestCode);
            return;
        }
        // A detached fragment has no activity, and then the denial is dropped at the next line.
        Activity activity = target instanceof Fragment ? ((Fragment) target).getActivity() : (Activity) target;
        if (activity == null) return;
        // Only the first denied permission picks the message. For example, denying CAMERA and
        // RECORD_AUDIO in that order gives the camera text.
        String message = activity.getString(deniedMessage(denied.get(0)));
        if (callback != null) {
            callback.onPermissionDenied(requestCode, permissions, grantResults, message);
        } else if (!activity.isFinishing()) {
            // The positive button opens the app's own details page in system settings, built from
            // the package URI, where the user can grant the permission by hand.
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.permission_title)
                    .setMessage(message)
                    .setPositiveButton(R.string.permission_text_go_setting, (dialog, which) -> activity.startActivity(
                            new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null))))
                    .setNegativeButton(R.string.permission_text_i_know, null)
                    .show();
        }
    }

    private static void callGranted(Object target, int requestCode) {
        // Walks up from the runtime class to, but not including, Object, so annotated methods
        // declared in a superclass are found too. getDeclaredMethods also returns private methods.
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                PermissionGranted granted = method.getAnnotation(PermissionGranted.class);
                if (granted != null && granted.value() == requestCode) {
                    try {
                        method.setAccessible(true);
                        // Called with no arguments, so the annotated method must take none.
                        // Otherwise invoke throws, and the error is only logged.
                        method.invoke(target);
                    } catch (Exception e) {
                        Logger.error(e);
                    }
                    // Stops at the first match even when invoke failed. A subclass method is seen
                    // before a superclass one, but within one class the order of
                    // getDeclaredMethods is not defined.
                    return;
                }
            }
        }
    }

    /**
     * Maps a permission to its explanation string; any permission not listed falls to the generic
     * message.
     */
    private static int deniedMessage(String permission) {
        switch (permission) {
            case Manifest.permission.READ_CONTACTS:
            case Manifest.permission.WRITE_CONTACTS:
                return R.string.permission_msg_request_failed_contact;
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                return R.string.permission_msg_request_failed_location;
            case Manifest.permission.RECORD_AUDIO:
                return R.string.permission_msg_request_failed_record;
            case Manifest.permission.CAMERA:
                return R.string.permission_msg_request_failed_camera;
            case Manifest.permission.READ_CALENDAR:
            case Manifest.permission.WRITE_CALENDAR:
                return R.string.permission_msg_request_failed_calendar;
            case Manifest.permission.READ_PHONE_STATE:
            case Manifest.permission.CALL_PHONE:
                return R.string.permission_msg_request_failed_phone;
            case Manifest.permission.SEND_SMS:
            case Manifest.permission.READ_SMS:
                return R.string.permission_msg_request_failed_sms;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return R.string.permission_msg_request_failed_storage;
            default:
                return R.string.permission_msg_request_failed;
        }
    }

    public static class PermissionBuilder {

        private final Object target;
        private final Activity activity;
        /**
         * Empty by default; request() then finds nothing missing and calls the granted method
         * straight away.
         */
        private String[] permissions = new String[0];
        private String rationaleMessage;
        private int requestCode;

        PermissionBuilder(Object target, Activity activity) {
            this.target = target;
            this.activity = activity;
        }

        public PermissionBuilder permissions(String[] permissions) {
            this.permissions = permissions;
            return this;
        }

        /** Shown before asking again when the user has refused once. */
        public PermissionBuilder rationaleMessage(String message) {
            this.rationaleMessage = message;
            return this;
        }

        public PermissionBuilder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        /** Already granted: the granted method runs at once. Otherwise the system asks. */
        public void request() {
            List<String> missing = new ArrayList<>();
            boolean explain = false;
            for (String permission : permissions) {
                // Only permissions not yet granted are asked for. With CAMERA granted and
                // RECORD_AUDIO not, only RECORD_AUDIO is requested.
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                    // explain turns true if any missing permission wants a rationale, meaning the
                    // user has refused it before.
                    explain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                }
            }
            if (missing.isEmpty()) {
                // With nothing missing, the granted method runs at once, with no
                // onRequestPermissionsResult round trip.
                callGranted(target, requestCode);
                return;
            }
            String[] asked = missing.toArray(new String[0]);
            // The rationale shows only if a message was set and some permission wants one. The
            // dialog cannot be dismissed, so its button always leads to the ask.
            if (explain && !TextUtils.isEmpty(rationaleMessage)) {
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.permission_title)
                        .setMessage(rationaleMessage)
                        .setCancelable(false)
                        .setPositiveButton(R.string.permission_text_confirm, (dialog, which) -> ask(asked))
                        .show();
            } else {
                ask(asked);
            }
        }

        private void ask(String[] asked) {
            // A fragment asks through itself, so the result reaches the fragment's
            // onRequestPermissionsResult; otherwise the activity receives it.
            if (target instanceof Fragment) {
                ((Fragment) target).requestPermissions(asked, requestCode);
            } else {
                ActivityCompat.requestPermissions(activity, asked, requestCode);
            }
        }
    }
}
