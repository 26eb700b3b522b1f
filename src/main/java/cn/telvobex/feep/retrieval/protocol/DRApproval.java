/*
 * Element type of the S1001 group; every field is text, including important and sendTime.
 */
package cn.telvobex.feep.retrieval.protocol;

/** One found Approval as the search answers it. */
public class DRApproval {
    public String title;
    public String important;
    public String sendTime;
    public String id;
    public String userId;
    public String username;
    public String type;
}
