/*
 * A ViewPager whose swipe paging can be turned off with setCanScroll. When the flag is false, both
 * touch handlers return false without calling ViewPager, so swipes are neither intercepted nor
 * consumed. setCurrentItem still changes the page from code.
 */
package cn.telvobex.feep.knowledge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    private boolean scrollEnabled = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so while scrolling is off ViewPager's own handler never sees the
        // gesture, and touches stay with the child views.
        return this.scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return this.scrollEnabled && super.onTouchEvent(ev);
    }

    public void setCanScroll(boolean isCanScroll) {
        this.scrollEnabled = isCanScroll;
    }


    /**
     * These overrides only delegate, so changing the page from code works whatever the scroll flag
     * is.
     */
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

}
