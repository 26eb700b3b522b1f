/*
 * Binds contact rows with avatar, name and a "department-position" line, grouped under letter
 * headers taken from each contact's pinyin. A header shows on the first row and wherever the
 * initial differs from the row above, so dataList must be sorted by pinyin for each letter to
 * appear once. In single-select mode each row gets a check icon chosen from the disabled and
 * selected lists. Clicks reach the listener only for contacts not in the disabled list.
 */
package cn.telvobex.feep.addressbook.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.telvobex.feep.addressbook.R
import cn.telvobex.feep.core.image.ImageLoader
import cn.telvobex.feep.core.data.model.UserInfo2
import java.util.Locale

class MineDepartmentAdapter(context: Context) : ContactAdapter(context) {

    /**
     * Returns silently when no listener is set or the contact is disabled; otherwise passes the
     * contact and its bound position on.
     */
    private fun handleItemClick(addressBook: UserInfo2, index: Int, view: View) {
        val listener = listener ?: return
        if(getDisabledContacts().contains(addressBook)) return
        listener.onContactClick(addressBook, index)
    }

    override fun onChildBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as BaseContactAdapter.ContactViewHolder
        val addressBook = dataList[position]

        // The avatar URL is the server address followed by imageHref, with userId and name
        // passed alongside.
        ImageLoader.loadAvatar(context, vh.userIcon, imageHost + addressBook.imageHref, addressBook.userId, addressBook.name)
        vh.userName.text = addressBook.name
        // A dash is added only when deptName is present, so "Sales" and "Engineer" give
        // "Sales-Engineer" while an empty deptName gives "Engineer".
        val deptName = if (TextUtils.isEmpty(addressBook.deptName)) "" else addressBook.deptName + "-"
        vh.userPosition.text = deptName + addressBook.position

        val pinyin = addressBook.pinyin
        // Reads the first lowercased character, so every pinyin must be non-empty; lowercasing
        // puts "Li" and "liu" under one header L.
        val isLetter = pinyin.lowercase(Locale.getDefault())[0]
        if (position == 0) {
            vh.letter.visibility = View.VISIBLE
            vh.letter.text = isLetter.uppercaseChar().toString()
        } else {
            // Compares with the row above: "an" after "ai" hides the header, while "bo" after "an"
            // shows B.
            val preLetter = dataList[position - 1].pinyin.lowercase(Locale.getDefault())[0]
            if (isLetter == preLetter) {
                // Rows are recycled, so visibility is set in both branches; otherwise a reused row
                // could keep an old header.
                vh.letter.visibility = View.GONE
            } else {
                vh.letter.visibility = View.VISIBLE
                vh.letter.text = isLetter.uppercaseChar().toString()
            }
        }

        vh.contactCheck.visibility = if (singleSelect) View.VISIBLE else View.GONE
        if (singleSelect) {
            if (getDisabledContacts().contains(addressBook)) {
                // A disabled contact whose userId is the current user gets no check icon.
                if (TextUtils.equals(addressBook.userId, currentUserId)){
                    vh.contactCheck.visibility = View.GONE
                }else{
                    vh.contactCheck.visibility = View.VISIBLE
                    // Disabled contacts other than the current user show the no_choice icon.
                    vh.contactCheck.setImageResource(if (getDisabledContacts().contains(addressBook)) R.drawable.no_choice else R.drawable.no_select_check)
                }

            } else {
                vh.contactCheck.visibility = View.VISIBLE
                // Selected contacts show node_current_icon and all others show no_select_check.
                vh.contactCheck.setImageResource(if (getSelectedList().contains(addressBook)) R.drawable.node_current_icon else R.drawable.no_select_check)
            }
        }

        vh.itemView.let {
            // The listener captures the position at bind time.
            it.setOnClickListener { handleItemClick(addressBook, position, it) }
        }
    }
}
