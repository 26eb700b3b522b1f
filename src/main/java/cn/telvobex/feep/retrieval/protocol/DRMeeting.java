/*
 * Element type of the S1009 group, holding only title, owner and ids.
 */
package cn.telvobex.feep.retrieval.protocol;

/** One found Meeting as the search answers it. */
public class DRMeeting {
    public String title;
    public String username;
    public String id;
    public String userId;
}
