/*
 * Base adapter that holds a search keyword and a selection listener for subclasses; on its own it
 * creates no view holders, binds nothing and reports zero items. Setting a keyword requests a full
 * rebind so that rows can be redrawn with it.
 */
package cn.telvobex.feep.location.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.core.base.views.adapter.BaseRecyclerAdapter;

public class BaseSelectedAdapter extends BaseRecyclerAdapter {

    protected String keyword;
    protected SelectionListener listener;

    public interface SelectionListener {
        void onSelected(String keyword, int position);
    }

    @Override
    public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getDataSourceCount() {
        return 0;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }
}
