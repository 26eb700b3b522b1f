/*
 * Loads one category of messages from the server 20 at a time into a MessageListAdapter and marks
 * messages as read. Messages are marked read either when tapped or when one matches the id the
 * hosting activity was opened with. bindListener installs the click handler and then starts the
 * first load, page 1 from the top. requestData replaces the list for top loads and appends
 * otherwise, and the server's total count drives hasMore. The category lives in the fragment
 * arguments, so instances must come from createWithCategory.
 */
package cn.telvobex.feep.main.message.other;

import android.os.Bundle;
import android.text.TextUtils;

import cn.telvobex.android.protocol.entity.MessageListRequest;
import cn.telvobex.android.protocol.entity.MessageListResponse;
import cn.telvobex.feep.FEApplication;
import cn.telvobex.feep.commonality.message.MessageActionHelper;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.main.message.BaseMessageAdapter;
import cn.telvobex.feep.main.message.MessageFragment;
import cn.telvobex.feep.main.message.MessageListAdapter;
import cn.telvobex.feep.main.message.MessageVO;
import cn.telvobex.feep.notification.MessageReadMarker;

import com.dk.view.badge.BadgeUtil;

import java.util.List;

public class SystemMessageFragment extends MessageFragment<MessageVO> {

    public static SystemMessageFragment createWithCategory(String category){
        SystemMessageFragment fragment = new SystemMessageFragment();
        fragment.setCategory(category);
        return fragment;
    }

    private MessageListAdapter messageAdapter;

    // Kept in the arguments, which a fragment the system recreates gets back.
    private void setCategory(String category) {
        Bundle arguments = new Bundle();
        arguments.putString("category", category);
        setArguments(arguments);
    }

    @Override
    public BaseMessageAdapter<MessageVO> getAdapter() {
        // The adapter is created lazily here. hasMore, requestData and bindListener use the field
        // directly, so they assume getAdapter has already run.
        if (this.messageAdapter == null) {
            this.messageAdapter = new MessageListAdapter();
        }
        return this.messageAdapter;
    }

    @Override
    public boolean hasMore() {
        // More pages remain while the adapter holds fewer items than the server total, e.g. 40
        // loaded of 45 gives true.
        return messageAdapter.isSizeLessThan(totalCount);
    }

    @Override
    public void requestData(int page, boolean isLoadFromTop) {
        // isLoading is cleared again in both onCompleted and onFailure.
        this.isLoading = true;
        MessageListRequest request = new MessageListRequest();
        request.setCategory(getArguments().getString("category"));
        request.setPerPageNums("20");
        request.setPage(String.valueOf(page));
        AppEnvironment.getInstance().request(request, new ResponseCallback<MessageListResponse>() {
            @Override
            public void onCompleted(MessageListResponse response) {
                isLoading = false;
                messageAdapter.setLoadState(2);
                stopRefreshing();
                // Any error code other than "0" is handled as a failed request, so the page
                // counter is rolled back the same way.
                if (!TextUtils.equals(response.getErrorCode(), "0")) {
                    onFailure(null);
                    return;
                }
                // This total is what hasMore compares the adapter size against.
                setTotalCount(CollectionUtils.parseInt(response.getTotalNums()));
                List<MessageVO> items = response.getResults();
                // A top load replaces the whole list; a page load appends, so earlier pages stay
                // visible.
                if (isLoadFromTop) {
                    messageAdapter.setItems(items);
                } else {
                    messageAdapter.addItems(items);
                }
                // The id stays empty when there is no hosting activity or intent, which skips the
                // matching below.
                String currentMsgId = "";
                if (getActivity() != null && getActivity().getIntent() != null) {
                    currentMsgId = getActivity().getIntent().getStringExtra("meesage_id");
                }
                // Mark the message opened from a notification as read
                if (!TextUtils.isEmpty(currentMsgId)) {
                    for (MessageVO vo : items) {
                        // Only an unread item ("false") on the page just received can match; the
                        // loop stops at the first match, so at most one message is handled per
                        // load.
                        if (TextUtils.equals(vo.getMessageID(), currentMsgId) && TextUtils.equals(vo.getReaded(), "false")) {
                            MessageReadMarker.markAsRead(getActivity(), vo.getMessageID());

                            if (MessageActionHelper.needsAction(vo, getActivity())) {
                                new MessageActionHelper(getActivity(), vo).execute();
                            }
                            // The local copy is updated and redrawn so the list shows the new read
                            // state without another request.
                            vo.setReaded();
                            messageAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(RequestError error) {
                isLoading = false;
                stopRefreshing();
                // The page counter steps back by one but not below 1, e.g. 3 becomes 2 while 1
                // stays 1, so the same page is asked for again.
                if (currentPage > 1) {
                    currentPage--;
                }
                messageAdapter.setLoadState(2);
            }
        });
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public String getItemTitle(Object object) {
        return ((MessageVO) object).getTitle();
    }

    @Override
    protected void bindListener() {
        super.bindListener();

        messageAdapter.setItemClickListener((messageVO, position) -> {
            if (MessageActionHelper.needsAction(messageVO, getActivity())) {
                // The app badge only drops, by one (e.g. 5 to 4), when an actionable message was
                // still unread; tapping an already-read one just runs its action.
                if (TextUtils.equals(messageVO.getReaded(), "false")) {
                    messageAdapter.markItemAsRead(position);
                    MessageReadMarker.markAsRead(getActivity(), messageVO.getMessageID());

                    FEApplication application = (FEApplication) getActivity().getApplicationContext();
                    int curNotificationBadge = application.getNotificationBadge() - 1;
                    BadgeUtil.setBadgeCount(getActivity(), curNotificationBadge);
                    application.setNotificationBadge(curNotificationBadge);
                }
                new MessageActionHelper(getActivity(), messageVO).execute();
            } else {
                // Messages without an action are marked read locally and remotely but leave the
                // badge count untouched.
                messageAdapter.markItemAsRead(position);
                MessageReadMarker.markAsRead(getActivity(), messageVO.getMessageID());
            }
        });

        // The first load runs only after the click listener is in place, restarting from page 1
        // and replacing any current items.
        this.currentPage = 1;
        requestData(1, true);
    }
}
