/*
 * Turns the flat row list given to setResults into RecyclerView items, with each row's viewType
 * choosing the layout. Title and more rows are single TextViews, and result rows fill content,
 * extra and an icon. Result text goes through highlightKeyword of the service set by
 * setRetrievalService. Clicks go to the listener, which is read at click time, so it may be set or
 * replaced at any point.
 */
package cn.telvobex.feep.retrieval.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.R;
import cn.telvobex.feep.retrieval.RetrievalService;
import cn.telvobex.feep.retrieval.bean.FileRetrieval;
import cn.telvobex.feep.retrieval.bean.Retrieval;

import java.util.ArrayList;
import java.util.List;

/**
 * The search results by group: a title row, the results, and an "all results" row where the group
 * has more. A result's text gets the search service's smileys.
 */
public class DataRetrievalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(Retrieval data);

        void onMoreClick(int retrievalType);
    }

    private final Context context;
    /**
     * Owned list: setResults copies into it, so later changes to the caller's list have no effect
     * until setResults is called again.
     */
    private final List<Retrieval> results = new ArrayList<>();
    private RetrievalService service;
    private ItemClickListener listener;

    public DataRetrievalAdapter(Context context) {
        this.context = context;
    }

    public void setRetrievalService(RetrievalService service) {
        this.service = service;
    }

    /**
     * A null list clears everything, and null rows are dropped, so the binding code never sees a
     * null item.
     */
    public void setResults(List<? extends Retrieval> results) {
        this.results.clear();
        if (results != null) {
            for (Retrieval retrieval : results) {
                if (retrieval != null) this.results.add(retrieval);
            }
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return results.get(position).viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only 1 and 2 have their own layouts; every other value uses retrieval_item.
        int layout = viewType == 1 ? R.layout.retrieval_item_title : viewType == 2 ? R.layout.retrieval_item_more : R.layout.retrieval_item;
        // An anonymous holder is enough because binding looks views up from itemView each time
        // instead of caching them.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Retrieval item = results.get(position);
        View view = holder.itemView;
        // Title and more rows rely on the inflated root being a TextView itself.
        if (item.viewType != 3) {
            ((TextView) view).setText(item.content);
            // Only more rows get a listener. Holders are recycled per view type, so a title holder
            // never inherits one.
            if (item.viewType == 2) view.setOnClickListener(v -> {
                if (listener != null) listener.onMoreClick(item.retrievalType);
            });
            return;
        }
        // Without a service, or with null content, the text is shown as it is. Otherwise it is
        // turned into a String, which drops any spans it carried, before it is highlighted.
        CharSequence content = service == null || item.content == null ? item.content : service.highlightKeyword(context, item.content.toString());
        ((TextView) view.findViewById(R.id.retrieval_item_content)).setText(content);
        ((TextView) view.findViewById(R.id.retrieval_item_extra)).setText(item.extra);
        ImageView icon = view.findViewById(R.id.retrieval_item_icon);
        // Only file rows carry their own icon; every other kind uses the generic drawable.
        icon.setImageResource(item instanceof FileRetrieval ? ((FileRetrieval) item).iconRes : R.drawable.retrieval_icon_item);
        // The listener is set again on every bind, so a recycled view reports the row it now
        // shows.
        view.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(item);
        });
    }

    @Override
    public int getItemCount() {
        return results.size();
    }
}
