/*
 * Shows one conversation from the local store and sends new messages into it. onCreate decides
 * whether the id belongs to a known group. bindData sends at most one message the screen was
 * opened with. The send button, the location picker and forwarding each build an EMMessage and
 * pass it through send, which marks group messages; refresh then reloads the list. The adapter
 * reads the same messages list that refresh fills and picks a row kind from the body and the
 * em_big_file_json attribute.
 */
package com.hyphenate.chatui.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.squirtlez.frouter.FRouter;
import cn.squirtlez.frouter.annotations.Route;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.util.JsonUtils;
import cn.telvobex.feep.core.network.request.UploadFileResponse;
import cn.telvobex.feep.location.views.LocationSendActivity;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chatui.R;
import com.hyphenate.chatui.group.GroupAllUserActivity;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowBigFile;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowFile;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowLocation;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation with a user or a group (extras userId, userName). On opening it sends what it
 * was given: a file on the server (em_big_file_json), a local file (message_file_path) or another
 * message (forward_msg_id). A place picked on the map goes as a location. A long press on a message
 * forwards it.
 */
@Route("/im/chat")
public class ChatActivity extends BaseActivity {

    /**
     * Each row kind has its own sent and received view type, so RecyclerView never reuses a sent
     * row for a received one. getItemViewType produces these values and onCreateViewHolder turns
     * them back into rows.
     */
    private static final int TEXT_SENT = 1, TEXT_RECEIVED = 2, FILE_SENT = 3, FILE_RECEIVED = 4, LOCATION_SENT = 5, LOCATION_RECEIVED = 6,
            BIG_FILE_SENT = 27, BIG_FILE_RECEIVED = 28;
    /**
     * Request code that ties the location picker's answer to onActivityResult.
     */
    private static final int REQUEST_LOCATION = 3104;

