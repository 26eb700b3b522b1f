/*
 * Shows a bottom-anchored dialog with one wheel selector per value list added through
 * addWheelValues. On confirm, it passes each wheel's selected string to confirmListener, in the
 * order the lists were added. Title and lists must be set before the dialog's activity is created,
 * because onActivityCreated builds the wheels from them once. Each wheel reports changes through
 * onWheelChanged, which hands the whole wheelViews list and the changed wheel to
 * wheelChangeListener.
 */
package cn.telvobex.feep.knowledge.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import cn.telvobex.feep.core.common.util.KeyboardUtils as ScreenUtils
import cn.telvobex.feep.knowledge.R
import cn.telvobex.feep.workplan7.view.WheelSelectionView

class BottomWheelSelectionDialog : DialogFragment() {
    private var title: String? = null
    /**
     * Receives every built wheel plus the one that moved, so a caller can react across wheels.
     */
    var wheelChangeListener: ((List<WheelSelectionView>, WheelSelectionView) -> Unit)? = null
        private set
    var confirmListener: ((List<String>) -> Unit)? = null

    private var contentWidth: Int? = null
    /**
     * Filled by addWheelViews in the same order as wheelViewValues, so index i in both lists
     * refers to the same wheel.
     */
    private val wheelViews = arrayListOf<WheelSelectionView>()
    private val wheelViewValues = arrayListOf<List<String>>()
    /**
     * Runs parallel to wheelViewValues; a value of -1 leaves the wheel's own initial selection
     * untouched.
     */
    private val wheelViewDefaultSelections = arrayListOf<Int>()

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The no-title feature is requested before the content is inflated, which is why it is
        // done here rather than in onStart.
        dialog?.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.know_dialog_wheelview, null)
    }

    override fun onStart() {
        super.onStart()

        val height = context!!.resources.displayMetrics.heightPixels
        val window = dialog?.window
        val params = window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        // For example, a 2000 px tall screen gives an 800 px high dialog pinned to the bottom at
        // full width.
        params?.height = height * 2 / 5

        window?.attributes = params
        window?.setBackgroundDrawable(ColorDrawable(0x00000000))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each wheel gets an equal share of the screen width
        contentWidth = ScreenUtils.getScreenWidth() / wheelViewValues.size.coerceAtLeast(1)
        addWheelViews()
        bindListener()
    }

    private fun bindListener() {
        requireView().findViewById<TextView>(R.id.tvNegative).setOnClickListener { onNegativeClick(it) }
        requireView().findViewById<TextView>(R.id.tvPositive).setOnClickListener { onPositiveClick(it) }
    }

    private fun onNegativeClick(v: View) {
        dismiss()
    }

    private fun onPositiveClick(v: View) {
        // With no wheels the confirm listener is skipped, but the dialog still closes.
        if (wheelViews.size != 0) {
            val items = wheelViews.map {
                it.getSeletedItem()
            }

            confirmListener?.invoke(items)
        }

        dismiss()
    }

    private fun addWheelViews() {
        requireView().findViewById<TextView>(R.id.tvTitle).text = title
        for (index in wheelViewValues.indices) {
            val wheelView = createWheelView(context!!, wheelViewValues[index], wheelViewDefaultSelections[index])
            wheelViews.add(wheelView)
            requireView().findViewById<LinearLayout>(R.id.lyContent).addView(wheelView)
        }
    }

    private fun createWheelView(context: Context, items: List<String>, defaultSelection: Int): WheelSelectionView {
        val wheelView = WheelSelectionView(context)
        // contentWidth!! relies on onActivityCreated setting it before addWheelViews runs.
        val params = LinearLayout.LayoutParams(contentWidth!!, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER
        params.weight = 1f
        wheelView.layoutParams = params
        wheelView.offset = 2
        wheelView.setItems(items)
        if (defaultSelection != -1) {
            wheelView.setSeletion(defaultSelection)
        }

        wheelView.setOnWheelViewListener { selectedIndex, item -> onWheelChanged(wheelView, selectedIndex, item) }
        return wheelView
    }

    private fun onWheelChanged(wheelView: WheelSelectionView, selectedIndex: Int, item: String) {
        wheelChangeListener?.invoke(wheelViews, wheelView)
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun addWheelValues(value: List<String>, defaultIndex: Int) {
        this.wheelViewValues.add(value)
        this.wheelViewDefaultSelections.add(defaultIndex)
    }
}
