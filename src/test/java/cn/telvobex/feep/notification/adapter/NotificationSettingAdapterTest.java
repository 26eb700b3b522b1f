/*
 * Guards against a reused row view writing state back into the wrong row. One view holder is bound
 * to row a (true) and then to row b (false). The shared map must still hold a as true and b as
 * false.
 */
package cn.telvobex.feep.notification.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import cn.telvobex.feep.notification.bean.ItemInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingAdapterTest {

    @Test
    public void aRowViewShowingAnotherRowLeavesTheFirstRowsStateAlone() {
        Map<String, Boolean> states = new HashMap<>();
        states.put("a", true);
        states.put("b", false);
        NotificationSettingAdapter adapter = new NotificationSettingAdapter(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Arrays.asList(new ItemInfo("a", "A", ""), new ItemInfo("b", "B", ""))), states);
        // A single holder is reused for both rows, as RecyclerView does when recycling; a bare
        // FrameLayout serves as parent.
        NotificationSettingAdapter.SettingViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);

        adapter.onBindViewHolder(holder, 0);
        // Rebinding moves the switch from checked to unchecked; a listener still tied to row a
        // would record false for a.
        adapter.onBindViewHolder(holder, 1);

        assertEquals(true, states.get("a"));
        assertEquals(false, states.get("b"));
    }
}
