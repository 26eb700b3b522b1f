/*
 * A ScrollView whose height is capped at a fraction of the screen height. The fraction comes from
 * the garsadexMaxHeight XML attribute, or defaults to 0.3 when built in code. onMeasure turns the
 * height spec into an AT_MOST limit, so short content wraps and taller content scrolls.
 */
package com.garsadex.sdk.utils.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.garsadex.sangforsdk.R;

public class AdapterScrollView extends ScrollView {

    private Context mContext;

    /**
     * Kept in the range (0, 1]; any other value set in XML is replaced by DEFAULT_HEIGHT.
     */
    private float mMaxHeight = DEFAULT_HEIGHT;

    private static final float DEFAULT_HEIGHT = 0.3F;

    public AdapterScrollView(Context context) {
        super(context);
        init(context);
    }

    public AdapterScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        getAttrs(context,attrs);
    }

    public AdapterScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        getAttrs(context,attrs);
    }

    private void getAttrs(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.AdapterScrollView);

        mMaxHeight = ta.getFloat(R.styleable.AdapterScrollView_garsadexMaxHeight,0.3f);

        // Example: 0, -1 or 1.5 all fall back to 0.3, while 1.0 is kept and allows the full screen
        // height.
        if (mMaxHeight <= 0 || mMaxHeight > 1) {
            mMaxHeight = DEFAULT_HEIGHT;
        }

        // Returns the TypedArray to the framework once the value has been read.
        ta.recycle();
    }

    private void init(Context context) {
        mContext = context;
    }

    //将滚动视图的最大高度限制为屏幕高度乘以mMaxHeight
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is thrown away. Example: heightPixels 1920 × 0.3 gives 576, so
        // the view measures at most 576 px tall whatever its parent offers.
        int height = (int)(mContext.getResources().getDisplayMetrics().heightPixels * mMaxHeight);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
