/*
 * Runs the address-book sync against the local server and checks what it writes to the shared
 * repository. The checks cover the department tree, the user's own department, contacts sorted and
 * labelled with their department names, and per-user details stored in the core settings. A second
 * case checks that a sync without a logged-in session leaves an emptied book as it is.
 */
package cn.telvobex.feep.addressbook.helper;

import static org.junit.Assert.assertEquals;

import cn.telvobex.feep.addressbook.AddressBookServer;
import cn.telvobex.feep.addressbook.model.Department;
import cn.telvobex.feep.addressbook.network.ContactRepository;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.data.model.UserInfo2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddressBookHelperTest {

    @Rule
    public AddressBookServer server = new AddressBookServer();

    @Test
    public void syncBringsTheServersDepartmentsAndContacts() throws Exception {
        server.loginAndSync("u1002");

        ContactRepository book = ContactRepository.getInstance();
        assertEquals("总部", book.getRootDepartment().name);
        List<String> units = new ArrayList<>();
        // Child departments of d100 must come back in the server's order, not sorted by name.
        for (Department department : book.getChildDepartments("d100")) units.add(department.name);
        assertEquals("[研发部, 市场部]", units.toString());
        assertEquals("研发部", book.getUserDepartment("u1002").name);
        // sorted by pinyin: lisi, wangwu, zhangsan
        List<String> names = new ArrayList<>();
        // An empty keyword returns all three contacts here. Each name is paired with deptName to
        // check that the sync joined contacts to departments.
        for (UserInfo2 contact : book.searchContacts("", 0).contacts) names.add(contact.name + "/" + contact.deptName);
        assertEquals("[李四/研发部, 王五/市场部, 张三/总部]", names.toString());

        // blockingFirst waits for the first emitted record, so the test reads the stored details
        // synchronously.
        UserInfo2 wangwu = FeepCore.getSettings().queryUserInfo("u1003").blockingFirst();
        assertEquals("专员", wangwu.position);
    }

    @Test
    public void syncWithoutASessionKeepsTheAddressBook() throws Exception {
        // Emptying the book first makes the root department null, so any department the sync wrote
        // would make the last assertion fail.
        ContactRepository.getInstance().setAddressBook(new ArrayList<>(), new ArrayList<>());

        // No loginAndSync ran in this test, so the sync is called with no session at all.
        AddressBookHelper.syncContacts(server.address(), java.util.Collections.singletonList("u1001"));

        assertEquals(null, ContactRepository.getInstance().getRootDepartment());
    }
}
