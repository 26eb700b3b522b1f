/*
 * Fixes the category to "1" and takes the request type from a tab's FunctionItem, so the inherited
 * list shows one kind of task message. refresh reloads the first page on demand.
 */
package cn.telvobex.feep.main.message.task;

import cn.telvobex.feep.core.function.FunctionItem;
import cn.telvobex.feep.main.message.MessageListFragment;

/** The task messages of one kind (the requestType of a task tab). */
public class TaskMessageFragment extends MessageListFragment {

    public static TaskMessageFragment create(FunctionItem item) {
        TaskMessageFragment fragment = new TaskMessageFragment();
        fragment.setArguments(arguments("1", String.valueOf(item.requestType)));
        return fragment;
    }

    /** Loads the first page again; nothing to do before the list is shown. */
    public void refresh() {
        if (recyclerView != null) {
            // The spinner is shown first; stopRefreshing in the load callbacks hides it again.
            swipeRefreshLayout.setRefreshing(true);
            loadData(1, true);
        }
    }
}
