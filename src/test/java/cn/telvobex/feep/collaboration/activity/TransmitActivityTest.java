/*
 * Tests forwarding an existing collaboration from its detail screen to TransmitActivity, against
 * the office test server started as u1001. openTransmit opens the detail for the seeded
 * collaboration c1 and waits for the forward action to appear. It then replays the for-result
 * intent that the action starts. Flow people and associated matters are returned by calling
 * onActivityResult reflectively, with request codes 4 and 6. Afterwards the test reads the
 * server's collaborations table to check the new pending list and trail.
 */
package cn.telvobex.feep.collaboration.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;

import cn.telvobex.feep.collaboration.R;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.collaboration.matter.model.Matter;
import cn.telvobex.feep.core.common.DataKeeper;
import cn.telvobex.feep.core.data.model.UserInfo2;
import cn.telvobex.feep.particular.ParticularActivity;
import cn.telvobex.feep.server.OfficeServer;
import cn.telvobex.feep.server.OfficeTestSupport;

@RunWith(RobolectricTestRunner.class)
public class TransmitActivityTest {

    @Before
    public void setUp() {
        OfficeTestSupport.start("u1001");
    }

    @After
    public void tearDown() {
        OfficeServer.stop();
    }

    private static TransmitActivity openTransmit() {
        // These extras open the detail screen for business id c1 with type 4 and request type 0,
        // which is the collaboration the server has seeded.
        Intent detailIntent = new Intent().putExtra(ParticularActivity.EXTRA_PARTICULAR_TYPE, 4)
                .putExtra(ParticularActivity.EXTRA_BUSINESS_ID, "c1").putExtra(ParticularActivity.EXTRA_REQUEST_TYPE, 0);
        ParticularActivity detail = Robolectric.buildActivity(ParticularActivity.class, detailIntent).setup().get();
        TextView transmit = ((FEToolbar) detail.findViewById(R.id.toolBar)).getRightTextView();
        // The right toolbar text turns into the forward label only after the detail has loaded, so
        // clicking it earlier would not start the transmit screen.
        OfficeTestSupport.await(() -> "转发".contentEquals(transmit.getText()));
        transmit.performClick();
        Intent transmitIntent = shadowOf(detail).getNextStartedActivityForResult().intent;

        return Robolectric.buildActivity(TransmitActivity.class, transmitIntent).setup().get();
    }

    @Test
    public void transmittingWithoutAFlowAsksForOne() {
        TransmitActivity activity = openTransmit();
        // The title row shows the title of c1, with a fixed prefix.
        assertEquals("标题：关于采购办公用品的申请", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Confirming without a flow is refused with a toast, and the screen stays open.
        activity.findViewById(R.id.btConfirm).performClick();
        assertEquals("请选择流程", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aTransmittedCollaborationWaitsForTheNextPeopleWithTheOpinionInItsTrail() {
        TransmitActivity activity = openTransmit();
        ((EditText) activity.findViewById(R.id.etContent)).setText("请王五核实预算");

        activity.findViewById(R.id.tv_flow).performClick();
        UserInfo2 next = new UserInfo2();
        next.userId = "u1003";
        // The next person is handed over through DataKeeper under request code 4, the code this
        // result is then delivered with.
        DataKeeper.getInstance().keepData(4, new ArrayList<>(Collections.singletonList(next)));
        ReflectionHelpers.callInstanceMethod(activity, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, 4),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                ReflectionHelpers.ClassParameter.from(Intent.class, null));
        // After a flow has been received, the flow row reads as set, which is the precondition for
        // confirming.
        assertEquals("已设置流程", ((TextView) activity.findViewById(R.id.tv_flow)).getText().toString());
        Matter meeting = new Matter();
        meeting.matterType = 2;
        meeting.id = "m2";
        meeting.title = "季度总结会";
        ReflectionHelpers.callInstanceMethod(activity, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, 6),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                ReflectionHelpers.ClassParameter.from(Intent.class, new Intent().putExtra("associations", new Matter[]{meeting})));
        activity.findViewById(R.id.btConfirm).performClick();
        OfficeTestSupport.await(activity::isFinishing);

        // c1 is the first row of the seeded table. Its pending list now holds only the person the
        // flow picked.
        JsonObject c1 = OfficeServer.store().table("collaborations").get(0);
        assertEquals("[\"u1003\"]", c1.get("pending").toString());
        JsonObject trail = c1.getAsJsonArray("trails").get(0).getAsJsonObject();
        assertEquals("转发", trail.get("dealType").getAsString());
        // The trail content is the typed opinion followed by the associated matter's title in
        // parentheses: 请王五核实预算 plus （关联：季度总结会）.
        assertEquals("请王五核实预算（关联：季度总结会）", trail.get("content").getAsString());
    }
}
