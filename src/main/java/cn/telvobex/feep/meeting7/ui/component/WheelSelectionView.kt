/*
 * A vertical scroll of fixed-height text rows whose scroll position is the selection: item i sits
 * in the middle row when scrollY is i times the row height. setItems pads the list with blank
 * rows. When a scroll comes to rest or a finger lifts, snap rounds to the nearest row, scrolls
 * onto it and tells the listener if the index changed. Setting seletion from code moves the wheel
 * without telling the listener. highlight colours the middle row dark and the others light.
 */
package cn.telvobex.feep.meeting7.ui.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

/**
 * A wheel of text items: the item in the middle row is the selection. offset is the number of
 * rows shown above and below it; scrolling snaps to a row and reports the item there.
 */
class WheelSelectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {

    private val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    /**
     * 40dp in pixels; every row, every scroll step and the view's height are multiples of it.
     */
    private val itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, resources.displayMetrics).toInt()
    private var items: List<String> = emptyList()
    private var listener: ((Int, String) -> Unit)? = null

    /**
     * Must be set before setItems, which uses it to add the blank rows.
     */
    var offset: Int = 1

    private var selectedIndex = 0

    /** The index of the selected item; setting it scrolls the wheel there. */
    var seletion: Int
        get() = selectedIndex
        set(value) {
            // Clamped to the items' indices; with no items it is 0.
            selectedIndex = value.coerceIn(0, maxOf(items.size - 1, 0))
            // Posted so the scroll runs after the pending layout has placed the rows.
            post { scrollTo(0, selectedIndex * itemHeight) }
            highlight()
        }

    init {
        isVerticalScrollBarEnabled = false
        addView(column)
    }

    fun setItems(list: List<String>) {
        items = list
        column.removeAllViews()
        // Blank rows above and below let the first and last items reach the middle row.
        val rows = List(offset) { "" } + list + List(offset) { "" }
        rows.forEach { text ->
            column.addView(TextView(context).apply {
                this.text = text
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight))
        }
        layoutParams?.let { it.height = itemHeight * (offset * 2 + 1) }
        // Reassigning clamps the old index to the new list, scrolls to it and highlights it.
        seletion = seletion
    }

    fun setOnWheelViewListener(listener: (Int, String) -> Unit) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is always 2 × offset + 1 rows, whatever the parent offers: 3 rows for offset
        // 1.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY))
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val handled = super.onTouchEvent(ev)
        if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
            post { snap() }
        }
        return handled
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        removeCallbacks(snapRunnable)
        // Restarted on every scroll step, so snap runs once scrolling has been still for 100 ms,
        // which also covers the end of a fling.
        postDelayed(snapRunnable, 100)
    }

    private val snapRunnable = Runnable { snap() }

    private fun snap() {
        if (items.isEmpty()) return
        // Rounds to the nearest row: with 100 px rows, scrollY 149 gives (149 + 50) / 100 = 1, and
        // 150 gives 2.
        val index = ((scrollY + itemHeight / 2) / itemHeight).coerceIn(0, items.size - 1)
        // The smooth scroll fires onScrollChanged again; the later snap finds the same index and
        // returns early.
        if (scrollY != index * itemHeight) smoothScrollTo(0, index * itemHeight)
        if (index == selectedIndex) return
        selectedIndex = index
        highlight()
        listener?.invoke(index, items[index])
    }

    private fun highlight() {
        for (i in 0 until column.childCount) {
            (column.getChildAt(i) as TextView).setTextColor(if (i - offset == seletion) Color.parseColor("#333333") else Color.parseColor("#BBBBBB"))
        }
    }
}
