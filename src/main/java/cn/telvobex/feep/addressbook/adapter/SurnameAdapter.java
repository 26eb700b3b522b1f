/*
 * Feeds surname strings to a ListView, one TextView row per string; setSurnames swaps the list and
 * refreshes it at once.
 */
package cn.telvobex.feep.addressbook.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.telvobex.feep.addressbook.R;
import cn.telvobex.feep.core.common.util.CollectionUtils;

import java.util.List;

/**
 * 通讯录姓氏适配器
 */
public class SurnameAdapter extends BaseAdapter {

    private List<String> surnames;

    public void setSurnames(List<String> surnames) {
        this.surnames = surnames;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return CollectionUtils.isEmpty(this.surnames) ? 0 : surnames.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null when no list is set or it is empty.
        return CollectionUtils.isEmpty(this.surnames)? null:surnames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The surname layout's root is itself a TextView, so a recycled view is cast and its text
        // replaced with no holder.
        if(convertView == null){
            convertView = View.inflate(parent.getContext(), R.layout.item_address_book_surname, null);
        }
        ((TextView)convertView).setText(this.surnames.get(position));
        return convertView;
    }
}
