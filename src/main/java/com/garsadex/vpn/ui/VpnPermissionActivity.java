/*
 * Asks the user for VPN consent and reports the answer to VpnServiceManager. show starts the
 * activity, onCreate calls requestPermissionVPN, and the outcome always arrives through
 * onActivityResult, which finishes the activity and calls onAsyncPermissionCallback with true or
 * false.
 */
package com.garsadex.vpn.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;
import android.view.Window;

import com.garsadex.sdk.utils.SFLogN;
import com.garsadex.vpn.base.BaseActivity;
import com.garsadex.vpn.business.VpnServiceManager;

public class VpnPermissionActivity extends BaseActivity {
    private final static String TAG = "VpnPermissionActivity";
    private static final int VPN_REQUEST_CODE = 0xf;
    public static void show(Context context) {
        Intent intent = new Intent(context, VpnPermissionActivity.class);
        // NEW_TASK allows show to be called with a non-activity context such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    private void requestPermissionVPN() {
        // prepare returns an intent only when consent is still needed; null means this app is
        // already the approved VPN.
        Intent intent = VpnService.prepare(this);
        if (intent != null) {

            SFLogN.info(TAG, "vpn request startActivityForResult");
            startActivityForResult(intent, VPN_REQUEST_CODE);
        } else {
            // When already approved, the result handler is called directly with RESULT_OK, so the
            // caller gets the same callback path either way.
            onActivityResult(VPN_REQUEST_CODE, Activity.RESULT_OK, null);
            SFLogN.info(TAG, "vpn request onActivityResult");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == VPN_REQUEST_CODE) {
            finish();
            if (resultCode == Activity.RESULT_OK) {
                VpnServiceManager.getInstance().onAsyncPermissionCallback(true);
                SFLogN.info(TAG, "vpn request permission success");
            } else {
                VpnServiceManager.getInstance().onAsyncPermissionCallback(false);
                SFLogN.info(TAG, "vpn request permission failed");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before any content view is set, and none is set here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestPermissionVPN();
    }
}
