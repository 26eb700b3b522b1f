/*
 * Drives the letter index with hand-made touch events and checks which letters reach the listener.
 * The view is laid out 40 by 400 pixels with four letters, so each letter covers a 100-pixel band.
 * The finger starts in A, moves within A, jumps to C past B, then reaches D. The expected list
 * shows that a letter is reported on entering its band, not again while the finger stays in it,
 * and not again on lifting.
 */
package cn.telvobex.feep.core.base.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FELetterListViewTest {

    @Test
    public void slidingReportsEachLetterUnderTheFingerOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FELetterListView index = new FELetterListView(activity);
        index.setShowLetters(Arrays.asList("A", "B", "C", "D"));
        index.layout(0, 0, 40, 400);
        List<String> letters = new ArrayList<>();
        index.setOnTouchingLetterChangedListener(letters::add);

        touch(index, MotionEvent.ACTION_DOWN, 10);
        touch(index, MotionEvent.ACTION_MOVE, 60);
        touch(index, MotionEvent.ACTION_MOVE, 250);
        touch(index, MotionEvent.ACTION_MOVE, 390);
        touch(index, MotionEvent.ACTION_UP, 390);
        assertEquals(Arrays.asList("A", "C", "D"), letters);
    }

    private static void touch(FELetterListView view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event at x = 20 with no meta keys; recycle hands it back to the event
        // pool once the view has handled it.
        MotionEvent event = MotionEvent.obtain(now, now, action, 20, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }
}
