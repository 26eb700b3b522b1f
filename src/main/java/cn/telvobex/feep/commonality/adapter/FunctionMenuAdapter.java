/*
 * Drives a ListView menu of FunctionMenuItem rows, highlighting the row whose key equals
 * selectedId and choosing per row which badge to show. A row has two badge views: a draggable
 * WaterDrop with a count, filled from BadgeCount by bindDropBadge, and a plain dot. The dot is
 * driven by bindDotBadge or by the showTodoBadge and showAppBadge flags. Every setter except
 * setShowAppBadge stores the new state and calls notifyDataSetChanged so visible rows are rebound.
 */
package cn.telvobex.feep.commonality.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.telvobex.android.library.view.ResizeTextView;
import cn.telvobex.android.protocol.model.BadgeCount;
import cn.telvobex.feep.FEApplication;
import cn.telvobex.feep.core.function.FunctionMenuItem;

import com.drop.DropCover;
import com.drop.WaterDrop;
import com.hyphenate.chatui.R;

import java.util.List;

public class FunctionMenuAdapter extends BaseAdapter {

    private List<FunctionMenuItem> items;
    private Context context;
    private LayoutInflater inflater;
    private BadgeCount badgeCount;
    private DropCover.OnDragCompeteListener dragListener;
    private boolean showTodoBadge = false;
    private boolean showAppBadge = true;
    /**
     * Starts as "1001", so that row is highlighted before setSelectedId is ever called.
     */
    private String selectedId = "1001";

    public FunctionMenuAdapter(Context context, List<FunctionMenuItem> items, DropCover.OnDragCompeteListener listener) {
        this.context = context;
        this.items = items;
        this.dragListener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    public String getItemKey(int position) {
        return (items == null) ? null : items.get(position).key;
    }

    public void setBadgeCount(BadgeCount badgeCount) {
        this.badgeCount = badgeCount;
        this.notifyDataSetChanged();
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        this.notifyDataSetChanged();
    }

    /**
     * Does not refresh the list; the new value takes effect only when rows are next bound.
     */
    public void setShowAppBadge(boolean isShow) {
        this.showAppBadge = isShow;
    }

    public void setShowTodoBadge(boolean show) {
        this.showTodoBadge = show;
        this.notifyDataSetChanged();
    }

    /**
     * Shows the total only for a message-type BadgeCount with a non-zero total, capping the text:
     * 42 shows "42" and 150 shows "99+". The drag listener is attached each time the badge is
     * shown.
     */
    private void bindDropBadge(WaterDrop dropBadge) {
        if (this.badgeCount == null || !this.badgeCount.isMessageType()) {
            dropBadge.setVisibility(View.GONE);
            return;
        }
        int totalNums = badgeCount.getTotalCount();
        if (totalNums == 0) {
            dropBadge.setVisibility(View.GONE);
            return;
        }
        dropBadge.setText(totalNums <= 99 ? "" + totalNums : "99+");
        dropBadge.setVisibility(View.VISIBLE);
        dropBadge.setOnDragCompeteListener(dragListener);
    }

    /**
     * Shows the dot when a message-type BadgeCount has a positive circle count; the number itself
     * is not displayed.
     */
    private void bindDotBadge(ImageView dot) {
        if (this.badgeCount == null || !this.badgeCount.isMessageType()) {
            dot.setVisibility(View.GONE);
            return;
        }
        int totalNums = badgeCount.getCircleNums();
        if (totalNums <= 0) {
            dot.setVisibility(View.GONE);
            return;
        }
        dot.setVisibility(View.VISIBLE);
    }

    @Override
    public int getCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return (items == null) ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuItemViewHolder holder = null;
        // New rows get the menu background once and keep their holder in the view tag, which
        // recycled rows read back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.function_menu_list_item, null);
            convertView.setBackgroundResource(R.drawable.function_menu_item_bg);
            holder = new MenuItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MenuItemViewHolder) convertView.getTag();
        }

        FunctionMenuItem item = items.get(position);
        // The selected row uses the item's selectedIcon and a fixed ARGB text colour; other rows
        // use icon and the text_menu_text_color resource.
        if (TextUtils.equals(selectedId, item.key)) {
            holder.iconView.setBackgroundResource(item.selectedIcon);
            holder.titleView.setTextColor(0xff0098f0);
        } else {
            holder.iconView.setBackgroundResource(item.icon);
            holder.titleView.setTextColor(context.getResources().getColor(R.color.text_menu_text_color));
        }

        // Only the selected row's drop badge accepts touches, so the count can be dragged only on
        // the highlighted item.
        holder.dropBadge.setTouchEnable(TextUtils.equals(selectedId, item.key));
        holder.titleView.setText(item.name);
        // Each branch sets one badge view and hides the other. For 1005 the dot shows unless the
        // policy is not yet agreed while app badges are on. 1003 follows showTodoBadge, 1001 uses
        // the counted drop badge, 1002 uses the circle-count dot, and any other row shows neither.
        if (item.key == "1005") {
            boolean isAgreePolicy = ((FEApplication) context.getApplicationContext()).isPolicyAgreed();
            holder.dotView.setVisibility(!isAgreePolicy && showAppBadge ? View.GONE : View.VISIBLE);
            holder.dropBadge.setVisibility(View.GONE);
        } else if (item.key == "1003") {
            holder.dotView.setVisibility(showTodoBadge ? View.VISIBLE : View.GONE);
            holder.dropBadge.setVisibility(View.GONE);
        } else if (item.key == "1001") {
            this.bindDropBadge(holder.dropBadge);
            holder.dotView.setVisibility(View.GONE);
        } else if (item.key == "1002") {
            this.bindDotBadge(holder.dotView);
            holder.dropBadge.setVisibility(View.GONE);
        } else {
            holder.dotView.setVisibility(View.GONE);
            holder.dropBadge.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Holds the four views found in function_menu_list_item.
     */
    private static class MenuItemViewHolder {
        ResizeTextView titleView;
        ImageView iconView;
        ImageView dotView;
        WaterDrop dropBadge;

        public MenuItemViewHolder(View view) {
            titleView = (ResizeTextView) view.findViewById(R.id.tv_function_menu_list_item1);
            iconView = (ImageView) view.findViewById(R.id.iv_function_menu_list_item1);
            dotView = (ImageView) view.findViewById(R.id.iv_function_menu_list_dot1);
            dropBadge = (WaterDrop) view.findViewById(R.id.water_drop1);
        }
    }
}