    /**
     * The IM id of the other user or of the group, as passed in the userId extra.
     */
    private String toChatUsername;
    /**
     * True only when a known group has exactly this id; otherwise the chat is one-to-one.
     */
    private boolean groupChat;
    /**
     * Filled only by refresh and read by the adapter; it is rebuilt in full each time.
     */
    private final List<EMMessage> messages = new ArrayList<>();
    private RecyclerView listView;
    private EditText inputView;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        toChatUsername = getIntent().getStringExtra("userId");
        // The id is checked against every known group before super.onCreate runs, so groupChat is
        // settled before any base-class step and before toolBar reads it.
        for (EMGroup group : EMClient.getInstance().groupManager().getAllGroups()) {
            if (group.getGroupId().equals(toChatUsername)) groupChat = true;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_chat);
    }

    /** The search finds the conversation's messages; a group's members are one tap away. */
    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(getIntent().getStringExtra("userName"));
        toolbar.showSearchButton();
        // The search covers this conversation only, so the chat id is passed on.
        toolbar.setRightImageSearchClickListener(v -> startActivity(new Intent(this, ChatRecordSearchActivity.class).putExtra("userId", toChatUsername)));
        if (groupChat) {
            toolbar.setRightText(R.string.all_members);
            // In a group chat the chat id is the group id, so it is passed on as groupId.
            toolbar.setRightTextClickListener(v -> startActivity(new Intent(this, GroupAllUserActivity.class).putExtra("groupId", toChatUsername)));
        }
    }

    @Override
    public void bindView() {
        listView = findViewById(R.id.message_list);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(new MessageAdapter());
        inputView = findViewById(R.id.et_sendmessage);
    }

    /** What the screen was opened to send is sent once. */
    @Override
    public void bindData() {
        Intent intent = getIntent();
        String bigFileJson = intent.getStringExtra("em_big_file_json");
        String filePath = intent.getStringExtra("message_file_path");
        String forwardMsgId = intent.getStringExtra("forward_msg_id");
        // The extras are removed before anything is sent, so calling bindData again on this intent
        // sends nothing a second time.
        intent.removeExtra("em_big_file_json");
        intent.removeExtra("message_file_path");
        intent.removeExtra("forward_msg_id");
        // At most one is sent, in this order: if both a server file and a local path are given,
        // only the server file goes.
        if (!TextUtils.isEmpty(bigFileJson)) {
            sendBigFile(bigFileJson);
        } else if (!TextUtils.isEmpty(filePath)) {
            send(EMMessage.createFileSendMessage(filePath, toChatUsername));
        } else if (!TextUtils.isEmpty(forwardMsgId)) {
            forward(EMClient.getInstance().chatManager().getMessage(forwardMsgId));
        }
        // This runs even when nothing was sent, so the stored conversation shows as soon as the
        // screen opens.
        refresh();
    }

    @Override
    public void bindListener() {
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            String text = inputView.getText().toString();
            // Text made only of spaces is ignored, but any other text is sent untrimmed, so "  hi
            // " keeps its spaces.
            if (TextUtils.isEmpty(text.trim())) return;
            send(EMMessage.createTxtSendMessage(text, toChatUsername));
            inputView.setText("");
            refresh();
        });
        // The picker's answer arrives in onActivityResult under REQUEST_LOCATION.
        findViewById(R.id.btnLocation).setOnClickListener(v -> LocationSendActivity.Companion.start(this, false, REQUEST_LOCATION));
    }

    /** A place picked on the map is sent as a location. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a different request or missing data sends nothing.
        if (requestCode != REQUEST_LOCATION || resultCode != RESULT_OK || data == null) return;
        // Coordinates missing from the result fall back to 0.
        EMMessage message = EMMessage.createLocationSendMessage(data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0),
                data.getStringExtra("address"), toChatUsername);
        // The title goes as an attribute because the location body holds only coordinates and
        // address. The location row and forward read it back from there.
        message.setAttribute("title", data.getStringExtra("title"));
        send(message);
        refresh();
    }

    private void sendBigFile(String bigFileJson) {
        // The JSON is parsed only to get the file name and to reject input that does not parse; a
        // null result sends nothing.
        UploadFileResponse.AttsBean file = JsonUtils.getInstance().fromJsonToClass(bigFileJson, UploadFileResponse.AttsBean.class);
        if (file == null) return;
        // A server file travels as a text message: its text is the file name and its
        // em_big_file_json attribute carries the full JSON. Readers recognise it by that
        // attribute, as getItemViewType does.
        EMMessage message = EMMessage.createTxtSendMessage(file.getName(), toChatUsername);
        message.setAttribute("em_big_file_json", bigFileJson);
        send(message);
    }

    /**
     * Builds a new message of the same kind, addressed to this chat, instead of reusing the
     * original. A missing message, null from getMessage, sends nothing.
     */
    private void forward(EMMessage original) {
        if (original == null) return;
        if (original.getBody() instanceof EMLocationMessageBody) {
            EMLocationMessageBody location = (EMLocationMessageBody) original.getBody();
            EMMessage message = EMMessage.createLocationSendMessage(location.getLatitude(), location.getLongitude(), location.getAddress(), toChatUsername);
            // The title is copied; an original without one gives an empty title.
            message.setAttribute("title", original.getStringAttribute("title", ""));
            send(message);
            return;
        }
        if (original.getBody() instanceof EMNormalFileMessageBody) {
            // The file is sent again from the original message's local path.
            send(EMMessage.createFileSendMessage(((EMNormalFileMessageBody) original.getBody()).getLocalUrl(), toChatUsername));
            return;
        }
        // Any other body is taken as text. The big-file attribute is copied too, so a forwarded
        // server file still shows as a server file.
        EMMessage message = EMMessage.createTxtSendMessage(((EMTextMessageBody) original.getBody()).getMessage(), toChatUsername);
        String bigFileJson = original.getStringAttribute("em_big_file_json", "");
        if (!bigFileJson.isEmpty()) message.setAttribute("em_big_file_json", bigFileJson);
        send(message);
    }

    private void send(EMMessage message) {
        // Messages start as one-to-one; only a group chat changes the type, and it must happen
        // before the message goes to the chat manager.
        if (groupChat) message.setChatType(EMMessage.ChatType.GroupChat);
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /** Shows the conversation; the received one-to-one messages are read now. */
    private void refresh() {
        // The list is rebuilt from the stored conversation each time, rather than having the new
        // message added to it.
        messages.clear();
        messages.addAll(EMClient.getInstance().chatManager().getConversation(toChatUsername).getAllMessages());
        for (EMMessage message : messages) {
            // Read receipts go only for received one-to-one messages that are not yet acked; group
            // messages are skipped.
            if (message.direct() == EMMessage.Direct.RECEIVE && !message.isAcked() && message.getChatType() == EMMessage.ChatType.Chat) {
                try {
                    EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
                } catch (HyphenateException e) {
                    // A failed receipt is printed, and the loop carries on with the next message.
                    e.printStackTrace();
                }
            }
        }
        listView.getAdapter().notifyDataSetChanged();
        // Scrolls to the last message; Math.max keeps the position at 0 when the conversation is
        // empty.
        listView.scrollToPosition(Math.max(0, messages.size() - 1));
    }

    /**
     * Creates rows by view type and binds each one to its message and to this activity.
     */
    private class MessageAdapter extends RecyclerView.Adapter<EaseChatRow> {

        @Override
        public int getItemViewType(int position) {
            EMMessage message = messages.get(position);
            boolean sent = message.direct() == EMMessage.Direct.SEND;
            // The attribute is checked first. A server file has a text body, so without this test
            // it would fall through to TEXT_SENT or TEXT_RECEIVED.
            if (!message.getStringAttribute("em_big_file_json", "").isEmpty()) return sent ? BIG_FILE_SENT : BIG_FILE_RECEIVED;
            if (message.getBody() instanceof EMNormalFileMessageBody) return sent ? FILE_SENT : FILE_RECEIVED;
            if (message.getBody() instanceof EMLocationMessageBody) return sent ? LOCATION_SENT : LOCATION_RECEIVED;
            return sent ? TEXT_SENT : TEXT_RECEIVED;
        }

        @NonNull
        @Override
        public EaseChatRow onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The big-file row takes the view type itself; the other rows take only whether the
            // message was sent.
            if (viewType == BIG_FILE_SENT || viewType == BIG_FILE_RECEIVED) return EaseChatRowBigFile.create(parent, viewType);
            if (viewType == FILE_SENT || viewType == FILE_RECEIVED) return EaseChatRowFile.create(parent, viewType == FILE_SENT);
            if (viewType == LOCATION_SENT || viewType == LOCATION_RECEIVED) return EaseChatRowLocation.create(parent, viewType == LOCATION_SENT);
            return EaseChatRowText.create(parent, viewType == TEXT_SENT);
        }

        @Override
        public void onBindViewHolder(@NonNull EaseChatRow row, int position) {
            EMMessage message = messages.get(position);
            row.setUpView(message, ChatActivity.this);
            // A long press on the bubble opens the forward route with this message's id. The
            // listener is set again on every bind, so it always holds the row's current message.
            row.itemView.findViewById(R.id.bubble).setOnLongClickListener(v -> {
                FRouter.build(ChatActivity.this, "/im/forward").withString("forward_msg_id", message.getMsgId()).go();
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
