package cn.telvobex.feep.collaboration;

public final class R$array {
  public static final int Reminder_time = 0x7f030000;
  public static final int robot_setting_titles = 0x7f03000d;
  public static final int schedule_weeks = 0x7f03000e;
  /**
   * This field is assigned in a static block, so it is not a constant expression. It cannot be a
   * switch case label, and it is read at run time rather than inlined.
   */
  public static final int words;

  static {
    words = 0x7f030011;
  }

  private R$array() {}
}
