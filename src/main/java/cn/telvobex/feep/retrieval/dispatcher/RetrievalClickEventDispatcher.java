package cn.telvobex.feep.retrieval.dispatcher;

import android.app.Activity;
import android.content.Intent;

import cn.squirtlez.frouter.FRouter;
import cn.telvobex.feep.knowledge.FileDetailActivity;
import cn.telvobex.feep.knowledge.KnowledgeSearchActivity;
import cn.telvobex.feep.retrieval.bean.Retrieval;
import cn.telvobex.feep.retrieval.vo.RetrievalType;
import cn.telvobex.feep.workplan7.PlanDetailActivity;
import cn.telvobex.feep.workplan7.PlanMainActivity;

import java.util.List;

/**
 * Opens what a search row stands for: a file's detail, a plan, or the module of a meeting,
 * schedule or approval; "all results" of a kind open that kind's own list (for a kind the server
 * searches), the files searched for the keyword.
 */
public class RetrievalClickEventDispatcher {

    private final Activity activity;
    private final List<RetrievalType> types;

    public RetrievalClickEventDispatcher(Activity activity, List<RetrievalType> types) {
        this.activity = activity;
        this.types = types;
    }

    public void dispatcherClickEvent(Retrieval retrieval) {
        switch (retrieval.retrievalType) {
            case 5:
                FileDetailActivity.start(activity, retrieval.businessId);
                break;
            case 8:
                PlanDetailActivity.start(activity, retrieval.businessId);
                break;
            default:
                dispatcherMoreEvent(retrieval.retrievalType, null);
                break;
        }
    }

    public void dispatcherMoreEvent(int type, String keyword) {
        boolean searched = false;
        for (RetrievalType retrievalType : types) searched |= retrievalType.getRetrievalType() == type;
        if (!searched) return;
        switch (type) {
            case 5:
                activity.startActivity(new Intent(activity, KnowledgeSearchActivity.class)
                        .putExtra(KnowledgeSearchActivity.EXTRA_FOLDERTYPES, 3).putExtra(KnowledgeSearchActivity.EXTRA_KEYWORD, keyword));
                break;
            case 8:
                activity.startActivity(new Intent(activity, PlanMainActivity.class));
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
