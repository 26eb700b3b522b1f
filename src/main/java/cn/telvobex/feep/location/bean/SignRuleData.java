/*
 * A plain holder with public fields, mostly text. Coordinates, range, times and serverTime arrive
 * as strings that readers must parse, style is an int, and state stays text rather than a number.
 */
package cn.telvobex.feep.location.bean;

/**
 * The user's sign rules and today's state as the server gives them: style (101 at the attendance
 * place only, 102 the place or a nearby one, 103 anywhere nearby, 0 at a custom place of his own),
 * the attendance place and its range in metres, the working times ("09:00-18:00"; empty when none
 * are set), the server's time, the next sign (1 in, 2 out, 0 done) and whether he leads a team.
 */
public class SignRuleData {
    public int style;
    public String pname;
    public String paddress;
    public String latitude;
    public String longitude;
    public String range;
    public String times;
    public String serverTime;
    public String state;
    public boolean hasSubSubordinates;
}
