/*
 * Runs the inherited location-service check as soon as it is created and leaves every other
 * outcome to the parent activity. Only the two failures are overridden, and each shows a hint and
 * closes the screen.
 */
package cn.telvobex.feep.location.assistant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.telvobex.feep.core.common.ToastUtils2
import cn.telvobex.feep.location.R

/**
 * Checks again what a sign needs after one failed for the network: the location permission, GPS,
 * the location service and the network. It closes when all is well (the sign is then retried)
 * and says what is missing otherwise.
 */
class SignInRapidlyActivity : SignInPermissionsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkLocationServiceAsync()
    }

    override fun onGpsDisabled() {
        ToastUtils2.showToast(getString(R.string.lbl_retry_network_connection))
        finish()
    }

    override fun onLocationServiceMissing() {
        ToastUtils2.showToast(getString(R.string.lbl_text_open_setting_gps))
        finish()
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SignInRapidlyActivity::class.java)
            // A context that is not an activity, such as the application, cannot start an activity
            // without a new task, so the flag is added only then.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
