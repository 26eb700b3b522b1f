/*
 * Logs in as a seeded user, opens the organisation screen, and waits until the department list has
 * three rows and the contact list shows a single contact. It then checks the row order and that
 * picking a department switches the contacts.
 */
package cn.telvobex.feep.addressbook;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import cn.telvobex.feep.addressbook.model.DepartmentNode;
import cn.telvobex.feep.core.base.views.LoadMoreRecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrganizationStructureActivityTest {

    @Rule
    public AddressBookServer server = new AddressBookServer();

    @Test
    public void listsTheServersDepartmentsAndTheirContacts() throws Exception {
        server.loginAndSync("u1002");

        OrganizationStructureActivity activity = Robolectric.setupActivity(OrganizationStructureActivity.class);
        ListView departments = activity.findViewById(com.hyphenate.chatui.R.id.lv_Deparments);
        LoadMoreRecyclerView contacts = activity.findViewById(com.hyphenate.chatui.R.id.rv_Contacts);
        AddressBookServer.await(() -> departments.getCount() == 3 && AddressBookServer.shownNames(contacts).equals("[李四]"));
        List<String> rows = new ArrayList<>();
        // Reads adapter items, not views, so the rows need not be laid out.
        for (int i = 0; i < departments.getCount(); i++) rows.add(((DepartmentNode) departments.getItemAtPosition(i)).value.name);
        assertEquals("[总部, 研发部, 市场部]", rows.toString());

        // Clicks position 2, the third row, with no row view. The contact list must then switch to
        // that department's contact.
        departments.performItemClick(null, 2, 2);
        AddressBookServer.await(() -> AddressBookServer.shownNames(contacts).equals("[王五]"));
    }

}
