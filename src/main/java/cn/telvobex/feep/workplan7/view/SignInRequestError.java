/*
 * Error or empty placeholder view: a RelativeLayout that inflates its own layout into itself and
 * offers setters for the title text and the icon drawable.
 */
package cn.telvobex.feep.workplan7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feep.workplan7.R;

public class SignInRequestError extends RelativeLayout {
    private TextView titleView;
    private ImageView emptyIcon;

    /**
     * The constructors chain down to the three-argument form, so inflation and view lookup happen
     * once whichever one the framework calls.
     */
    public SignInRequestError(Context context) {
        this(context, null);
    }

    public SignInRequestError(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignInRequestError(Context context, final AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the layout's children directly, which lets the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.location_sign_list_error, this);

        titleView = findViewById(R.id.emptyView);
        emptyIcon = findViewById(R.id.empty_icon);
    }

    public void setEmptyIcon(int drawableId) {
        // The null checks cover a layout without the expected ids; in that case the call does
        // nothing.
        if (emptyIcon != null) {
            emptyIcon.setImageResource(drawableId);
        }
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
