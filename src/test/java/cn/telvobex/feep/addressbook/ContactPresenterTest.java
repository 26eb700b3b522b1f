/*
 * Feeds the repository an in-memory address book and records every presenter callback as a short
 * string. The book holds 130 contacts whose pinyin contains zh, plus one that matches only by
 * name. Results are posted to a main-looper Handler, so each step waits on the looper until
 * another entry appears. The search and two load-mores must give pages of 50, 50 and 30. A new
 * search by name must then record an end mark followed by a first page of one.
 */
package cn.telvobex.feep.addressbook;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;

import cn.telvobex.feep.addressbook.model.Department;
import cn.telvobex.feep.addressbook.network.ContactRepository;
import cn.telvobex.feep.core.data.model.UserInfo2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactPresenterTest {

    @Test
    public void searchComesInPagesOfFiftyUntilNoneAreLeft() throws Exception {
        Department department = new Department();
        department.deptId = "d1";
        department.name = "研发部";
        List<UserInfo2> contacts = new ArrayList<>();
        // Names and pinyin both carry the index, so each of the 130 is distinct, and 50 + 50 + 30
        // accounts for them all.
        for (int i = 0; i < 130; i++) contacts.add(contact("u" + i, "张" + i, "zhang" + i));
        contacts.add(contact("x", "李四", "lisi"));
        ContactRepository.getInstance().setAddressBook(Collections.singletonList(department), contacts);

        List<String> pages = new ArrayList<>();
        ContactView view = new ContactView() {
            // Loading callbacks are ignored; only result callbacks are recorded.
            public void showLoading() {
            }

            public void showEmpty() {
                pages.add("end");
            }

            public void showContacts(List<UserInfo2> found) {
                pages.add("first " + found.size());
            }

            public void appendContacts(List<UserInfo2> found) {
                pages.add("more " + found.size());
            }
        };
        ContactPresenter presenter = new ContactPresenter(view, new Handler(Looper.getMainLooper()));

        presenter.search("zh");
        AddressBookServer.await(() -> pages.size() == 1);
        presenter.loadMore("zh");
        AddressBookServer.await(() -> pages.size() == 2);
        presenter.loadMore("zh");
        AddressBookServer.await(() -> pages.size() == 3);
        assertEquals("[first 50, more 50, more 30]", pages.toString());

        presenter.search("李");
        AddressBookServer.await(() -> pages.size() == 5);
        assertEquals("[end, first 1]", pages.subList(3, 5).toString());
    }

    static UserInfo2 contact(String id, String name, String pinyin) {
        UserInfo2 contact = new UserInfo2();
        contact.userId = id;
        contact.name = name;
        contact.pinyin = pinyin;
        contact.deptId = "d1";
        return contact;
    }
}
