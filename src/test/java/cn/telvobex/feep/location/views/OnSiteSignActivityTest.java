/*
 * Covers the field sign screen against the test server as u1003. fieldSign scans the signRecords
 * table for a record whose type is "3" and whose title is 客户回访, so it stays null until such a sign
 * is submitted. The first test waits for the address line to show the nearest place, fills in
 * title and description, submits, and checks the stored record. The second submits without a title
 * and expects no record and a screen that is still open.
 */
package cn.telvobex.feep.location.views;

import static cn.telvobex.feep.location.OfficeTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.telvobex.feep.location.OfficeTestSession;
import cn.telvobex.feep.location.R;
import cn.telvobex.feep.server.OfficeServer;

/** The field sign: where the user is, a title and a description, kept by the server as a sign of its own. */
@RunWith(RobolectricTestRunner.class)
public class OnSiteSignActivityTest {

    @Before
    public void setUp() throws Exception {
        OfficeTestSession.start("u1003");
    }

    @After
    public void tearDown() {
        OfficeTestSession.stop();
    }

    /**
     * Returns the first matching record or null. Every call rescans the table, so it also sees
     * records stored after the submit.
     */
    private static JsonObject fieldSign() {
        for (JsonObject record : OfficeServer.store().table("signRecords")) {
            if ("3".equals(record.get("type").getAsString()) && "客户回访".equals(record.get("title").getAsString())) return record;
        }
        return null;
    }

    @Test
    public void fieldSignWithTitleAtTheNearestPlaceIsKept() {
        OnSiteSignActivity activity = Robolectric.buildActivity(OnSiteSignActivity.class).setup().get();
        TextView submit = activity.findViewById(R.id.mTvSubmit);
        // The address is resolved asynchronously; once it starts with the expected place, the
        // submit button must already be enabled.
        waitFor(() -> ((TextView) activity.findViewById(R.id.mTvAddress)).getText().toString().startsWith("总部大楼"));
        assertTrue(submit.isEnabled());

        ((EditText) activity.findViewById(R.id.mEtTitle)).setText("客户回访");
        ((EditText) activity.findViewById(R.id.mEtDescribe)).setText("续签合同");
        submit.performClick();

        // Both the stored record and the finishing screen are awaited, so the checks below never
        // run while the upload is still in flight.
        waitFor(() -> fieldSign() != null && activity.isFinishing());
        assertEquals("续签合同", fieldSign().get("describe").getAsString());
        assertEquals(104, fieldSign().get("status").getAsInt());
        assertTrue(fieldSign().get("address").getAsString().startsWith("总部大楼"));
    }

    @Test
    public void withoutTitleNothingIsSent() {
        OnSiteSignActivity activity = Robolectric.buildActivity(OnSiteSignActivity.class).setup().get();
        TextView submit = activity.findViewById(R.id.mTvSubmit);
        // The test waits until submitting is possible, so a missing title is the only reason
        // nothing can be stored.
        waitFor(submit::isEnabled);
        submit.performClick();
        waitFor(() -> true);
        assertEquals(null, fieldSign());
        assertTrue(!activity.isFinishing());
    }
}
