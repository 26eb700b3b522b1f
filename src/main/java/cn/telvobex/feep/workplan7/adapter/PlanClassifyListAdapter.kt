/*
 * Shows a plain list of names, one text row per string. setItems swaps in the whole list and
 * redraws every row.
 */
package cn.telvobex.feep.workplan7.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.telvobex.feep.workplan7.R

/**
 * The names of one submission tab.
 */
class PlanClassifyListAdapter(private val context: Context) : RecyclerView.Adapter<PlanClassifyListAdapter.NameViewHolder>() {

    private var names: List<String> = emptyList()

    /**
     * Keeps the caller's list reference as is. notifyDataSetChanged then rebinds every row against
     * it.
     */
    fun setItems(items: List<String>) {
        names = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NameViewHolder {
        return NameViewHolder(LayoutInflater.from(context).inflate(R.layout.plan_classify_item, parent, false))
    }

    override fun onBindViewHolder(holder: NameViewHolder, position: Int) {
        // position indexes names directly, so it must stay below getItemCount, which is the size
        // of the same list.
        holder.itemView.findViewById<TextView>(R.id.tvName).text = names[position]
    }

    override fun getItemCount(): Int = names.size

    class NameViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
