/*
 * A single string field; nothing here checks its value.
 */
package cn.telvobex.feep.robot.entity;

/** Which slots an understood sentence filled: datetime_time "1" when it names a time. */
public class UsedState {

    public String datetime_time;
}
