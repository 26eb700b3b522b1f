package cn.telvobex.android.library.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeleteButtonTest {

    @Test
    public void onlyTheSecondTapDeletes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DeleteButton button = new DeleteButton(activity);
        int[] confirms = {0};
        button.setOnConfirmClickListener(view -> confirms[0]++);

        button.performClick();
        assertEquals(0, confirms[0]);
        button.performClick();
        assertEquals(1, confirms[0]);
        // It is disarmed again afterwards.
        button.performClick();
        assertEquals(1, confirms[0]);
    }

    @Test
    public void twoTapsOnTheScreenDeleteThoughTheFirstOnlyTakesFocus() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DeleteButton button = new DeleteButton(activity);
        activity.setContentView(button);
        int[] confirms = {0};
        button.setOnConfirmClickListener(view -> confirms[0]++);

        tap(button);
        assertEquals(0, confirms[0]);
        tap(button);
        assertEquals(1, confirms[0]);
    }

    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
