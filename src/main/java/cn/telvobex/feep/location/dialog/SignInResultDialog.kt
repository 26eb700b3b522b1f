/*
 * Reports the result of a sign-in as a DialogFragment that the caller sets up with chained setters
 * before show. onCreateView inflates the layout and strips the window frame. onActivityCreated
 * fills in the title, time and hint, and picks each button's label and action from statusCode, or
 * from success mode when setText2 was never called. onStart sizes the window and icon from the
 * screen width. Each button dismisses the dialog before navigating, and onDismiss passes
 * restartRequested to the result callback.
 */
package cn.telvobex.feep.location.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.telvobex.feep.core.FeepCore
import cn.telvobex.feep.location.R
import cn.telvobex.feep.location.SignInMainTabActivity
import cn.telvobex.feep.location.assistant.SignInRapidlyActivity
import cn.telvobex.feep.location.event.IndexHolder
import cn.telvobex.feep.location.helper.SignInIconResolver
import cn.telvobex.feep.location.views.LocationSendActivity
import cn.squirtlez.frouter.FRouter
import org.greenrobot.eventbus.EventBus

class SignInResultDialog : DialogFragment() {
    /**
     * Width-to-height ratio of the window: height = width / 0.8, so a width of 810 px gives 1012
     * px.
     */
    private val scaleRatio = 0.8f
    private var context: Context? = null
    private var text: String? = null
    private var statusCode: Int? = null
    private var time: String? = null
    private var successText: String? = null
    /**
     * Stays true until setText2 is called, which switches the dialog to the error layout and hint.
     */
    private var showSuccess = true
    private var resultCallback: ((Boolean) -> Unit)? = null

    /**
     * Only the 2016 right button sets this, before it opens SignInRapidlyActivity; onDismiss hands
     * it to resultCallback.
     */
    private var restartRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system, the dialog has lost what its builder set (the context, the
        // texts and the callback), so it closes instead of showing.
        if (context == null) dismissAllowingStateLoss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Success mode shows the time and its divider line, while error mode hides both.
        if (showSuccess) {
            view!!.findViewById<TextView>(R.id.tvTime).text = time
            view!!.findViewById<TextView>(R.id.tvTitle)
                .setText(getString(R.string.location_sign_in_success_title))
            view!!.findViewById<TextView>(R.id.tvTime).visibility = TextView.VISIBLE
            view!!.findViewById<View>(R.id.v_line).visibility = View.VISIBLE
        } else {
            view!!.findViewById<TextView>(R.id.tvTitle)
                .setText(getString(R.string.location_sign_in_error_title))
            view!!.findViewById<TextView>(R.id.tvTime).visibility = TextView.GONE
            view!!.findViewById<View>(R.id.v_line).visibility = View.GONE
        }

        val successHint = view!!.findViewById<TextView>(R.id.successHint)
        if (showSuccess) {
            // setCompoundDrawables draws a drawable at its current bounds, so they are set to its
            // minimum size here first.
            val drawable = successHint.resources.getDrawable(R.drawable.location_leader_field_person_icon)
            drawable.setBounds(0,
                0,
                drawable.minimumWidth,
                drawable.minimumHeight)
            successHint.setCompoundDrawables(drawable, null, null, null)
            successHint.text = successText
            // The success hint is kept to one line, whereas error hints below may wrap over any
            // number of lines.
            successHint.maxLines = 1
        } else {
            // hint text for each sign-in error status code
            successHint.text = when (statusCode) {
                // Codes not listed here, including a null statusCode, show the text given to
                // setText2.
                2013 -> {
                    (getString(R.string.location_error_super_range_no_place))
                }
                2012 -> {
                    (getString(R.string.location_error_super_range))
                }
                2011 -> {
                    (getString(R.string.location_error_no_custom))
                }
                2014 -> {
                    (getString(R.string.location_error_no_time))
                }
                2015 -> {
                    (getString(R.string.location_error_work_super_range))
                }
                2016 -> {
                    (getString(R.string.location_error_net_work))
                }
                2017 -> {
                    (getString(R.string.location_dialog_hint_sign_many))
                }
                else -> {
                    (text)
                }
            }
            successHint.setMaxLines(Integer.MAX_VALUE)
        }

        val leftBut = view!!.findViewById<TextView>(R.id.leftBut)
        // 2014 and 2016 hide the left button. Any code not listed, including null in success mode,
        // labels it with the calendar string.
        when (statusCode) {
            2013 -> {
                (leftBut.setText(getString(R.string.location_dialog_but_setting)))
            }
            2012 -> {
                (leftBut.setText(getString(R.string.location_dialog_but_nearby)))
            }
            2011 -> {
                (leftBut.setText(getString(R.string.location_dialog_but_nearby)))
            }
            2014 -> {
                (leftBut.setVisibility(View.GONE))

            }
            2015 -> {
                (leftBut.setText(getString(R.string.location_dialog_but_nearby)))
            }
            2016 -> {
                (leftBut.setVisibility(View.GONE))

            }
            2017 -> {
                (leftBut.setText(getString(R.string.location_dialog_but_nearby)))
            }
            else -> {
                leftBut.setText(getString(R.string.location_dialog_but_calendar))
            }
        }
        // Codes 2013, 2012, 2011, 2015 and 2017 open the sign-in tab, and every other code goes
        // through goToSignInTab. The button is hidden for 2014 and 2016.
        leftBut.setOnClickListener {
            dismiss()
            when (statusCode) {
                2013 -> {
                    openSignInTab()
                }
                2012 -> {
                    openSignInTab()
                }
                2011 -> {
                    openSignInTab()
                }
                2015 -> {
                    openSignInTab()
                }
                2017 -> {
                    openSignInTab()
                }
                else -> {
                    goToSignInTab()
                }
            }
        }

        val rightBut = view!!.findViewById<TextView>(R.id.rightBut)
        // Only 2011 and 2016 get their own label; the other codes reuse either the wait-minute or
        // the dismiss label.
        when (statusCode) {
            2013 -> {
                rightBut.setText(getString(R.string.location_dialog_but_wait_minute))
            }
            2012 -> {
                rightBut.setText(getString(R.string.location_dialog_but_wait_minute))
            }
            2011 -> {
                (rightBut.setText(getString(R.string.location_dialog_but_setting)))
            }
            2016 -> {
                rightBut.setText(getString(R.string.location_dialog_but_restart))
            }
            2014 -> {
                (rightBut.setText(getString(R.string.location_sign_dismiss)))
            }
            2015 -> {
                rightBut.setText(getString(R.string.location_dialog_but_wait_minute))
            }
            2017 -> {
                rightBut.setText(getString(R.string.location_sign_dismiss))
            }
            else -> {
                rightBut.setText(getString(R.string.location_sign_dismiss))
            }
        }
        // 2011 opens the location send screen and 2016 opens SignInRapidlyActivity; every other
        // code, including null, returns to home.
        rightBut.setOnClickListener {
            dismiss()
            when (statusCode) {
                2013 -> {
                    goHome()
                }
                2012 -> {
                    goHome()
                }
                2011 -> {
                    openLocationSend()
                }
                2016 -> {
                    restartRequested = true
                    SignInRapidlyActivity.start(rightBut.context)
                }
                2015 -> {
                    goHome()
                }
                2017 -> {
                    goHome()
                }
                else -> {
                    goHome()
                }
            }
        }
    }

