/*
 * Shows displayText in a small popup that does not take touches, placed above an anchor view.
 * showAboveAnchor inflates and measures the content, picks a horizontal placement from where the
 * anchor sits on screen, and then calls the overridden showAsDropDown with a negative y offset so
 * the popup appears above the anchor.
 */
package cn.telvobex.feep.meeting7.ui.component

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import cn.telvobex.feep.meeting7.R

class TimeTipsPopup(private val context: Context, private val displayText: String) : PopupWindow(context) {

    /**
     * WRAP_CONTENT becomes UNSPECIFIED so the content measures to its natural size; any other
     * value is treated as an exact size.
     */
    private fun toMeasureSpec(layoutSize: Int) = View.MeasureSpec.makeMeasureSpec(
            View.MeasureSpec.getSize(layoutSize),
            if (layoutSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
                View.MeasureSpec.UNSPECIFIED //父容器未指定子布局大小时用
            } else {
                View.MeasureSpec.EXACTLY //父容器已经为子布局指定了尺寸
            }
    )

    fun showAboveAnchor(anchorView: View) {
        val inflater = LayoutInflater.from(context)
        val contentView = inflater.inflate(R.layout.nms_view_time_tips, null, false)
        val dateDetailText: TextView = contentView.findViewById(R.id.nmsTvTimeTips)
        val arrowView: ImageView = contentView.findViewById(R.id.nmsIvTimeTipsArrow)
        dateDetailText.text = displayText
        this.width = ViewGroup.LayoutParams.WRAP_CONTENT
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.isOutsideTouchable = true
        this.isTouchable = false
        this.setBackgroundDrawable(ColorDrawable(0))
        contentView.measure(toMeasureSpec(width), toMeasureSpec(height))
        this.contentView = contentView
        //调整popup与anchor的水平位置，使之左右居中
        var xOffset = 0
        // Half the width difference between popup and anchor. For example, a 200 px popup over a
        // 60 px anchor gives 70, the shift that centres one over the other.
        val arrowMargin: Int = (contentView.measuredWidth / 2) - (anchorView.measuredWidth / 2)
        val resources = context.resources
        val pixelWidth = resources.displayMetrics.widthPixels //屏幕宽度
        //获取anchor所在位置的屏幕绝对坐标
        val positionArr = IntArray(2)
        anchorView.getLocationOnScreen(positionArr)
        val anchorWidth = anchorView.measuredWidth
        val remainUnderAnchorWidth: Int = pixelWidth - positionArr[0] - anchorWidth
        val params = arrowView.layoutParams as LinearLayout.LayoutParams
        // If the anchor touches the left edge, the arrow gets a right margin. If it reaches the
        // right edge, the arrow gets a left margin. Otherwise the popup moves left by arrowMargin.
        if (positionArr[0] <= 0) {
            params.rightMargin = arrowMargin
        } else if (remainUnderAnchorWidth <= 0) {
            params.leftMargin = arrowMargin
        } else {
            xOffset = -arrowMargin
        }
        showAsDropDown(anchorView, xOffset, -(contentView.measuredHeight + anchorView.measuredHeight))
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        // On API 24 and above, the height is reset to the screen height minus the bottom of the
        // anchor's visible area before showing.
        if (Build.VERSION.SDK_INT >= 24) {
            val visibleFrame = Rect()
            anchor!!.getGlobalVisibleRect(visibleFrame)
            val height = anchor.resources.displayMetrics.heightPixels - visibleFrame.bottom
            setHeight(height)
        }
        super.showAsDropDown(anchor, xoff, yoff)
    }

}
