/*
 * Adjusts Material tabs and popup menus through reflection. setTabPadding posts its work so it
 * runs once the TabLayout's child strip exists, then sizes each tab to its text width and gives it
 * equal left and right margins. setPopupItemLayout rewrites a static field of MenuPopupHelper and
 * only logs a failure.
 */
package cn.telvobex.feep.core.common.util;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.appcompat.view.menu.MenuPopupHelper;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

import cn.telvobex.feep.core.common.Logger;

public class TabHelper {
    public static void resetTabPadding(final TabLayout tabLayout){
        // A padding of 0 only takes effect when there are exactly two tabs; other counts still get
        // 24dp.
        setTabPadding(tabLayout,  0);
    }

    public static void setTabPadding(final TabLayout tabLayout, final int padding){
        tabLayout.post(()->{
            try{
                // Child 0 of the TabLayout is taken to be the LinearLayout strip holding the tab
                // views.
                LinearLayout mLayout = (LinearLayout) tabLayout.getChildAt(0);
                int leftDip = DensityUtils.dp(24);
                // Margins are 24dp per side by default, and the caller's padding (in dp) is used
                // only for exactly two tabs.
                if (mLayout.getChildCount() == 2){
                    leftDip = DensityUtils.dp(padding);
                }
                for (int i = 0; i < mLayout.getChildCount(); i++) {
                    View tabView = mLayout.getChildAt(i);
                    Class<?> c = tabView.getClass();
                    // A tab class without a declared "mTextView" field throws
                    // NoSuchFieldException, which ends the loop with earlier tabs already changed.
                    Field mTextViewField = c.getDeclaredField("mTextView");
                    mTextViewField.setAccessible(true);
                    TextView mTextView = (TextView) mTextViewField.get(tabView);
                    tabView.setPadding(0, 0, 0, 0);

                    // A width of 0 means the label hasn't been laid out yet; measure(0, 0) uses
                    // unspecified specs, which gives its natural width.
                    int width = mTextView.getWidth();
                    if (width == 0) {
                        mTextView.measure(0, 0);
                        width = mTextView.getMeasuredWidth();
                    }

                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    params.width = width;
                    params.leftMargin = leftDip;
                    params.rightMargin = leftDip;
                    tabView.setLayoutParams(params);

                    tabView.invalidate();
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * Replaces the item layout used by MenuPopupHelper via reflection.
     */
    public static void setPopupItemLayout(@LayoutRes int layout) {
        try {
            final Class<?> clz = MenuPopupHelper.class;
            Field ITEM_LAYOUT = clz.getDeclaredField("ITEM_LAYOUT");
            ITEM_LAYOUT.setAccessible(true);
            // The target is null because the field is static, so the new layout is shared
            // process-wide rather than set on one popup.
            ITEM_LAYOUT.set(null, layout);
        } catch (Exception e) {
            Logger.error("updatePopupMenuItemLayout");
        }
    }

}
