/*
 * Holds one user's chat notification switches and silent hours as public fields. Times are text in
 * hour:minute form without zero padding, such as "22:0".
 */
package com.hyphenate.chatui.domain;

/** A user's chat notification settings; silent hours as "H:M". */
public class MessageSetting {

    public String userId;
    public boolean receiveMsg;
    public boolean notify;
    public boolean sound;
    public boolean vibrate;
    public boolean silence;
    public String silenceST;
    public String silenceET;
    public boolean deleteMsg;
    public boolean speakerOn;

    /** Before the user changes anything: everything on except silent hours (22:00 to 7:00). */
    public static MessageSetting defaultSetting() {
        MessageSetting setting = new MessageSetting();
        setting.userId = "";
        setting.receiveMsg = true;
        setting.notify = true;
        setting.sound = true;
        setting.vibrate = true;
        // silence stays false here, so the 22:0 to 7:0 window is stored but does not apply until
        // silence is switched on.
        setting.silenceST = "22:0";
        setting.silenceET = "7:0";
        setting.deleteMsg = true;
        setting.speakerOn = true;
        return setting;
    }
}
