/*
 * Lays out a fixed list of menu entries, each an icon and a name, and tells a listener which entry
 * was tapped. The entry whose name equals menuKey gets the highlight colour and the others the
 * dark default. Matching is by name, so every entry carrying that name is marked.
 */
package cn.telvobex.feep.knowledge.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.knowledge.R;
import cn.telvobex.feep.knowledge.model.KnowMenuItem;

import java.util.List;

/**
 * The knowledge menu as a grid of icons with names; the entry named menuKey (the screen the menu
 * was opened from) is marked.
 */
public class MainMenuRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(KnowMenuItem item);
    }

    private final Context context;
    /**
     * Kept by reference, not copied, so changes the caller makes to the list show after the next
     * notify call.
     */
    private final List<KnowMenuItem> items;
    private final String menuKey;
    private OnItemClickListener listener;

    public MainMenuRecyclerAdapter(Context context, RecyclerView recyclerView, List<KnowMenuItem> items, String menuKey) {
        this.context = context;
        this.items = items;
        this.menuKey = menuKey;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.know_menu_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        KnowMenuItem item = items.get(position);
        ((ImageView) holder.itemView.findViewById(R.id.icon)).setImageResource(item.iconRes);
        TextView name = holder.itemView.findViewById(R.id.name);
        name.setText(item.name);
        // TextUtils.equals counts two nulls as equal, so with a null menuKey an entry with a null
        // name is also marked.
        name.setTextColor(TextUtils.equals(item.name, menuKey) ? Color.parseColor("#28B9FF") : Color.parseColor("#333333"));
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at click time, so one set after binding still gets the taps.
            if (listener != null) listener.onItemClick(item);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
