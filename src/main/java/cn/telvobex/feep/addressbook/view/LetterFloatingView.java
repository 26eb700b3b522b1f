/*
 * Overlay layout that inflates its content and routes back and settings key events to a listener
 * registered through setOnKeyListener.
 */
package cn.telvobex.feep.addressbook.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import cn.telvobex.feep.addressbook.R;

public class LetterFloatingView extends LinearLayout {
    public LetterFloatingView(Context context) {
        this(context, null);
    }

    public LetterFloatingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterFloatingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.addressbookoverlay, this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back and settings keys are both reported to the listener as back
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_SETTINGS){
            // Without a listener these keys go through normal dispatch. With one, the event is
            // consumed here and not passed to super.
            if (keyListener != null){
                keyListener.onKey(this, KeyEvent.KEYCODE_BACK, event);
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    private OnKeyListener keyListener = null;
    @Override
    public void setOnKeyListener(@Nullable OnKeyListener l) {
        // The listener is kept in a field as well as passed to super because dispatchKeyEvent
        // needs it; passing null clears both.
        keyListener = l;
        super.setOnKeyListener(l);
    }
}
