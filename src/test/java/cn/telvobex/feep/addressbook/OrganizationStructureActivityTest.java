package cn.telvobex.feep.addressbook;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
        AddressBookServer.await(() -> departments.getCount() == 3 && names(contacts).equals("[李四]"));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < departments.getCount(); i++) rows.add(((DepartmentNode) departments.getItemAtPosition(i)).value.name);
        assertEquals("[总部, 研发部, 市场部]", rows.toString());

        departments.performItemClick(null, 2, 2);
        AddressBookServer.await(() -> names(contacts).equals("[王五]"));
    }

    static String names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvUserName);
            if (name != null) names.add(name.getText().toString());
        }
        return names.toString();
    }
}
