/*
 * Shows a chat-style list of FolderItem rows, picking a layout and holder for each row from the
 * item's adapterIndex. getItemViewType returns that index, onCreateViewHolder turns it into one of
 * eleven holder types (any other value gets the left-side layout), and onBindViewHolder gives the
 * holder its item and then calls that holder's own bindData. Items are added one at a time through
 * addItem, which can drop an older row and then redraws the whole list. Each bound holder is
 * recorded in activeHolders so that releaseHolders can release them all at once, and listData
 * exports a flat copy of the items.
 */
package cn.telvobex.feep.robot.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.telvobex.feep.core.common.util.CollectionUtils
import cn.telvobex.feep.robot.R
import cn.telvobex.feep.robot.adapter.holder.ContentViewHodler
import cn.telvobex.feep.robot.adapter.holder.EmailViewHodler
import cn.telvobex.feep.robot.adapter.holder.HolidayViewHodler
import cn.telvobex.feep.robot.adapter.holder.LeftViewHodler
import cn.telvobex.feep.robot.adapter.holder.MessageListViewHodler
import cn.telvobex.feep.robot.adapter.holder.PlayVoiceViewHolder
import cn.telvobex.feep.robot.adapter.holder.RiddleViewHodler
import cn.telvobex.feep.robot.adapter.holder.RightViewHodler
import cn.telvobex.feep.robot.adapter.holder.RobotViewHodler
import cn.telvobex.feep.robot.adapter.holder.TitleViewHodler
import cn.telvobex.feep.robot.adapter.holder.TrainViewHodler
import cn.telvobex.feep.robot.adapter.holder.WeatherViewHodler
import cn.telvobex.feep.robot.bean.RobotAdapterListData
import cn.telvobex.feep.robot.model.FolderItem
import java.util.LinkedList

