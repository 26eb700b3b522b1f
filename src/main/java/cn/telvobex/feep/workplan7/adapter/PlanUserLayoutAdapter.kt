/*
 * Shows a list of UserInfo2 entries in a RecyclerView as rows with an avatar and a name. A null
 * list counts as empty.
 */
package cn.telvobex.feep.workplan7.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.telvobex.feep.core.FeepCore
import cn.telvobex.feep.core.image.ImageLoader
import cn.telvobex.feep.core.data.model.UserInfo2
import cn.telvobex.feep.workplan7.R

class PlanUserLayoutAdapter(private val context: Context, private val users: List<UserInfo2>?)
  : androidx.recyclerview.widget.RecyclerView.Adapter<PlanUserLayoutAdapter.UserViewHolder>() {

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        // getItemCount reports 0 for a null list, so RecyclerView never binds a position then and
        // this assertion only runs when a list exists.
        val items = this.users!!
        val data = items[position]
        val baseHref = FeepCore.getCircleTransformation().getServerAddress()
        holder.itemView.apply {
            // The avatar URL is the server address prefix joined directly to imageHref. The userId
            // and name also go to the loader.
            ImageLoader.loadAvatar(this@PlanUserLayoutAdapter.context, findViewById<ImageView>(R.id.ivHead), baseHref + data.imageHref, data.userId, data.name)
            findViewById<TextView>(R.id.tvName).text = data.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent only
        // supplies layout params.
        return UserViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.plan_view_user_item, parent, false))
    }

    override fun getItemCount(): Int {
        val items = this.users
        return items?.size ?: 0
    }

    inner class UserViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView)
}
