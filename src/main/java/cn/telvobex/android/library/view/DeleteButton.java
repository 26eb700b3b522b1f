package cn.telvobex.android.library.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import cn.telvobex.feep.core.R;

/** A delete button that asks twice: the first tap arms it, the second confirms. */
public class DeleteButton extends AppCompatTextView {

    public interface OnConfirmClickListener {
        void onConfirmClick(View view);
    }

    private OnConfirmClickListener listener;
    private boolean armed;

    public DeleteButton(Context context) {
        this(context, null);
    }

    public DeleteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusableInTouchMode(true);
        setTextColor(Color.WHITE);
        showState(false);
        super.setOnClickListener(v -> {
            if (armed) {
                showState(false);
                if (listener != null) {
                    listener.onConfirmClick(this);
                }
            } else {
                requestFocus();
                showState(true);
            }
        });
        // A first tap only takes focus, without a click, so taking focus arms it; tapping
        // anywhere else disarms it.
        setOnFocusChangeListener((v, hasFocus) -> {
            showState(hasFocus);
        });
    }

    private void showState(boolean armed) {
        this.armed = armed;
        setText(armed ? R.string.core_delete_confirm : R.string.core_delete);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        background.setColor(armed ? Color.parseColor("#C62828") : Color.parseColor("#FF5A5A"));
        setBackground(background);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }
}
