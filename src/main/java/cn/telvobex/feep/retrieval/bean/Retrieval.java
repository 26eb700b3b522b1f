/*
 * A plain mutable row shared by the adapter, presenter and dispatcher. The dispatcher casts rows
 * by retrievalType (6 to ApprovalRetrieval, 7 to ScheduleRetrieval), so each code must match its
 * subclass.
 */
package cn.telvobex.feep.retrieval.bean;

/**
 * One row of the search results: viewType 1 a group's title, 2 its "all results" footer, 3 a
 * result; retrievalType the group (4 news, 5 file, 6 approval, 7 schedule, 8 plan, 9 notice,
 * 10 meeting); content and extra the text shown, the keyword highlighted.
 */
public class Retrieval {

    public int viewType;
    public int retrievalType;
    public CharSequence content;
    public CharSequence extra;
    public String businessId;
    public String userId;
    public String username;
}
