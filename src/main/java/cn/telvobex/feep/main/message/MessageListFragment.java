/*
 * Lists the user's messages page by page. requestData builds a request from the category and
 * request type stored in the fragment arguments and asks for 20 per page. On a load from the top
 * it replaces the adapter's items; otherwise it appends them. hasMore compares the adapter against
 * the total the server last reported. bindListener installs the click handler and then loads page
 * 1. On failure the page counter steps back, so the next load asks for the same page again.
 */
package cn.telvobex.feep.main.message;

import android.os.Bundle;
import android.text.TextUtils;

import cn.telvobex.android.protocol.entity.MessageListRequest;
import cn.telvobex.android.protocol.entity.MessageListResponse;
import cn.telvobex.feep.commonality.message.MessageActionHelper;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.notification.MessageReadMarker;

/**
 * The user's messages, 20 a page: every category, or one category (and, for tasks, one request
 * type). Tapping an unread message marks it read on the server; a message about a business item
 * opens that item.
 */
public class MessageListFragment extends MessageFragment<MessageVO> {

    /**
     * Bundle keys written by arguments and read back in requestData.
     */
    private static final String EXTRA_CATEGORY = "category";
    private static final String EXTRA_REQUEST_TYPE = "request_type";

    /**
     * Assigned only in getAdapter. hasMore, requestData and bindListener dereference it directly,
     * so getAdapter must run before them.
     */
    private MessageListAdapter messageAdapter;

    /** A null category lists every category. */
    public static MessageListFragment create(String category) {
        MessageListFragment fragment = new MessageListFragment();
        fragment.setArguments(arguments(category, null));
        return fragment;
    }

    /**
     * Either value may be null; requestData passes whatever is stored straight into the request.
     * Kept protected so subclasses build the same bundle.
     */
    protected static Bundle arguments(String category, String requestType) {
        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_CATEGORY, category);
        arguments.putString(EXTRA_REQUEST_TYPE, requestType);
        return arguments;
    }

    @Override
    public BaseMessageAdapter<MessageVO> getAdapter() {
        if (messageAdapter == null) {
            messageAdapter = new MessageListAdapter();
        }
        return messageAdapter;
    }

    @Override
    public boolean hasMore() {
        return messageAdapter.isSizeLessThan(totalCount);
    }

    @Override
    public void requestData(int page, boolean isLoadFromTop) {
        isLoading = true;
        MessageListRequest request = new MessageListRequest();
        // Without arguments, neither category nor request type is set on the request.
        if (getArguments() != null) {
            request.setCategory(getArguments().getString(EXTRA_CATEGORY));
            request.setRequestType(getArguments().getString(EXTRA_REQUEST_TYPE));
        }
        // Page size and page number both go out as text.
        request.setPerPageNums("20");
        request.setPage(String.valueOf(page));
        AppEnvironment.getInstance().request(request, new ResponseCallback<MessageListResponse>(this) {
            @Override
            public void onCompleted(MessageListResponse response) {
                isLoading = false;
                // The load state and the spinner are reset before the error check, so both the
                // success path and the error path leave them reset.
                messageAdapter.setLoadState(2);
                stopRefreshing();
                // Any error code other than "0", null included, goes to onFailure with a null
                // error, which resets state again and steps the page back.
                if (!TextUtils.equals(response.getErrorCode(), "0")) {
                    onFailure(null);
                    return;
                }
                // This total is what hasMore compares against.
                setTotalCount(CollectionUtils.parseInt(response.getTotalNums()));
                // A load from the top replaces the list, which drops earlier pages on refresh.
                if (isLoadFromTop) {
                    messageAdapter.setItems(response.getResults());
                } else {
                    messageAdapter.addItems(response.getResults());
                }
            }

            @Override
            public void onFailure(RequestError error) {
                super.onFailure(error);
                isLoading = false;
                stopRefreshing();
                // If currentPage is 3 when page 3 fails, it drops to 2, so the next load asks for
                // 3 again. Page 1 is never lowered.
                if (currentPage > 1) {
                    currentPage--;
                }
                messageAdapter.setLoadState(2);
            }
        });
    }

    @Override
    public String getItemTitle(Object object) {
        // Items must be MessageVO; any other object throws ClassCastException.
        return ((MessageVO) object).getTitle();
    }

    /** A message of the list has just been marked read. */
    protected void onMessageRead() {
    }

    @Override
    protected void bindListener() {
        super.bindListener();
        // A message is marked only when readed is exactly "false"; null or any other value skips
        // marking. The row is updated locally before the server is told, and onMessageRead lets
        // subclasses react.
        messageAdapter.setItemClickListener((message, position) -> {
            if (TextUtils.equals(message.getReaded(), "false")) {
                messageAdapter.markItemAsRead(position);
                MessageReadMarker.markAsRead(getActivity(), message.getMessageID());
                onMessageRead();
            }
            // This check is independent of the read check, so an already read message can still
            // open its item.
            if (MessageActionHelper.needsAction(message, getActivity())) {
                new MessageActionHelper(getActivity(), message).execute();
            }
        });
        // The first page loads only after the listener is set.
        loadData(1, true);
    }
}
