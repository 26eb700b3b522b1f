/*
 * Reuses the main contact screen as a "forward to" picker. Each entry point passes the pending
 * payload on, either to a follow-up picker activity, a ForwardSender dialog, or straight to a chat
 * via IMHuanXinHelper. The payload is a message id, a local file path or big-file JSON. The three
 * values arrive as arguments from newInstance and are copied into fields in onCreate. Click
 * handlers read those fields when they fire.
 */
package cn.telvobex.feep.chat;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import cn.telvobex.feep.addressbook.MineAttentionActivity;
import cn.telvobex.feep.addressbook.OrganizationStructureActivity;
import cn.telvobex.feep.addressbook.SubordinatesActivity;
import cn.telvobex.feep.addressbook.forward.ForwardSender;
import cn.telvobex.feep.commonality.TheContactPersonSearchActivity;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.main.MainContactFragment;
import cn.telvobex.feep.main.adapter.ContactItem;

import com.hyphenate.chatui.R;
import com.hyphenate.chatui.group.GroupListActivity;
import com.hyphenate.chatui.utils.IMHuanXinHelper;

import java.util.List;

public class ChatContactFragment extends MainContactFragment {

    /**
     * Each of the three fields is null when the argument was absent. Every handler below treats
     * null and empty the same via TextUtils.isEmpty.
     */
    private String forwardMsgId;
    private String messageFilePath;
    private String bigFileJson;

