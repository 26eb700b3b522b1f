/*
 * Shows the contacts of one department, whose id comes from the "department_id" intent extra, in a
 * RecyclerView with a letter side bar and a floating surname panel. bindView builds the list and
 * its adapter, and bindData loads the contacts on an IO thread through ContactRepository and hands
 * them to setContacts on the main thread. When the product type is 4, bindData opens
 * ContactNavigator instead. Touching a letter scrolls to that letter and fills the panel with its
 * surnames, and picking a surname scrolls to it. The panel is a separate window added through
 * WindowManager, hidden by hideRunnable after a delay and removed in onDestroy.
 */
package cn.telvobex.feep.addressbook

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.AbsListView
import android.widget.ListView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.telvobex.feep.addressbook.adapter.MineDepartmentAdapter
import cn.telvobex.feep.addressbook.adapter.SurnameAdapter
import cn.telvobex.feep.addressbook.view.LetterFloatingView
import cn.telvobex.feep.addressbook.network.ContactRepository
import cn.telvobex.feep.addressbook.navigation.ContactNavigator
import cn.telvobex.feep.core.FeepCore
import cn.telvobex.feep.core.base.component.BaseActivity
import cn.telvobex.feep.core.base.views.FELetterListView
import cn.telvobex.feep.core.base.views.FEToolbar
import cn.telvobex.feep.core.common.Logger
import cn.telvobex.feep.core.common.util.CollectionUtils
import cn.telvobex.feep.core.common.util.DensityUtils
import cn.telvobex.feep.core.data.model.UserInfo2
import cn.telvobex.feep.core.dialog.LoadingDialog
import cn.telvobex.feep.core.watermark.WMAddressDecoration
import cn.telvobex.feep.core.watermark.WaterMarkManager

