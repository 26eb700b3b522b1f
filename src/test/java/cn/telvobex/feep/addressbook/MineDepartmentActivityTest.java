/*
 * Logs in, opens the department screen with a department id and name in its intent, and waits
 * until the list shows that department's one contact. The toolbar title must come from the passed
 * name. Tapping the first row must start the detail screen with that contact's id, which is read
 * from the shadow's started intents rather than launched.
 */
package cn.telvobex.feep.addressbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.core.base.views.FEToolbar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MineDepartmentActivityTest {

    @Rule
    public AddressBookServer server = new AddressBookServer();

    @Test
    public void aDepartmentOpensItsContactsAndAContactItsDetail() throws Exception {
        server.loginAndSync("u1001");

        Intent intent = new Intent().putExtra("department_id", "d102").putExtra("department_name", "市场部");
        ActivityController<MineDepartmentActivity> controller = Robolectric.buildActivity(MineDepartmentActivity.class, intent).setup();
        MineDepartmentActivity activity = controller.get();
        RecyclerView list = activity.findViewById(com.hyphenate.chatui.R.id.recyclerView);
        AddressBookServer.await(() -> AddressBookServer.shownNames(list).equals("[王五]"));
        assertEquals("市场部", ((FEToolbar) activity.findViewById(cn.telvobex.feep.core.R.id.toolBar)).getTitle().toString());

        // Clicking a row view directly relies on the layout done in shownNames having created it.
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddressBookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("u1003", detail.getStringExtra("user_id"));
        controller.destroy();
    }
}