    /**
     * Stores the values under the same keys that onCreate reads and that the child activities
     * receive as extras.
     */
    public static ChatContactFragment newInstance(String forwardMsgId, String messageFilePath, String bigFileJson) {
        ChatContactFragment fragment = new ChatContactFragment();
        Bundle arguments = new Bundle();
        arguments.putString("forward_msg_id", forwardMsgId);
        arguments.putString("message_file_path", messageFilePath);
        arguments.putString("em_big_file_json", bigFileJson);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Turns the inherited toolbar into a back-navigating "forward to" header.
     */
    @Override
    public void bindView(View view) {
        super.bindView(view);
        toolBar.setNavigationOnClickListener(v -> getActivity().finish());
        toolBar.setNavigationVisibility(View.VISIBLE);
        toolBar.setTitle("转发至");
        // Passes all three values unconditionally, including nulls, unlike the other handlers that
        // skip empty ones.
        view.findViewById(R.id.layoutContactSearch).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), TheContactPersonSearchActivity.class);
            intent.putExtra("forward_msg_id",forwardMsgId);
            intent.putExtra("message_file_path",messageFilePath);
            intent.putExtra("em_big_file_json",bigFileJson);
            startActivity(intent);
        });
        view.findViewById(R.id.layoutContactSearch).setBackgroundColor(Color.WHITE);
    }

    /**
     * Opens a ForwardSender with no title or department set. build() is called after all setters
     * and before show().
     */
    @Override
    public void onDepartmentClick() {
        ForwardSender forwardSender = new ForwardSender(getActivity());
        forwardSender.setForwardMsgId(forwardMsgId);
        forwardSender.setMessageFilePath(messageFilePath);
        forwardSender.setBigFileJson(bigFileJson);
        forwardSender.build();
        forwardSender.show();
    }

    @Override
    public void onMyAttentionClick() {
        Intent intent = new Intent(getActivity(), MineAttentionActivity.class);
        intent.putExtra("forward_msg_id",forwardMsgId);
        if(!TextUtils.isEmpty(forwardMsgId)) {
            intent.putExtra("forward_msg_id",forwardMsgId);
        }
        if(!TextUtils.isEmpty(messageFilePath)) {
            intent.putExtra("message_file_path",messageFilePath);
        }
        if(!TextUtils.isEmpty(bigFileJson)) {
            intent.putExtra("em_big_file_json",bigFileJson);
        }
        startActivity(intent);
    }

    /**
     * forward_msg_id is always put, even when empty. The other two extras are added only when
     * non-empty.
     */
    @Override
    public void onGroupClick() {
        Intent intent = new Intent(getActivity(), GroupListActivity.class);
        intent.putExtra("forward_msg_id", forwardMsgId);

        if(!TextUtils.isEmpty(messageFilePath)) {
            intent.putExtra("message_file_path", messageFilePath);
        }
        if(!TextUtils.isEmpty(bigFileJson)) {
            intent.putExtra("em_big_file_json", bigFileJson);
        }
        startActivity(intent);
    }

    /**
     * Dispatches on the item's numeric id: 1 opens the organization structure, 2 opens a
     * ForwardSender dialog, 6 and 5 forward into a chat. Any other id does nothing.
     */
    @Override
    public void onContactItemClick(ContactItem item) {
        if (item.id == 1) { // 组织结构
            Intent intent = new Intent(getActivity(), OrganizationStructureActivity.class);
            if(!TextUtils.isEmpty(forwardMsgId)) {
                intent.putExtra("forward_msg_id", forwardMsgId);
            }
            if(!TextUtils.isEmpty(messageFilePath)) {
                intent.putExtra("message_file_path", messageFilePath);
            }
            if(!TextUtils.isEmpty(bigFileJson)) {
                intent.putExtra("em_big_file_json", bigFileJson);
            }
            startActivity(intent);
        } else if(item.id == 2){
            // An empty extra means no department, so the sender opens without setDepartmentId and
            // with a different title string.
            if(TextUtils.isEmpty(item.extra)){
                ForwardSender forwardSender = new ForwardSender(getActivity());
                forwardSender.setTitle(CollectionUtils.getString(2131821888));
                forwardSender.setForwardMsgId(forwardMsgId);
                forwardSender.setMessageFilePath(messageFilePath);
                forwardSender.setBigFileJson(bigFileJson);
                forwardSender.build();
                forwardSender.show();
            }else{
                ForwardSender forwardSender = new ForwardSender(getActivity());
                forwardSender.setTitle(CollectionUtils.getString(2131821887));
                forwardSender.setDepartmentId(item.extra);
                forwardSender.setForwardMsgId(forwardMsgId);
                forwardSender.setMessageFilePath(messageFilePath);
                forwardSender.setBigFileJson(bigFileJson);
                forwardSender.build();
                forwardSender.show();
            }
        }else if(item.id == 6){
            // Payload priority is big-file JSON first, then local file path. With neither, it
            // falls back to the group list carrying only the message id, and item.extra and
            // item.name are not used.
            if(TextUtils.isEmpty(bigFileJson)) {
                if (TextUtils.isEmpty(messageFilePath)) {
                    Intent intent = new Intent(getActivity(), GroupListActivity.class);
                    intent.putExtra("forward_msg_id", forwardMsgId);
                    startActivity(intent);
                } else {
                    IMHuanXinHelper.getInstance().startChatActivityByAttachment(getActivity(), item.extra, item.name, messageFilePath);
                }
            }else{
                IMHuanXinHelper.getInstance().startChatActivityByNetworkAttachment(getActivity(), item.extra, item.name,bigFileJson);
            }
        }else if(item.id == 5){
            // item.extra is used as the user key for the lookup. The result arrives
            // asynchronously, so getActivity() is read when the callback runs, not at click time.
            FeepCore.getSettings().queryUserInfo(item.extra)
                    .subscribe(userInfo -> {
                        // Same priority as the id 6 branch. The difference is that with no file
                        // and no big file, the message is forwarded only if an id exists. When all
                        // three values are empty, the click does nothing.
                        if(TextUtils.isEmpty(bigFileJson)) {
                            if(TextUtils.isEmpty(messageFilePath)) {
                                if(!TextUtils.isEmpty(forwardMsgId)) {
                                    IMHuanXinHelper.getInstance().forwardMsg2User(getActivity(), userInfo.userId, userInfo.name,forwardMsgId);
                                }
                            }else{
                                IMHuanXinHelper.getInstance().startChatActivityByAttachment(getActivity(), userInfo.userId, userInfo.name, messageFilePath);
                            }
                        }else{
                            // This branch addresses the chat with item.extra and item.name, not
                            // the looked-up userInfo fields.
                            IMHuanXinHelper.getInstance().startChatActivityByNetworkAttachment(getActivity(), item.extra, item.name,bigFileJson);
                        }
                    }, throwable -> {
                    });
        }
    }

    @Override
    public void onSubordinatesClick() {
        Intent intent = new Intent(getActivity(), SubordinatesActivity.class);
        intent.putExtra("forward_msg_id",forwardMsgId);
        if(!TextUtils.isEmpty(forwardMsgId)) {
            intent.putExtra("forward_msg_id",forwardMsgId);
        }
        if(!TextUtils.isEmpty(messageFilePath)) {
            intent.putExtra("message_file_path",messageFilePath);
        }
        if(!TextUtils.isEmpty(bigFileJson)) {
            intent.putExtra("em_big_file_json",bigFileJson);
        }
        startActivity(intent);
    }

    @Override
    public void onContactsLoaded(List<ContactItem> newContacts) {
        // List.remove(Object) relies on ContactItem.equals. Each call removes only the first entry
        // equal to a placeholder built with just the id set. Ids 3, 4 and 8 are hidden from the
        // forward picker before the parent renders the list.
        newContacts.remove(new ContactItem.Builder().setId(3).build());
        newContacts.remove(new ContactItem.Builder().setId(4).build());
        newContacts.remove(new ContactItem.Builder().setId(8).build());
        super.onContactsLoaded(newContacts);
    }

    /**
     * Runs before the click handlers can fire, so they see the argument values. forwardMode is set
     * even when there are no arguments, leaving all three fields null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(null != bundle) {
            forwardMsgId = bundle.getString("forward_msg_id");
            messageFilePath = bundle.getString("message_file_path");
            bigFileJson = bundle.getString("em_big_file_json");
        }
        forwardMode = true;
    }
}
