/*
 * Online and offline login state, each paired with an int code.
 */
package com.garsadex.vpn.business;

public enum LoginState {
    LOGIN_STATE_ONLINE(0),
    LOGIN_STATE_OFFLINE(1),
    LOGIN_STATE_LAST(-1);

    private int mValue = -1;

    LoginState(int val) {
        mValue = val;
    }

    public int intValue() {
        return mValue;
    }

    /**
     * Only 0 and 1 parse; -1 (LOGIN_STATE_LAST) and every other value throw
     * IllegalArgumentException.
     */
    public static LoginState valueOf(int val) {
        switch (val) {
            case 0:
                return LOGIN_STATE_ONLINE;
            case 1:
                return LOGIN_STATE_OFFLINE;
            default:
                throw new IllegalArgumentException("LaunchMode valueOf failed, invalid value = " + val);
        }
    }
}
