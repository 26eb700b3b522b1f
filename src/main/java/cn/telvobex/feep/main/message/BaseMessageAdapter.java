/*
 * Holds a generic list of message items for a RecyclerView adapter whose base class asks for the
 * row count through getDataSourceCount. setItems replaces the list and shows or hides an optional
 * empty view. addItems appends only items not already present, as judged by equals. Both redraw
 * the whole list with notifyDataSetChanged. The click listener is only stored here, for subclasses
 * to call.
 */
package cn.telvobex.feep.main.message;

import android.graphics.Color;
import android.view.View;

import cn.telvobex.feep.core.base.views.adapter.BaseMessageRecyclerAdapter;
import cn.telvobex.feep.core.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表基类
 */
public abstract class BaseMessageAdapter<T> extends BaseMessageRecyclerAdapter {

    public interface ItemClickListener<T> {

        void onItemClick(T t, int position);
    }

    protected View emptyView;

    protected List<T> data;

    protected ItemClickListener<T> itemClickListener;

    @Override
    public int getFooterBackgroundColor() {
        return Color.parseColor("#00000000");
    }

    /**
     * 往列表尾部加入新数据，已存在的数据不重复加入
     */
    public void addItems(List<T> newItems) {
        if (CollectionUtils.isEmpty(newItems)) {
            return;
        }
        if (CollectionUtils.isEmpty(data)) {
            data = new ArrayList<>(newItems.size());
        }
        // contains is a linear scan, so appending n items to m existing ones costs about n×m
        // equals calls. Duplicates inside newItems itself are also dropped.
        for (T t : newItems) {
            if (data.contains(t)) {continue;}
            data.add(t);
        }
        notifyDataSetChanged();
    }

    /**
     * 判断列表的数据量是否小于假设的阀值
     */
    public boolean isSizeLessThan(int size) {
        // Empty or null data gives false: with size 10, a list of 5 gives true but an empty list
        // gives false.
        return !CollectionUtils.isEmpty(data) && data.size() < size;
    }

    /**
     * 更新列表数据
     *
     * @param newItems 若传入空值则清空数据
     */
    public void setItems(List<T> newItems) {
        if (CollectionUtils.isEmpty(newItems)) {
            newItems = new ArrayList<>();
        }
        if (emptyView != null) {
            emptyView.setVisibility(CollectionUtils.isEmpty(newItems) ? View.VISIBLE : View.GONE);
        }
        data = newItems;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getDataSourceCount() {
        return CollectionUtils.isEmpty(data) ? 0 : data.size();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }
}
