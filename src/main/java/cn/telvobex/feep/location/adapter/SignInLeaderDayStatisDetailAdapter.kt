/*
 * Shows a day's team sign records through SignInRecordAdapter, constructed with true.
 */
package cn.telvobex.feep.location.adapter

import android.content.Context
import cn.telvobex.feep.location.bean.SignRecord

/** The team members' signs of a day, each with the member's name. */
class SignInLeaderDayStatisDetailAdapter(context: Context?) : SignInRecordAdapter(true) {

    fun updateSignInList(list: List<SignRecord>?) {
        // A null list becomes an empty one, so the adapter never holds null.
        records = list ?: emptyList()
    }
}
