/*
 * Holds mail counts per box as plain ints, so a count left unset reads as 0.
 */
package cn.telvobex.feep.email.entity;

import cn.telvobex.feep.core.network.request.ResponseContent;

/** How many mails each box holds, and how many of the inbox are unread. */
public class EmailNumberResponse extends ResponseContent {

    public int unread;
    public int inBox;
    public int draft;
    public int sent;
    public int deleted;
}
