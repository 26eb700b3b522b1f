/*
 * Shows a bottom sheet of side-by-side scroll wheels, one for each value list, and reports the
 * chosen strings. Callers queue wheels with addWheel and set listeners before the dialog is shown.
 * onActivityCreated then sizes the wheels and builds them from those lists. Scrolling any wheel
 * calls the change listener with all the wheels, and the confirm button collects each wheel's
 * selected item in order.
 */
package cn.telvobex.feep.workplan7.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import cn.telvobex.feep.core.common.util.KeyboardUtils
import cn.telvobex.feep.workplan7.R
import kotlinx.android.synthetic.main.plan_dialog_wheelview.*

class BottomWheelSelectionDialog : DialogFragment() {

    // wheelViews is filled in populateWheels. wheelValues and defaultSelections are parallel lists
    // filled by addWheel, where index i of each describes wheel i.
    private val wheelViews = arrayListOf<WheelSelectionView>()
    private val wheelValues = arrayListOf<List<String>>()
    private val defaultSelections = arrayListOf<Int>()
    // Set in onActivityCreated and read with !! in createWheelView, so it must be computed before
    // any wheel is built.
    private var itemWidth: Int? = null

    private var wheelChangeListener: ((List<WheelSelectionView>, WheelSelectionView) -> Unit)? = null
    private var confirmListener: ((List<String>) -> Unit)? = null

    var title: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Drops the dialog's title bar. requestFeature has to run before the window content is
        // set, which is why it comes ahead of inflation.
        dialog?.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.plan_dialog_wheelview, null)
    }

    override fun onStart() {
        super.onStart()
        val winHeight = context!!.resources.displayMetrics.heightPixels
        dialog?.window?.let {
            val params = it.attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The sheet takes two fifths of the screen height, e.g. a 2000 px tall screen gives
            // 800 px.
            params.height = winHeight * 2 / 5
            it.attributes = params
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each wheel gets an equal share of the screen width, e.g. 1080 px across 3 wheels gives
        // 360 px.
        itemWidth = KeyboardUtils.getScreenWidth() / wheelValues.size.coerceAtLeast(1)
        // Wheels are built only here, so any addWheel call made after this point adds no wheel to
        // this dialog.
        populateWheels()
        bindListener()
    }

    private fun populateWheels() {
        tvTitle.text = title
        // Reads defaultSelections[i] together with wheelValues[i] and relies on addWheel having
        // added to both lists together.
        for (i in 0..(wheelValues.size - 1)) {
            val wheelView = createWheelView(context!!, wheelValues[i], defaultSelections[i])
            wheelViews += wheelView
            lyContent.addView(wheelView)
        }
    }

    private fun createWheelView(context: Context, values: List<String>, defaultSelection: Int) = WheelSelectionView(context).apply {
        layoutParams = LinearLayout.LayoutParams(itemWidth!!, ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.CENTER; weight = 1f }
        offset = 2
        setItems(values)
        // A default of -1 leaves the wheel's own initial selection in place.
        if (defaultSelection != -1) seletion = defaultSelection
        // Each wheel passes itself to onWheelScrolled, so the change listener knows which wheel
        // moved.
        onWheelViewListener = { i, s -> onWheelScrolled(this, i, s) }
    }

    private fun bindListener() {
        tvNegative.setOnClickListener(::onCancelClicked)
        tvPositive.setOnClickListener(::onConfirmClicked)
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        // With no wheels, the confirm listener is skipped and the dialog only closes.
        if (wheelViews.size != 0) {
            val selecteds = mutableListOf<String>()
            // Selected items are collected in the order the wheels were added.
            for (wheelView in wheelViews) selecteds.add(wheelView.seletedItem)
            confirmListener?.invoke(selecteds)
        }
        dismiss()
    }

    private fun onWheelScrolled(wheelView: WheelSelectionView, index: Int, item: String) {
        // The scrolled index and item are not passed on. The listener gets the full wheel list and
        // the wheel that moved.
        wheelChangeListener?.invoke(wheelViews, wheelView)
    }

    // Must be called before the dialog reaches onActivityCreated. A default of -1 means no preset
    // selection; any other value is the index selected first.
    fun addWheel(value: List<String>, default: Int) {
        wheelValues.add(value)
        defaultSelections.add(default)
    }

    public fun getWheelChangeListener(): ((List<WheelSelectionView>, WheelSelectionView) -> Unit)? = wheelChangeListener
    public fun getConfirmListener(): ((List<String>) -> Unit)? = confirmListener

    fun setWheelChangeListener(listener: ((List<WheelSelectionView>, WheelSelectionView) -> Unit)?) {
        wheelChangeListener = listener
    }

    fun setConfirmListener(listener: ((List<String>) -> Unit)?) {
        confirmListener = listener
    }
}
