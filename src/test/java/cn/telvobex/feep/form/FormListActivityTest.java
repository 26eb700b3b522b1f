/*
 * Follows a form from the form list through its web page, the flow-node screen and the person
 * chooser, up to a sent collaboration stored on OfficeServer. Each step's started Intent is used
 * to build the next activity, and the chooser's result Intent is delivered back to the dispose
 * screen by hand. Along the way the test checks the chooser's two synced lists, the candidates and
 * the chosen people, including the check-box colour. At the end it expects one pending receiver
 * and no form draft left over.
 */
package cn.telvobex.feep.form;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.server.OfficeServer;
import cn.telvobex.feep.server.OfficeTestSupport;
import cn.telvobex.feep.x5.JsBridge;

@RunWith(RobolectricTestRunner.class)
public class FormListActivityTest {

    @Before
    public void setUp() {
        OfficeTestSupport.start("u1001");
    }

    @After
    public void tearDown() {
        OfficeServer.stop();
    }

    /**
     * The fill expected on a checked candidate box, compared against what boxColor reads.
     */
    private static final int CHECKED = 0xff2d8cf0;

    /** The fill of a candidate row's check box as it is drawn now. */
    private static int boxColor(ListView candidates, int row) {
        // Laying out again makes getChildAt reflect the current rows; ListView children are only
        // the rows on screen.
        candidates.measure(1080, 1920);
        candidates.layout(0, 0, 1080, 1920);
        View box = candidates.getChildAt(row).findViewById(R.id.form_list_item_checkbox);
        return ((GradientDrawable) box.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void aFilledInFormIsSentToTheChosenPersonOfItsFlow() {
        FormListActivity forms = Robolectric.buildActivity(FormListActivity.class).setup().get();
        RecyclerView list = forms.findViewById(R.id.listView);
        // Two forms come from the server; the list is laid out afterwards so that view holders
        // exist.
        OfficeTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.form_list_item_name);
        assertEquals("请假申请", first.getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent formPage = shadowOf(forms).getNextStartedActivity();
        // Tapping a form starts the page carrying that form's formUrl.
        assertEquals("/mdp/html/form/leave.html", formPage.getStringExtra("formUrl"));
        NewFormActivity page = Robolectric.buildActivity(NewFormActivity.class, formPage).setup().get();
        // What the form's page sends once it has saved the filled-in form.
        new JsBridge(page).runOnAndroidJavaScript("{\"uiControlType\":\"send\",\"sendService\":["
                + "{\"name\":\"fileName\",\"value\":\"leave-u1001-20240522.xml\"},{\"name\":\"fileType\",\"value\":\"1\"}]}");
        // The bridge call is asynchronous, so the test waits until the page has started the next
        // screen.
        OfficeTestSupport.await(() -> shadowOf(page).peekNextStartedActivity() != null);

        FormSendToDisposeActivity dispose = Robolectric.buildActivity(FormSendToDisposeActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        ListView nodes = dispose.findViewById(R.id.lvNodes);
        // The flow offers two nodes to choose from.
        OfficeTestSupport.await(() -> nodes.getAdapter().getCount() == 2);
        ListView persons = dispose.findViewById(R.id.lvPersons);
        // A null view and an id of 0 are enough to fire the list's item-click listener for row 0,
        // which opens the person chooser for a result.
        persons.performItemClick(null, 0, 0);
        Intent choose = shadowOf(dispose).getNextStartedActivityForResult().intent;
        FormPersonChooseActivity chooser = Robolectric.buildActivity(FormPersonChooseActivity.class, choose).setup().get();
        ListView candidates = chooser.findViewById(R.id.lvPersons);
        ListView chosen = chooser.findViewById(R.id.lvSelected);
        candidates.measure(1080, 1920);
        candidates.layout(0, 0, 1080, 1920);
        // Ticking two candidates should add both to the chosen list and colour both boxes.
        candidates.getChildAt(0).findViewById(R.id.form_list_item_checkbox).performClick();
        candidates.getChildAt(1).findViewById(R.id.form_list_item_checkbox).performClick();
        assertEquals(2, chosen.getAdapter().getCount());
        assertEquals(CHECKED, boxColor(candidates, 0));
        assertEquals(CHECKED, boxColor(candidates, 1));
        chosen.measure(1080, 1920);
        chosen.layout(0, 0, 1080, 1920);
        // The delete button asks twice: 王五 leaves the choice, 李四 stays.
        chosen.getChildAt(1).findViewById(R.id.form_list_item_delete).performClick();
        // The row index stays 1 because the first tap only asks and keeps the row; the second tap
        // on the same row removes it.
        chosen.getChildAt(1).findViewById(R.id.form_list_item_delete).performClick();
        assertEquals(1, chosen.getAdapter().getCount());
        // The remaining chosen person's box must stay checked after the other is removed.
        assertEquals(CHECKED, boxColor(candidates, 0));
        ((FEToolbar) chooser.findViewById(R.id.toolBar)).getRightTextView().performClick();
        // The chooser's result Intent is delivered to the dispose screen under the Intent that
        // started the chooser.
        shadowOf(dispose).receiveResult(choose, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        ((FEToolbar) dispose.findViewById(R.id.toolBar)).getRightTextView().performClick();
        // Confirming sends the form; the screen finishes once the server has stored it.
        OfficeTestSupport.await(dispose::isFinishing);

        JsonObject sent = null;
        for (JsonObject row : OfficeServer.store().table("collaborations")) {
            // The sent collaboration is found by its title; the last match is kept.
            if ("请假申请".equals(row.get("title").getAsString())) sent = row;
        }
        assertEquals("u1001", sent.get("sendUserID").getAsString());
        // Only u1002 remains pending, because the other chosen person was deleted before
        // confirming.
        assertEquals("[\"u1002\"]", sent.get("pending").toString());
        // Sending is expected to leave no draft in formDrafts.
        assertEquals(0, OfficeServer.store().table("formDrafts").size());
    }
}
