/*
 * Maps an H5 app's integer state code to an enum constant and back; ValueOf turns every code other
 * than 0 and 1 into UNKONWN, whose own value is -1.
 */
package com.garsadex.sandbox.business.share.shortcututils;

public enum H5AppState {
    /** App正常状态 */
    NORMAL(0),

    /** App未发布 */
    UNPUBLISHED(1),

    /** 未知 */
    UNKONWN(-1);

    private int m_value;

    H5AppState(int value) {
        m_value = value;
    }

    public static H5AppState ValueOf(int value) {
        switch (value) {
            case 0:
                return NORMAL;
            case 1:
                return UNPUBLISHED;
            default:
                return UNKONWN;
        }
    }

    public int intValue() {
        return m_value;
    }
}
