/*
 * Opens the camera once the preview surface exists and asks for one frame at a time, decodes each
 * frame with ZXing, and re-arms the frame callback until a code is read. The camera is opened
 * either by the surface callback or directly in onResume() when the surface survived a pause. It
 * is released on pause and when the surface goes away, and a null camera is what lets the next
 * resume open it again.
 */
package cn.telvobex.feep.auth.views;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * Scans a QR code with the camera and returns its text as the extra EXTRA_RESULT (result OK);
 * leaving the screen returns nothing.
 */
@SuppressWarnings("deprecation")
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public static final String EXTRA_RESULT = "result";

    private final QRCodeReader reader = new QRCodeReader();
    private SurfaceView preview;
    private Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preview = new SurfaceView(this);
        setContentView(preview);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a pause the surface can still be valid, and then no new surfaceCreated() call
        // comes, so the camera is opened here directly; the null check prevents opening it twice.
        preview.getHolder().addCallback(this);
        Surface surface = preview.getHolder().getSurface();
        if (camera == null && surface != null && surface.isValid()) {
            surfaceCreated(preview.getHolder());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The callback is removed before the release, so surface events after a pause cannot open
        // the camera in the background.
        preview.getHolder().removeCallback(this);
        releaseCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            // A one-shot callback delivers a single frame; onPreviewFrame() asks for the next one
            // only after this one has been decoded.
            camera.setOneShotPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // No camera to use: nothing to scan with.
            releaseCamera();
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    /** Each preview frame (NV21) is searched for a QR code until one is found. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The frame is decoded with the camera's current preview size, so the byte array must
        // belong to that size.
        Camera.Size size = camera.getParameters().getPreviewSize();
        String text = decode(data, size.width, size.height);
        if (text == null) {
            camera.setOneShotPreviewCallback(this);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, text));
        finish();
    }

    /** The text of the QR code in a luminance-first frame, or null if it holds none. */
    String decode(byte[] frame, int width, int height) {
        // The source reads the first width*height bytes as luminance, which is the Y plane of an
        // NV21 frame, uses the whole frame and does not mirror it. For example, a 640x480 frame
        // uses its first 307200 bytes.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // The reader is reset after every frame, whether or not it found a code, so no state
            // carries into the next frame.
            reader.reset();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Clearing the field lets onResume() and surfaceCreated() open a camera again.
            camera = null;
        }
    }
}
