/*
 * Checks how IntentRouter picks its target. With no routed screen open, it targets the requested
 * class. Once an ApprovalCollaborationListActivity exists, it returns an intent back to that
 * screen instead. The order of the steps matters: the first call has to run before any activity is
 * built.
 */
package cn.telvobex.feep.collaboration.utility;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.telvobex.feep.approval.ApprovalCollaborationListActivity;
import cn.telvobex.feep.particular.ParticularActivity;

@RunWith(RobolectricTestRunner.class)
public class IntentRouterTest {

    @Test
    public void anOpenRoutedScreenIsBroughtBackElseTheDefaultOpens() {
        Intent none = IntentRouter.buildIntent(RuntimeEnvironment.getApplication(), ParticularActivity.class);
        assertEquals(ParticularActivity.class.getName(), none.getComponent().getClassName());

        // Building the list activity here is what makes the next call route back to it.
        Robolectric.buildActivity(ApprovalCollaborationListActivity.class).setup();
        Intent back = IntentRouter.buildIntent(RuntimeEnvironment.getApplication(), ParticularActivity.class);
        assertEquals(ApprovalCollaborationListActivity.class.getName(), back.getComponent().getClassName());
        // Clear-top together with single-top brings the existing instance forward instead of
        // stacking a new one on top of it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
    }
}
