/*
 * Drives the contact picker through three entry points: the route in single selection, a data
 * source listing users the server relates to the user, and the multi-select picker helper. Each
 * case logs in and syncs through the server rule first, then waits for the expected names before
 * clicking. Single picks are reported as EventBus events. Multi-select results are handed back
 * through DataKeeper under the request code once the pick is confirmed. The last case closes the
 * search page while its delayed work is still queued.
 */
package cn.telvobex.feep.addressbook.selection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.squirtlez.frouter.FRouter;
import cn.telvobex.feep.addressbook.AddressBookServer;
import cn.telvobex.feep.addressbook.R;
import cn.telvobex.feep.addressbook.department.ContactSelectEvent;
import cn.telvobex.feep.addressbook.picker.AddressBookPicker;
import cn.telvobex.feep.core.common.DataKeeper;
import cn.telvobex.feep.core.data.model.UserInfo2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactSelectionActivityTest {

    @Rule
    public AddressBookServer server = new AddressBookServer();

    public static class Receiver {
        final List<String> picked = new ArrayList<>();

        @Subscribe
        public void onPicked(ContactSelectEvent event) {
            picked.add(event.selectedId);
        }
    }

    @Test
    public void theRoutePicksOneContactOtherThanTheUser() throws Exception {
        server.loginAndSync("u1001");
        Activity caller = Robolectric.setupActivity(Activity.class);
        // The route is started from a plain caller activity. Robolectric does not launch started
        // activities itself, so the captured intent is used to build the picker.
        FRouter.build(caller, "/contract/select").withInt("selectionMode", 1).withBool("dataSource", true)
                .withBool("selectionFinish", false).go();
        ContactSelectionActivity picker = Robolectric.buildActivity(ContactSelectionActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        // The logged-in user is left out, so only the two other contacts show.
        AddressBookServer.await(() -> AddressBookServer.shownNames(list).equals("[李四, 王五]"));

        Receiver receiver = new Receiver();
        // The receiver is registered only around the click, so only events posted during that
        // click are collected.
        EventBus.getDefault().register(receiver);
        list.getChildAt(0).performClick();
        EventBus.getDefault().unregister(receiver);

        // The first row is the contact u1002. Because selectionFinish was false, the picker stays
        // open after the pick.
        assertEquals("[u1002]", receiver.picked.toString());
        assertFalse(picker.isFinishing());
    }

    @Test
    public void theWorkPlanSourceOffersTheUsersTheServerRelates() throws Exception {
        server.loginAndSync("u1002");
        // The data source is passed as the int 2 here, unlike the boolean the route case sends.
        // The list must then hold only the one user the server relates to u1002.
        Intent related = new Intent().putExtra("dataSource", 2);
        ContactSelectionActivity picker = Robolectric.buildActivity(ContactSelectionActivity.class, related).setup().get();
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        AddressBookServer.await(() -> AddressBookServer.shownNames(list).equals("[张三]"));
    }

    @Test
    public void thePickerReturnsTheCheckedContactsFoundByFilterAndSearch() throws Exception {
        server.loginAndSync("u1001");
        Activity caller = Robolectric.setupActivity(Activity.class);
        AddressBookPicker addressBookPicker = new AddressBookPicker(caller);
        // Request code 102 is also the key used later to read the result from DataKeeper.
        addressBookPicker.setRequestCode(102);
        addressBookPicker.setMultiSelect();
        addressBookPicker.start();
        ContactSelectionActivity picker = Robolectric.buildActivity(ContactSelectionActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        AddressBookServer.await(() -> AddressBookServer.shownNames(list).equals("[李四, 王五]"));

        // department filter: 市场部 leaves 王五, who is checked, then unchecked, then checked again
        picker.findViewById(R.id.tvCompanyFilter).performClick();
        ListView companies = picker.findViewById(R.id.listView);
        // The filter list has three entries. The click passes 2 as both the position and the id.
        assertEquals(3, companies.getCount());
        companies.performItemClick(null, 2, 2);
        // Idling runs the posted filter update before the list is read.
        ShadowLooper.idleMainLooper();
        assertEquals("[王五]", AddressBookServer.shownNames(list));
        list.getChildAt(0).performClick();
        list.getChildAt(0).performClick();
        list.getChildAt(0).performClick();

        // search: 李 finds 李四, whose pick checks him too
        picker.showSearchPage();
        ShadowLooper.idleMainLooper();
        EditText search = picker.findViewById(R.id.etSearch);
        search.setText("李");
        // Advancing the main-looper clock 400 ms lets the delayed search run and fill its results.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        RecyclerView results = null;
        // The results list has the same id as the main list, so it is looked up inside the search
        // fragment's own view.
        for (androidx.fragment.app.Fragment page : picker.getSupportFragmentManager().getFragments()) {
            if (page instanceof ContactSelectionSearchPage) results = page.requireView().findViewById(R.id.recyclerView);
        }
        assertEquals("[李四]", AddressBookServer.shownNames(results));
        results.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // The count covers picks from both the filtered list and the search page, so the two pages
        // share one selection.
        assertEquals("已选择：2人", ((TextView) picker.findViewById(R.id.tvSelectResult)).getText().toString());

        picker.findViewById(R.id.btnConfirm).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        List<String> chosen = new ArrayList<>();
        // DataKeeper holds the picked list under request code 102. The expected order shows picks
        // kept in the order they were made, not in list order.
        for (Object contact : (List<?>) DataKeeper.getInstance().getKeepData(102)) chosen.add(((UserInfo2) contact).userId);
        assertEquals("[u1003, u1002]", chosen.toString());
    }

    @Test
    public void cancellingTheSearchBeforeItRunsClosesThePageWithoutACrash() throws Exception {
        server.loginAndSync("u1001");
        // An empty intent starts the picker with its default source and mode.
        ContactSelectionActivity picker = Robolectric.buildActivity(ContactSelectionActivity.class, new Intent()).setup().get();
        picker.showSearchPage();
        ShadowLooper.idleMainLooper();
        ((EditText) picker.findViewById(R.id.etSearch)).setText("李");
        // Cancel is pressed while the search and focus tasks are still pending on the looper.
        picker.findViewById(R.id.tvSearchCancel).performClick();

        // the search (300 ms) and the keyboard focus (500 ms) were pending when the page went
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        // A null lookup shows the search page's views are gone, while the picker itself stays
        // open.
        assertNull(picker.findViewById(R.id.tvSearchCancel));
        assertFalse(picker.isFinishing());
    }

}
