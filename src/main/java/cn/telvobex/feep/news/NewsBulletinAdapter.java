/*
 * Binds list items to rows and keeps an optional empty view in step with the data: every
 * replacement or append of the list goes through the superclass and then rechecks emptiness. Row
 * clicks go to a listener that is read at click time, so one set after binding still applies.
 */
package cn.telvobex.feep.news;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cn.telvobex.feep.commonality.bean.FEListItem;
import cn.telvobex.feep.core.common.CategoryColorUtils;
import cn.telvobex.feep.core.common.util.DateUtils2;
import cn.telvobex.feep.core.base.views.adapter.FEListAdapter;

/** Rows of a news or notice list: category tag, title (bold while unread), sender and time. */
public class NewsBulletinAdapter extends FEListAdapter<FEListItem> {

    public interface OnListItemClickListener {
        void onItemClick(FEListItem item);
    }

    /**
     * Null until setEmptyView is called; until then updateEmptyView does nothing.
     */
    private View emptyView;
    private OnListItemClickListener listener;

    /** Shown while the list has no rows. */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    public void setOnItemClickListener(OnListItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setDataList(List<FEListItem> list) {
        super.setDataList(list);
        updateEmptyView();
    }

    @Override
    public void addDataList(List<FEListItem> list) {
        super.addDataList(list);
        updateEmptyView();
    }

    /**
     * Visible exactly when dataList has no rows, so calling this after each change keeps the empty
     * view right; an empty list passed to setDataList shows it.
     */
    private void updateEmptyView() {
        if (emptyView != null) emptyView.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row itself.
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_bulletin, parent, false));
    }

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        FEListItem item = dataList.get(position);
        itemHolder.titleView.setText(item.getTitle());
        // Set on every bind because holders are reused; otherwise a row that was once bold would
        // stay bold.
        itemHolder.titleView.getPaint().setFakeBoldText(item.isNews());
        itemHolder.sendUserView.setText(item.getSendUser());
        itemHolder.timeView.setText(DateUtils2.formatTime(item.getSendTime()));
        // Both branches set visibility, because a recycled holder may come from a row whose tag
        // was hidden or shown.
        if (TextUtils.isEmpty(item.getCategory())) {
            itemHolder.categoryView.setVisibility(View.GONE);
        } else {
            itemHolder.categoryView.setVisibility(View.VISIBLE);
            itemHolder.categoryView.setText(item.getCategory());
            // CategoryColorUtils chooses the tag background from the category text.
            itemHolder.categoryView.setBackgroundResource(CategoryColorUtils.getCategoryBackground(item.getCategory()));
        }
        // Each bind makes a new listener that captures this row's item; the adapter's listener is
        // looked up on click, so no click is reported while it is null.
        itemHolder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(item);
        });
    }

    /**
     * Looks the four text views up once per inflated row, so binding only sets their content.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView categoryView;
        final TextView titleView;
        final TextView sendUserView;
        final TextView timeView;

        ItemHolder(View itemView) {
            super(itemView);
            categoryView = itemView.findViewById(R.id.tvCategory);
            titleView = itemView.findViewById(R.id.tvTitle);
            sendUserView = itemView.findViewById(R.id.tvSendUser);
            timeView = itemView.findViewById(R.id.tvSendTime);
        }
    }
}