    /**
     * Checks through the core logger whether SignInMainTabActivity already exists. If so, it opens
     * that activity at the sign-in tab and then posts an IndexHolder on EventBus so that it
     * switches to the calendar tab; otherwise it starts the activity directly at the calendar tab.
     */
    private fun goToSignInTab() {
        if (FeepCore.getLogger().isActivityExist(SignInMainTabActivity::class.java)) {
            openSignInTab()
            EventBus.getDefault().post(IndexHolder(SignInMainTabActivity.calendarTabIndex()))
        } else {
            SignInMainTabActivity.start(context!!, SignInMainTabActivity.calendarTabIndex())
        }
    }

    private fun goHome() {
        // The home class is looked up by route path. CLEAR_TOP with SINGLE_TOP brings back an
        // existing home instance and finishes the activities above it.
        val intent = Intent(context, FRouter.getRouteClasss("/main/home"))
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }

    private fun openSignInTab() {
        // Throws if setContext was never given a non-null context.
        SignInMainTabActivity.start(context!!, SignInMainTabActivity.signInTabIndex())
    }

    private fun openLocationSend() {
        LocationSendActivity.start(context!!, true, 607)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Window features must be requested before content is set, which is why this runs in
        // onCreateView. The transparent background lets the layout's own shape show.
        if (dialog != null && dialog!!.window != null)
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        if (dialog != null && dialog!!.window != null)
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.location_sign_success_dialog_fragment, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Receives true only after the 2016 right button was pressed, and false when the dialog
        // closes any other way.
        resultCallback?.invoke(restartRequested)
    }

    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // The window takes 75% of the screen width, so a 1080 px wide screen gives 810 px by 1012
        // px.
        val width = (dm.widthPixels * 0.75f)
        dialog!!.window!!.setLayout(width.toInt(), (width / scaleRatio).toInt())
        // Needs the inflated view, which exists by the time onStart runs.
        scaleIcon(width)
    }

    private fun scaleIcon(width: Float) {
        // In success mode the icon comes from SignInIconResolver based on time; in error mode it
        // is a fixed error drawable.
        val bitmap: Bitmap = BitmapFactory.decodeResource(resources,
            if (showSuccess) SignInIconResolver.resolveIcon(time) else R.drawable.location_sign_error)
        val layout = view!!.findViewById<ImageView>(R.id.mImgIcon).layoutParams
        // Keeps the bitmap's aspect ratio at the dialog width: a 600x300 bitmap at width 810 gets
        // a height of 405.
        layout.height = (width * bitmap.height / bitmap.width).toInt()
        view!!.findViewById<ImageView>(R.id.mImgIcon).layoutParams = layout
        view!!.findViewById<ImageView>(R.id.mImgIcon).setImageBitmap(bitmap)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Adds the fragment without using the back stack. commitAllowingStateLoss avoids the
        // exception after state is saved, but the dialog may then be lost on restore.
        val fragmentTransaction = manager.beginTransaction()
        fragmentTransaction.add(this, tag)
        fragmentTransaction.commitAllowingStateLoss()
    }

    fun setDialogCancelable(cancelable: Boolean): SignInResultDialog {
        return this
    }

    fun setContext(context: Context?): SignInResultDialog {
        this.context = context
        return this

    }


    /**
     * Besides storing the error text, this switches the dialog out of success mode.
     */
    fun setText2(text: String): SignInResultDialog {
        this.showSuccess = false
        this.text = text
        return this
    }


    /**
     * A null or unlisted code falls through to the default branches of every when.
     */
    fun setStatusCode(code: Int?): SignInResultDialog {
        this.statusCode = code
        return this
    }

    fun setResultCallback(listener: (Boolean) -> Unit):SignInResultDialog {
        this.resultCallback = listener
        return this
    }


    fun setSuccessText(successText: String): SignInResultDialog {
        this.successText = successText
        return this
    }

    /**
     * Used as the shown time and as the input for picking the success icon.
     */
    fun setTime(time: String): SignInResultDialog {
        this.time = time
        return this
    }
}
