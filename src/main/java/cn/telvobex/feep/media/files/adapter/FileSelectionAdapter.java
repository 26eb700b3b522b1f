/*
 * Renders a directory listing as rows with an icon, a name and a checkbox, and turns each row tap
 * into a call to OnFileClickListener. The selected-item list passed to the constructor is read on
 * every bind to set the checkbox. The row list is replaced as a whole through setFiles.
 */
package cn.telvobex.feep.media.files.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.media.R;
import cn.telvobex.feep.media.files.FileItem;

import java.util.List;

public class FileSelectionAdapter extends RecyclerView.Adapter<FileSelectionAdapter.FileSelectionViewHolder> {

    private List<FileItem> files;

    private final List<FileItem> selectedFiles;
    private final boolean singleChoice;

    private OnFileClickListener listener;

    public FileSelectionAdapter(List<FileItem> selectedFiles, boolean singleChoice) {
        this.selectedFiles = selectedFiles;
        this.singleChoice = singleChoice;
    }

    @Override
    public void onBindViewHolder(final FileSelectionViewHolder holder, int position) {
        final FileItem item = files.get(position);

        holder.icon.setImageResource(item.icon);
        holder.name.setText(item.name);

        // The checkbox shows only for non-directories whose name contains a dot, and never in
        // single-choice mode, though its checked state is still set.
        holder.checkBox.setVisibility(!item.isDirectory() && item.name.contains(".") && !singleChoice ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(selectedFiles.contains(item));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Only a result of 1 leaves the box checked; any other value, such as -1 or 0,
                    // clears it.
                    int result = listener.onFileClick(item);
                    holder.checkBox.setChecked(result == 1);
                }
            }
        });

    }

    /**
     * A null list is allowed and shows no rows.
     */
    public void setFiles(List<FileItem> files) {
        this.files = files;
        notifyDataSetChanged();
    }

    @Override
    public FileSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View lView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ms_item_file_selection, parent, false);
        return new FileSelectionViewHolder(lView);
    }


    public class FileSelectionViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;
        public CheckBox checkBox;

        public FileSelectionViewHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.msIvFileIcon);
            this.name = (TextView) itemView.findViewById(R.id.msTvFileName);
            this.checkBox = (CheckBox) itemView.findViewById(R.id.msFileCheckBox);
        }
    }

    public void setOnFileClickListener(OnFileClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return files == null ? 0 : files.size();
    }

    /**
     * Implementations return an int where 1 means the clicked item is now selected.
     */
    public interface OnFileClickListener {
        int onFileClick(FileItem item);
    }
}
