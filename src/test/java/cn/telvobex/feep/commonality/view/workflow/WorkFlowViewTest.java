/*
 * Opens a collaboration's detail screen against the local office server and checks how
 * WorkFlowView lays out the flow. The Avatar children of the view's nodeContainer are read in
 * child order, together with the layout margins that place each step. Tapping a step is expected
 * to move indicatorView to that step's top margin.
 */
package cn.telvobex.feep.commonality.view.workflow;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.telvobex.feep.R;
import cn.telvobex.feep.commonality.view.Avatar;
import cn.telvobex.feep.particular.ParticularActivity;
import cn.telvobex.feep.server.OfficeServer;
import cn.telvobex.feep.server.OfficeTestSupport;

@RunWith(RobolectricTestRunner.class)
public class WorkFlowViewTest {

    @Before
    public void setUp() {
        OfficeTestSupport.start("u1001");
    }

    @After
    public void tearDown() {
        OfficeServer.stop();
    }

    @Test
    public void aCollaborationShowsItsFlowAndATappedStepTakesTheFocus() {
        // Particular type 4, business id c2 and request type 0 select the record the screen loads,
        // and c2 is expected to have a three-step flow.
        Intent intent = new Intent().putExtra(ParticularActivity.EXTRA_PARTICULAR_TYPE, 4)
                .putExtra(ParticularActivity.EXTRA_BUSINESS_ID, "c2").putExtra(ParticularActivity.EXTRA_REQUEST_TYPE, 0);
        ParticularActivity detail = Robolectric.buildActivity(ParticularActivity.class, intent).setup().get();
        View section = detail.findViewById(R.id.layoutFlowSection);
        // The flow section becomes visible once the record has loaded, so this waits for the load.
        OfficeTestSupport.await(() -> section.getVisibility() == View.VISIBLE);

        WorkFlowView flow = detail.findViewById(R.id.workFlowView1);
        List<Avatar> steps = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // Only Avatar children are collected; all other child views are skipped.
        for (int i = 0; i < flow.nodeContainer.getChildCount(); i++) {
            if (flow.nodeContainer.getChildAt(i) instanceof Avatar) {
                steps.add((Avatar) flow.nodeContainer.getChildAt(i));
                names.add(steps.get(steps.size() - 1).getName().toString());
            }
        }
        assertEquals("[张三, 李四, 王五]", names.toString());
        // The sender comes first, left of the two it waits for, which stand one above the other.
        RelativeLayout.LayoutParams sender = (RelativeLayout.LayoutParams) steps.get(0).getLayoutParams();
        RelativeLayout.LayoutParams first = (RelativeLayout.LayoutParams) steps.get(1).getLayoutParams();
        RelativeLayout.LayoutParams second = (RelativeLayout.LayoutParams) steps.get(2).getLayoutParams();
        // Equal left margins put the two waiting steps in one column, and the larger top margin
        // puts the second one below the first.
        assertEquals(first.leftMargin, second.leftMargin);
        assertEquals(true, sender.leftMargin < first.leftMargin && first.topMargin < second.topMargin);

        steps.get(2).performClick();
        RelativeLayout.LayoutParams ring = (RelativeLayout.LayoutParams) flow.indicatorView.getLayoutParams();
        // The indicator takes the tapped step's top margin, and tapping the sender moves it back
        // again.
        assertEquals(second.topMargin, ring.topMargin);
        steps.get(0).performClick();
        assertEquals(sender.topMargin, ((RelativeLayout.LayoutParams) flow.indicatorView.getLayoutParams()).topMargin);
    }
}
