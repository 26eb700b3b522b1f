package com.garsadex.sdk.nativeauth;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.garsadex.sdk.nativeauth.util.TicketAuthManager;
import com.garsadex.vpn.base.BaseActivity;

/**
 * The SDK's pattern lock screen: hosts GestureFragment (tag TAG.Fragment.Gesture), which reads its
 * mode from this screen's intent (EasyApp.Lock.AuthType and the other EasyApp.Lock extras). A
 * recorded pattern is kept in the lock model, where the verify mode checks it.
 */
public class GestureLockActivity extends BaseActivity implements LockVerifyCallback {
    static final String TAG_FRAGMENT = "TAG.Fragment.Gesture";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(container.getId(), new GestureFragment(), TAG_FRAGMENT)
                    .commit();
        }
    }

    @Override
    public void onRecordPatternPasswordSuccess(int type, String password) {
        NativeAuthManager.getInstance().getActivityLockServerModel().setLockPassword(password).save();
        TicketAuthManager.getInstance().setGesturesConfigured(true);
    }

    @Override
    public void onUnLockVerifySuccess(int type) {
    }
}
