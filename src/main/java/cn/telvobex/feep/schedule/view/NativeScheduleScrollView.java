/*
 * Decides on every scroll whether the week view and its shadow show, using the scroll offset and
 * the bottom of the month grid. Both views come in through the setters; the content's first child,
 * or the content itself when it has none, is taken as the month grid.
 */
package cn.telvobex.feep.schedule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.haibuzou.datepicker.calendar.views.WeekView;

/**
 * The calendar screen's scroll view: once the month grid has scrolled out of sight the week view
 * is shown pinned above the agenda, with a shadow under it.
 */
public class NativeScheduleScrollView extends ScrollView {

    private WeekView weekView;
    private View shadowView;

    public NativeScheduleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWeekView(WeekView weekView) {
        this.weekView = weekView;
    }

    public void setShadowView(View shadowView) {
        this.shadowView = shadowView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Without a week view or any content there is nothing to pin, so scrolling is plain.
        if (weekView == null || getChildCount() == 0) return;
        // The first child holds the month grid on top; the week view stands in for it once it is gone.
        View content = getChildAt(0);
        View month = content instanceof android.view.ViewGroup && ((android.view.ViewGroup) content).getChildCount() > 0
                ? ((android.view.ViewGroup) content).getChildAt(0) : content;
        // Pins once the offset reaches the month's bottom less the week view's height: with a
        // bottom of 900 and a week view 120 high, from t = 780 on.
        boolean pinned = t >= month.getBottom() - weekView.getHeight();
        // INVISIBLE keeps the week view laid out, so its getHeight stays valid for the test above,
        // while the shadow is dropped with GONE.
        weekView.setVisibility(pinned ? VISIBLE : INVISIBLE);
        if (shadowView != null) shadowView.setVisibility(pinned ? VISIBLE : GONE);
    }
}
