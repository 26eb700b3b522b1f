/*
 * A public-field record read by SignInRecordAdapter and SignInCalendarFragment. type picks the
 * row's kind, time is cut for the clock and compared by prefix for the day, and statusName is
 * shown as it comes.
 */
package cn.telvobex.feep.location.bean;

/**
 * A sign: type "1" sign in, "2" sign out, "3" field sign; status its state code (101 normal,
 * 102 late, 103 left early, 104 field, 108 not signed) and statusName its text. time is
 * "yyyy-MM-dd HH:mm:ss".
 */
public class SignRecord {
    public String id;
    public String userId;
    public String userName;
    public String type;
    public String time;
    public String address;
    public double latitude;
    public double longitude;
    public int status;
    public String statusName;
    public String title;
    public String describe;
}
