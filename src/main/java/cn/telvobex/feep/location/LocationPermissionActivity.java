/*
 * Requests fine location permission as soon as the activity opens, using request code 114 and a
 * rationale string. The method marked @PermissionGranted(114), tied to that same code, starts the
 * location service and closes the activity. The callback handed to PermissionManager's result
 * handling instead stops the service and finishes.
 */
package cn.telvobex.feep.location;

import android.Manifest;
import android.os.Bundle;

import androidx.annotation.NonNull;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.premission.PermissionGranted;
import cn.telvobex.feep.core.premission.PermissionManager;
import cn.telvobex.feep.location.service.LocationService;

public class LocationPermissionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_permission);
        PermissionManager.PermissionBuilder builder = PermissionManager.with(this);
        builder.permissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
        builder.rationaleMessage(getResources().getString(R.string.permission_rationale_location));
        // The same 114 appears in the @PermissionGranted annotation below.
        builder.requestCode(114);
        builder.request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults, (lambdaRequestCode, lambdaPermissions, lambdaGrantResults, result) -> {
            LocationService.stop(this);
            // This check keeps finish from being called again on an activity that is already
            // closing.
            if (!isFinishing()) {
                finish();
            }
        });
    }

    @PermissionGranted(114)
    public void onLocationermissionGrated() {
        LocationService.start(this, 103);
        finish();
    }
}
