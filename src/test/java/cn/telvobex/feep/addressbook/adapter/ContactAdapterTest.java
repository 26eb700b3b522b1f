/*
 * Puts a fixed set of contacts into the shared repository and checks that they come back sorted by
 * pinyin. It then builds the adapter's letter and surname index from that sorted list and checks
 * the lookups. Every index position is counted in the sorted list, so the index checks depend on
 * the sort being right.
 */
package cn.telvobex.feep.addressbook.adapter;

import static org.junit.Assert.assertEquals;

import cn.telvobex.feep.addressbook.model.Department;
import cn.telvobex.feep.addressbook.network.ContactRepository;
import cn.telvobex.feep.core.data.model.UserInfo2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactAdapterTest {

    @Test
    public void contactsSortByPinyinAndAreIndexedByLetterAndSurname() {
        Department department = new Department();
        department.deptId = "d1";
        List<UserInfo2> contacts = new ArrayList<>();
        // Each pinyin is also used as the user id. One pinyin starts with a capital letter, yet
        // the expected order and letters treat it like the others, so sorting and indexing must
        // ignore case.
        String[][] people = {{"张三", "zhangsan"}, {"刘备", "liubei"}, {"王五", "Wangwu"}, {"李四", "lisi"}, {"李白", "libai"}};
        for (String[] person : people) {
            UserInfo2 contact = new UserInfo2();
            contact.userId = person[1];
            contact.name = person[0];
            contact.pinyin = person[1];
            contact.deptId = "d1";
            contacts.add(contact);
        }
        // The repository is shared, so this call replaces whatever address book an earlier test
        // left in it.
        ContactRepository.getInstance().setAddressBook(Collections.singletonList(department), contacts);
        List<UserInfo2> sorted = ContactRepository.getInstance().getDepartmentContacts("d1");
        List<String> names = new ArrayList<>();
        for (UserInfo2 contact : sorted) names.add(contact.name);
        assertEquals("[李白, 李四, 刘备, 王五, 张三]", names.toString());

        MineDepartmentAdapter adapter = new MineDepartmentAdapter(RuntimeEnvironment.getApplication());
        adapter.buildLetterIndex(sorted);
        assertEquals(Arrays.asList("L", "W", "Z"), adapter.getLetters());
        // Lower-case 'w' finds position 3, the first W entry in the sorted list. A letter with no
        // contacts gives -1.
        assertEquals(3, adapter.getPositionForLetter('w'));
        assertEquals(-1, adapter.getPositionForLetter('x'));
        // Surnames under one letter come in order of first appearance, not as a set.
        assertEquals(Arrays.asList("李", "刘"), adapter.getSurnamesForLetter('l'));
        // 刘's first contact sits at index 2, after the two contacts with 李. A surname with no
        // contacts gives -1.
        assertEquals(2, adapter.getPositionForSurname('刘'));
        assertEquals(-1, adapter.getPositionForSurname('赵'));
    }
}
