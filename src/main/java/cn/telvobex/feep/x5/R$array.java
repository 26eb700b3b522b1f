package cn.telvobex.feep.x5;

/**
 * These use type byte 0x03; 2130903040 is 0x7F030000, entry 0.
 */
public final class R$array {
    public static final int Reminder_time = 2130903040;
    public static final int robot_setting_titles = 2130903053;
    public static final int schedule_weeks = 2130903054;
    public static final int words = 2130903057;

    private R$array() {
    }
}
