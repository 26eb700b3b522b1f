/*
 * Drives a DeleteButton in a Robolectric activity and counts confirm callbacks: one tap arms it,
 * the second tap confirms.
 */
package cn.telvobex.android.library.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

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
        // A one-element array, so the lambda can change the count while the variable itself stays
        // effectively final.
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
}
