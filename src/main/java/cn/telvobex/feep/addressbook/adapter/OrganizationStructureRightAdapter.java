/*
 * Binds people as avatar, name and position rows by overriding the onChildCreateViewHolder,
 * onChildBindViewHolder and getDataSourceCount hooks of BaseRecyclerAdapter. The contact list is
 * either replaced with setContacts or extended page by page with addContacts, and both refresh the
 * whole list. The image host is fixed at construction and prefixed to each user's imageHref to
 * form the avatar URL.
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
import cn.telvobex.feep.core.base.views.adapter.BaseRecyclerAdapter;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.data.model.UserInfo2;
import cn.telvobex.feep.core.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class OrganizationStructureRightAdapter extends BaseRecyclerAdapter {
    private final Context context;
    private List<UserInfo2> contacts;
    private final String imageHost;
    private OnPersonClickListener listener;

    public OrganizationStructureRightAdapter(Context context, String imageHost) {
        this.context = context;
        this.imageHost = imageHost;
    }

    public void addContacts(List<UserInfo2> list) {
        // Appends to the current list, creating it on the first call; when setContacts installed a
        // caller's list, the appended items go into that same list.
        if(contacts == null){
            contacts = new ArrayList<>();
        }
        contacts.addAll(list);
        notifyDataSetChanged();
    }

    public void setContacts(List<UserInfo2> contacts){
        this.contacts = contacts;
        notifyDataSetChanged();
    }

    public void setListener(OnPersonClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getDataSourceCount() {
        // A null or empty list reports zero rows.
        return CollectionUtils.isEmpty(contacts) ? 0 : contacts.size();
    }

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final UserInfo2 user = contacts.get(position);
        String name = user.name;
        viewHolder.nameView.setText(name);
        viewHolder.positionView.setText(user.position);
        ImageLoader.loadAvatar(context, viewHolder.avatarView, imageHost + user.imageHref, user.userId, name);
        // The position and user are captured at bind time and handed to the listener in that
        // order, if one is set.
        holder.itemView.setOnClickListener(v -> {
            if(listener != null){
                listener.onPersonClick(position, user);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_organization_persons, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarView;
        private TextView nameView;
        private TextView positionView;

        public ViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tvUserName);
            positionView = itemView.findViewById(R.id.tvPosition);
            avatarView = itemView.findViewById(R.id.ivUserIcon);
        }
    }

    public interface OnPersonClickListener{

        void onPersonClick(int position, UserInfo2 user);
    }
}
