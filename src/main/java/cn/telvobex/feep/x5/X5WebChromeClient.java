/*
 * Connects the X5 web view's browser callbacks to the host activity. It asks the user about
 * location access, shows JavaScript alerts, forwards load progress and handles page file requests.
 * onShowFileChooser stores the page's callback and a fresh camera file path in shared fields, then
 * shows a chooser dialog. Choosing the camera only notifies the ChromeCallback listener. The
 * public launchCamera, pickAndCompressImage, sendCameraFile and deliverFile methods let the host
 * finish the request, and they all end in deliverFiles.
 */
package cn.telvobex.feep.x5;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.dialog.MessageDialog;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class X5WebChromeClient extends WebChromeClient {

    /**
     * Listener set through setListener; both methods are skipped when none is set.
     */
    public interface ChromeCallback {
        void onProgress(int progress);
        void onCameraChosen();
    }

    private Activity activity;
    private ValueCallback<Uri> fileCallback;
    private ValueCallback<Uri[]> filesCallback;
    private X5ChooseFileDialog chooserDialog;
    private File cameraFile;

    private ChromeCallback callback;

    public X5WebChromeClient(Activity activity) {
        this.activity = activity;
    }

    /**
     * Builds a timestamped JPEG path under the image cache directory, creating the directory if
     * needed, but does not create the file itself. The timestamp has one-second resolution, so two
     * calls within the same second give the same path. Returns null if anything throws.
     */
    private File createImageFile() {
        try {
            File storageDirectory = new File(FeepCore.getServiceProvider().getImageCachePath());
            if (!storageDirectory.exists()) {
                storageDirectory.mkdirs();
            }
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String fileName = "IMG_" + timeStamp + ".jpg";
            return new File(storageDirectory.getAbsolutePath() + File.separator + fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public ValueCallback<Uri> getFileCallback() {
        return fileCallback;
    }

    /**
     * On API 24 and above the file is exposed as a FileProvider content URI, because plain file
     * URIs can't be shared with other apps there. Older versions use a file URI.
     */
    public void sendCameraFile(File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, "cn.telvobex.feep.media.feprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        deliverFile(uri);
    }

    /**
     * A true isCamera answers the pending request with no file. Otherwise the photo in cameraFile
     * is compressed with Luban into the image cache. A successful compression sends the compressed
     * file, and a compression error falls back to sending the original photo.
     */
    public void pickAndCompressImage(boolean isCamera) {
        if (isCamera) {
            deliverFile(null);
            return;
        }
        // Compress the captured photo before passing it on; GIFs are not compressed.
        Luban.Builder compressObject = Luban.with(activity);
        compressObject.load(cameraFile);
        // Luban leaves files at or below this size in KB uncompressed.
        compressObject.ignoreBy(100);
        compressObject.setTargetDir(FeepCore.getServiceProvider().getImageCachePath());
        compressObject.filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"));
        compressObject.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                sendCameraFile(file);
            }

            @Override
            public void onError(Throwable e) {
                sendCameraFile(cameraFile);
            }
        });
        // The page gets a result only through the listener callbacks above, not from this call.
        compressObject.launch();
    }

    /**
     * A null URI becomes a null array, which the web view reads as a cancelled selection.
     */
    public void deliverFile(Uri uri) {
        Uri[] uris = uri == null ? null : new Uri[]{ uri };
        deliverFiles(uris);
    }

    /**
     * Each stored request is answered at most once. The callback is cleared after use, so later
     * calls do nothing until onShowFileChooser stores a new one. The single-URI fileCallback is
     * not used here.
     */
    public void deliverFiles(Uri[] uris) {
        if (this.filesCallback != null) {
            this.filesCallback.onReceiveValue(uris);
            this.filesCallback = null;
        }
    }

    /**
     * Writes the photo to cameraFile, so onShowFileChooser must have set it first. Request code
     * 109 identifies the result. If no camera app exists, the pending request is answered with
     * null.
     */
    public void launchCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri outputUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Lets the camera app use the content URI.
            takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            outputUri = FileProvider.getUriForFile(activity, "cn.telvobex.feep.media.feprovider", cameraFile);
        } else {
            outputUri = Uri.fromFile(cameraFile);
        }

        if (outputUri != null) {
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        }

        takePictureIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        try {
            activity.startActivityForResult(takePictureIntent, 109);
        } catch (ActivityNotFoundException e) {
            deliverFiles(null);
        }
    }

    public void setListener(ChromeCallback callback) {
        this.callback = callback;
    }

    public void setFileCallback(ValueCallback<Uri> fileCallback) {
        this.fileCallback = fileCallback;
    }

    /**
     * If the activity is gone or finishing, access is denied at once. Otherwise OK grants access,
     * while Cancel or dismissing the dialog denies it. The last argument false means the decision
     * is not remembered.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
        if (activity == null || activity.isFinishing()) {
            callback.invoke(origin, false, false);
        } else {
            new AlertDialog.Builder(activity)
                    .setMessage(origin + " wants to use your location")
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.invoke(origin, true, false))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.invoke(origin, false, false))
                    .setOnCancelListener(dialog -> callback.invoke(origin, false, false))
                    .show();
        }
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    /**
     * The result is cancelled right away, so the script continues without waiting for the dialog.
     * Returning true tells the web view the alert was handled here.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        MessageDialog.Builder builder = new MessageDialog.Builder(this.activity);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton(null, Dialog::dismiss);
        MessageDialog alertDialog = builder.build();
        alertDialog.show();
        result.cancel();
        return true;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        super.onProgressChanged(webView, progress);

        if (callback != null) {
            callback.onProgress(progress);
        }
    }

    /**
     * Returns false when the activity is not an AppCompatActivity, because the dialog needs its
     * support fragment manager. Each call replaces cameraFile and filesCallback.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (!(activity instanceof AppCompatActivity)) {
            return false;
        }

        this.cameraFile = createImageFile();
        this.filesCallback = filePathCallback;

        X5ChooseFileDialog chooseDialog = new X5ChooseFileDialog();
        chooseDialog.setListener(new X5ChooseFileDialog.OnFileChooseListener() {
            @Override
            public void onCancel() {
                deliverFiles(null);
            }

            @Override
            public void onCamera() {
                if (callback != null) {
                    callback.onCameraChosen();
                }
            }
        });

        this.chooserDialog = chooseDialog;

        chooseDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "dialog-choose");
        return true;
    }

    /**
     * Older single-file path. It opens a system picker for any file type under request code 100.
     * Its result must go through getFileCallback, because deliverFiles ignores fileCallback.
     */
    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        fileCallback = valueCallback;

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        activity.startActivityForResult(Intent.createChooser(intent, "File Browser"), 100);
    }
}
