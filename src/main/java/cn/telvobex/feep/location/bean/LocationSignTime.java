/*
 * A plain public-field holder; the split parts and millis are not kept in step by this class.
 */
package cn.telvobex.feep.location.bean;

/** The server's clock at one moment, in the parts the sign screens show. */
public class LocationSignTime {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
    public long millis;
}
