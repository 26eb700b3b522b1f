/*
 * Maps a tapped row to a screen by its retrievalType. Files and plans start their own activities,
 * while news, notices, meetings and collaborations go through the shared /particular/detail route.
 * A schedule opens either the schedule page or the meeting detail. The more handler first checks
 * the code against the kinds given at construction and does nothing for a kind not in that list.
 * Only the file list receives the keyword.
 */
package cn.telvobex.feep.retrieval.dispatcher;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.squirtlez.frouter.FRouter;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.knowledge.FileDetailActivity;
import cn.telvobex.feep.knowledge.KnowledgeSearchActivity;
import cn.telvobex.feep.news.AnnouncementListActivity;
import cn.telvobex.feep.news.NewsListActivity;
import cn.telvobex.feep.retrieval.bean.ApprovalRetrieval;
import cn.telvobex.feep.retrieval.bean.Retrieval;
import cn.telvobex.feep.retrieval.bean.ScheduleRetrieval;
import cn.telvobex.feep.retrieval.vo.RetrievalType;
import cn.telvobex.feep.schedule.ScheduleDetailActivity;
import cn.telvobex.feep.workplan7.PlanDetailActivity;
import cn.telvobex.feep.workplan7.PlanMainActivity;

import java.util.List;

/**
 * Opens what a search row stands for on its detail page: a file, a plan, a news item, a notice, a
 * meeting, a schedule or a collaboration; "all results" of a kind open that kind's own list (for a kind the server
 * searches), the files searched for the keyword.
 */
public class RetrievalClickEventDispatcher {

    private final Activity activity;
    /**
     * Must not be null, because dispatcherMoreEvent iterates it on every call.
     */
    private final List<RetrievalType> types;

    public RetrievalClickEventDispatcher(Activity activity, List<RetrievalType> types) {
        this.activity = activity;
        this.types = types;
    }

    public void dispatcherClickEvent(Retrieval retrieval) {
        // A code that matches no case falls to dispatcherMoreEvent with a null keyword. Every code
        // that method opens is handled here first, so that call opens nothing.
        switch (retrieval.retrievalType) {
            case 5:
                FileDetailActivity.start(activity, retrieval.businessId);
                break;
            case 8:
                PlanDetailActivity.start(activity, retrieval.businessId);
                break;
            case 4:
                openDetail(1, retrieval.businessId, 5);
                break;
            case 9:
                openDetail(2, retrieval.businessId, 6);
                break;
            case 10:
                openDetail(3, retrieval.businessId, 7);
                break;
            case 6:
                // A row with code 6 must be an ApprovalRetrieval, or the cast throws. Its text
                // type becomes the request type.
                openDetail(4, retrieval.businessId, CollectionUtils.parseInt(((ApprovalRetrieval) retrieval).type));
                break;
            case 7:
                // A row with code 7 must be a ScheduleRetrieval, or the cast throws.
                ScheduleRetrieval schedule = (ScheduleRetrieval) retrieval;
                // A schedule tied to a meeting opens that meeting with the same arguments a
                // meeting row uses (3 and 7), keyed by meetingId rather than businessId.
                if (TextUtils.isEmpty(schedule.meetingId)) {
                    ScheduleDetailActivity.start(activity, schedule.eventSourceId, schedule.eventSource, schedule.scheduleId);
                } else {
                    openDetail(3, schedule.meetingId, 7);
                }
                break;
            default:
                dispatcherMoreEvent(retrieval.retrievalType, null);
                break;
        }
    }

    /** The detail page of a news item (1), notice (2), meeting (3) or collaboration (4), as its list opens it. */
    private void openDetail(int particularType, String businessId, int requestType) {
        // Every detail kind shares this one route: particularType picks the page, and requestType
        // is passed through unchanged.
        FRouter.build(activity, "/particular/detail")
                .withInt("extra_particular_type", particularType)
                .withString("extra_business_id", businessId)
                .withInt("extra_request_type", requestType)
                .go();
    }

    public void dispatcherMoreEvent(int type, String keyword) {
        boolean searched = false;
        // Every kind is checked, with no early exit. Example: with kinds "5" and "abc", type 5 is
        // found, and "abc" reads as 0 and matches nothing else.
        for (RetrievalType retrievalType : types) searched |= retrievalType.getRetrievalType() == type;
        if (!searched) return;
        switch (type) {
            case 5:
                // Only the file search receives the keyword, with folder type 3; the other lists
                // open unfiltered.
                activity.startActivity(new Intent(activity, KnowledgeSearchActivity.class)
                        .putExtra(KnowledgeSearchActivity.EXTRA_FOLDERTYPES, 3).putExtra(KnowledgeSearchActivity.EXTRA_KEYWORD, keyword));
                break;
            case 8:
                activity.startActivity(new Intent(activity, PlanMainActivity.class));
                break;
            case 4:
                activity.startActivity(new Intent(activity, NewsListActivity.class));
                break;
            case 9:
                activity.startActivity(new Intent(activity, AnnouncementListActivity.class));
                break;
            case 6:
                FRouter.build(activity, "/approval/collaboration").go();
                break;
            case 7:
                FRouter.build(activity, "/schedule/native").go();
                break;
            case 10:
                FRouter.build(activity, "/meeting/search").go();
                break;
            default:
                break;
        }
    }
}
