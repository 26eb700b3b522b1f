package cn.telvobex.feep.schedule;

public final class R$array {
  /**
   * Array resource IDs. Values skip, for example from 2130903040 to 2130903053.
   */
  public static final int Reminder_time = 2130903040;
  public static final int robot_setting_titles = 2130903053;
  public static final int schedule_weeks = 2130903054;
  public static final int words = 2130903057;

  private R$array() {}
}
