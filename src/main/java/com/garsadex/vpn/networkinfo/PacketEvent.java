/*
 * Enumerates packet events, each carrying an int code that intValue exposes and valueOf maps back
 * to a constant.
 */
package com.garsadex.vpn.networkinfo;

/**
 * 数据包事件
 */
public enum PacketEvent {
    PACKET_EVENT_GET_APPINFO(0),
    PACKET_EVENT_NONE(-1);

    private PacketEvent(int value) {
        mValue = value;
    }

    public int intValue() {
        return mValue;
    }

    /**
     * Only code 0 is mapped; every other code, including -1, throws IllegalArgumentException.
     */
    public static PacketEvent valueOf(int value) {
        switch (value) {
            case 0:
                return PACKET_EVENT_GET_APPINFO;
            default:
                throw new IllegalArgumentException("LaunchMode valueOf failed, invalid value = " + value);
        }
    }

    private int mValue;
}
