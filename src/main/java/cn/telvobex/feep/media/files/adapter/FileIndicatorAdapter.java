/*
 * Shows a breadcrumb trail of FileIndicator entries in a RecyclerView and reports taps on any
 * entry. Entries are appended at the end, removed one at a time from the end, or cut back to a
 * given entry. Every change refreshes the whole list with notifyDataSetChanged.
 */
package cn.telvobex.feep.media.files.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.media.R;
import cn.telvobex.feep.media.files.FileIndicator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FileIndicatorAdapter extends RecyclerView.Adapter<FileIndicatorAdapter.FileIndicatorViewHolder> {

    private final List<FileIndicator> indicators = new ArrayList<>();

    private OnIndicatorClickListener listener;

    public void addIndicator(FileIndicator indicator) {
        indicators.add(indicator);
        notifyDataSetChanged();
    }

    /**
     * Drops the deepest entry and returns the one that is now last, the parent step; the list
     * needs at least two entries beforehand.
     */
    public FileIndicator  removeLastIndicator() {
        indicators.remove(indicators.size() - 1);
        notifyDataSetChanged();
        return indicators.get(indicators.size() - 1);
    }

    @Override
    public void onBindViewHolder(FileIndicatorViewHolder holder, int position) {
        final FileIndicator indicator = indicators.get(position);
        holder.indicatorText.setText(indicator.name);
        // A fresh click listener is set on each bind, so a recycled view reports the indicator at
        // its current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onIndicatorClick(indicator);
            }
        });
    }

    @Override
    public FileIndicatorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View lView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ms_item_file_indicator, parent, false);
        return new FileIndicatorViewHolder(lView);
    }

    // Removes every indicator below the target directory.
    public void truncateTo(FileIndicator target) {

        // Keeps the target and any entry not starting with its path: for [/sdcard, /sdcard/A,
        // /sdcard/A/B] and target /sdcard/A, only /sdcard/A/B is removed.
        for(Iterator<FileIndicator> itor = indicators.iterator(); itor.hasNext(); ) {
            String path =  itor.next().path;
            if (!TextUtils.equals(path, target.path) && path.startsWith(target.path))
                itor.remove();
        }

        notifyDataSetChanged();

    }

    public class FileIndicatorViewHolder extends RecyclerView.ViewHolder {
        private TextView indicatorText;

        public FileIndicatorViewHolder(View itemView) {
            super(itemView);
            indicatorText = (TextView) itemView.findViewById(R.id.msTvFileIndicator);
        }
    }

    /**
     * Taps are ignored until a listener is set.
     */
    public void setOnIndicatorClickListener(OnIndicatorClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return indicators == null ? 0 : indicators.size();
    }


    public interface OnIndicatorClickListener {
        void onIndicatorClick(FileIndicator indicator);
    }
}
