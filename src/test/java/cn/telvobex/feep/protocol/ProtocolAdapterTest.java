/*
 * Exercises the contact lookups behind FeepCore.getSettings(), a ProtocolAdapter whose contact
 * list the test sets before each case. queryUserInfo gives a single-value stream that errors for
 * an unknown id. getUsersByIds maps ids to contacts in request order, and getContact matches by
 * name.
 */
package cn.telvobex.feep.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.data.model.UserInfo2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

@RunWith(RobolectricTestRunner.class)
public class ProtocolAdapterTest {

    private final UserInfo2 li = contact("u1", "Li");
    private final UserInfo2 wang = contact("u2", "Wang");

    @Before
    public void setUp() {
        ((ProtocolAdapter) FeepCore.getSettings()).setContacts(Arrays.asList(li, wang));
    }

    @Test
    public void queryUserInfoEmitsTheContactOrAnError() {
        FeepCore.getSettings().queryUserInfo("u2").test().assertValue(wang).assertComplete();
        // An unknown id yields no value and a NoSuchElementException, rather than an empty
        // completion.
        FeepCore.getSettings().queryUserInfo("u9").test().assertNoValues().assertError(NoSuchElementException.class);
    }

    @Test
    public void getUsersByIdsKeepsTheOrderOfTheIdsAndSkipsUnknownOnes() {
        List<UserInfo2> users = FeepCore.getSettings().getUsersByIds(Arrays.asList("u2", "u9", "u1"));
        // u9 is not a contact, so the result is u2 then u1: two entries, in the order they were
        // asked for.
        assertEquals(Arrays.asList(wang, li), users);
        // Callers sort the list in place.
        Collections.sort(users, (a, b) -> a.name.compareTo(b.name));
    }

    @Test
    public void getContactFindsByName() {
        // assertSame checks that the stored contact object itself is returned.
        assertSame(li, FeepCore.getSettings().getContact("Li"));
        // An unknown name gives null rather than throwing.
        assertNull(FeepCore.getSettings().getContact("Zhao"));
    }

    private static UserInfo2 contact(String id, String name) {
        UserInfo2 contact = new UserInfo2();
        contact.userId = id;
        contact.name = name;
        return contact;
    }
}
