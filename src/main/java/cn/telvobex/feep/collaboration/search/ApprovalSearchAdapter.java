/*
 * Holds the rows of one search tab and binds them into item views, marking each occurrence of the
 * keyword in titles. setItems replaces the rows and addItems appends them. Both redraw and then
 * update the outside empty image. clear empties the rows and removes the footer but does not touch
 * the empty image. Item ids come from the row id's string hash.
 */
package cn.telvobex.feep.collaboration.search;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.telvobex.feep.collaboration.R;
import cn.telvobex.feep.commonality.bean.FEListItem;
import cn.telvobex.feep.core.base.views.adapter.BaseRecyclerAdapter;
import cn.telvobex.feep.core.common.util.DateUtils2;

/**
 * Collaboration rows (title with the keyword marked, sender, time); the empty view shows once a
 * load has ended with no rows.
 */
public class ApprovalSearchAdapter extends BaseRecyclerAdapter {

    public interface OnListItemClickListener {
        void onItemClick(FEListItem item);
    }

    /**
     * Owned by the screen; shown when a finished load leaves no rows, hidden otherwise.
     */
    private final ImageView emptyView;
    private final List<FEListItem> items = new ArrayList<>();
    /**
     * Set before binding. A null or empty keyword turns marking off.
     */
    private String keyword;
    private OnListItemClickListener listener;

    public ApprovalSearchAdapter(ImageView emptyView) {
        this.emptyView = emptyView;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setOnItemClickListener(OnListItemClickListener listener) {
        this.listener = listener;
    }

    public void clear() {
        items.clear();
        // The footer goes with the rows. The empty image keeps whatever visibility it had.
        removeFooterView();
        notifyDataSetChanged();
    }

    public void setItems(List<FEListItem> list) {
        items.clear();
        addItems(list);
    }

    public void addItems(List<FEListItem> list) {
        // A null list adds nothing but still completes the load, so the empty image can appear.
        if (list != null) items.addAll(list);
        notifyDataSetChanged();
        onLoadComplete();
    }

    public void onLoadComplete() {
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The "higher task" hint applies to lists whose rows carry levels: some row has one. */
    public boolean isHintEnabled() {
        for (FEListItem item : items) {
            // One row with a level is enough.
            if (!TextUtils.isEmpty(item.getLevel())) return true;
        }
        return false;
    }

    @Override
    public int getDataSourceCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Equal row ids give equal item ids. Positions past the data rows, such as a footer, get
        // Long.MIN_VALUE.
        return position < items.size() ? String.valueOf(items.get(position).getId()).hashCode() : Long.MIN_VALUE;
    }

    @Override
    public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_approval_collaboration, parent, false));
    }

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        FEListItem item = items.get(position);
        itemHolder.titleView.setText(markKeyword(item.getTitle()));
        // Set on every bind, so a recycled view never keeps the bold title of an earlier row.
        itemHolder.titleView.getPaint().setFakeBoldText(item.isNews());
        itemHolder.sendUserView.setText(item.getSendUser());
        itemHolder.timeView.setText(DateUtils2.formatTime(item.getSendTime()));
        itemHolder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(item);
        });
    }

    private CharSequence markKeyword(String title) {
        // Without a title or keyword, or when the keyword does not occur, the plain title is
        // returned.
        if (title == null || TextUtils.isEmpty(keyword) || !title.contains(keyword)) return title;
        SpannableString marked = new SpannableString(title);
        // The search resumes after each match, so matches never overlap: "aa" in "aaa" marks only
        // the first two characters.
        for (int at = title.indexOf(keyword); at >= 0; at = title.indexOf(keyword, at + keyword.length())) {
            // A new span per match, since one span object covers only one range.
            marked.setSpan(new ForegroundColorSpan(Color.parseColor("#28B9FF")), at, at + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return marked;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final TextView sendUserView;
        final TextView timeView;

        ItemHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTitle);
            sendUserView = itemView.findViewById(R.id.tvSendUser);
            timeView = itemView.findViewById(R.id.tvSendTime);
        }
    }
}
