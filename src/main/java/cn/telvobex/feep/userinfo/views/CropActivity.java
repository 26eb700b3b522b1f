/*
 * Runs as a short flow. bindData decodes and crops the image named by the intent data, shows it
 * and keeps the bitmap in avatar. The toolbar's upload text writes that bitmap as a JPEG into the
 * cache directory and hands the file to AvatarUploadPresenter. Success sets RESULT_OK and closes
 * the screen, and leaving the screen cancels any running upload.
 */
package cn.telvobex.feep.userinfo.views;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import cn.telvobex.android.library.utility.LogUtils;
import cn.telvobex.feep.R;
import cn.telvobex.feep.account.contract.AvatarPresenter;
import cn.telvobex.feep.account.contract.UploadView;
import cn.telvobex.feep.account.presenter.AvatarUploadPresenter;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Cuts the picked image (the intent's data) to its centre square, at most AVATAR_SIZE pixels a side,
 * and uploads it as the new avatar.
 */
public class CropActivity extends BaseActivity implements UploadView {

    private static final int AVATAR_SIZE = 480;

    private AvatarPresenter presenter;
    private Bitmap avatar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.userinfo_avatar);
        toolbar.setRightText(R.string.userinfo_avatar_upload);
        toolbar.setRightTextClickListener(v -> upload());
    }

    @Override
    public void bindData() {
        // Created before the crop so that onDestroy, which follows the early finish below, has a
        // presenter to cancel.
        presenter = new AvatarUploadPresenter(this);
        avatar = crop(getIntent().getData());
        if (avatar == null) {
            ToastUtils2.show(getString(R.string.common_error_invalid_image));
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.iv_crop)).setImageBitmap(avatar);
    }

    private Bitmap crop(Uri source) {
        if (source == null) return null;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            Bitmap image = BitmapFactory.decodeStream(in);
            if (image == null) return null;
            int side = Math.min(image.getWidth(), image.getHeight());
            // The square is centred: a 1200×800 image gives side 800 at x 200, y 0, and a 300×400
            // image gives side 300 at x 0, y 50.
            Bitmap square = Bitmap.createBitmap(image, (image.getWidth() - side) / 2, (image.getHeight() - side) / 2, side, side);
            // Only shrinks: side 800 becomes 480×480, while side 300 is kept as is.
            return side > AVATAR_SIZE ? Bitmap.createScaledBitmap(square, AVATAR_SIZE, AVATAR_SIZE, true) : square;
        } catch (IOException | SecurityException e) {
            // An unreadable uri, a missing permission or a stream that is not an image all end in
            // null, which bindData turns into a toast and finish.
            return null;
        }
    }

    private void upload() {
        // A fixed name in the cache directory, so each upload overwrites the file of the one
        // before.
        File file = new File(getCacheDir(), "avatar.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90; try-with-resources closes the stream before the upload starts.
            avatar.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            file.delete();
        }
        presenter.uploadAvatar(Uri.fromFile(file));
    }

    @Override
    public void showLoading() {
        LogUtils.showLoading(this);
    }

    @Override
    public void hideLoading() {
        LogUtils.hideLoading();
    }

    @Override
    public void updateProgress(int progress) {
    }

    @Override
    public void onUploadSucceeded() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onUploadFailed() {
        // Only the loading indicator goes away; the screen stays open for another try.
        LogUtils.hideLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.cancelUpload();
    }
}