import com.hyphenate.chatui.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class MineDepartmentActivity : BaseActivity() {
    private var recyclerView: RecyclerView? = null
    private var adapter: MineDepartmentAdapter? = null
    private var letterListView: FELetterListView? = null
    private var floatingView: View? = null
    private var letterTextView: TextView? = null
    private var popupListView: ListView? = null
    private var letterAdapter: SurnameAdapter? = null
    private var windowManager: WindowManager? = null
    /**
     * Hides the floating panel; it is posted with a delay and re-posted on each letter touch,
     * panel scroll or surname pick, so the panel stays up while in use.
     */
    private var hideRunnable: Runnable? = null
    /**
     * The no-argument Handler uses the looper of the thread that builds the activity, so the
     * delayed hides run on that thread.
     */
    private val handler = Handler()
    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.addressbook2_activity_main)
    }

    override fun onDestroy() {
        super.onDestroy()
        hideLoading()
        // Clearing every pending callback stops a queued hideRunnable from touching the panel
        // after it is removed below.
        handler.removeCallbacksAndMessages(null)
        floatingView?.let {
            it.visibility = View.GONE
            // The panel was added straight to the WindowManager, so it has to be removed here;
            // removeViewImmediate detaches it at once rather than later.
            windowManager!!.removeViewImmediate(floatingView)
        }
    }

    // Floating panel that lists the surnames of the touched letter
    private fun initFloatingLetterView() {
        // The local reference is used for setup, and the field is what hideRunnable, the listeners
        // and onDestroy read.
        val floatingView = LetterFloatingView(this)
        this.floatingView = floatingView
        letterTextView = floatingView.findViewById(R.id.overlaytext)
        popupListView = floatingView.findViewById(R.id.overlaylist)
        letterAdapter = SurnameAdapter()
        popupListView!!.adapter = letterAdapter
        // Starts invisible and is made visible only by the letter side bar listener.
        floatingView.visibility = View.INVISIBLE
        floatingView.setOnKeyListener { _, keyCode, event ->
            Logger.debug("AddressBookActivity key listener : $keyCode")
            // Back or settings while the panel is visible hides it and closes the activity;
            // returning false leaves the key event unconsumed.
            if (event.keyCode == KeyEvent.KEYCODE_BACK || event.keyCode == KeyEvent.KEYCODE_SETTINGS) {
                if (this.floatingView!!.visibility == View.VISIBLE) {
                    this.floatingView!!.visibility = View.GONE
                    finish()
                }
            }
            false
        }
        popupListView!!.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                // Any change in scroll state restarts the 2000 ms hide timer, so the panel does
                // not vanish while the user scrolls it.
                handler.removeCallbacks(hideRunnable!!)
                handler.postDelayed(hideRunnable!!, 2000)
            }

            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {}
        })
        popupListView!!.setOnItemClickListener { _, _, position, _ ->
            handler.removeCallbacks(hideRunnable!!)
            handler.postDelayed(hideRunnable!!, 2000)
            val surname = letterAdapter!!.getItem(position) as String
            // Only the first character of the chosen surname is used for the lookup, and -1 means
            // no match, so the list is not moved.
            val surnameChar = surname[0]
            val scrollPosition = adapter!!.getPositionForSurname(surnameChar)
            if (scrollPosition != -1) {
                val layoutManager = recyclerView!!.layoutManager as LinearLayoutManager
                layoutManager.scrollToPositionWithOffset(scrollPosition, 0)
            }
        }
        // Wrap-content width and a 300dp height; FLAG_NOT_TOUCH_MODAL lets touches outside the
        // panel reach the windows behind it, so the side bar keeps working.
        val lp = WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                DensityUtils.dp2px(300f),
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT)
        // With right gravity, x counts in from the right edge, so the panel sits 40dp from the
        // right and 128dp from the top.
        lp.gravity = Gravity.TOP or Gravity.RIGHT
        lp.x = DensityUtils.dp2px(40f)
        lp.y = DensityUtils.dp2px(128f)
        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager!!.addView(floatingView, lp)
    }

    /**
     * The order matters: the rows are set first, then the letter index is built from the same
     * list, and only then does the side bar get the letters that index produced.
     */
    private fun setContacts(roles: List<UserInfo2>?) {
        adapter!!.setDataList(roles)
        adapter!!.buildLetterIndex(roles)
        val letters = adapter!!.getLetters()
        letterListView!!.setShowLetters(letters)
    }

    private fun openContactDetail(addressBook: UserInfo2) {
        val intent = Intent(this, AddressBookDetailActivity::class.java)
        intent.putExtra("user_id", addressBook.userId)
        intent.putExtra("department_id", addressBook.deptId)
        startActivity(intent)
    }

    override fun bindData() {
        val user = FeepCore.getCircleTransformation()
        val type = user?.getProductType()
        // A null product type or any value other than 4 shows this screen; with 4 the floating
        // panel is never created.
        if (type == null || type != 4) {
            initFloatingLetterView()
            showLoading()
            Observable.just(intent.getStringExtra("department_id"))
                    .map { ContactRepository.getInstance()?.getDepartmentContacts(it) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ roles: List<UserInfo2>? ->
                        hideLoading()
                        setContacts(roles)
                    }) {
                        hideLoading()
                        // Also reached when the mapper yields null, because RxJava 2 turns a null
                        // item from map into an error; the list is then filled with null.
                        setContacts(null)
                    }
        } else {
            ContactNavigator.open(this)
        }
    }

    override fun bindListener() {

        hideRunnable = Runnable {
            floatingView!!.visibility = View.GONE
        }
        letterListView!!.setOnTouchingLetterChangedListener { letter ->
            if (adapter == null) return@setOnTouchingLetterChangedListener
            // Adapter lookups take the lowercased first character, so "A" is looked up as 'a'.
            val char = letter.lowercase()[0]
            val letterPosition = adapter!!.getPositionForLetter(char)
            if (letterPosition != -1) {
                val layoutManager = recyclerView!!.layoutManager as LinearLayoutManager
                layoutManager.scrollToPositionWithOffset(letterPosition, 0)
            }
            val surnames = adapter!!.getSurnamesForLetter(char)
            letterTextView!!.text = letter
            letterAdapter!!.setSurnames(surnames)
            floatingView!!.visibility = View.VISIBLE
            handler.removeCallbacks(hideRunnable!!)
            // A panel shown by touch gets 3000 ms before hiding, which is longer than the 2000 ms
            // used after scrolling or picking a surname.
            handler.postDelayed(hideRunnable!!, 3000)
        }
        // A row click opens the detail screen for that contact; the position argument is ignored.
        adapter!!.setListener { addressBook: UserInfo2, _: Int -> openContactDetail(addressBook) }
    }

    override fun bindView() {
        super.bindView()
        letterListView = findViewById(R.id.rcv_sortView)
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView!!.layoutManager = LinearLayoutManager(this)
        // Item animations are turned off, so data updates redraw rows in place.
        recyclerView!!.itemAnimator = null
        val srcData: String = WaterMarkManager.getInstance().getWaterMarkText()
        // The watermark text is read once here and drawn over the list by the decoration.
        recyclerView!!.addItemDecoration(WMAddressDecoration(srcData))
        adapter = MineDepartmentAdapter(this)
        adapter!!.setEmptyView(findViewById(R.id.emptyView))
        recyclerView!!.adapter = adapter
    }

    override fun toolBar(toolbar: FEToolbar) {
        val departmentName = intent.getStringExtra("department_name")
        // Falls back to the default contacts title when the "department_name" extra is missing or
        // empty.
        toolbar.title = if (TextUtils.isEmpty(departmentName)) CollectionUtils.getString(R.string.addressbook_contact_top_title) else departmentName
    }

    /**
     * Any dialog still held is dismissed first, so only one loading dialog exists at a time;
     * cancelling it finishes the activity.
     */
    fun showLoading() {
        loadingDialog?.let {
            it.dismiss()
            loadingDialog = null
        }
        loadingDialog = LoadingDialog.Builder(this)
                .setLoadingLabel(resources.getString(R.string.hint_loading))
                .setCancelable(true)
                .setOnCancelListener { finish() }
                .create()
        loadingDialog!!.show()
    }

    /**
     * Does nothing when no dialog is held, so onDestroy can call it after a finished load has
     * already hidden it.
     */
    fun hideLoading() {
        loadingDialog?.let {
            it.hide()
            it.dismiss()
            loadingDialog = null
        }
    }
}
