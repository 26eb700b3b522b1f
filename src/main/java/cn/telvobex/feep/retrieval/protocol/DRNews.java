/*
 * Element type of the S1007 group; the owner field is spelt userName here, not username.
 */
package cn.telvobex.feep.retrieval.protocol;

/** One found News as the search answers it. */
public class DRNews {
    public String title;
    public String sendTime;
    public String category;
    public String id;
    public String userId;
    public String userName;
}
