/*
 * Lists contacts in a RecyclerView, each row showing avatar, name and a "department-position"
 * line. The contact list, image host and attention listener are fields read on every bind and tap.
 * A tap anywhere on a row passes that row's contact to the OnAttentionClickListener.
 */
package cn.telvobex.feep.addressbook.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.addressbook.R;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.data.model.UserInfo2;
import cn.telvobex.feep.core.image.ImageLoader;

import java.util.List;

public class MineAttentionAdapter extends RecyclerView.Adapter<MineAttentionAdapter.MineAttentionViewHolder> {
    private Context context;
    private List<UserInfo2> contacts;
    private String imageHost;
    private OnAttentionClickListener attentionListener;

    @Override
    public MineAttentionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_contact_mine_attention, parent, false);
        return new MineAttentionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MineAttentionViewHolder holder, final int position) {
        final UserInfo2 user = contacts.get(position);
        // The department and its dash are added only when deptName is non-empty, so deptName
        // "Sales" with position "Manager" shows "Sales-Manager", while an empty deptName shows
        // just "Manager".
        String more = "";
        if (!TextUtils.isEmpty(user.deptName)) {
            more = user.deptName + "-";
        }
        holder.positionView.setText(more + user.position);
        holder.nameView.setText(user.name);
        ImageLoader.loadAvatar(context, holder.avatarView, imageHost + user.imageHref, user.userId, user.name);
        // With no listener set, taps on the row do nothing.
        holder.itemView.setOnClickListener(v -> {
            if(attentionListener != null){
                attentionListener.onAttentionClick(user);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty contact list gives zero rows.
        return CollectionUtils.isEmpty(contacts) ? 0 : contacts.size();
    }

    public class MineAttentionViewHolder extends RecyclerView.ViewHolder{
        public ImageView avatarView;
        public TextView nameView;
        public TextView positionView;
        /**
         * Keeps its own reference to the row view, alongside the inherited itemView field that it
         * hides.
         */
        public View itemView;

        public MineAttentionViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.avatarView = itemView.findViewById(R.id.ivUserIcon);
            this.nameView = itemView.findViewById(R.id.tvUserName);
            this.positionView = itemView.findViewById(R.id.tvUserPosition);
        }
    }

    /**
     * Callback for a tap on a row, receiving the contact bound to that row.
     */
    public interface OnAttentionClickListener {
        void onAttentionClick(UserInfo2 userInfo2);
    }
}
