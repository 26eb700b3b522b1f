/*
 * Describes a mail's entry in a box list, with all fields as strings; getDate derives the grouping
 * day from sendTime.
 */
package cn.telvobex.feep.email.model;

/**
 * A mail as a box lists it. status: "0" read with attachments, "1" read, "2" unread with
 * attachments, "3" unread.
 */
public class Mail {

    public String mailId;
    public String title;
    public String summary;
    public String sendMan;
    public String sendUserId;
    public String sendTime;
    public String status;

    /** The day it was sent ("yyyy-MM-dd"), by which a box groups its mails. */
    public String getDate() {
        // Takes the first ten characters, so "yyyy-MM-dd HH:mm" gives its "yyyy-MM-dd" part. A
        // null or shorter sendTime gives "", so such mails all fall under one empty day.
        return sendTime == null || sendTime.length() < 10 ? "" : sendTime.substring(0, 10);
    }
}
