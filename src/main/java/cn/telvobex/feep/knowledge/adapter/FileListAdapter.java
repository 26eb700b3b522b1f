/*
 * Holds the rows of a knowledge folder or search result and binds each to a list item with an
 * icon, a name and a detail line. Edit mode shows a check box on each row, and a tap then toggles
 * the row's isChoice, which getSelected reads later. Switching edit mode either way clears every
 * mark. Taps always reach the base click listener too, while long presses go to the separate
 * listener only outside edit mode.
 */
package cn.telvobex.feep.knowledge.adapter;

import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.core.base.views.adapter.BaseRecyclerAdapter;
import cn.telvobex.feep.core.common.util.DateUtils2;
import cn.telvobex.feep.knowledge.R;
import cn.telvobex.feep.knowledge.model.FileAndFolder;
import cn.telvobex.feep.media.common.FileIconResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * Folder and file rows (a file found by a search also names its folder). In edit mode each row has
 * a check box.
 */
public class FileListAdapter extends BaseRecyclerAdapter {

    public interface OnRowLongClickListener {
        void onRowLongClick(FileAndFolder item);
    }

    /**
     * The adapter's own list: setItems and addItems copy the references in, so later changes to
     * the caller's list do not show here.
     */
    private final List<FileAndFolder> items = new ArrayList<>();
    private boolean editMode;
    private OnRowLongClickListener longClickListener;

    public void setItems(List<FileAndFolder> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void addItems(List<FileAndFolder> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Selection lives on the row objects, not in the adapter. Marks survive addItems and are
     * cleared only by setEditMode.
     */
    public List<FileAndFolder> getSelected() {
        List<FileAndFolder> selected = new ArrayList<>();
        for (FileAndFolder item : items) {
            if (item.isChoice) selected.add(item);
        }
        return selected;
    }

    /**
     * Marks are cleared even when the mode does not change, so every switch starts with nothing
     * picked.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        for (FileAndFolder item : items) item.isChoice = false;
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setOnRowLongClickListener(OnRowLongClickListener listener) {
        longClickListener = listener;
    }

    @Override
    public int getDataSourceCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.know_list_item, parent, false)) {
        };
    }

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FileAndFolder item = items.get(position);
        View view = holder.itemView;
        ((ImageView) view.findViewById(R.id.file_icon)).setImageResource(item.isFolder()
                ? R.mipmap.ms_icon_thumbnail_dir : FileIconResolver.getIconResource(item.fileattr));
        ((TextView) view.findViewById(R.id.file_name)).setText(item.isFolder() ? item.foldername : item.title);
        // A folder has no detail line. A file with a folder name is a search hit and says where it
        // was found. Any other file shows its size, creator and time, separated by two spaces.
        String detail;
        if (item.isFolder()) {
            detail = "";
        } else if (!TextUtils.isEmpty(item.foldername)) {
            detail = view.getContext().getString(R.string.know_found_in, item.foldername);
        } else {
            detail = Formatter.formatFileSize(view.getContext(), item.filesize) + "  " + item.creator + "  " + DateUtils2.formatTime(item.createtime);
        }
        ((TextView) view.findViewById(R.id.file_size)).setText(detail);
        CheckBox checkBox = view.findViewById(R.id.fileCheckbox);
        checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        checkBox.setChecked(item.isChoice);
        // The listener is set again on every bind, so it captures this position's item and check
        // box. In edit mode the toggle runs before the click listener, so the listener already
        // sees the new isChoice.
        view.setOnClickListener(v -> {
            if (editMode) {
                item.isChoice = !item.isChoice;
                checkBox.setChecked(item.isChoice);
            }
            if (onItemClickListener != null) onItemClickListener.onItemClick(v, item);
        });
        view.setOnLongClickListener(v -> {
            // Returning false leaves the press unhandled in edit mode or when no listener is set,
            // so a long press never acts while picking.
            if (editMode || longClickListener == null) return false;
            longClickListener.onRowLongClick(item);
            return true;
        });
    }
}
