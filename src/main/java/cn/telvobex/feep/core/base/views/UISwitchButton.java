/*
 * Adds nothing to SwitchCompat; it has only the two constructors needed to create it in code or
 * inflate it from XML.
 */
package cn.telvobex.feep.core.base.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/** The on/off switch of the settings screens. */
public class UISwitchButton extends SwitchCompat {

    public UISwitchButton(Context context) {
        super(context);
    }

    public UISwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
