/*
 * Runs one full-text search through the shared AppEnvironment and turns each notice in the S1008
 * results into a choice row of kind 1233. The single instance is set up with chained setters:
 * setContext before any search, then setMessageId and setListener. The search reports through the
 * RobotListener, either as a list of choices or as a tip when nothing was found or the request
 * failed.
 */
package cn.telvobex.feep.robot.util;

import android.content.Context;

import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.retrieval.protocol.AllRetrievalResponse;
import cn.telvobex.feep.retrieval.protocol.DRNotice;
import cn.telvobex.feep.retrieval.protocol.RetrievalSearchRequest;
import cn.telvobex.feep.robot.R;
import cn.telvobex.feep.robot.action.RobotListener;
import cn.telvobex.feep.robot.model.FolderItem;

import java.util.ArrayList;
import java.util.List;

/** Searches the notices for text the user said, and offers what it finds as choices. */
public class RobotSearchMessageDataUtil {

    private static final RobotSearchMessageDataUtil INSTANCE = new RobotSearchMessageDataUtil();

    private Context context;
    private int moduleId;
    private int messageId;
    private RobotListener listener;

    public static RobotSearchMessageDataUtil getInstance() {
        return INSTANCE;
    }

    public RobotSearchMessageDataUtil setContext(Context context, int moduleId) {
        this.context = context;
        this.moduleId = moduleId;
        return this;
    }

    public RobotSearchMessageDataUtil setMessageId(int messageId) {
        this.messageId = messageId;
        return this;
    }

    public RobotSearchMessageDataUtil setListener(RobotListener listener) {
        this.listener = listener;
        return this;
    }

    public void searchMessageText(String text) {
        // The listener and the tip text are taken now, so a listener set after this call does not
        // receive this search's result; context must already be set by setContext.
        RobotListener target = listener;
        String none = context.getString(R.string.robot_search_null);
        AppEnvironment.getInstance().request(RetrievalSearchRequest.searchAll(text), new ResponseCallback<AllRetrievalResponse>() {
            @Override
            public void onCompleted(AllRetrievalResponse response) {
                List<FolderItem> found = new ArrayList<>();
                // A missing level anywhere in the response counts as no results rather than as an
                // error.
                if (response.data != null && response.data.S1008 != null && response.data.S1008.results != null) {
                    for (DRNotice notice : response.data.S1008.results) {
                        FolderItem item = new FolderItem();
                        item.adapterIndex = 1233;
                        // moduleId and messageId are read when the response arrives, from whatever
                        // the singleton holds at that moment.
                        item.process = moduleId;
                        item.messageId = messageId;
                        item.title = notice.title;
                        item.date = notice.sendTime;
                        found.add(item);
                    }
                }
                // The list is still built when there is no listener, then dropped.
                if (target == null) return;
                if (found.isEmpty()) target.showTip(none);
                else target.showChoices(found);
            }

            @Override
            public void onFailure(RequestError error) {
                // A failed request shows the same tip as an empty result.
                if (target != null) target.showTip(none);
            }
        });
    }
}
