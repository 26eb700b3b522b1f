package com.garsadex.sdk.utils.ui;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * 有点击效果的StateListDrawable
 */
public class SelectorDrawable extends StateListDrawable {

    /**
     * 默认点击颜色
     */
    private static final int COLOR_PRESSED_DEFAULT = 0xffeaeaea;

    /**
     * 构造函数
     *
     * @param color       默认颜色
     * @param pressed     点击后的颜色
     * @param leftTop     左上的圆角
     * @param rightTop    右上的圆角
     * @param rightBottom 右下的圆角
     * @param leftBottom  左下的圆角
     */
    public SelectorDrawable(int color, int pressed, int leftTop, int rightTop, int rightBottom, int leftBottom) {
        createSelectorDrawable(color, pressed, leftTop, rightTop, rightBottom, leftBottom);
    }

    /**
     * 构造函数
     *
     * @param color       默认颜色
     * @param leftTop     左上的圆角
     * @param rightTop    右上的圆角
     * @param rightBottom 右下的圆角
     * @param leftBottom  左下的圆角
     */
    public SelectorDrawable(int color, int leftTop, int rightTop, int rightBottom, int leftBottom) {
        createSelectorDrawable(color, COLOR_PRESSED_DEFAULT, leftTop, rightTop, rightBottom, leftBottom);
    }

    /**
     * 创建SelectorDrawable
     *
     * @param color       默认颜色
     * @param pressed     点击后的颜色
     * @param leftTop     左上的圆角
     * @param rightTop    右上的圆角
     * @param rightBottom 右下的圆角
     * @param leftBottom  左下的圆角
     */
    private void createSelectorDrawable(int color, int pressed, int leftTop, int rightTop, int rightBottom, int leftBottom) {
        // Two separate shapes are needed because each ShapeDrawable owns its paint, and so its
        // color.
        ShapeDrawable pressDrawable = new ShapeDrawable(DrawableUtils
                .getRoundRectShape(leftTop, rightTop, rightBottom, leftBottom));
        pressDrawable.getPaint().setColor(pressed);
        ShapeDrawable normalDrawable = new ShapeDrawable(DrawableUtils
                .getRoundRectShape(leftTop, rightTop, rightBottom, leftBottom));
        normalDrawable.getPaint().setColor(color);
        // StateListDrawable uses the first matching entry, so the pressed entry must come before
        // the not-pressed one. The negated attribute means "not pressed".
        addState(new int[]{android.R.attr.state_pressed}, pressDrawable);
        addState(new int[]{-android.R.attr.state_pressed}, normalDrawable);
    }
}
