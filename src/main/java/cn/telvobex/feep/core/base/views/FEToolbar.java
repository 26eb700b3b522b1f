/*
 * Builds its own child views in the constructor instead of using Toolbar's title: a centred title
 * TextView and four right-side items (text, button, icon and search icon) that stay hidden until a
 * setter gives them content. applyDefaultStyle or applyStyle colours all the texts and icons
 * together, and dispatchDraw draws the bottom line after the children. The right-side setters only
 * show an item; none of them hides it again, and each item takes its own click listener.
 */
package cn.telvobex.feep.core.base.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;

/**
 * The title bar of every screen: a back button on the left, a centred title, and on the right an
 * optional text, button, icon and search icon. A thin line runs along the bottom.
 */
public class FEToolbar extends Toolbar {

    private final TextView titleView;
    private final TextView rightTextView;
    private final Button rightButton;
    private final ImageView rightIcon;
    private final ImageView searchIcon;
    /**
     * applyDefaultStyle sets this colour; applyStyle leaves the line and the background as they
     * were.
     */
    private final Paint linePaint = new Paint();
    private boolean lineVisible = true;
    /**
     * Kept so setNavigationVisibility can bring back the same tinted icon after hiding it.
     */
    private final Drawable backIcon;

    public FEToolbar(Context context) {
        this(context, null);
    }

    public FEToolbar(Context context, AttributeSet attrs) {
        // Passing toolbarStyle keeps the theme's Toolbar defaults, as when the toolbar is inflated
        // from XML.
        this(context, attrs, androidx.appcompat.R.attr.toolbarStyle);
    }

    public FEToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Zero insets let the title and right items use the full width, with the back icon at the
        // very left edge.
        setContentInsetsRelative(0, 0);
        setContentInsetStartWithNavigation(0);
        // mutate gives this toolbar its own drawable state, so the colour filter set on it does
        // not tint other users of the same resource.
        backIcon = AppCompatResources.getDrawable(context, androidx.appcompat.R.drawable.abc_ic_ab_back_material).mutate();
        setNavigationIcon(backIcon);
        // Horizontal padding of 12 dp around the right-side items.
        int padding = dp(12);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // End-gravity children are laid out from the right edge in the order they are added.
        rightTextView = new TextView(context);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightTextView.setPadding(padding, 0, padding, 0);
        rightTextView.setGravity(Gravity.CENTER);
        rightTextView.setVisibility(GONE);
        // Added first, so the text sits at the far right, with the button, icon and search icon to
        // its left in that order.
        addView(rightTextView, endParams());

        rightButton = new Button(context);
        rightButton.setVisibility(GONE);
        addView(rightButton, endParams());

        rightIcon = new ImageView(context);
        rightIcon.setPadding(padding, 0, padding, 0);
        rightIcon.setVisibility(GONE);
        addView(rightIcon, endParams());

        searchIcon = new ImageView(context);
        searchIcon.setPadding(padding, 0, padding, 0);
        searchIcon.setImageDrawable(AppCompatResources.getDrawable(context, androidx.appcompat.R.drawable.abc_ic_search_api_material));
        searchIcon.setVisibility(GONE);
        addView(searchIcon, endParams());

        // Half a dp, but at least one pixel: at density 1, dp(1) is 1, so 0.5 is raised to 1; at
        // density 3, dp(1) is 3, so the line is 1.5 px.
        linePaint.setStrokeWidth(Math.max(1, dp(1) / 2f));
        // Runs last because applyColors needs every view and the back icon already assigned.
        applyDefaultStyle();
    }

    private LayoutParams endParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL);
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 1 dp at density 1.5 is 1.5 + 0.5, giving 2.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Dark texts and icons on a white bar. */
    public void applyDefaultStyle() {
        setBackgroundColor(Color.WHITE);
        applyColors(Color.parseColor("#333333"));
        linePaint.setColor(Color.parseColor("#E5E5E5"));
    }

    /** White texts and icons, for a bar laid over a coloured or pictured header. */
    public void applyStyle() {
        // Leaves the background and the line colour as they were.
        applyColors(Color.WHITE);
    }

    private void applyColors(int color) {
        titleView.setTextColor(color);
        rightTextView.setTextColor(color);
        // SRC_ATOP keeps each icon's shape and alpha and replaces its colour.
        backIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        rightIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        searchIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Toolbar's own constructor may set a title from XML before titleView exists.
        if (titleView == null) {
            super.setTitle(title);
            return;
        }
        titleView.setText(title);
    }

    @Override
    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    @Override
    public CharSequence getTitle() {
        return titleView.getText();
    }

    public TextView getToolbarTitle() {
        return titleView;
    }

    public void setNavigationVisibility(int visibility) {
        // Removing the icon removes the navigation button, and passing back the kept backIcon
        // restores it with its current tint; INVISIBLE counts as hidden here too.
        setNavigationIcon(visibility == VISIBLE ? backIcon : null);
    }

    public void setRightText(String text) {
        rightTextView.setText(text);
        // Setting the text is what shows the item; an empty string still shows it, and its padding
        // still takes up space.
        rightTextView.setVisibility(VISIBLE);
    }

    public void setRightText(int resId) {
        setRightText(getResources().getString(resId));
    }

    public String getRightText() {
        return rightTextView.getText().toString();
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public void setRightTextColor(int color) {
        // This colour holds until the next applyDefaultStyle or applyStyle call replaces it.
        rightTextView.setTextColor(color);
    }

    public void setRightTextClickListener(OnClickListener listener) {
        rightTextView.setOnClickListener(listener);
    }

    public void setRightButtonText(String text) {
        rightButton.setText(text);
        rightButton.setVisibility(VISIBLE);
    }

    public void setRightButtonListener(OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }

    public void setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
        rightIcon.setVisibility(VISIBLE);
    }

    public void setRightImageClickListener(OnClickListener listener) {
        rightIcon.setOnClickListener(listener);
    }

    public void showSearchButton() {
        searchIcon.setVisibility(VISIBLE);
    }

    public void setRightImageSearchClickListener(OnClickListener listener) {
        searchIcon.setOnClickListener(listener);
    }

    public void setLineVisibility(int visibility) {
        // Any value other than VISIBLE hides the line.
        lineVisible = visibility == VISIBLE;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children so the line lies on top of them along the bottom edge.
        super.dispatchDraw(canvas);
        if (lineVisible) {
            // Moved up by half the stroke width so the whole stroke stays inside the view: a 1.5
            // px line is centred at the height minus 0.75.
            float y = getHeight() - linePaint.getStrokeWidth() / 2;
            canvas.drawLine(0, y, getWidth(), y, linePaint);
        }
    }
}
