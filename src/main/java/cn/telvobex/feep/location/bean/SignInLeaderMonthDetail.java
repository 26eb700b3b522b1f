/*
 * A plain public-field row: userId identifies the member, and days is the count for the state.
 */
package cn.telvobex.feep.location.bean;

/** A team member who had a sign state in a month, and on how many days. */
public class SignInLeaderMonthDetail {
    public String userId;
    public String userName;
    public int days;
}
