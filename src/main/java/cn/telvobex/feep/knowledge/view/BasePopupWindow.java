/*
 * A PopupWindow base that dims its host activity while shown and restores full opacity on dismiss.
 * The constructor stores its arguments, then calls inflateContent, setupWindow and bindListeners
 * in that order. Subclasses must therefore assign contentView in inflateContent before setupWindow
 * uses it, and bindListeners can rely on the inflated views. Subclass clicks go to the shared
 * OnViewClickListener along with the tapped view.
 */
package cn.telvobex.feep.knowledge.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class BasePopupWindow extends PopupWindow {
    public Activity activity;
    private float alpha;
    public int width;
    public int height;
    public OnViewClickListener listener;
    public View anchorView;
    public View contentView;

    /**
     * The abstract calls run before subclass field initializers, so a subclass field given an
     * explicit initializer would be reset after inflateContent had assigned it.
     */
    public BasePopupWindow(Activity activity, View anchor, int width, int height, boolean clippingEnable, float alpha, OnViewClickListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        this.anchorView = anchor;
        this.width = width;
        this.height = height;
        this.alpha = alpha;
        inflateContent(activity);
        setupWindow(clippingEnable);
        bindListeners();
    }

    public abstract void inflateContent(Context context);

    public abstract void bindListeners();

    public void setupWindow(boolean clippingEnable) {
        // Passing true turns clipping off, which lets the popup extend past the screen edges;
        // false leaves PopupWindow's default.
        if (clippingEnable) {
            this.setClippingEnabled(false);
        }

        this.setContentView(this.contentView);
        this.setWidth(this.width);
        this.setHeight(this.height);
        this.setFocusable(true);
        // The colour has zero alpha, so the background is transparent while still being non-null.
        this.setBackgroundDrawable(new ColorDrawable(16777215));
        WindowManager.LayoutParams attributes = this.activity.getWindow().getAttributes();
        // Zero is treated as "not given" and becomes 0.6, so this path can never make the activity
        // window fully invisible.
        if (this.alpha == 0.0F) {
            this.alpha = 0.6F;
        }

        // Dim the activity window behind the popup
        attributes.alpha = this.alpha;
        this.activity.getWindow().addFlags(2);
        // Writing the attributes back is what applies the new alpha; changing the returned object
        // alone has no effect.
        this.activity.getWindow().setAttributes(attributes);
        this.contentView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Dismiss when a touch is released above the content
                int height = BasePopupWindow.this.contentView.getTop();
                int y = (int) event.getY();
                if (event.getAction() == 1 && y < height) {
                    BasePopupWindow.this.dismiss();
                }

                // Returning true consumes every touch that reaches the content view itself,
                // including touches below its top.
                return true;
            }
        });
    }

    public void showAtGravity(int gravity) {
        // Position comes only from gravity, with zero offsets; the anchor view supplies the window
        // to attach to.
        this.showAtLocation(this.anchorView, gravity, 0, 0);
    }

    /**
     * Restores the activity window to full opacity on every call to dismiss, undoing the dimming
     * set in setupWindow.
     */
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams attributes = this.activity.getWindow().getAttributes();
        attributes.alpha = 1.0F;
        this.activity.getWindow().addFlags(2);
        this.activity.getWindow().setAttributes(attributes);
    }

    /**
     * Receives the view that was tapped, so one listener can tell several items apart by identity.
     */
    public interface OnViewClickListener {
        void onClick(View view);
    }
}
