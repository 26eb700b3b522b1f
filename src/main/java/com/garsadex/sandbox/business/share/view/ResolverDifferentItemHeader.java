/*
 * Builds in code a full-width text row showing the USE_A_DIFFERENT_APP string, with a white
 * background and gray text, sized and padded like a list item, for use inside a ListView.
 */
package com.garsadex.sandbox.business.share.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.TextView;

import com.garsadex.sandbox.common.Values;

@SuppressLint("AppCompatCustomView")
public class ResolverDifferentItemHeader extends TextView {

    private final Context mContext;
    private final DisplayMetrics mDisplayMetrics;

    public ResolverDifferentItemHeader(Context context) {
        super(context);

        mContext = context;
        mDisplayMetrics = mContext.getResources().getDisplayMetrics();

        // AbsListView.LayoutParams is the type a ListView expects for its rows and headers: full
        // width, with height taken from the text.
        setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        setText(Values.strings.USE_A_DIFFERENT_APP);
        setMinHeight(dp2px(56));
        TypedArray ta = mContext.obtainStyledAttributes(
                new int[] { android.R.attr.textAppearanceMedium });
        int textAppearance = ta.getResourceId(0, 0);
        ta.recycle();
        setTextAppearance(mContext, textAppearance);
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        setPadding(dp2px(16), dp2px(8), dp2px(16), dp2px(8));
        // The fixed colors come after setTextAppearance, so they override any color the theme's
        // medium appearance carries.
        setBackgroundColor(0xffffffff);
        setTextColor(0xff888888);
    }

    /**
     * Scales dp by the screen density and truncates the result, e.g. at density 2.625, 56 dp
     * becomes 147 px and 8 dp becomes 21 px.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, mDisplayMetrics);
    }
}
