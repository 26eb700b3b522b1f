/*
 * Binds contact search results from the inherited dataList, each row showing avatar, name and
 * "department - position" with the letter header hidden. In single-select mode a mark shows
 * selected, disabled or excluded-self state. Disabled contacts ignore taps. Results are appended
 * page by page through addContacts and wiped by clearContacts, each refreshing the list and the
 * optional empty view.
 */
package cn.telvobex.feep.addressbook.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.addressbook.R;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.data.model.UserInfo2;
import cn.telvobex.feep.core.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ContactSearchAdapter extends BaseContactAdapter {

    public ContactSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {

        final ContactViewHolder mHolder = (ContactViewHolder) holder;
        final UserInfo2 user = dataList.get(pos);
        ImageLoader.loadAvatar(context, mHolder.userIcon, imageHost+user.imageHref, user.userId, user.name);
        mHolder.userName.setText(user.name);
        mHolder.letter.setVisibility(View.GONE);
        mHolder.userPosition.setText(user.deptName + " - " + user.position);
        // Outside single-select mode the check mark is hidden and the whole marking branch below
        // is skipped.
        mHolder.contactCheck.setVisibility(singleSelect?View.VISIBLE:View.GONE);
        if (singleSelect) {
            // Disabled contacts show the no-choice mark. The exception is the current user, whose mark
            // is hidden entirely.
            if (getDisabledContacts().contains(user)) {
                if(TextUtils.equals(user.userId, currentUserId)){
                    mHolder.contactCheck.setVisibility(View.GONE);
                }else{
                    mHolder.contactCheck.setVisibility(View.VISIBLE);
                    mHolder.contactCheck.setImageResource(getDisabledContacts().contains(user) ? R.drawable.no_choice : R.drawable.shape_circle_grey_20);
                }
            } else {
                mHolder.contactCheck.setVisibility(View.VISIBLE);
                // A selectable contact shows the current-node icon when it is in the selected list
                // and an empty grey circle otherwise.
                mHolder.contactCheck.setImageResource(getSelectedList().contains(user) ? R.drawable.node_current_icon : R.drawable.shape_circle_grey_20);
            }
                // Runs after the icon choice above, so for the current user it overrides that icon
                // and also disables and greys the row; every other row is re-enabled and given a
                // white background because holders are recycled.
                if(excludeSelf) {
                    String currentUserId = FeepCore.getCircleTransformation().getUserId();

                    if (TextUtils.equals(currentUserId, user.userId)) {
                        holder.itemView.setEnabled(false);
                        mHolder.contactCheck.setImageResource(R.drawable.shape_circle_grey_no_selected_20);
                        holder.itemView.setBackgroundColor(Color.parseColor("#EDEDED"));
                    } else {
                        holder.itemView.setEnabled(true);
                        holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                }
        }

        mHolder.itemView.setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            // Taps with no listener set and taps on disabled contacts are dropped before reaching
            // onContactClick.
            if (getDisabledContacts().contains(user)) {
                return;
            }
            listener.onContactClick(user, pos);
        });
    }

    public void addContacts(List<UserInfo2> list) {

        // Appends to the existing results, creating the list on the first page, then refreshes and
        // shows the empty view only if the combined list is still empty.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        dataList.addAll(list);

        notifyDataSetChanged();
        if(emptyView != null){
            emptyView.setVisibility(CollectionUtils.isEmpty(dataList) ? View.VISIBLE : View.GONE);
        }
    }

    public void clearContacts() {

        if(dataList != null){
            dataList.clear();
        }
        // Clearing also drops any footer view and hides the empty view, so a fresh search starts
        // from a blank list rather than an empty-state message.
        removeFooterView();
        notifyDataSetChanged();
        if(emptyView != null){
            emptyView.setVisibility(View.GONE);
        }
    }
}
