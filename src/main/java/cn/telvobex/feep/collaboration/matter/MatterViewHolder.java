/*
 * Keeps references to one matter row's views, looked up once by id when the holder is built, so an
 * adapter can fill rows without searching the view tree on every bind.
 */
package cn.telvobex.feep.collaboration.matter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.collaboration.R;

public class MatterViewHolder extends RecyclerView.ViewHolder {

    public TextView typeView;
    public TextView titleView;
    public TextView sendUserView;
    public TextView sendTimeView;
    public ImageView checkView;
    public View contentLayout;
    public ImageView userIconView;
    public LinearLayout outTitleLayout;


    /**
     * If the inflated row lacks one of these ids, findViewById returns null and the matching field
     * stays null.
     */
    public MatterViewHolder(View itemView) {
        super(itemView);
        typeView = (TextView) itemView.findViewById(R.id.tvMatterType);
        titleView = (TextView) itemView.findViewById(R.id.tvMatterTitle);
        sendUserView = (TextView) itemView.findViewById(R.id.tvMatterSendUser);
        sendTimeView = (TextView) itemView.findViewById(R.id.tvMatterSendTime);
        checkView = (ImageView) itemView.findViewById(R.id.ivMatterCheck);
        userIconView = (ImageView) itemView.findViewById(R.id.ivUserIcon);
        contentLayout = itemView.findViewById(R.id.layoutContent);
        outTitleLayout = (LinearLayout) itemView.findViewById(R.id.layoutOutTitle);
    }
}
