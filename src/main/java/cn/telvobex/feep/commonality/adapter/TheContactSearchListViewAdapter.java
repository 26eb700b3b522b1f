/*
 * Shows contact search results in a RecyclerView on top of FEListAdapter, binding each
 * AddressBookListItem's AddressBookItem to avatar, name, job and phone views. Row clicks go to the
 * base class's onItemClickListener with the AddressBookItem. The call button reports the row's
 * phone number to an OnContactTelClickListener.
 */
package cn.telvobex.feep.commonality.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.android.library.view.addressbooklistview.been.AddressBookListItem;
import cn.telvobex.android.protocol.model.AddressBookItem;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.base.views.adapter.FEListAdapter;
import cn.telvobex.feep.core.image.ImageLoader;

import com.hyphenate.chatui.R;

/**
 * RecyclerView适配器
 */

public class TheContactSearchListViewAdapter extends FEListAdapter<AddressBookListItem> {
    private OnContactTelClickListener clickListener;

    /**
     * Holds one listener at a time; a later call replaces it, and null stops call reporting.
     */
    public void setOnContactTelClickListener(OnContactTelClickListener l) {
        this.clickListener = l;
    }

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ContactViewHolder contactHolder = (ContactViewHolder) holder;
        final AddressBookItem item = dataList.get(position).getAddressBookItem();
        // A row whose list item has no AddressBookItem is left as it was last bound.
        if (item == null) return;
        // Falls back to an empty prefix when no circle transformation is available, so the avatar
        // URL is then just the imageHref.
        String dowLoadUrl = FeepCore.getCircleTransformation() != null ? FeepCore.getCircleTransformation().getServerAddress() : "";
        ImageLoader.loadAvatar(FeepCore.getContext(), contactHolder.avatarView, dowLoadUrl + item.getImageHref(), item.getId(),item.getName());
        // The department view is blanked on every bind.
        contactHolder.deptView.setText("");
        contactHolder.nameView.setText(item.getName());
        contactHolder.jobView.setText(item.getPosition());
        final String tel = item.getTel();
        // Without a phone number the number view is removed, but the call button only turns
        // INVISIBLE, which keeps its layout space.
        if (!TextUtils.isEmpty(tel)) {
            contactHolder.telView.setVisibility(View.VISIBLE);
            contactHolder.telView.setText(tel);
            contactHolder.callButton.setVisibility(View.VISIBLE);
        } else {
            contactHolder.telView.setVisibility(View.GONE);
            contactHolder.callButton.setVisibility(View.INVISIBLE);
        }
        // Passes the tel captured at bind time to the listener.
        contactHolder.callButton.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onTelClick(tel);
            }
        });
        contactHolder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, item);
            }
        });
        // Hides the divider on the last row only.
        contactHolder.dividerView.setVisibility(position != getItemCount() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.the_contacts_search_list_item_layout, null);
        return new ContactViewHolder(view);
    }

    /**
     * Caches the seven views of the_contacts_search_list_item_layout.
     */
    private class ContactViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView deptView;
        TextView telView;
        TextView jobView;
        TextView nameView;
        ImageView callButton;
        TextView dividerView;

        public ContactViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            deptView = itemView.findViewById(R.id.tv_dept_name);
            telView = itemView.findViewById(R.id.tv_tel);
            jobView = itemView.findViewById(R.id.tv_job);
            nameView = itemView.findViewById(R.id.tv_name);
            callButton = itemView.findViewById(R.id.btn_call);
            dividerView = itemView.findViewById(R.id.divider);
        }
    }

    public interface OnContactTelClickListener {
        void onTelClick(String tel);
    }

}
