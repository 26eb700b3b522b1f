/*
 * Shows FormSubNodeInfo rows, each with its ReferenceItem value, an optional description, and an
 * add or delete icon chosen by its needAddState. The shown list is set only by filterSubNodes. An
 * empty query uses the given list itself; otherwise a new list holds the entries whose value
 * contains the query. setNeedAddState then switches one row's icon by its position in that shown
 * list.
 */
package cn.telvobex.feep.form.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.android.protocol.model.ReferenceItem;
import cn.telvobex.feep.form.FormSendToDisposeActivity;
import cn.telvobex.feep.form.R;
import cn.telvobex.feep.form.been.FormSubNodeInfo;

import java.util.ArrayList;
import java.util.List;

public class FormSubNodeAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Starts empty, so nothing shows until filterSubNodes supplies a list.
     */
    private List<FormSubNodeInfo> subNodes = new ArrayList<>();


    public FormSubNodeAdapter(Context context, FormSendToDisposeActivity.OnSubNodeClickListener listener) {
        this.context = context;
    }

    /**
     * position indexes the currently shown, possibly filtered, list. A null entry there returns
     * early without a redraw.
     */
    public void setNeedAddState(int position, boolean isNeed) {
        if (subNodes != null) {
            FormSubNodeInfo subNodeInfo = subNodes.get(position);
            if (subNodeInfo == null) return;

            subNodeInfo.setNeedAddState(isNeed);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return subNodes == null || subNodes.size() == 0 ? 0 : subNodes.size();
    }

    @Override
    public FormSubNodeInfo getItem(int position) {
        return subNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        SubNodeViewHolder viewHolder;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.form_person_listitem, null);
            viewHolder = new SubNodeViewHolder();
            viewHolder.root = view;
            viewHolder.nameText = (TextView) view.findViewById(R.id.form_node_two_name);
            viewHolder.positionText = (TextView) view.findViewById(R.id.form_node_two_position);
            viewHolder.actionImage = (ImageView) view.findViewById(R.id.form_node_two_bnt);
            view.setTag(viewHolder);
        } else {
            viewHolder = (SubNodeViewHolder) view.getTag();
        }

        if (subNodes != null) {
            FormSubNodeInfo subNodeInfo = subNodes.get(position);

            ReferenceItem referenceItem = subNodeInfo.getReferenceItem();

            // An entry with a null key is drawn red and gets no action icon.
            if (referenceItem.getKey() == null) {
                viewHolder.actionImage.setVisibility(View.GONE);
                viewHolder.nameText.setTextColor(Color.RED);
                viewHolder.positionText.setTextColor(Color.RED);
            } else {
                viewHolder.nameText.setTextColor(Color.BLACK);
                // Keyed entries show a black name and a grey description.
                viewHolder.positionText.setTextColor(0xFF555555);
                viewHolder.actionImage.setVisibility(View.VISIBLE);
            }

            boolean isNeedAdd = subNodeInfo.isNeedAddState();

            String text = referenceItem.getValue();
            viewHolder.nameText.setText(text == null ? "" : text);

            text = referenceItem.getDescription();
            // A null or empty description hides that line entirely.
            if (text == null || text.length() == 0) {
                viewHolder.positionText.setVisibility(View.GONE);
            } else {
                viewHolder.positionText.setVisibility(View.VISIBLE);
                viewHolder.positionText.setText(text);
            }
            // needAddState true shows the add icon; false shows the delete icon.
            viewHolder.actionImage.setImageResource(isNeedAdd ? R.drawable.action_add_fe : R.drawable.action_delete_fe);
        }
        return view;
    }

    class SubNodeViewHolder {
        public View root;
        public TextView nameText;
        public TextView positionText;
        public ImageView actionImage;
    }

    public void filterSubNodes(List<FormSubNodeInfo> unions, String str) {
        if (TextUtils.isEmpty(str)) {
            // With no query the caller's list is shown as is. Filtered lists hold the same entry
            // objects, so setNeedAddState changes the caller's entries in both cases.
            subNodes = unions;
        } else {
            subNodes = new ArrayList<>();
            for (FormSubNodeInfo subNodeInfo : unions) {
                ReferenceItem item = subNodeInfo.getReferenceItem();
                // Matching is a plain case-sensitive substring test, and null values never match.
                // For example, values ["AB","C"] with query "B" keep only "AB".
                if (item.getValue() != null && item.getValue().contains(str)) {
                    subNodes.add(subNodeInfo);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void notifyDataChanged(List<FormSubNodeInfo> subNodes) {
        // Redraws from the list already held; the shown list changes only through filterSubNodes.
        notifyDataSetChanged();
    }
}
