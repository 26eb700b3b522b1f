/*
 * Glide listener for a quick-menu icon: a loaded image has the holder's tint cleared, and a failed
 * load gets the tint reapplied over whatever Glide shows instead.
 */
package cn.telvobex.feep.main.modules

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class IconLoadListener(private val holder: QuickMenuAdapter.ViewHolder) : RequestListener<Drawable> {

    /**
     * Returning false in both callbacks lets Glide still set the drawable on the target itself.
     */
    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        holder.icon.clearColorFilter()
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        holder.icon.setColorFilter(-0x1, PorterDuff.Mode.SRC_ATOP)
        return false
    }
}
