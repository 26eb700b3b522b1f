package cn.telvobex.feep.form;

/**
 * Array resource IDs, all under the 0x7f03 prefix.
 */
public final class R$array {
        public static final int Reminder_time=0x7f030000;
        public static final int robot_setting_titles=0x7f03000d;
        public static final int schedule_weeks=0x7f03000e;
        public static final int words=0x7f030011;


        private R$array() {}
    }
