/*
 * Wraps child views into rows that fill left to right. onMeasure measures each child and adds up
 * the tallest height of each row to size the view. onLayout repeats the same width-based split,
 * storing the rows and their heights in two parallel lists, and then places each child.
 * setAttachments rebuilds the children from attachments through AttachmentView.Factory and sends
 * each view's click to the listener set with setOnItemClickListener.
 */
package cn.telvobex.feep.meeting7.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import cn.telvobex.feep.core.common.util.CollectionUtils
import cn.telvobex.feep.media.attachments.bean.Attachment
import kotlin.math.max

/**
 * Lays out attachment views left to right, wrapping to a new row when the width is exceeded.
 */
class AttachmentLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Both lists are cleared at the start of each onLayout and filled in pairs, so rows[i] and
     * rowHeights[i] always describe the same row.
     */
    private val rows = mutableListOf<MutableList<View>>()
    private val rowHeights = mutableListOf<Int>()
    private var itemClickListener: ((Attachment, View) -> Unit)? = null

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        rows.clear()
        rowHeights.clear()
        val maxWidth = width
        var line: MutableList<View> = mutableListOf()
        var lineHeight = 0
        var lineWidth = 0
        if (childCount == 0) return
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            var lp = child.layoutParams
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            // A child that would push the row past the view width starts a new row. For example,
            // width 300 and child widths 120, 120, 120 give the rows [120, 120] and [120]. A first
            // child wider than the view adds an empty row of height 0 before it.
            if (lineWidth + childWidth > maxWidth) {
                rowHeights.add(lineHeight)
                rows.add(line)
                line = mutableListOf()
                lineWidth = 0
                lineHeight = 0
            }

            lineWidth += childWidth
            lineHeight = max(lineHeight, childHeight)
            line.add(child)
        }
        rowHeights.add(lineHeight)
        rows.add(line)

        // Each row's top is the sum of the earlier rows' tallest heights. GONE children are
        // skipped when placing, but they were still counted when the rows were split above.
        var startYPos = 0
        rows.indices.forEach {
            val lineViews = rows[it]
            val height = rowHeights[it]
            var startXPos = 0

            lineViews.indices.forEach { i ->
                val child = lineViews[i]
                if (child.visibility != View.GONE) {
                    child.layout(
                        startXPos, startYPos, startXPos + child.measuredWidth,
                        startYPos + child.measuredHeight
                    )
                    startXPos += child.measuredWidth
                }
            }
            startYPos += height
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        if (childCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        var height = 0
        var lineHeight = 0
        var lineWidth = 0

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Children are measured with the parent's own specs, so each one may be as wide as the
            // whole layout.
            measureChild(child, widthMeasureSpec, heightMeasureSpec)

            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            // Example: in a 300-wide view, widths 120, 120, 120 with heights 40, 50, 30 make the
            // third child overflow. The first row adds 50 and the last-child branch adds 30,
            // giving a height of 80.
            lineWidth += childWidth
            if (lineWidth > widthSize) {
                height += lineHeight
                lineHeight = childHeight
                lineWidth = childWidth
            } else {
                lineHeight = max(lineHeight, childHeight)
            }
            if (i == childCount - 1) {
                height += lineHeight
            }
        }

        // The width always takes the spec size. The height uses the spec size only in EXACTLY mode
        // and otherwise uses the summed row heights.
        setMeasuredDimension(
            widthSize,
            if (heightMode == MeasureSpec.EXACTLY) heightSize else height
        )
    }

    fun setAttachments(attachments: List<Attachment>) {
        // When CollectionUtils.isEmpty reports the list empty, the method returns before
        // removeAllViews, leaving the current child views in place.
        if (CollectionUtils.isEmpty(attachments)) return
        removeAllViews()
        attachments.forEach { attachment ->

            val view = AttachmentView.Factory.create(context, attachment)
            // The click callback passes the attachment captured for this view, not one looked up
            // by position.
            view.setOnClickListener { this.onAttachmentClicked(attachment, view) }

            addView(view)
        }
        invalidate()
    }

    private fun onAttachmentClicked(attachment: Attachment, view: View) {
        itemClickListener?.invoke(attachment, view)
    }

    /**
     * Passing null clears the listener, and clicks then have no effect.
     */
    fun setOnItemClickListener(listener: ((Attachment, View) -> Unit)?) {
        itemClickListener = listener
    }
}
