/*
 * Base of the conversation holders: bindItem stores the row's item, which each subclass's bindData
 * then reads.
 */
package cn.telvobex.feep.robot.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.telvobex.feep.robot.model.FolderItem

/**
 * A conversation row: bound to its item, then filled by the subclass's bindData.
 */
abstract class RobotViewHodler(itemView: View) : RecyclerView.ViewHolder(itemView) {

    protected lateinit var item: FolderItem

    fun bindItem(item: FolderItem?) {
        // A null keeps the earlier item; reading item before any binding throws
        // UninitializedPropertyAccessException.
        if (item != null) this.item = item
    }

    /** Stops what the row still does (e.g. playing). */
    abstract fun release()
}
