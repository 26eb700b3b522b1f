// Stand-in for the mobile-key (e-signature) SDK (not served on Maven Central): its entry point. The real SDK keeps
// the key in the device's secure store and talks to the vendor's server; this one keeps it in the process and
// answers at once (0 = done, 1 = no key on this device).
package cn.trust.mobile.key.sdk.api;

import android.content.Context;

import cn.trust.mobile.key.sdk.api.Interface.OnActivateResult;
import cn.trust.mobile.key.sdk.api.Interface.OnGetKeyStateResult;
import cn.trust.mobile.key.sdk.api.Interface.OnModifyResult;
import cn.trust.mobile.key.sdk.api.Interface.OnUserResetResult;

public final class MobileKeyClient {

    private static final MobileKeyClient INSTANCE = new MobileKeyClient();
    private boolean keyExists;

    public static MobileKeyClient getInstance(Context context) {
        return INSTANCE;
    }

    public void activate(String password, OnActivateResult result) {
        keyExists = true;
        result.onActivateResult(0);
    }

    public void getKeyState(OnGetKeyStateResult result) {
        result.onGetKeyStateResult(keyExists ? 0 : 1);
    }

    public void userReset(String newPassword, OnUserResetResult result) {
        result.onUserResetResult(keyExists ? 0 : 1);
    }

    public void modifyPassword(OnModifyResult result) {
        result.onModifyResult(keyExists ? 0 : 1);
    }
}
