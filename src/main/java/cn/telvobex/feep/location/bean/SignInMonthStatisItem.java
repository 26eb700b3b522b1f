/*
 * Plain public fields; days stays null until it is set, because nothing here creates the list.
 */
package cn.telvobex.feep.location.bean;

import java.util.List;

/** One person's month: a sign state (sumId), its title and the days ("yyyy-MM-dd") it occurred. */
public class SignInMonthStatisItem {
    public int sumId;
    public String sumTitle;
    public List<String> days;
}
