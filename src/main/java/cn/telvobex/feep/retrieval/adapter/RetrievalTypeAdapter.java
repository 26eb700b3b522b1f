/*
 * Backs a list or grid widget with the searchable kinds. Each kind's name goes into a TextView
 * that is inflated from retrieval_type_item, or reused when convertView is given.
 */
package cn.telvobex.feep.retrieval.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.telvobex.feep.R;
import cn.telvobex.feep.retrieval.vo.RetrievalType;

import java.util.ArrayList;
import java.util.List;

/** The kinds of content the search covers, by name, for the grid shown while nothing is typed. */
public class RetrievalTypeAdapter extends BaseAdapter {

    private List<RetrievalType> types = new ArrayList<>();

    public void setRetrievalTypes(List<RetrievalType> types) {
        // The given list is held as it is, not copied. Null becomes an empty list, so getCount and
        // getView never see null.
        this.types = types == null ? new ArrayList<>() : types;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id names a different kind once setRetrievalTypes changes
        // the order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.retrieval_type_item, parent, false));
        view.setText(types.get(position).getName());
        return view;
    }
}
