/*
 * Element type of the S1004 group, which also carries the plan's content text.
 */
package cn.telvobex.feep.retrieval.protocol;

/** One found Plan as the search answers it. */
public class DRPlan {
    public String title;
    public String content;
    public String id;
    public String userId;
    public String username;
}
