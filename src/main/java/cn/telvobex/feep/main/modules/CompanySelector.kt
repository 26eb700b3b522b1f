/*
 * Shows a full-width dialog listing departments with the current one marked, and passes a newly
 * picked department to a callback. Callers set the list, the current selection, the listener and
 * the offset before showing it, because onCreateView and onStart read them then. Clicking the
 * current department, or the close view, only dismisses the dialog.
 */
package cn.telvobex.feep.main.modules

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ListView

import androidx.fragment.app.DialogFragment

import cn.telvobex.feep.R
import cn.telvobex.feep.addressbook.adapter.DepartmentAdapter
import cn.telvobex.feep.addressbook.model.Department

class CompanySelector: DialogFragment() {
    var selectedDepartment: Department? = null
    var departments: List<Department> ? = null
    var departmentListener: ((Department) -> Unit)? = null
    // Vertical position of the dialog; its height is reduced by the same amount
    var topOffset: Int = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The title feature is requested here because a window feature has to be set before the
        // dialog's content is added.
        dialog?.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.dialog_fragment_department_selector, container, false)
        val adapter = DepartmentAdapter()
        adapter.setSelected(selectedDepartment)
        adapter.setItems(departments)
        val simpleList: ListView = view.findViewById(R.id.simpleList)
        simpleList.adapter = adapter
        val seletor = this
        simpleList.setOnItemClickListener { _, _, position, _ ->
            val dept: Department = adapter.getItem(position) as Department
            // Departments are matched by deptId. With no selection, any item with a non-null
            // deptId counts as a new pick and is reported.
            if(TextUtils.equals(dept.deptId, selectedDepartment?.deptId)) {
                seletor.dismiss()
            } else {
                departmentListener?.invoke(dept)
                seletor.dismiss()
            }
        }

        view.findViewById<View>(R.id.close).setOnClickListener{ dismiss() }

        return view
    }


    override fun onStart() {
        super.onStart()
        val window = dialog?.window!!
        val params = window.attributes

        // Example: on a screen 1920 pixels tall with topOffset 200, the window starts at y=200 and
        // is 1720 pixels tall, so it still ends at the screen bottom.
        params.gravity = Gravity.TOP
        params.width = resources.displayMetrics.widthPixels
        params.height = resources.displayMetrics.heightPixels - topOffset
        // A dim of zero leaves the content above the dialog undarkened.
        params.dimAmount = 0f
        params.y = topOffset
        dialog?.window!!.attributes = params
    }
}
