/*
 * Immutable pair of a code and its text; the fields are public and final, and the getters return
 * the same values.
 */
package com.garsadex.sdk.base;

/**
 * Message the native core passes to the listeners: an error code (0 when all went well) and its text.
 */
public class SFBaseMessage {
    public final int mErrCode;
    public final String mErrStr;

    public SFBaseMessage(int errCode, String errStr) {
        mErrCode = errCode;
        mErrStr = errStr;
    }

    public int getErrCode() {
        return mErrCode;
    }

    public String getErrStr() {
        return mErrStr;
    }
}
