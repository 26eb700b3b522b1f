/*
 * Binds a list of UserInfoDetailItem rows into one shared row layout, showing either an avatar
 * image or a text value per row, and marks some item types as tappable. setItems swaps the list
 * and redraws every row. onBindViewHolder decides for each row which views are visible, whether
 * its right icon and click are enabled, and hides the divider on the last row. Clicks reach the
 * listener from setOnItemClickListener only while feature switch 12 is on and the row's type is
 * listed in itemTypes.
 */
package cn.telvobex.feep.userinfo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.media.R;
import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.android.shared.model.user.UserInfo;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.function.FeatureSwitch;
import cn.telvobex.feep.core.image.ImageLoader;
import cn.telvobex.feep.protocol.BaseApplication;
import cn.telvobex.feep.userinfo.modle.UserInfoDetailItem;

import java.util.List;

public class UserInfoAdapter extends RecyclerView.Adapter<UserInfoAdapter.UserInfoViewHolder> {
    /**
     * Item types whose rows show the right icon and accept clicks. isSupportedType scans the array
     * linearly, so order has no effect. 702 is not listed, so such rows are shown but never
     * tappable.
     */
    private int[] itemTypes = {
            704,
            701,
            705,
            706,
            707,
            708
    };
    private List<UserInfoDetailItem> items;
    private OnItemClickListener listener;
    private Context context;


    /**
     * The list is stored as given, not copied, and may be null, in which case getItemCount reports
     * zero rows.
     */
    public UserInfoAdapter(Context context, List<UserInfoDetailItem> infoDetailItemList) {
        this.context = context;
        items = infoDetailItemList;
    }

    /**
     * A null list is ignored and the previous rows stay. Any other list replaces the current one
     * and redraws every row.
     */
    public void setItems(List<UserInfoDetailItem> items) {
        if (items == null) return;
        this.items = items;
        notifyDataSetChanged();
    }

    public boolean isSupportedType(int type) {
        for (int itemType : itemTypes) {
            if (itemType == type) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(UserInfoViewHolder holder, int position) {
        // A null entry returns before any view is touched.
        final UserInfoDetailItem item = items.get(position);
        if (item == null) {
            return;
        }
        //title
        if (!TextUtils.isEmpty(item.title)) {
            holder.titleView.setText(item.title);
        }
        holder.contentView.setText(item.content);
        // Type 702 rows get input type 0x81. Other rows restore the holder's original input type,
        // because recycled holders may still carry 0x81 from an earlier 702 row.
        if (item.itemType == 702) {
            holder.contentView.setInputType(0x81);
        } else if (holder.contentView.getInputType() != holder.defaultInputType) {
            holder.contentView.setInputType(holder.defaultInputType);
        }
        //bind data
        if (item.itemType == 701) {
            holder.avatarView.setVisibility(View.VISIBLE);
            holder.contentView.setVisibility(View.GONE);
            // The avatar needs the signed-in user's id and name from the application object. With
            // no user, binding stops here, so the icon, divider and click handling below are not
            // applied to this row.
            UserInfo userInfo = ((BaseApplication) context.getApplicationContext()).getUserInfo();
            if (userInfo == null) {
                return;
            }
            // item.content is appended directly to the server address with no separator added.
            String url = FeepCore.getCircleTransformation().getServerAddress() + item.content;
            ImageLoader.loadAvatar(context,holder.avatarView,url,userInfo.getUserID(),userInfo.getUserName() );
        } else {
            holder.avatarView.setVisibility(View.GONE);
            holder.contentView.setVisibility(View.VISIBLE);
        }

        //bind icon
        if (isSupportedType(item.itemType)) {
            holder.rightIcon.setVisibility(View.VISIBLE);
            holder.container.setEnabled(true);
        } else {
            holder.rightIcon.setVisibility(View.GONE);
            holder.container.setEnabled(false);
        }
        //bind line_bottom
        if (position == (items.size() - 1)) {
            holder.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }

        //set click listener
        if (FeatureSwitch.isFeatureEnabled(12)) {
            holder.container.setOnClickListener(view -> {
                // The type is checked again at click time against the item captured at bind time.
                // A null listener makes the click do nothing.
                if (isSupportedType(item.itemType)) {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });
        } else {
            holder.rightIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public UserInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout. viewType is ignored because getItemViewType is not
        // overridden.
        View v = LayoutInflater.from(context).inflate(2131493554, parent, false);
        return new UserInfoViewHolder(v);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class UserInfoViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView contentView;
        private ImageView avatarView;
        private ImageView rightIcon;
        private View bottomLine;
        private RelativeLayout container;
        private int defaultInputType;

        public UserInfoViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            contentView = itemView.findViewById(androidx.transition.R.id.content);
            // Captured before any binding so onBindViewHolder can restore the layout's own input
            // type after a 702 row has changed it.
            defaultInputType = contentView.getInputType();
            avatarView = itemView.findViewById(2131298669);
            rightIcon = itemView.findViewById(R.id.right_icon);
            bottomLine = itemView.findViewById(com.hyphenate.chatui.R.id.line_bottom);
            container = itemView.findViewById(com.hyphenate.chatui.R.id.layout);
        }
    }

    /**
     * Receives the tapped item only for supported types and only while feature 12 is enabled.
     */
    public interface OnItemClickListener {
        void onItemClick(UserInfoDetailItem item);
    }
}
