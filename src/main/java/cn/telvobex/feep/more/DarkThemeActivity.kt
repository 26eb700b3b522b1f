package cn.telvobex.feep.more

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import cn.telvobex.feep.R
import cn.telvobex.feep.auth.login.NewLoginActivity
import cn.telvobex.feep.core.FeepCore
import cn.telvobex.feep.core.base.component.BaseActivity
import cn.telvobex.feep.core.base.views.FEToolbar
import cn.telvobex.feep.core.base.views.UISwitchButton
import cn.telvobex.feep.core.common.util.DarkModeUtils
import cn.telvobex.feep.core.common.util.PreferenceUtils
import cn.telvobex.feep.core.dialog.CommonDialog

import kotlin.system.exitProcess

class DarkThemeActivity : BaseActivity() {
    /**
     * Holds "default", "light" or "dark". It is compared with the saved preference when leaving,
     * to decide whether a restart prompt is needed.
     */
    var darkMode: String? = null

    private fun onDarkSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            darkMode = "default"
            findViewById<LinearLayout>(R.id.ll_manual).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_manual).visibility = View.VISIBLE
            // Turning the switch off does not change darkMode; it keeps its value until a row is
            // tapped. Only the tick follows the theme now on screen.
            findViewById<ImageView>(R.id.iv_dark_model).visibility = if (DarkModeUtils.isDarkMode(this)) View.VISIBLE else View.GONE
            findViewById<ImageView>(R.id.iv_normal_model).visibility = if (!DarkModeUtils.isDarkMode(this)) View.VISIBLE else View.GONE
        }
    }

    private fun onLightModeClicked(view: View) {
        findViewById<ImageView>(R.id.iv_normal_model).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_dark_model).visibility = View.GONE
        darkMode = "light"
    }

    private fun onDarkModeClicked(view: View) {
        findViewById<ImageView>(R.id.iv_dark_model).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_normal_model).visibility = View.GONE
        darkMode = "dark"
    }


    private fun onBackClicked(view: View) {
        // The dialog appears only when the choice differs from the saved value ("default" if none
        // is saved). Otherwise the screen just closes.
        if (!TextUtils.equals(darkMode, PreferenceUtils.get("pre_dark_mode", "default"))) {
            CommonDialog.Builder(this).apply {
                this.titleTextId(null)
                this.setMessage(resources.getString(R.string.dark_mode_exit_tip))
                this.setPositiveButton(null) { dialog -> restartAfterThemeChange(dialog) }
                this.setNegativeButton(null, null)
            }.build().show()
        } else {
            finish()
        }
    }

    // Saves the chosen mode, then restarts the app so that the theme is applied
    private fun restartAfterThemeChange(dialog: AlertDialog?) {
        // The mode is saved before the process is killed, so the next launch reads the new value.
        PreferenceUtils.put("pre_dark_mode", darkMode)
        val intent = Intent(this, NewLoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        this.startActivity(intent)
        // Open activities are finished before the process is killed.
        FeepCore.getLogger().finishAll()
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }

    override fun bindView() {
        super.bindView()
        findViewById<UISwitchButton>(R.id.bt_change_dark_mode).setOnCheckedChangeListener { buttonView, isChecked -> onDarkSwitchChanged(buttonView, isChecked) }
        findViewById<RelativeLayout>(R.id.rl_normal).setOnClickListener({ view -> onLightModeClicked(view) })
        findViewById<RelativeLayout>(R.id.rl_dark).setOnClickListener { view -> onDarkModeClicked(view) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dark_mode)
        // A missing preference counts as "default", which means the switch is on and the manual
        // choices are hidden.
        darkMode = PreferenceUtils.get("pre_dark_mode", "default")
        if (TextUtils.equals(darkMode, "default")) {
            findViewById<UISwitchButton>(R.id.bt_change_dark_mode).isChecked = true
            findViewById<LinearLayout>(R.id.ll_manual).visibility = View.GONE
        } else {
            findViewById<UISwitchButton>(R.id.bt_change_dark_mode).isChecked = false
            findViewById<LinearLayout>(R.id.ll_manual).visibility = View.VISIBLE
            // A saved value other than "dark" or "light" leaves both ticks hidden.
            findViewById<ImageView>(R.id.iv_dark_model).visibility = if (TextUtils.equals(darkMode, "dark")) View.VISIBLE else View.GONE
            findViewById<ImageView>(R.id.iv_normal_model).visibility = if (TextUtils.equals(darkMode, "light")) View.VISIBLE else View.GONE
        }
    }

    override fun toolBar(toolbar: FEToolbar) {
        toolbar.setTitle(R.string.dark_mode)
        toolbar.setRightButtonText(getString(R.string.finsh))
        toolbar.setRightButtonListener { view -> onBackClicked(view) }
    }

}
