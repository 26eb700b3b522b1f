/*
 * A plain public-field pair, read as set, with no check on sumId.
 */
package cn.telvobex.feep.location.bean;

/** A sign state counted over a month (sumId, e.g. 102 late) and its title with the count. */
public class SignInLeaderMonthItem {
    public int sumId;
    public String sumTitle;
}
