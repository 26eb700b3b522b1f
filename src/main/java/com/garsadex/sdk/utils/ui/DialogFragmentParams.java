/*
 * Carries dialog display settings from a builder to a dialog fragment as a Parcelable, so they can
 * be stored in the fragment's arguments Bundle. Callers set the public fields directly, and the
 * field initialisers are the defaults until they do. writeToParcel writes the fields and the
 * Parcel constructor reads them back, and both must keep the same order. CREATOR is how the Parcel
 * machinery rebuilds an instance. The two click listeners are not written, so an instance rebuilt
 * from a parcel has both of them null.
 */
package com.garsadex.sdk.utils.ui;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;

/**
 * Dialog Fragment的属性设置Parcel
 */
public class DialogFragmentParams implements Parcelable {
    private static final int RADIUS_DEFAULT = 35;

    /**
     * 确定
     */
    public int positiveButtonText;
    /**
     * 取消
     */
    public int negativeButtonText;
    /**
     * gravity
     */
    public int gravity = Gravity.NO_GRAVITY;
    /**
     * 点击外部是否可以取消
     */
    public boolean canceledOnTouchOutside = true;
    /**
     * 回退按钮可以取消
     */
    public boolean cancelable = true;
    /**
     * dialog宽度占屏幕宽度的百分比
     */
    public float width = 0.8f;
    /**
     * 背景透明度
     */
    public float alpha = 1.0f;
    /**
     * Animation style resource id, set through SheetDialog.Builder.setAnimStyle; it stays 0 if the
     * builder never sets it.
     */
    public int animStyle;
    /**
     * 是否启用背景遮罩
     */
    public boolean isDimEnabled = true;
    /**
     * 设置背景颜色
     */
    public int backgroundColor = Color.WHITE;
    /**
     * 背景的圆角的半径
     */
    public int radius = RADIUS_DEFAULT;
    /**
     * dialog的x位移
     */
    public int xOff;
    /**
     * dialog的y位移
     */
    public int yOff;
    /**
     * 确认按钮的监听事件
     */
    public View.OnClickListener positiveButtonListener;
    /**
     * 取消按钮的监听事件
     */
    public View.OnClickListener negativeButtonListener;

    public DialogFragmentParams() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, because a Parcel has no field names and one
     * mismatch shifts every later value. Each boolean comes back from one byte, and any non-zero
     * byte means true.
     */
    protected DialogFragmentParams(Parcel in) {
        positiveButtonText = in.readInt();
        negativeButtonText = in.readInt();
        gravity = in.readInt();
        canceledOnTouchOutside = in.readByte() != 0;
        cancelable = in.readByte() != 0;
        width = in.readFloat();
        alpha = in.readFloat();
        animStyle = in.readInt();
        isDimEnabled = in.readByte() != 0;
        backgroundColor = in.readInt();
        radius = in.readInt();
        xOff = in.readInt();
        yOff = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(positiveButtonText);
        dest.writeInt(negativeButtonText);
        dest.writeInt(gravity);
        // Each boolean is stored as a single byte, 1 or 0, which matches the != 0 test in the
        // Parcel constructor.
        dest.writeByte((byte) (canceledOnTouchOutside ? 1 : 0));
        dest.writeByte((byte) (cancelable ? 1 : 0));
        dest.writeFloat(width);
        dest.writeFloat(alpha);
        dest.writeInt(animStyle);
        dest.writeByte((byte) (isDimEnabled ? 1 : 0));
        dest.writeInt(backgroundColor);
        dest.writeInt(radius);
        dest.writeInt(xOff);
        dest.writeInt(yOff);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * The static factory that Parcelable requires: createFromParcel rebuilds an instance through
     * the protected Parcel constructor, and newArray supplies typed arrays.
     */
    public static final Creator<DialogFragmentParams> CREATOR = new Creator<DialogFragmentParams>() {
        public DialogFragmentParams createFromParcel(Parcel source) {
            return new DialogFragmentParams(source);
        }

        public DialogFragmentParams[] newArray(int size) {
            return new DialogFragmentParams[size];
        }
    };
}
