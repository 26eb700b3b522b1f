/*
 * Looks up the name, department, position, status and avatar views of an external contact row by
 * id once, when the holder is built. The code that binds the row can then set them directly, with
 * no lookups on each bind.
 */
package cn.telvobex.feep.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.R;

public class ExternalContactViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView departmentView;
    public TextView positionView;
    public TextView statusView;
    public ImageView avatarView;

    public ExternalContactViewHolder(View itemView) {
        super(itemView);

        nameView = itemView.findViewById(R.id.externalContactNameTextView);
        departmentView = itemView.findViewById(R.id.externalContactDepartmentTextView);
        positionView = itemView.findViewById(R.id.externalContactPositionTextView);
        statusView = itemView.findViewById(R.id.externalContactStatusTextView);
        avatarView = itemView.findViewById(R.id.externalContactAvatarImageView);
    }
}
