/*
 * Shows a list of strings in a bottom sheet as a vertical RecyclerView, and reports a tapped row's
 * position and text to a listener before closing the sheet. The constructor only stores the
 * context, list and listener. onCreate inflates the layout, attaches an adapter over that same
 * list, and then stretches the window to full width with a height that wraps the content. The
 * adapter gets the dialog itself so that a row tap can dismiss it.
 */
package cn.telvobex.feep.knowledge.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.knowledge.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class KnowBottomSheetDialog extends BottomSheetDialog {

    /**
     * Nothing is built here; the views and adapter are created in onCreate, so the list and
     * listener passed now are the ones the sheet shows.
     */
    protected KnowBottomSheetDialog(Context context, List<String> items, OnItemSelectedListener listener) {
        super(context);
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    private Context context;
    private RecyclerView recyclerView;
    private List<String> items;
    private OnItemSelectedListener listener;

    /**
     * Depends on initView having run first, because recyclerView stays null until then.
     */
    private void setupAdapter() {
        PopupItemAdapter adapter = new PopupItemAdapter(items, listener, this);
        recyclerView.setAdapter(adapter);
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.know_popwindow, null);
        setContentView(view);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initView creates recyclerView, and setupAdapter attaches to it.
        initView();
        setupAdapter();
        //修改宽高
        Window window = getWindow();//获取window
        View decorView = window.getDecorView();
        // Clearing the decor view's padding lets the MATCH_PARENT width below reach the window
        // edges.
        decorView.setPadding(0, 0, 0, 0);//去除padding
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    /**
     * Receives the row's adapter position together with the string at that position in the list.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int position, String item);
    }


    private class PopupItemAdapter extends RecyclerView.Adapter {

        /**
         * Holds the dialog's own list reference and listener, and keeps the dialog so that a tap
         * can close it.
         */
        PopupItemAdapter(List<String> items, OnItemSelectedListener listener, Dialog dialog) {
            this.items = items;
            this.listener = listener;
            this.dialog = dialog;
        }


        private OnItemSelectedListener listener;

        private List<String> items;
        private Dialog dialog;

        @Override
        public int getItemCount() {
            // A null list yields zero rows, so onBindViewHolder is never reached with a null list.
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // For example, with three items only position 2 shows empty_view. Every other row sets
            // GONE explicitly, because a recycled holder may still carry VISIBLE from an earlier
            // last row.
            if (position == items.size() - 1) {
                itemHolder.emptyView.setVisibility(View.VISIBLE);
            } else {
                itemHolder.emptyView.setVisibility(View.GONE);
            }
            itemHolder.titleView.setText(items.get(position));
            // The lambda captures the position at bind time, so the callback reports the index
            // this holder was bound with.
            itemHolder.titleView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemSelected(position, items.get(position));
                    // The dismiss happens only after the listener returns. With no listener set, a
                    // tap neither reports nor closes the sheet.
                    dialog.dismiss();
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.know_popwindow_item, null);
            return new ItemViewHolder(view);
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {

            private View emptyView;
            private TextView titleView;

            ItemViewHolder(View itemView) {
                super(itemView);
                emptyView = itemView.findViewById(R.id.empty_view);
                titleView = (TextView) itemView.findViewById(R.id.title);
            }

        }

    }

}
