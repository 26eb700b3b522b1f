/*
 * A popup with three choice rows and a cancel icon. The base constructor first calls
 * inflateContent, which inflates the layout and looks up the four views. It then calls
 * bindListeners, which forwards a click on any row to the shared listener along with that row and
 * makes the cancel icon dismiss the popup.
 */
package cn.telvobex.feep.knowledge.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.telvobex.feep.knowledge.R;

public class UploadFilePopupWindow extends BasePopupWindow {
    private RelativeLayout takePhotoItem;
    private RelativeLayout selectPictureItem;
    private RelativeLayout selectFileItem;
    private ImageView cancelIcon;

    public UploadFilePopupWindow(Activity activity, View anchor, int width, int height, boolean clippingEnable, float alpha, OnViewClickListener listener) {
        super(activity, anchor, width, height, clippingEnable, alpha, listener);
    }

    /**
     * This runs inside the super constructor after inflateContent, so the row fields are already
     * set, and having no initializers they are not overwritten afterwards.
     */
    public void bindListeners() {
        takePhotoItem.setOnClickListener((v) -> listener.onClick(takePhotoItem));

        selectPictureItem.setOnClickListener((v) -> listener.onClick(selectPictureItem));

        selectFileItem.setOnClickListener((v) -> listener.onClick(selectFileItem));

        // Cancel only dismisses the popup; the listener is not told.
        cancelIcon.setOnClickListener((v) -> dismiss());
    }

    public void inflateContent(Context context) {
        // The layout is inflated without a parent, so its root's layout params are dropped and the
        // size comes from the constructor's width and height.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_popwindow_upload_file, null);
        takePhotoItem = (RelativeLayout) contentView.findViewById(R.id.layout_popwindow_upload_file_rl_take_photo);
        selectPictureItem = (RelativeLayout) contentView.findViewById(R.id.layout_popwindow_upload_file_rl_select_picter);
        selectFileItem = (RelativeLayout) contentView.findViewById(R.id.layout_popwindow_upload_file_rl_select_file);
        cancelIcon = (ImageView) contentView.findViewById(R.id.layout_popwindow_upload_file_iv_cancel);
    }
}