class RobotUnderstanderAdapter(private val context: Context) :
    RecyclerView.Adapter<RobotViewHodler>() {

    /**
     * Nothing in this class sets items to null, so the !! calls depend on it staying non-null.
     * Elements are nullable by type, but addItem never adds null and the rest of the code reads
     * each element with !!.
     */
    private var items: MutableList<FolderItem?>? = ArrayList<FolderItem?>()
    private var listener: ItemListener? = null
    /**
     * A holder is added on every bind, including when a recycled holder is bound again, so the
     * same holder can appear here several times until releaseHolders clears the list.
     */
    private val activeHolders: MutableList<RobotViewHodler?> =
        LinkedList<RobotViewHodler?>()

    // 最后一条为 26210 且前一条为 26129 时，移除前一条
    private fun removeStaleNotice() {
        // Lists of three or fewer items are never trimmed. For example, with processes [a, b,
        // 26129, 26210] the size is 4, the last item matches 26210 and the one before it matches
        // 26129, so the item at index 2 is removed and three items remain.
        if (items!!.size <= 3) return

        if (items!![items!!.size - 1]!!.process == 26210) {
            val p = items!![items!!.size - 2]!!.process
            if (p == 26129) {
                items!!.removeAt(items!!.size - 2)
            }
        }
    }

    /**
     * Calls release once for each entry recorded since the last call, including duplicates, and
     * then empties the record.
     */
    fun releaseHolders() {
        if (CollectionUtils.isEmpty(activeHolders) === true) {
            return
        }
        for (hodler in activeHolders) {
            hodler!!.release()
        }
        activeHolders.clear()
    }

    /**
     * Returns null, not an empty list, when there are no items. Otherwise it builds a new list in
     * item order, copying five fields from each item.
     */
    val listData: MutableList<RobotAdapterListData?>?
        get() {
            if (CollectionUtils.isEmpty(items) === true) {
                return null
            }

            val data: MutableList<RobotAdapterListData?> = LinkedList<RobotAdapterListData?>()
            for (e in items!!) {
                val d = RobotAdapterListData()
                d.process = e!!.process
                d.title = e.title
                d.messageId = e.messageId
                d.service = e.service
                d.adapterIndex = e.adapterIndex
                data.add(d)
            }
            return data
        }

    /**
     * Every holder gets bindItem with its item, but only ContentViewHodler also receives the
     * position and the total item count. The type checks run in order, so a holder that matches
     * more than one branch gets only the first match.
     */
    override fun onBindViewHolder(holder: RobotViewHodler, position: Int) {
        activeHolders.add(holder)
        holder.bindItem(items!![position])

        if (holder is ContentViewHodler) {
            holder.bindData(position, items!!.size)
        } else if (holder is LeftViewHodler) {
            holder.bindData()
        } else if (holder is RightViewHodler) {
            holder.bindData()
        } else if (holder is MessageListViewHodler) {
            holder.bindData()
        } else if (holder is EmailViewHodler) {
            holder.bindData()
        } else if (holder is TitleViewHodler) {
            holder.bindData()
        } else if (holder is WeatherViewHodler) {
            holder.bindData()
        } else if (holder is PlayVoiceViewHolder) {
            holder.bindData()
        } else if (holder is TrainViewHodler) {
            holder.bindData()
        } else if (holder is HolidayViewHodler) {
            holder.bindData()
        } else if (holder is RiddleViewHodler) {
            holder.bindData()
        }
    }

    /**
     * viewType is the adapterIndex that getItemViewType returns. The content and message-list
     * holders capture the listener as it is at creation time, so a later setListener call does not
     * reach holders that already exist. A value of 1236, or any other code not listed, falls
     * through to the left layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RobotViewHodler {
        val inflater = LayoutInflater.from(context)

        when (viewType) {
            1230 -> {
                return LeftViewHodler(
                    inflater.inflate(R.layout.robot_understander_left_item, parent, false),
                    context
                )
            }

            1231 -> {
                return RightViewHodler(
                    inflater.inflate(R.layout.robot_understander_right_item, parent, false),
                    context
                )
            }

            1232 -> {
                return ContentViewHodler(
                    inflater.inflate(R.layout.robot_understander_content_item, parent, false),
                    context,
                    listener
                )
            }

            1233 -> {
                return MessageListViewHodler(
                    inflater.inflate(R.layout.robot_understander_list_item, parent, false),
                    context,
                    listener
                )
            }

            1234 -> {
                return EmailViewHodler(
                    inflater.inflate(R.layout.robot_content_email_layout, parent, false),
                    context
                )
            }

            1235 -> {
                return TitleViewHodler(
                    inflater.inflate(R.layout.robot_title_layout, parent, false)
                )
            }

            1237 -> {
                return WeatherViewHodler(
                    inflater.inflate(R.layout.robot_understander_weather_item, parent, false),
                    context
                )
            }

            1238 -> {
                return PlayVoiceViewHolder(
                    inflater.inflate(R.layout.robot_paly_voice_layout, parent, false),
                    context
                )
            }

            1239 -> {
                return TrainViewHodler(
                    inflater.inflate(R.layout.robot_train_layout, parent, false),
                    context
                )
            }

            1240 -> {
                return HolidayViewHodler(
                    inflater.inflate(R.layout.robot_holiday_layout, parent, false),
                    context
                )
            }

            1241 -> {
                return RiddleViewHodler(
                    inflater.inflate(R.layout.robot_understander_content_riddle, parent, false),
                    context
                )
            }

            else -> {
                return LeftViewHodler(
                    inflater.inflate(R.layout.robot_understander_left_item, parent, false),
                    context
                )
            }
        }
    }

    override fun getItemCount(): Int {
        // Returns 0 both when items is null and when it is empty.
        return if (CollectionUtils.isEmpty(items) === true) 0 else items!!.size
    }

    /**
     * Returns 1230 only when the list is empty, and in that case the item count is 0.
     */
    override fun getItemViewType(position: Int): Int {
        if (items != null && items!!.size > 0) {
            return items!![position]!!.adapterIndex
        }
        return 1230
    }


    /**
     * Returns early when the list is already empty, so no redraw is triggered.
     */
    fun clearItems(): Unit {
        if (CollectionUtils.isEmpty(items) === true) return

        items!!.clear()
        notifyDataSetChanged()
    }


    /**
     * null is ignored. A new item is appended and trimmed first, and then notifyDataSetChanged
     * rebinds every visible row, which adds those holders to activeHolders again.
     */
    fun addItem(item: FolderItem?): Unit {
        if (item == null) return

        items!!.add(item)
        removeStaleNotice()
        notifyDataSetChanged()
    }



    /**
     * Call this before rows are created, because holders read the listener only when they are
     * built.
     */
    fun setListener(listener: ItemListener): Unit {
        this.listener = listener
    }

    class TextPair {
        var title: String? = null
        var content: String? = null
    }

    /**
     * Passed to the content and message-list holders when they are created.
     */
    interface ItemListener {
        fun onItemAction(item: FolderItem)
    }
}
