/*
 * Shows each dialog in a test activity, presses its buttons and checks which listeners ran. Clicks
 * are handled through the main looper, so every click is followed by idleMainLooper before the
 * check. The common dialog hides the negative button until one is set. The input dialog reports
 * only non-blank text, trimmed, together with the checkbox state. The loading dialog reports
 * cancel before dismiss, and the confirm dialog calls back only on confirm and passes itself.
 */
package cn.telvobex.feep.core.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.telvobex.feep.core.R;
import cn.telvobex.feep.core.base.component.BaseEditableActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void commonDialogButtonsCallTheirListeners() {
        List<String> clicks = new ArrayList<>();
        CommonDialog.Builder builder = new CommonDialog.Builder(activity);
        builder.setMessage("Log out?");
        // A null label makes the builder fall back to the default confirm text that is checked
        // below.
        builder.setPositiveButton(null, dialog -> clicks.add("ok"));
        AlertDialog dialog = builder.create();
        dialog.show();
        // Without setNegativeButton there is only the confirm button, with the usual label.
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertEquals(activity.getString(R.string.core_btn_positive), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("ok"), clicks);
        assertFalse(dialog.isShowing());

        // The builder is reused: adding a negative button and calling create again yields a second
        // dialog whose cancel button exists and calls its own listener.
        builder.setNegativeButton(null, d -> clicks.add("cancel"));
        AlertDialog second = builder.create();
        second.show();
        second.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("ok", "cancel"), clicks);
    }

    @Test
    public void inputDialogReportsOnlyNonEmptyText() {
        List<String> inputs = new ArrayList<>();
        InputDialog dialog = new InputDialog(activity, R.string.core_lbl_txt_search, R.string.core_lbl_txt_search, "share",
                (d, content, checked) -> inputs.add(content + "/" + checked));
        dialog.show();
        EditText text = dialog.findViewById(R.id.editText);
        CheckBox box = dialog.findViewById(R.id.checkBox);

        // Whitespace alone counts as empty, so this click must not reach the listener. show is
        // called again so the next try has the dialog on screen.
        text.setText("  ");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        dialog.show();
        // Surrounding spaces are trimmed to "Plans", and the checkbox state arrives as the third
        // listener argument.
        text.setText(" Plans ");
        box.setChecked(true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("Plans/true"), inputs);
    }

    @Test
    public void loadingDialogReportsCancelAndDismiss() {
        List<String> events = new ArrayList<>();
        LoadingDialog dialog = new LoadingDialog.Builder(activity)
                .setLoadingLabel("Saving")
                .setCancelable(true)
                .setOnCancelListener(d -> events.add("cancel"))
                .setOnDismissListener(() -> events.add("dismiss"))
                .create();
        dialog.show();
        assertTrue(dialog.isShowing());
        // The dialog was built cancelable, so cancel goes through. The list shows the cancel
        // listener running before the dismiss listener.
        ShadowDialog.getLatestDialog().cancel();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("cancel", "dismiss"), events);
    }

    @Test
    public void leavingAnEditorAsksFirst() {
        BaseEditableActivity editor = Robolectric.buildActivity(BaseEditableActivity.class).setup().get();
        // The prompt must leave the editor running until its positive button is pressed, and that
        // press then finishes the activity.
        editor.showExitConfirmDialog();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(editor.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void confirmDialogCallsItsListenerOnlyOnConfirm() {
        List<ConfirmDialog> confirmed = new ArrayList<>();
        ConfirmDialog dialog = new ConfirmDialog(activity, R.string.exit_edit_tig, confirmed::add);
        dialog.show();
        // The negative button closes the dialog without calling the listener. The dialog is shown
        // again so the same instance can be confirmed.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, confirmed.size());
        assertSame(dialog, confirmed.get(0));
    }
}
