/*
 * Checks that text returned from LocationInputHelper's RecognizerDialog is inserted into an
 * EditText at a given offset, by typing into the dialog's layout and pressing its second child.
 */
package cn.telvobex.feep.voice;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.iflytek.cloud.ui.RecognizerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.telvobex.feep.helper.LocationInputHelper;

@RunWith(RobolectricTestRunner.class)
public class VoiceInputHelperTest {

    @Test
    public void spokenWordsGoIntoTheFieldAtTheCursor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(activity);
        field.setText("会议在下午");
        field.setSelection(3);
        LocationInputHelper voice = new LocationInputHelper(activity);
        // Inserting at offset 3 splits 会议在下午 after its third character, so 三楼 lands between 会议在
        // and 下午.
        voice.setCallback(text -> LocationInputHelper.insertText(field, text, 3));
        voice.showDialog();

        RecognizerDialog dialog = (RecognizerDialog) ShadowDialog.getLatestDialog();
        // The dialog's content view holds one layout whose child 0 is the text field and child 1
        // the button that hands its text to the callback.
        ViewGroup layout = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) layout.getChildAt(0)).setText("三楼");
        layout.getChildAt(1).performClick();

        assertEquals("会议在三楼下午", field.getText().toString());
    }
}
