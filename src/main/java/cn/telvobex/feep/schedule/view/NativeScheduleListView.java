/*
 * Lets a ListView sit inside a ScrollView by measuring it tall enough for every row at once,
 * instead of scrolling within itself.
 */
package cn.telvobex.feep.schedule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** A list that takes the height of all its rows, for use inside the calendar's scroll view. */
public class NativeScheduleListView extends ListView {

    public NativeScheduleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold; with AT_MOST the list
        // adds up all its row heights.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
