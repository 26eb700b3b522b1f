/*
 * Shows a full-width drop-down list of departments below an anchor view and reports the user's
 * choice through a callback. Callers set the list, the current selection and the listener, then
 * call show, which builds a DepartmentAdapter from that state and wires the row and cancel clicks.
 * Picking the department that is already selected, pressing cancel or touching outside only
 * dismisses the popup. Picking any other row calls the listener and then dismisses.
 */
package cn.telvobex.feep.main.modules

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ListView
import android.widget.PopupWindow
import cn.telvobex.feep.addressbook.adapter.DepartmentAdapter
import cn.telvobex.feep.addressbook.model.Department
import com.hyphenate.chatui.R

class DepartmentPopupWindow(private val context: Context) : PopupWindow(context) {

    private var departments: List<Department>? = null

    private var selectedDepartment: Department? = null

    /**
     * Optional; when it is null, choosing a new department just dismisses the popup without
     * notifying anyone.
     */
    private var onDepartmentSelectedListener: ((Department)->Unit)? = null

    private fun measureSize(size: Int): Int {
        // WRAP_CONTENT becomes UNSPECIFIED so the content chooses its own height; MATCH_PARENT and
        // explicit sizes are measured as EXACTLY.
        val measureSpec = if (size == WindowManager.LayoutParams.WRAP_CONTENT) View.MeasureSpec.UNSPECIFIED else View.MeasureSpec.EXACTLY
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(size), measureSpec)
    }

    private fun onItemClick(adapter: DepartmentAdapter, popup: DepartmentPopupWindow,
                            parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val vm = adapter.getItem(position) as Department
        // TextUtils.equals also treats two null ids as equal, so with no selection set, a row
        // whose deptId is null only closes the popup.
        if (TextUtils.equals(vm.deptId, selectedDepartment?.deptId)) {
            popup.dismiss()
            return
        }
        onDepartmentSelectedListener?.invoke(vm)
        popup.dismiss()
    }

    private fun onCancelClick(popup: DepartmentPopupWindow, view: View) {
        popup.dismiss()
    }

    fun setDepartments(departments: List<Department>) {
        this.departments = departments
    }

    fun setSelectedDepartment(department: Department) {
        this.selectedDepartment = department
    }

    fun setOnDepartmentSelectedListener(listener: ((Department)->Unit)?) {
        this.onDepartmentSelectedListener = listener
    }

    @SuppressLint("InflateParams")
    fun show(anchorView: View) {
        // The adapter is built from departments and selectedDepartment here, so the setters must
        // run before show; calling them later does not change a popup that is already built.
        val view = LayoutInflater.from(context).inflate(R.layout.popup_window_department_select, null, false)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        //点击其他地方是否可关闭
        isOutsideTouchable = true
        //获取焦点
        isFocusable = true
        //实例化一个ColorDrawable颜色为透明,设置弹窗背景及获取pop窗点击外部可消失
        setBackgroundDrawable(ColorDrawable(0))
        // Content is measured with the same width and height values the popup itself was just
        // given.
        view.measure(measureSize(width), measureSize(height))
        contentView = view

        val adapter = DepartmentAdapter()
        adapter.setSelected(selectedDepartment)
        adapter.setItems(departments)

        val listView = view.findViewById<View>(R.id.department_select_list) as ListView
        listView.adapter = adapter
        listView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            onItemClick(adapter, this@DepartmentPopupWindow, parent, view, position, id)
        }
        view.findViewById<View>(R.id.department_select_cancel).setOnClickListener { v -> onCancelClick(this, v) }

        showAsDropDown(anchorView, 0, 0)
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        if (Build.VERSION.SDK_INT >= 24) {
            val visibleFrame = Rect()
            anchor!!.getGlobalVisibleRect(visibleFrame)
            // The height stretches from the anchor's visible bottom edge down to the display
            // height. For example, a 1920-pixel screen with the anchor ending at 400 gives 1520,
            // replacing the WRAP_CONTENT set in show.
            val height = anchor.resources.displayMetrics.heightPixels - visibleFrame.bottom
            setHeight(height)
        }
        super.showAsDropDown(anchor, xoff, yoff)
    }
}
