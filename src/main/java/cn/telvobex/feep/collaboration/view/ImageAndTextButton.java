/*
 * Clickable horizontal LinearLayout that shows an icon followed by a bold single-line label, with
 * a default image, text, colour and background set at construction. The setters only restyle those
 * two child views, which exist once either constructor has run.
 */
package cn.telvobex.feep.collaboration.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import cn.telvobex.feep.collaboration.R;
import cn.telvobex.feep.core.common.util.DensityUtils;

public class ImageAndTextButton extends LinearLayout {
    private final Context context;
    private ImageView icon;
    private TextView label;

    /**
     * Delegates with null attributes, so initView runs on both construction paths.
     */
    public ImageAndTextButton(Context context) {
        this(context, null);
    }

    public ImageAndTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setBackgroundResource(R.drawable.download_bottm);
        icon = new ImageView(context);
        icon.setImageResource(R.mipmap.add_appendix_fe);
        // Both icon dimensions wrap content, and the 5dp bottom margin is converted to pixels for
        // the current screen density.
        LinearLayout.LayoutParams layoutParams = new LayoutParams(-2, -2);
        layoutParams.setMargins(0, 0, 0, DensityUtils.dp2px(5.0F));
        addView(icon, layoutParams);
        label = new TextView(context);
        // Default label colour is opaque ARGB, dark grey.
        label.setTextColor(0xFF222222);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        label.setTypeface(Typeface.DEFAULT_BOLD);
        label.setSingleLine();
        label.setText(context.getString(R.string.collaboration_touch));
        addView(label);
    }

    public void setImage(int resource) {
        icon.setImageResource(resource);
    }

    public void setText(String text) {
        label.setText(text);
    }

    public void setTextColor(@ColorInt int color) {
        label.setTextColor(color);
    }

    /**
     * Unlike the 15sp default set in initView, this overload takes the size in scaled pixels
     * through TextView.setTextSize(float).
     */
    public void setTextSize(float size) {
        label.setTextSize(size);
    }
}
