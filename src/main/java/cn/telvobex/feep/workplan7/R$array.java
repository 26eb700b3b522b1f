package cn.telvobex.feep.workplan7;

/**
 * Holds the array resource ids, with type byte 0x03. Reminder_time is entry 0 and words is entry
 * 0x11, that is 17, with gaps in between.
 */
public final class R$array {
    public static final int Reminder_time = 0x7f030000;
    public static final int plan_days = 0x7f030006;
    public static final int plan_list_frequencys = 0x7f030007;
    public static final int plan_list_tabs = 0x7f030008;
    public static final int plan_months = 0x7f030009;
    public static final int plan_rule_weeks = 0x7f03000a;
    public static final int plan_types = 0x7f03000b;
    public static final int plan_weeks = 0x7f03000c;
    public static final int robot_setting_titles = 0x7f03000d;
    public static final int schedule_weeks = 0x7f03000e;
    public static final int words = 0x7f030011;

    private R$array() {
    }
}
