/*
 * Shows the string from the "qrCode" intent extra as a QR image and saves what the image view
 * displays as a JPEG under a folder named by the "title" extra. Both jobs run as RxJava chains
 * that show a loading indicator first and hide it in doOnNext or doOnError on the main thread,
 * before the subscriber updates the view or toasts. The companion helpers reach the activity's
 * qrImage, set in bindView, through an explicit activity argument.
 */
package cn.telvobex.feep.meeting

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.widget.ImageView
import cn.telvobex.android.library.utility.LogUtils
import cn.telvobex.feep.core.base.component.BaseActivity
import cn.telvobex.feep.core.base.views.FEToolbar
import cn.telvobex.feep.core.common.ToastUtils2
import cn.telvobex.feep.core.common.util.DateUtils2
import cn.squirtlez.frouter.annotations.Route
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import java.io.File
import java.io.FileOutputStream
import java.util.HashMap
import java.util.concurrent.TimeUnit

@Route(value = "/meeting/qrcode")
class MeetingQRCodeActivity : BaseActivity() {
    /**
     * Null until bindView runs; the helpers then read its measured size, which is 0 before layout.
     */
    private var qrImage: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.meeting_qrcode_activity)
    }

    override fun bindData() {
        val qrCode = intent.getStringExtra("qrCode")

        // A missing or empty extra closes the screen without generating anything.
        if (TextUtils.isEmpty(qrCode)) finish()
        else generateQrCode(qrCode)
    }

    private fun generateQrCode(qrCode: String) {
        LogUtils.showLoading(this)

        // The one-second delay comes before createQrBitmap reads qrImage's size; delay also moves
        // the map off the io scheduler onto RxJava's computation scheduler.
        Observable.just(qrCode)
                .delay(1, TimeUnit.SECONDS)
                .map { s -> createQrBitmap(this, qrCode, s) }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { bitmap -> onBitmapReady(bitmap) }
                .doOnError { throwable -> onBitmapError(throwable) }
                .subscribe({ bitmap -> showQrBitmap(this, bitmap) }, { throwable -> showError(throwable) })
    }

    override fun bindView() {
        qrImage = findViewById<ImageView>(R.id.qrImage)
        // Only the first click in any one-second window starts a save.
        RxView.clicks(findViewById(R.id.saveQrCodeBtn))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { o -> saveQrImage(this, o) }
    }

    override fun toolBar(toolbar: FEToolbar?) {
        if (toolbar != null) toolbar.title = "二维码"
    }

    companion object {

        //生成二维码
        private fun createQrBitmap(activity: MeetingQRCodeActivity,
                                   qrCode: String, value: String): Bitmap {
            // With no view or an unmeasured one, both sizes are 0 and Bitmap.createBitmap throws,
            // which ends in showError.
            val width = if (activity.qrImage == null) 0 else activity.qrImage!!.measuredWidth
            val height = if (activity.qrImage == null) 0 else activity.qrImage!!.measuredHeight

            val hints = HashMap<EncodeHintType, Any>()
            //内容所使用字符集编码
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8")
            // The matrix is scaled to at least width by height, so every index read below is in
            // range.
            val matrix = QRCodeWriter().encode(qrCode, BarcodeFormat.QR_CODE, width, height, hints)
            val pixels = IntArray(width * height)
            for (y in 0..height - 1) {
                // Row-major fill: with width 300, pixel x=5, y=2 lands at index 605.
                for (x in 0..width - 1) {
                    //由于二维码是黑白二维码，所以亮度实际是 0或者1
                    pixels[y * width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            return bitmap
        }

        private fun onBitmapReady(bitmap: Bitmap) {
            LogUtils.hideLoading()
        }

        private fun onBitmapError(e: Throwable) {
            LogUtils.hideLoading()
        }

        private fun showQrBitmap(activity: MeetingQRCodeActivity, bitmap: Bitmap) {
            if (activity.qrImage != null) {
                activity.qrImage!!.setImageBitmap(bitmap)
            }
        }

        private fun saveQrImage(activity: MeetingQRCodeActivity, o: Any?) {
            LogUtils.showLoading(activity)

            val title = activity.intent.getStringExtra("title")
            // A missing title extra concatenates as the folder name "null".
            val qrImagePath = Environment.getExternalStoragePublicDirectory("").toString() + "/" + title

            val now = DateUtils2.formatDateTime(System.currentTimeMillis())
            val qrImageFileName = "$now.jpg"

            val targetDir = File(qrImagePath)
            // mkdir creates only this last folder, not missing parents.
            if (!targetDir.exists()) {
                targetDir.mkdir()
            }
            val targetFile = File(targetDir, qrImageFileName)

            // The emitted path is ignored; the steps work on targetFile captured from above.
            Observable.just(qrImagePath)
                    .map { deleteExistingFile(targetFile, it) }
                    .map { file -> saveBitmapToFile(activity, file) }
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { integer -> scanMediaFile(targetFile, activity, integer) }
                    .doOnError { throwable -> onSaveError(throwable) }
                    .subscribe { integer -> onSaveSuccess(integer) }
        }

        /**
         * Removes a same-named earlier file so the save starts fresh.
         */
        private fun deleteExistingFile(targetFile: File, dir: String): File {
            if (targetFile.exists()) targetFile.delete()
            return targetFile
        }

        /**
         * Redraws the view's current rendering, not the encoded matrix, into a bitmap of its
         * measured size, then writes it as JPEG at quality 100.
         */
        private fun saveBitmapToFile(activity: MeetingQRCodeActivity, file: File): Int {
            val width = if (activity.qrImage == null) 0 else activity.qrImage!!.measuredWidth
            val height = if (activity.qrImage == null) 0 else activity.qrImage!!.measuredHeight
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            if (activity.qrImage != null) activity.qrImage!!.draw(canvas)

            val fout = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout)
            fout.flush()
            fout.close()
            // Fixed value; neither doOnNext nor the subscriber reads it.
            return 200
        }

        /**
         * Hides the loading indicator, then asks the media scanner to index the new file so
         * galleries can list it.
         */
        private fun scanMediaFile(targetFile: File, activity: MeetingQRCodeActivity, integer: Int?) {
            LogUtils.hideLoading()
            val uri = Uri.fromFile(targetFile)
            activity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
        }

        private fun onSaveError(throwable: Throwable) {
            LogUtils.hideLoading()
        }

        private fun onSaveSuccess(integer: Int?) {
            ToastUtils2.showToast("保存成功")
        }

        /**
         * Called after onBitmapError has hidden the loading indicator; prints the stack trace and
         * shows a failure toast.
         */
        private fun showError(throwable: Throwable) {
            throwable.printStackTrace()
            ToastUtils2.showToast("二维码生成失败，请联系管理员")
        }
    }


}
