/*
 * Builds the work tab from a toolbar without navigation and a grid of the menus FeatureSwitch
 * holds. The grid shows an empty view when it has no items. A tap passes the item's menuId to
 * open. open starts the activity FeatureSwitch maps to that id, with the id and, if the module has
 * one, its URL as extras.
 */
package cn.telvobex.feep.main.modules

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import androidx.fragment.app.Fragment
import cn.telvobex.feep.core.base.views.FEToolbar
import cn.telvobex.feep.core.function.FeatureSwitch

/**
 * The work tab: the menus the server gave at login, each opening the screen the app has for its
 * function id (the browser, on the module's address, for ids without a screen of their own).
 */
class WorkFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_main_work, container, false)
        // The !! makes a missing toolbar fail at view creation rather than later.
        val toolbar = view.findViewById<FEToolbar>(R.id.toolBar)!!
        toolbar.setTitle(R.string.main_tab_work)
        toolbar.setNavigationVisibility(View.GONE)
        val adapter = QuickMenuAdapter(activity, FeatureSwitch.getInstance().menus)
        val grid = view.findViewById<GridView>(R.id.workMenuGrid)!!
        grid.adapter = adapter
        grid.emptyView = view.findViewById(R.id.workEmptyView)
        // A null item at the tapped position does nothing.
        grid.setOnItemClickListener { _, _, position, _ -> adapter.getItem(position)?.let { open(it.menuId) } }
        return view
    }

    private fun open(menuId: Int) {
        // An id with no mapped activity is ignored without feedback.
        val screen = FeatureSwitch.getActivityClass(menuId) ?: return
        val intent = Intent(activity, screen)
        intent.putExtra("moduleId", menuId)
        // appointURL is added only when the module exists and its url is non-null.
        FeatureSwitch.getModule(menuId)?.url?.let { intent.putExtra("appointURL", it) }
        startActivity(intent)
    }
}
