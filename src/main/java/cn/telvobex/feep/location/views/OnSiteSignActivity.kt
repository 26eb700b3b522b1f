/*
 * The screen collects an on-site sign-in: a location address, a time, an optional photo, a title
 * and a trimmed description, which it then submits. bindData creates an OnSiteSignPresenterImpl.
 * From then on every click, activity result, state save and restore, and teardown is forwarded to
 * it. The presenter fills the views through the public setters here. Every forwarding call uses
 * !!, so bindData must have run before any of them. The back key and the toolbar navigation both
 * post a Placeholder event on the default EventBus.
 */
package cn.telvobex.feep.location.views

import analytics.sdk.page.tracking.agent.PageAnalytics
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.telvobex.feep.core.base.views.FEToolbar
import cn.telvobex.feep.location.R
import cn.telvobex.feep.location.contract.LocationPresenter
import cn.telvobex.feep.location.event.Placeholder
import cn.telvobex.feep.location.locus.OnSiteSignPresenterImpl
import cn.telvobex.feep.location.widget.TextLengthWatcher

import kotlinx.android.synthetic.main.onsite_sign.*

import org.greenrobot.eventbus.EventBus

class OnSiteSignActivity : BaseOnSiteSignActivity() {

    /**
     * Stays null until bindData assigns it.
     */
    private var presenter: LocationPresenter? = null
    override fun loadData() {
        presenter!!.loadLocation()
    }

    override fun refreshLocation() {
        presenter!!.refreshLocation()
    }

    fun getDescribe(): String {
        var s = ""
        mEtDescribe?.let {
            // The predicate strips every leading and trailing character at or below a space,
            // control characters included, so "\t hi \n" becomes "hi". The result is "" when the
            // view is missing.
            s = it.text.toString().trim { it <= ' ' }
        }
        return s
    }

    fun getTitleText(): String {
        var s = ""
        mEtTitle?.let {
            s = it.text.toString().trim { it <= ' ' }
        }
        return s
    }

    /**
     * Returns null only when the view is missing. Otherwise it casts whatever drawable setPhoto
     * last set.
     */
    fun getPhoto(): BitmapDrawable? {
        return when (mImgPhotoView) {
            null -> null
            else -> mImgPhotoView.drawable as BitmapDrawable
        }
    }

    override fun bindData() {
        presenter = OnSiteSignPresenterImpl(this)
        presenter!!.initView(intent)
        val describe = mEtDescribe
        // Caps the description at 100 characters and sends the watcher's count text to
        // mTvDescribeNum on each change.
        val countListener = TextLengthWatcher()
        countListener.run {
            setMaxLength(100)
            setEditText(mEtDescribe)
            setCountListener {
                mTvDescribeNum.setText(it)
            }
        }
        describe.addTextChangedListener(countListener)
    }

    override fun bindListener() {
        mImgPhotoView.setOnClickListener {
            presenter!!.takePhoto()
        }
        mImgDeleteView.setOnClickListener {
            presenter!!.deletePhoto()
        }
        mTvSubmit.setOnClickListener {
            // Sends the trimmed description, which is "" when the field is blank.
            presenter!!.submit(getDescribe())
        }
    }

    fun setAddress(address: String) {
        mTvAddress?.text = address
    }

    fun setAddressVisible(visibility: Boolean) {
        mLayoutAddress?.visibility = if (visibility) View.VISIBLE else View.GONE
        mLineAddress?.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    fun setDeleteVisible(visitility: Boolean) {
        mImgDeleteView.visibility = if (visitility) View.VISIBLE else View.GONE
    }

    /**
     * A separate watcher with the same 100-character cap. It does nothing when the title view is
     * missing.
     */
    fun initTitleWatcher() {
        mEtTitle?.let {
            val textLengthWatcher = TextLengthWatcher()
            textLengthWatcher.run {
                setEditText(mEtTitle)
                setMaxLength(100)
                setCountListener { mTvTitleNums?.text = it }
            }
            it.addTextChangedListener(textLengthWatcher)
        }
    }

    fun setTitleText(text: String) {
        mEtTitle?.setText(text)
    }

    fun setTime(time: String) {
        mTvTime?.text = time
        // Submit is enabled only when the presenter reports a location, and stays disabled while
        // the presenter is still null.
        mTvSubmit.isEnabled = presenter?.hasLocation() ?: false
    }

    fun setTimeVisible(visibility: Boolean) {
        mLayoutTime?.visibility = if (visibility) View.VISIBLE else View.GONE
        mLineTime?.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 200 with RESULT_OK reaches the presenter, so cancelled or other
        // results are dropped.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            presenter!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.onsite_sign)
    }

    override fun onDestroy() {
        // Stops locating and dismisses the loading indicator before the activity is torn down.
        presenter!!.stopLocating()
        presenter!!.dismissLoading()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            EventBus.getDefault().post(Placeholder())
        // The event is posted, but the key still goes to the default handling, which closes the
        // screen as usual.
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Ends the page-tracking span that onResume starts under the same page name.
        PageAnalytics.onPageEnd(this, "LocationOnSite")
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        presenter!!.restoreState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        PageAnalytics.onPageStart(this, "LocationOnSite")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter!!.saveState(outState)
    }

    fun setTitleEnabled(edit: Boolean) {
        mEtTitle?.isEnabled = edit
    }

    fun setTitleNumVisible(visible: Boolean) {
        // INVISIBLE keeps the counter's layout space, unlike the GONE used by the other visibility
        // setters.
        mTvTitleNums?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun toolBar(toolbar: FEToolbar) {
        toolbar.setTitle(R.string.onsite_sign_title)
        toolbar.setNavigationOnClickListener {
            EventBus.getDefault().post(Placeholder())
            finish()
        }
    }

    fun setPhoto(bitmap: Bitmap?) {
        // A null bitmap restores the add-picture image.
        if (bitmap == null) mImgPhotoView.setImageResource(R.drawable.location_photo_add_piture) else mImgPhotoView.setImageBitmap(bitmap)
    }
}
