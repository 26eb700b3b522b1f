/*
 * Drives TimePickerHelper through its dialog. The helper gets a latest allowed time of 10:30 today
 * and a callback that collects the reported strings. Each round presets the picker from an "HH:mm"
 * string, finds the two NumberPicker wheels in the dialog's view tree, turns the hour wheel and
 * presses OK. An 08:05 pick comes back unchanged, while a 15:05 pick comes back as 10:30.
 */
package cn.telvobex.feep.location.helper;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimePickerHelperTest {

    @Test
    public void pickedTimeIsReportedAndHeldToTheLatestAllowed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Calendar latest = Calendar.getInstance();
        latest.set(Calendar.HOUR_OF_DAY, 10);
        latest.set(Calendar.MINUTE, 30);
        List<String> picked = new ArrayList<>();
        // picked::add is the callback, so the list records results in the order OK was pressed.
        TimePickerHelper helper = new TimePickerHelper(activity, latest, picked::add);

        helper.showPickerWithTime("09:05");
        List<NumberPicker> wheels = wheels(activity);
        assertEquals(9, wheels.get(0).getValue());
        assertEquals(5, wheels.get(1).getValue());
        // Only the hour wheel moves and the minute stays at 5, so the expected report is "08:05".
        wheels.get(0).setValue(8);
        pressOk(activity);

        helper.showPickerWithTime("09:05");
        // 15:05 is later than 10:30, so the helper reports the latest allowed time, minutes
        // included, rather than the wheel values.
        wheels(activity).get(0).setValue(15);
        pressOk(activity);

        assertEquals(List.of("08:05", "10:30"), picked);
    }

    private static AlertDialog shownDialog(Activity activity) {
        // Showing a DialogFragment commits its transaction later, and executing pending
        // transactions here lets findFragmentByTag find it.
        activity.getFragmentManager().executePendingTransactions();
        return (AlertDialog) ((DialogFragment) activity.getFragmentManager()
                .findFragmentByTag("dateTimePickerDialog")).getDialog();
    }

    private static List<NumberPicker> wheels(Activity activity) {
        List<NumberPicker> wheels = new ArrayList<>();
        collect(shownDialog(activity).getWindow().getDecorView(), wheels);
        // Exactly two wheels are expected, in view-tree order: the hour wheel first, then the
        // minute wheel.
        assertEquals(2, wheels.size());
        return wheels;
    }

    private static void pressOk(Activity activity) {
        shownDialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the click posted, so the callback has fired before
        // the next round starts.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first walk that collects pickers without descending into them.
     */
    private static void collect(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
