package cn.telvobex.feep.collaboration.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.telvobex.feep.addressbook.AddressBookServer;
import cn.telvobex.feep.addressbook.helper.AddressBookHelper;
import cn.telvobex.feep.addressbook.selection.AddressBookListActivity;
import cn.telvobex.feep.collaboration.R;
import cn.telvobex.feep.collaboration.model.WaitingSend;
import cn.telvobex.feep.collaboration.transmit.WaitingSendPresenterTest;
import cn.telvobex.feep.commonality.bean.FEListItem;
import cn.telvobex.feep.commonality.search.SearchDataLoader;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.DataKeeper;
import cn.telvobex.feep.core.common.util.JsonUtils;
import cn.telvobex.feep.core.data.model.UserInfo2;
import cn.telvobex.feep.core.network.entry.AttachmentBean;
import cn.telvobex.feep.server.OfficeServer;
import cn.telvobex.feep.server.OfficeTestSupport;

@RunWith(RobolectricTestRunner.class)
public class NewCollaborationActivityTest {

    @Before
    public void setUp() {
        OfficeTestSupport.start("u1001");
    }

    @After
    public void tearDown() {
        OfficeServer.stop();
    }

    /** The address book hands the people picked back through DataKeeper under the request code. */
    private static void pickReceiver(Activity activity, String userId) {
        UserInfo2 user = new UserInfo2();
        user.userId = userId;
        user.name = "李四";
        DataKeeper.getInstance().keepData(101, new ArrayList<>(Collections.singletonList(user)));
        ReflectionHelpers.callInstanceMethod(activity, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, 101),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                ReflectionHelpers.ClassParameter.from(Intent.class, null));
    }

    @Test
    public void aSentCollaborationIsListedAsSentAndWaitsForItsReceiver() {
        NewCollaborationActivity activity = Robolectric.buildActivity(NewCollaborationActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etTitle)).setText("周例会纪要");
        ((EditText) activity.findViewById(R.id.etContent)).setText("本周例会讨论了新版本计划。");
        pickReceiver(activity, "u1002");
        ((FEToolbar) activity.findViewById(R.id.toolBar)).getRightTextView().performClick();
        OfficeTestSupport.await(activity::isFinishing);

        List<FEListItem> sent = new ArrayList<>();
        SearchDataLoader loader = new SearchDataLoader(activity);
        loader.setLoadCallback(new SearchDataLoader.LoadCallback() {
            @Override
            public void onSuccess(List<FEListItem> items, int total, int page, boolean hasMore) {
                sent.addAll(items);
            }

            @Override
            public void onFailure(Throwable error, String message, boolean isLoadMore) {
            }
        });
        loader.search(2, 1, "");
        OfficeTestSupport.await(() -> !sent.isEmpty());
        assertEquals("周例会纪要", sent.get(0).getTitle());
        JsonObject created = null;
        for (JsonObject row : OfficeServer.store().table("collaborations")) {
            if ("周例会纪要".equals(row.get("title").getAsString())) created = row;
        }
        assertEquals("[\"u1002\"]", created.get("pending").toString());
    }

    @Test
    public void aSavedCollaborationKeepsTheFilesItStartedWithWhenSentLater() {
        AttachmentBean file = JsonUtils.getInstance().fromJsonToClass("{\"id\":\"a1\",\"name\":\"采购清单.txt\"}", AttachmentBean.class);
        Activity plan = Robolectric.setupActivity(Activity.class);
        NewCollaborationActivity.startWithContent(plan, "采购安排", "见附件。", Collections.singletonList(file));
        NewCollaborationActivity write = Robolectric.buildActivity(NewCollaborationActivity.class, shadowOf(plan).getNextStartedActivity()).setup().get();
        write.findViewById(R.id.save).performClick();
        OfficeTestSupport.await(write::isFinishing);

        List<WaitingSend> waiting = WaitingSendPresenterTest.waitingList();
        NewCollaborationActivity.startWaiting(plan, waiting.get(waiting.size() - 1));
        NewCollaborationActivity saved = Robolectric.buildActivity(NewCollaborationActivity.class, shadowOf(plan).getNextStartedActivity()).setup().get();
        pickReceiver(saved, "u1002");
        ((FEToolbar) saved.findViewById(R.id.toolBar)).getRightTextView().performClick();
        OfficeTestSupport.await(saved::isFinishing);

        List<JsonObject> sent = OfficeServer.store().table("collaborations");
        assertEquals("[\"a1\"]", sent.get(sent.size() - 1).get("attachments").toString());
    }

    @Test
    public void nothingIsSentWithoutATitleAndReceivers() {
        NewCollaborationActivity activity = Robolectric.buildActivity(NewCollaborationActivity.class).setup().get();
        FEToolbar toolbar = activity.findViewById(R.id.toolBar);
        toolbar.getRightTextView().performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.etTitle)).setText("周例会纪要");
        toolbar.getRightTextView().performClick();
        assertEquals("请选择接收人", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(OfficeServer.store().table("collaborations").size() == 6);
    }

    @Test
    public void theReceiversRowPicksPeopleInTheAddressBook() {
        AddressBookHelper.syncContacts(FeepCore.getServiceProvider().getServerUrl(), Collections.singletonList("u1001"));
        NewCollaborationActivity activity = Robolectric.buildActivity(NewCollaborationActivity.class).setup().get();
        TextView receivers = activity.findViewById(R.id.tv_person);
        receivers.performClick();

        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        AddressBookListActivity picker = Robolectric.buildActivity(AddressBookListActivity.class, opened.intent).setup().get();
        RecyclerView list = picker.findViewById(cn.telvobex.feep.addressbook.R.id.recyclerView);
        OfficeTestSupport.await(() -> AddressBookServer.shownNames(list).equals("[李四, 王五]"));
        list.getChildAt(0).performClick();
        picker.findViewById(cn.telvobex.feep.addressbook.R.id.btnConfirm).performClick();
        assertTrue(picker.isFinishing());

        shadowOf(activity).receiveResult(opened.intent, shadowOf(picker).getResultCode(), null);
        assertEquals("李四", receivers.getText().toString());
    }
}
