/*
 * Carries watermark display settings, keeping sizes, gradient and spacings as strings and
 * converting them to int only when read. Each numeric getter returns DEFAULT_SIZE, zero, when its
 * string is null, empty or unparsable, logging a warning or error instead of throwing. Colors and
 * the two booleans are plain fields with direct getters and setters, and no setter validates its
 * input.
 */
package com.garsadex.sandbox.config;

import android.text.TextUtils;

import com.garsadex.sdk.utils.SFLogN;

/**
 * 水印Bean对象
 *
 */

public class WatermarkBean {
    /**
     * Fallback for every string-backed numeric getter, so a missing or bad value reads the same as
     * a real zero.
     */
    private static final int DEFAULT_SIZE = 0;
    private static final String TAG = "WatermarkBean";
    /**
     * 水印显示内容
     */
    private String mText;
    /**
     * 水印文字颜色
     */
    private int mTextColor;
    /**
     * 水印文字大小
     */
    private String mTextSize;
    /**
     * 描边颜色
     */
    private int mBorderColor;
    /**
     * 描边宽度
     */
    private String mBorderSize;
    /**
     * 梯度
     */
    private String mGradient;
    /**
     * 水印间水平间距
     */
    private String mHorizontalSpacing;
    /**
     * 水印间行间距
     */
    private String mLineSpacing;
    /**
     * 水印用户名
     */
    private String mUserName;
    /**
     * 水印时间戳
     */
    private boolean mIsTimeStampOn;
    /**
     * 水印用户名
     */
    private boolean mIsShowUserName;

    public int getBorderColor() {
        return mBorderColor;
    }

    /**
     * Parsed on each call rather than cached, so a new string from the setter applies on the next
     * read.
     */
    public int getBorderSize() {
        // TextUtils.isEmpty covers both null and the empty string, so only non-empty text reaches
        // parseInt.
        if (TextUtils.isEmpty(mBorderSize)) {
            SFLogN.warn(TAG, "water mark config error,mBorderSize invalid");
            return DEFAULT_SIZE;
        }
        try {
            // parseInt takes an optional sign and decimal digits only: "12" gives 12 and "-3"
            // gives -3, while " 12", "12px" or "1.5" throw and fall back to 0.
            return Integer.parseInt(mBorderSize);
        } catch (NumberFormatException e) {
            SFLogN.error(TAG, "water mark config error,mBorderSize StringToInt NumberFormatException");
            SFLogN.info(TAG, "set water mark config mBorderSize: [%d]", DEFAULT_SIZE);
            return DEFAULT_SIZE;
        }
    }

    public int getGradient() {
        if (TextUtils.isEmpty(mGradient)) {
            SFLogN.warn(TAG, "water mark config error,mGradient invalid");
            return DEFAULT_SIZE;
        }
        try {
            // Same rule as getBorderSize: "5" gives 5, "five" gives 0.
            return Integer.parseInt(mGradient);
        } catch (NumberFormatException e) {
            SFLogN.error(TAG, "water mark config error,mGradient StringToInt NumberFormatException");
            SFLogN.info(TAG, "set water mark config mGradient: [%d]", mGradient);
            return DEFAULT_SIZE;
        }
    }

    public int getHorizontalSpacing() {
        if (TextUtils.isEmpty(mHorizontalSpacing)) {
            SFLogN.warn(TAG, "water mark config error,mHorizontalSpacing invalid");
            return DEFAULT_SIZE;
        }
        try {
            // Same null, empty and parse fallback as the other numeric getters.
            return Integer.parseInt(mHorizontalSpacing);
        } catch (NumberFormatException e) {
            SFLogN.error(TAG, "water mark config error,mHorizontalSpacing StringToInt NumberFormatException");
            SFLogN.info(TAG, "set water mark config mHorizontalSpacing: [%d]", mGradient);
            return DEFAULT_SIZE;
        }
    }

    public int getLineSpacing() {
        if (TextUtils.isEmpty(mLineSpacing)) {
            SFLogN.warn(TAG, "water mark config error,mLineSpacing invalid");
            return DEFAULT_SIZE;
        }
        try {
            // Same fallback: "" and "abc" both yield 0 here.
            return Integer.parseInt(mLineSpacing);
        } catch (NumberFormatException e) {
            SFLogN.error(TAG, "water mark config error,mLineSpacing StringToInt NumberFormatException");
            SFLogN.info(TAG, "set water mark config mLineSpacing: [%d]", mGradient);
            return DEFAULT_SIZE;
        }
    }

    /**
     * Returned as stored and may be null; unlike the numeric getters there is no fallback.
     */
    public String getText() {
        return mText;
    }

    public int getTextColor() {
        return mTextColor;
    }

    /**
     * A stored "0" and a missing size both yield 0, so callers cannot tell them apart.
     */
    public int getTextSize() {
        if (TextUtils.isEmpty(mTextSize)) {
            SFLogN.warn(TAG, "water mark config error,mTextSize invalid");
            return DEFAULT_SIZE;
        }
        try {
            return Integer.parseInt(mTextSize);
        } catch (NumberFormatException e) {
            SFLogN.error(TAG, "water mark config error,mTextSize StringToInt NumberFormatException");
            SFLogN.info(TAG, "set water mark config mTextSize: [%d]", DEFAULT_SIZE);
            return DEFAULT_SIZE;
        }
    }

    public String getUserName() {
        return mUserName;
    }

    /**
     * Plain flag; nothing ties it to whether a user name was set.
     */
    public boolean isIsShowUserName() {
        return mIsShowUserName;
    }

    public boolean isIsTimeStampOn() {
        return mIsTimeStampOn;
    }

    public void setBorderColor(int mBorderColor) {
        this.mBorderColor = mBorderColor;
    }

    /**
     * Stores the raw string; its validity is checked only when getBorderSize parses it.
     */
    public void setBorderSize(String mBorderSize) {
        this.mBorderSize = mBorderSize;
    }

    public void setGradient(String mGradient) {
        this.mGradient = mGradient;
    }

    public void setHorizontalSpacing(String horizontalSpacing) {
        this.mHorizontalSpacing = horizontalSpacing;
    }

    public void setIsShowUserName(boolean isShowUserName) {
        this.mIsShowUserName = isShowUserName;
    }

    public void setIsTimeStampOn(boolean isTimeStampOn) {
        this.mIsTimeStampOn = isTimeStampOn;
    }

    public void setLineSpacing(String mLineSpacing) {
        this.mLineSpacing = mLineSpacing;
    }

    public void setText(String text) {
        this.mText = text;
    }

    public void setTextColor(int textColor) {
        this.mTextColor = textColor;
    }

    public void setTextSize(String textSize) {
        this.mTextSize = textSize;
    }

    public void setUserName(String userName) {
        this.mUserName = userName;
    }

    /**
     * Prints the raw strings in quotes, not parsed values, so an unparsable size appears exactly
     * as given.
     */
    @Override
    public String toString() {
        return "WatermarkBean{" +
                "mText='" + mText + '\'' +
                ", mTextColor=" + mTextColor +
                ", mTextSize='" + mTextSize + '\'' +
                ", mBorderColor=" + mBorderColor +
                ", mBorderSize='" + mBorderSize + '\'' +
                ", mGradient='" + mGradient + '\'' +
                ", mHorizontalSpacing='" + mHorizontalSpacing + '\'' +
                ", mLineSpacing='" + mLineSpacing + '\'' +
                ", mUserName='" + mUserName + '\'' +
                ", mIsTimeStampOn=" + mIsTimeStampOn +
                ", mIsShowUserName=" + mIsShowUserName +
                '}';
    }
}
