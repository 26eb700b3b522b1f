/*
 * Shows a list of sign records in a RecyclerView. The caller assigns records, and each row is
 * bound from the record at its position. The row's title is the record's kind, with the member's
 * name before it when the adapter is built with showName true.
 */
package cn.telvobex.feep.location.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.telvobex.feep.location.R
import cn.telvobex.feep.location.bean.SignRecord

/** Sign records: time, kind and state, place; with showName the person too. */
open class SignInRecordAdapter(private val showName: Boolean) : RecyclerView.Adapter<SignInRecordAdapter.ViewHolder>() {

    var records: List<SignRecord> = emptyList()
        set(value) {
            field = value
            // Every assignment redraws all rows, even when the new list holds the same records,
            // because no item-level change is reported.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = records.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.location_record_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val record = records[position]
        val context = holder.itemView.context
        // A member who did not sign has a row without a kind.
        val kind = when (record.type) {
            "1" -> context.getString(R.string.location_sign)
            "2" -> context.getString(R.string.location_sign_out)
            "3" -> context.getString(R.string.onsite_sign_title)
            else -> ""
        }
        // Keeps HH:mm out of "yyyy-MM-dd HH:mm:ss": for a time ending in " 08:59:30", characters
        // 11 to 15 give "08:59". A string shorter than 16 characters is shown whole, and null is
        // shown as empty.
        holder.time.text = record.time?.let { if (it.length >= 16) it.substring(11, 16) else it } ?: ""
        // When the kind is empty, trim drops the two trailing spaces, so only the name remains.
        holder.title.text = if (showName) "${record.userName}  $kind".trim() else kind
        holder.status.text = record.statusName
        holder.address.text = record.address
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val time: TextView = itemView.findViewById(R.id.tvRecordTime)
        val title: TextView = itemView.findViewById(R.id.tvRecordTitle)
        val status: TextView = itemView.findViewById(R.id.tvRecordStatus)
        val address: TextView = itemView.findViewById(R.id.tvRecordAddress)
    }
}
