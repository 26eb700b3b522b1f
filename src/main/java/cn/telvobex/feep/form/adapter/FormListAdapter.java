/*
 * Binds FormTypeItem rows from the inherited dataList into form_list_item views for a
 * RecyclerView. Each bind resets the text size, icon and arrow visibility, and background. It also
 * attaches a click that hands the item to the inherited onItemClickListener. The icon is loaded
 * from the server address read once in the constructor, joined to the item's icon URL.
 */
package cn.telvobex.feep.form.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.android.protocol.model.FormTypeItem;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.base.views.adapter.FEListAdapter;
import cn.telvobex.feep.core.image.ImageLoader;
import cn.telvobex.feep.form.R;

/**
 * 表单类型  FormType
 */

public class FormListAdapter extends FEListAdapter<FormTypeItem> {
    private final Context context;

    private final String baseUrl;

    public FormListAdapter(Context context) {
        this.context = context;
        baseUrl = FeepCore.getCircleTransformation().getServerAddress();
    }

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder myHolder, int position) {
        FormListViewHolder viewHolder = (FormListViewHolder) myHolder;


        // Holders are recycled, so every bind resets each visible property before applying this
        // item's values.
        viewHolder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        viewHolder.headImage.setVisibility(View.VISIBLE);
        viewHolder.arrowImage.setVisibility(View.VISIBLE);
        viewHolder.root.setBackgroundResource(R.drawable.listview_item_bg);
        FormTypeItem formTypeItem = dataList.get(position);
        // A new listener capturing this row's item replaces any left on a recycled holder. With no
        // onItemClickListener set, clicks do nothing.
        viewHolder.root.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(viewHolder.root, formTypeItem);
            }
        });

        String url = formTypeItem.getFormIconUrl();
        String formType = formTypeItem.getFormType();

        viewHolder.nameText.setText(formTypeItem.getFormName());
        // Form type "0" hides the icon; any other value, including null, shows it. The load below
        // still runs for a hidden icon.
        viewHolder.headImage.setVisibility(TextUtils.equals(formType, "0") ? View.GONE : View.VISIBLE);

        ImageLoader.loadWithPlaceholder(context, viewHolder.headImage, baseUrl + url, R.drawable.icon_table_fe);
    }

    @Override
    public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int type) {
        // Inflating with a null parent means the inflater does not apply layout params from the
        // root of form_list_item.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.form_list_item, null);
        return new FormListViewHolder(view);
    }

    /**
     * Caches the four views looked up once per inflated row, so binds skip findViewById.
     */
    class FormListViewHolder extends RecyclerView.ViewHolder {
        View root;
        ImageView headImage;
        TextView nameText;
        ImageView arrowImage;


        public FormListViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            headImage = (ImageView) itemView.findViewById(R.id.form_list_item_headimage);
            nameText = (TextView) itemView.findViewById(R.id.form_list_item_name);
            arrowImage = (ImageView) itemView.findViewById(R.id.form_list_item_arrow);
        }
    }
}
