package cn.telvobex.feep.core.base.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import cn.telvobex.feep.core.R;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.more.CopyrightActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void screenOpensUnderItsToolbarAndBackClosesIt() {
        CopyrightActivity activity = Robolectric.buildActivity(CopyrightActivity.class).setup().get();

        FEToolbar toolbar = activity.findViewById(R.id.toolBar);
        assertTrue(toolbar.isShown());
        // The title comes from the app module's string resources, so cn.telvobex.feep.R is used
        // here instead of the core R.
        assertEquals(activity.getString(cn.telvobex.feep.R.string.more_copyright), toolbar.getToolbarTitle().getText().toString());

        // The back arrow has no id, so navigationButton finds it as the toolbar's first
        // ImageButton child.
        navigationButton(toolbar).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void setContentViewRunsTheHooksInOrderEachTime() {
        HookActivity activity = Robolectric.buildActivity(HookActivity.class).setup().get();
        // setup runs onCreate, whose setContentView fires the four hooks once, in this order.
        assertEquals(Arrays.asList("toolBar", "bindView", "bindData", "bindListener"), activity.calls);

        // A subclass that replaces its base's layout binds the new views again.
        activity.calls.clear();
        // A second setContentView call runs all four hooks again, and the new layout's views can
        // then be found.
        activity.setContentView(R.layout.core_view_empty_status);
        assertEquals(Arrays.asList("toolBar", "bindView", "bindData", "bindListener"), activity.calls);
        assertNotNull(activity.findViewById(R.id.btnRetry));
    }

    private static View navigationButton(ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        // The test fails here if the toolbar has no ImageButton child.
        throw new AssertionError("no back button");
    }

    /**
     * Overrides each hook only to record it, so calls shows the order in which BaseActivity
     * invokes them.
     */
    public static class HookActivity extends BaseActivity {
        final List<String> calls = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Only the call matters here, because it is what triggers the hooks; the choice of
            // layout does not.
            setContentView(R.layout.core_view_loading_dialog);
        }

        @Override
        protected void toolBar(FEToolbar toolbar) {
            calls.add("toolBar");
        }

        @Override
        public void bindView() {
            calls.add("bindView");
        }

        @Override
        public void bindData() {
            calls.add("bindData");
        }

        @Override
        public void bindListener() {
            calls.add("bindListener");
        }
    }
}
