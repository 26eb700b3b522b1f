/*
 * Shows picked contacts in a RecyclerView as avatar, name and delete icon. The list comes from
 * setContacts and is read on each bind. Avatar URLs are the image server address, read once in the
 * constructor, followed by each user's imageHref. Only taps on the delete icon reach the
 * OnContactClickListener, with the contact and its position.
 */
package cn.telvobex.feep.addressbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.addressbook.R;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.data.model.UserInfo2;
import cn.telvobex.feep.core.image.ImageLoader;

import java.util.List;

public class ContactPreviewAdapter extends RecyclerView.Adapter<ContactPreviewAdapter.PreviewHolder> {
    private Context context;
    private List<UserInfo2> contacts;
    private String imageHost;
    private OnContactClickListener itemClickListener;

    public ContactPreviewAdapter(Context context){
        this.context = context;
        // The server address is captured only here, so a later change of address is not seen by
        // this adapter.
        this.imageHost = FeepCore.getCircleTransformation().getServerAddress();
    }

    @Override
    public PreviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_contact_preview,parent,false);
        return new PreviewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PreviewHolder holder, final int position) {
        final UserInfo2 user = contacts.get(position);
        ImageLoader.loadAvatar(context, holder.avatarView, imageHost + user.imageHref, user.userId, user.name);
        holder.nameView.setText(user.name);
        // The listener is read when the tap happens, so setting it after binding still takes
        // effect; the position passed is the one captured at bind time.
        holder.deleteView.setOnClickListener(v -> {
            if(itemClickListener != null){
                itemClickListener.onContactClick(user, position);
            }
        });
    }

    public void setItemClickListener(OnContactClickListener l){
        this.itemClickListener = l;
    }

    /**
     * Stores the given list without calling notifyDataSetChanged, so the caller has to refresh the
     * view after changing contacts.
     */
    public void setContacts(List<UserInfo2> contacts){
        this.contacts = contacts;
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, so the adapter can be attached before setContacts
        // is called.
        return CollectionUtils.isEmpty(contacts)? 0:contacts.size();
    }

    public class PreviewHolder extends RecyclerView.ViewHolder{
        public ImageView avatarView;

        public TextView nameView;

        public ImageView deleteView;

        public PreviewHolder(View itemView) {
            super(itemView);
            this.avatarView = itemView.findViewById(R.id.ivUserIcon);
            this.deleteView = itemView.findViewById(R.id.ivDeleteIcon);
            this.nameView = itemView.findViewById(R.id.tvUserName);
        }
    }
}
