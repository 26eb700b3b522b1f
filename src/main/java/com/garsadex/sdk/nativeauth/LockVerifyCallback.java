package com.garsadex.sdk.nativeauth;

/**
 * Implemented by the activity hosting GestureFragment, which is told of a recorded pattern or a
 * successful unlock.
 */
public interface LockVerifyCallback {
    void onRecordPatternPasswordSuccess(int type, String password);

    void onUnLockVerifySuccess(int type);
}
