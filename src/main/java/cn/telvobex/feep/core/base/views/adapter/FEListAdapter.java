package cn.telvobex.feep.core.base.views.adapter;

import java.util.ArrayList;
import java.util.List;

/** A paged list adapter: the first page replaces the rows, later pages are appended. */
public abstract class FEListAdapter<T> extends BaseRecyclerAdapter {

    protected List<T> dataList = new ArrayList<>();

    public void setDataList(List<T> list) {
        dataList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void addDataList(List<T> list) {
        if (list != null && !list.isEmpty()) {
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getDataSourceCount() {
        return dataList.size();
    }
}
