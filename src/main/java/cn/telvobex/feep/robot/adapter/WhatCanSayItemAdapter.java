/*
 * Lists groups of sayable sentences, each row showing the group's title and its first sentence in
 * quotation marks. A tap passes the group's title and its full sentence list to the
 * SuggestionListener. The item list is kept by reference, not copied.
 */
package cn.telvobex.feep.robot.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.robot.R;
import cn.telvobex.feep.robot.entity.WhatCanSayItem;

import java.util.List;

/** The groups of things one can say, each with its first sentence as an example. */
public class WhatCanSayItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface SuggestionListener {
        void onSuggestionClick(String title, List<String> contentList);
    }

    private final List<WhatCanSayItem> items;
    private final SuggestionListener listener;

    public WhatCanSayItemAdapter(List<WhatCanSayItem> items, SuggestionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.robot_what_can_say_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WhatCanSayItem item = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(item.title);
        ((TextView) holder.itemView.findViewById(R.id.content)).setText(item.sentences.isEmpty() ? "" : "“" + item.sentences.get(0) + "”");
        // The whole list is passed, not just the shown sentence, so a group of three sentences
        // sends all three.
        holder.itemView.setOnClickListener(v -> listener.onSuggestionClick(item.title, item.sentences));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
