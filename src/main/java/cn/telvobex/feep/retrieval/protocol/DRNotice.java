/*
 * Element type of the S1008 group, with the same fields as DRNews, including the userName
 * spelling.
 */
package cn.telvobex.feep.retrieval.protocol;

/** One found Notice as the search answers it. */
public class DRNotice {
    public String title;
    public String sendTime;
    public String category;
    public String id;
    public String userId;
    public String userName;
}
