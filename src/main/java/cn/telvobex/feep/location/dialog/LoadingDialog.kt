/*
 * Shows a loading layout in one transparent Dialog that is built on the first show call and reused
 * by every later one. show must run first: it stores the context that dismiss checks and builds
 * the dialog. The dialog's back-key and dismiss hooks read whichever callbacks the two listener
 * setters have stored at the moment they fire.
 */
package cn.telvobex.feep.location.dialog

import android.app.Dialog
import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import cn.telvobex.feep.location.R

class LoadingDialog{
    private var context: Context? = null
    private var dialog: Dialog? = null
    private var onDismissCallback:(() -> Unit)? = null
    private var onBackCallback:(() -> Unit)? = null

    fun dismiss() {
        // Skips dismissing while the stored activity is finishing; before any show both context
        // and dialog are null, so nothing happens.
        if (context is AppCompatActivity && (context as AppCompatActivity).isFinishing) {
            return
        }
        dialog?.dismiss()

    }

    fun setOnDismissListener(listener:() -> Unit) {
        onDismissCallback = listener
    }

    fun setOnBackListener(listener:() -> Unit) {
        onBackCallback = listener
    }

    fun show(context: Context, cancelable:Boolean) {
        this.context = context
        // A dialog built earlier is shown again as it is, so a new context or cancelable value
        // passed here never reaches it.
        if (dialog != null) {
            dialog!!.show()
            return
        }
        if (context is AppCompatActivity && context.isFinishing) {
            return
        }
        dialog = Dialog(context, R.style.TransparentDialogStyle)
        val loadingView = LayoutInflater.from(context).inflate(R.layout.core_view_loading_dialog, null)
        dialog!!.setContentView(loadingView)
        dialog!!.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // The back callback runs at most once and is then cleared. The dialog is only
                // hidden, not dismissed, so the dismiss callback does not fire and the same
                // instance can be shown again; returning false leaves the key unconsumed.
                onBackCallback?.invoke()
                onBackCallback = null
                dialog?.hide()
            }
            return@setOnKeyListener false
        }
        dialog!!.setCanceledOnTouchOutside(cancelable)
        dialog!!.setOnDismissListener {onDismissCallback?.invoke()}
        dialog!!.show()
    }

}
