/*
 * Lists sentences in a RecyclerView, one TextView row each, and hands a tapped row's sentence to
 * the ItemCallback given at construction. setDataList replaces the whole list and redraws it. The
 * adapter keeps its own copy, so later changes to the caller's list do not show.
 */
package cn.telvobex.feep.robot.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.robot.R;

import java.util.ArrayList;
import java.util.List;

/** The sentences of a suggestion group; a tap says the sentence. */
public class MoreDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemCallback {
        void onSentenceClick(String sentence);
    }

    private final ItemCallback callback;
    private final List<String> sentences = new ArrayList<>();

    public MoreDetailAdapter(ItemCallback callback) {
        this.callback = callback;
    }

    /**
     * A null list empties the adapter rather than failing.
     */
    public void setDataList(List<String> list) {
        sentences.clear();
        if (list != null) sentences.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast in onBindViewHolder needs this layout's root view to be a TextView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.robot_more_detail_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String sentence = sentences.get(position);
        ((TextView) holder.itemView).setText(sentence);
        // The listener is set again on every bind and captures this position's sentence, so a
        // recycled row never reports the sentence it showed before; with a null callback taps do
        // nothing.
        holder.itemView.setOnClickListener(v -> {
            if (callback != null) callback.onSentenceClick(sentence);
        });
    }

    @Override
    public int getItemCount() {
        return sentences.size();
    }
}
