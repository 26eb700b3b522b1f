/*
 * Builds one list row in code: a horizontal LinearLayout with a 24 dp icon on the left and a
 * vertical column that stacks a name line above a second, extra line of text. The constructor
 * reads the row's minimum height and background from the theme, then creates and attaches the
 * icon, the text column, the name view and the extend view, in that order. The row sets no content
 * itself. Callers fill the three children through the getters, which return the instances created
 * here.
 */
package com.garsadex.sandbox.business.share.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ResolverListItemView extends LinearLayout {
    private final Context mContext;

    private final DisplayMetrics mDisplayMetrics;

    private final ImageView mIconView;

    private final TextView mNameView;

    private final TextView mExtendView;

    public ResolverListItemView(Context pContext) {
        super(pContext);

        // These two fields must be set before any create helper runs, because every helper reads
        // mContext and dp2px reads mDisplayMetrics.
        mContext = pContext;
        mDisplayMetrics = mContext.getResources().getDisplayMetrics();

        // Set all attributes into view
        TypedArray ta = mContext.obtainStyledAttributes(
                new int[] {
                        android.R.attr.listPreferredItemHeightSmall,
                        android.R.attr.activatedBackgroundIndicator });
        // If the theme lacks the attribute, this falls back to 0 px, so the row becomes only as
        // tall as its content plus the 4 dp vertical padding.
        final int height = ta.getDimensionPixelSize(0, 0);
        final Drawable selectableItemBackground = ta.getDrawable(1);
        ta.recycle();
        this.setOrientation(HORIZONTAL);
        // The row uses ListView child params. Its width fills the list, and its height wraps the
        // content but never drops below the theme minimum set next.
        this.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        this.setMinimumHeight(height);
        this.setPadding(0, dp2px(4), 0, dp2px(4));
        // The theme's activated indicator lets the row show the activated-state highlight, e.g.
        // when it is checked in a choice-mode list.
        this.setBackgroundDrawable(selectableItemBackground);

        // Create and append icon view
        mIconView = createIconView();
        // The order of the addView calls sets the left-to-right order, so the icon comes before
        // the text column.
        this.addView(mIconView);

        // Create a container for texts
        LinearLayout textViewHolder = createTextViewHolder();
        this.addView(textViewHolder);

        // Append name view to container
        mNameView = createNameView();
        // The name is added to the vertical holder before the extend view, so it sits on top.
        textViewHolder.addView(mNameView);

        // Append extend view to container
        mExtendView = createExtendView();
        textViewHolder.addView(mExtendView);
    }

    /**
     * Create item extend view.
     * 
     * @return TextView
     */
    private TextView createExtendView() {
        TextView extendView = new TextView(mContext);
        TypedArray ta = mContext.obtainStyledAttributes(
                new int[] {
                        android.R.attr.textAppearanceSmall });
        // getResourceId returns 0 if the theme does not define a small text appearance.
        final int textAppearance = ta.getResourceId(0, 0);
        ta.recycle();
        extendView.setLayoutParams(new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        extendView.setTextAppearance(mContext, textAppearance);
        // Each text line is limited to one line. The marquee scroll only runs while the TextView
        // is selected; otherwise overflowing text is cut.
        extendView.setMinLines(1);
        extendView.setMaxLines(1);
        extendView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        return extendView;
    }

    /**
     * Create item icon view.
     * 
     * @return ImageView
     */
    private ImageView createIconView() {
        ImageView iconView = new ImageView(mContext);
        TypedArray ta = mContext.obtainStyledAttributes(new int[] {
                android.R.attr.listPreferredItemPaddingLeft });
        final int paddingLeft = ta.getDimensionPixelOffset(0, 0);
        ta.recycle();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                dp2px(24), dp2px(24));
        layoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        // The theme's left list padding becomes the icon's margin, so the icon lines up with the
        // list's standard left inset.
        layoutParams.leftMargin = paddingLeft;
        // A 24 dp icon plus 12 dp margins above and below makes 48 dp of content, e.g. at density
        // 2.0 that is 48 + 24 + 24 = 96 px, before the row's own 4 dp padding.
        layoutParams.topMargin = dp2px(12);
        layoutParams.bottomMargin = dp2px(12);
        iconView.setLayoutParams(layoutParams);
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return iconView;
    }

    /**
     * Create item name view.
     * 
     * @return TextView
     */
    private TextView createNameView() {
        TextView nameView = new TextView(mContext);
        TypedArray ta = mContext.obtainStyledAttributes(
                new int[] {
                        android.R.attr.textAppearanceMedium,
                        android.R.attr.textColorPrimary });
        final int textAppearance = ta.getResourceId(0, 0);
        final int textColorPrimary = ta.getColor(1, 0);
        ta.recycle();
        nameView.setLayoutParams(new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        nameView.setTextAppearance(mContext, textAppearance);
        // The color is applied after the appearance, so the theme's primary text color wins over
        // the appearance's own color. A missing attribute gives 0, which is fully transparent.
        nameView.setTextColor(textColorPrimary);
        nameView.setMinLines(1);
        nameView.setMaxLines(1);
        nameView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        return nameView;
    }

    /**
     * Create holder of item name and extend.
     * 
     * @return LinearLayout
     */
    private LinearLayout createTextViewHolder() {
        LinearLayout textViewHolder = new LinearLayout(mContext);
        TypedArray ta = mContext.obtainStyledAttributes(new int[] {
                android.R.attr.listPreferredItemPaddingLeft,
                android.R.attr.listPreferredItemPaddingRight });
        // The same left inset used as the icon's margin becomes this holder's left padding, so the
        // gap between icon and text equals that inset.
        final int paddingLeft = ta.getDimensionPixelOffset(0, 0);
        final int paddingRight = ta.getDimensionPixelOffset(1, 0);
        ta.recycle();
        textViewHolder.setOrientation(LinearLayout.VERTICAL);
        textViewHolder.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        textViewHolder.setLayoutParams(params);
        textViewHolder.setPadding(paddingLeft, 0, paddingRight, 0);
        return textViewHolder;
    }

    /**
     * The cast truncates rather than rounds, e.g. 4 dp at density 2.625 is 10.5, which becomes 10
     * px.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, mDisplayMetrics);
    }

    /**
     * @return the extend view
     */
    public TextView getExtendView() {
        // This always returns the view built in the constructor, so text set through it shows up
        // in this row.
        return mExtendView;
    }

    /**
     * @return the icon view
     */
    public ImageView getIconView() {
        return mIconView;
    }

    /**
     * @return the name view
     */
    public TextView getNameView() {
        return mNameView;
    }
}
