/*
 * Shows a list of choices as a DialogFragment, backed by a BaseSelectedAdapter supplied by
 * setAdapter3. Setters run before show. When the activity is created, the adapter gets a click
 * handler that forwards the pick to the listener and closes the dialog. The adapter also receives
 * the preselected value through setKeyword.
 */
package cn.telvobex.feep.location.dialog

import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telvobex.feep.location.R
import cn.telvobex.feep.location.adapter.BaseSelectedAdapter

class SignInSelectedDialog : DialogFragment() {
    private var listener: BaseSelectedAdapter.SelectionListener? = null
    private var adapter: BaseSelectedAdapter? = null
    private var selectedValue: String? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val manager = LinearLayoutManager(context)
        manager.isAutoMeasureEnabled = true

        view!!.findViewById<RecyclerView>(R.id.recyclerview).layoutManager = manager
        // The lambda parameter selectedValue shadows the field. Dismissing after the forward means
        // a single pick closes the dialog.
        adapter?.setListener { selectedValue, selectedKey ->
            this.listener?.onSelected(selectedValue, selectedKey)
            dismiss()
        }
        view!!.findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
        adapter?.setKeyword(selectedValue)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The title bar is removed before inflation, because window features must be requested
        // before content exists.
        dialog?.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.location_selected_dialog_layout, container, false)
    }

    override fun onStart() {
        super.onStart()

        dialog?:return
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // 85% of the screen width and 65% of its height, so a 1080x1920 screen gives 918x1248.
        dialog?.window?.setLayout((dm.widthPixels * 0.85).toInt(), (dm.heightPixels * 0.65).toInt())
    }

    fun setAdapter3(adapter: BaseSelectedAdapter): SignInSelectedDialog {
        this.adapter = adapter
        return this
    }


    fun setListener(listener: BaseSelectedAdapter.SelectionListener): SignInSelectedDialog {
        this.listener = listener
        return this
    }

    fun setSelectedValue(key: String?): SignInSelectedDialog {
        this.selectedValue = key
        return this
    }

}
