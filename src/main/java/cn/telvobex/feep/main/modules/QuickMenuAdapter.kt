/*
 * Builds recycled item views for AppMenu entries, each a label plus an icon, with both views kept
 * in a ViewHolder stored in the view's tag. Each bind tints the icon, then either sets a local
 * resource or loads a remote image via ImageLoader, whose IconLoadListener clears the tint on
 * success.
 */
package cn.telvobex.feep.main.modules

import android.content.Context
import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import cn.telvobex.feep.core.FeepCore
import cn.telvobex.feep.core.function.AppMenu
import cn.telvobex.feep.core.function.FeatureSwitch
import cn.telvobex.feep.core.image.ImageLoader

class QuickMenuAdapter(context: Context?, private val menus: List<AppMenu>?) : BaseAdapter() {

    private val serverAddress = FeepCore.getCircleTransformation().getServerAddress()

    init {
        FeatureSwitch.getDefinedModuleRepository()
    }

    override fun getItem(position: Int): AppMenu? = menus?.get(position)

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * A null list counts as empty, so no row is requested and the !! below is not reached.
     */
    override fun getCount(): Int = menus?.size ?: 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        lateinit var holder: ViewHolder

        var view: View?
        if (convertView == null) {
            view = LayoutInflater.from(parent?.context).inflate(R.layout.main_item_shortcut, parent, false)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }

        val appModule = menus!![position]
        holder.label.text = appModule.menu
        // Reset the tint on every bind, since a recycled holder may have had it cleared by an
        // earlier successful load.
        holder.icon.setColorFilter(-0x1, PorterDuff.Mode.SRC_ATOP)

        if (TextUtils.isEmpty(appModule.icon)) {
            holder.icon.setImageResource(appModule.imageRes)
        } else {
            // Fallback image: the defined module's resource for this menuId, else the item's own
            // imageRes.
            val defRes = FeatureSwitch.getDefinedModuleRepository().getDefinedModule(appModule.menuId)?.imageRes ?: appModule.imageRes
            // Example: server address S and icon "/a.png" give "S/a.png"; an icon already starting
            // with S is used unchanged.
            val url = if (appModule.icon.startsWith(serverAddress)) appModule.icon else (serverAddress + appModule.icon)
            ImageLoader.loadWithListener(parent?.context, holder.icon, url, defRes, IconLoadListener(holder))
        }
        return view
    }

    inner class ViewHolder(private val rootView: View) {
        val icon: ImageView = rootView.findViewById<ImageView>(R.id.ivQuick)
        val label: TextView = rootView.findViewById<TextView>(R.id.tvQuick)
    }
}
