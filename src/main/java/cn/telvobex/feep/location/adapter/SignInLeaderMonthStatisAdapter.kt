/*
 * Lists a month's summary items, each showing its sumTitle. A tap reports the row position to
 * ItemClickListener, and the caller can fetch the item with getItem.
 */
package cn.telvobex.feep.location.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.telvobex.feep.location.R
import cn.telvobex.feep.location.bean.SignInLeaderMonthItem

/** The sign states of a month with how many team members had each; a row opens the members. */
class SignInLeaderMonthStatisAdapter(context: Context?, private val listener: ItemClickListener) :
        RecyclerView.Adapter<SignInLeaderMonthStatisAdapter.ViewHolder>() {

    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    private var items: List<SignInLeaderMonthItem> = emptyList()

    fun setData(data: List<SignInLeaderMonthItem>?) {
        // Null becomes an empty list, and every row is redrawn.
        items = data ?: emptyList()
        notifyDataSetChanged()
    }

    /**
     * An out-of-range position gives null instead of throwing. With 3 items, position 3 gives
     * null.
     */
    fun getItem(position: Int): SignInLeaderMonthItem? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.location_month_summary_sub_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = items[position].sumTitle
        // The listener captures the position at bind time. setData rebinds every row, so positions
        // stay current after a replacement.
        holder.itemView.setOnClickListener { listener.onItemClick(position) }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
    }
}
