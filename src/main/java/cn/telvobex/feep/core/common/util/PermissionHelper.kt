/*
 * Asks the user for camera or storage permissions through RxPermissions and turns the single
 * Boolean result into a callback. A grant runs success, while a denial or a stream error runs the
 * optional onFailure, which is skipped when null.
 */
package cn.telvobex.feep.core.common.util

import android.Manifest
import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.tbruyelle.rxpermissions2.RxPermissions

object PermissionHelper {
    /**
     * The Disposable returned by subscribe is not kept, so the lint check on ignored results is
     * suppressed.
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun requestCamera(context: AppCompatActivity, success: () -> Unit, onFailure: (() -> Unit)? = null) {
        RxPermissions(context).request(Manifest.permission.CAMERA).subscribe(
                { granted: Boolean -> dispatchCameraResult(success, onFailure, granted) }
        ) { e: Throwable -> onCameraError(onFailure, e) }
    }

    private fun dispatchCameraResult(success: () -> Unit, onFailure: (() -> Unit)?, granted: Boolean) {
        if (granted) {
            success()
        } else {
            onFailure?.invoke()
        }
    }

    private fun onCameraError(onFailure: (() -> Unit)?, e: Throwable) {
        onFailure?.invoke()
    }

    @SuppressLint("CheckResult")
    @JvmStatic
    fun requestStorage(context: Fragment, success: () -> Unit, onFailure: (() -> Unit)? = null) {
        // With two permissions, RxPermissions emits one combined Boolean, true only when both read
        // and write are granted.
        RxPermissions(context).request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(
                { granted: Boolean ->
                    dispatchStorageResult(onFailure, success, granted)
                }
        ) { e: Throwable -> onStorageError(onFailure, e) }
    }

    private fun dispatchStorageResult(onFailure: (() -> Unit)?, success: () -> Unit, granted: Boolean?) {
        // Comparing to false means anything but an explicit denial, null included, counts as
        // success.
        if (granted == false) {
            onFailure?.invoke()
        } else {
            success()
        }
    }

    private fun onStorageError(onFailure: (() -> Unit)?, e: Throwable) {
        onFailure?.invoke()
    }
}
