/*
 * Deserialization target for the all-kinds search answer. Each kind is a Group of its DR row type,
 * and a group the answer does not set stays null, so readers must check for null before using it.
 */
package cn.telvobex.feep.retrieval.protocol;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

/**
 * What a search found, by kind: S1001 approvals, S1002 files, S1003 schedules, S1004 plans, S1007
 * news, S1008 notices, S1009 meetings; each with how many there are in all and the first of them.
 */
public class AllRetrievalResponse extends ResponseContent {

    public Data data;

    public static class Group<T> {
        public int maxCount;
        public List<T> results;
    }

    public static class Data {
        public Group<DRApproval> S1001;
        public Group<DRFile> S1002;
        public Group<DRSchedule> S1003;
        public Group<DRPlan> S1004;
        public Group<DRNews> S1007;
        public Group<DRNotice> S1008;
        public Group<DRMeeting> S1009;
    }
}
