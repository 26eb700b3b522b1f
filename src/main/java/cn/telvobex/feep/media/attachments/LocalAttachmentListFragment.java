/*
 * Shows attachments in a vertical RecyclerView with divider lines, backed by a
 * LocalAttachmentListAdapter created in create. The public methods forward selection, edit-mode
 * and data calls straight to that adapter, so they can be used before the view exists.
 * onCreateView attaches the adapter and hands it the listener, and getAdapter gives callers
 * anything not wrapped here.
 */
package cn.telvobex.feep.media.attachments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DividerItemDecoration;
import cn.telvobex.feep.media.R;
import cn.telvobex.feep.media.attachments.adapter.LocalAttachmentListAdapter;
import cn.telvobex.feep.media.attachments.bean.Attachment;
import cn.telvobex.feep.media.attachments.listener.AttachmentActionListener;

import java.util.List;

/**
 * 本地附件列表
 */

public class LocalAttachmentListFragment extends Fragment {

    private AttachmentActionListener listener;
    private LocalAttachmentListAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * When true, onCreateView turns off the list's own nested scrolling so an enclosing scrolling
     * parent handles the scroll.
     */
    private boolean nestedScroll;

    public static LocalAttachmentListFragment create(boolean nestedScroll, List<Attachment> attachments, AttachmentActionListener listener) {
        LocalAttachmentListFragment fragment = new LocalAttachmentListFragment();
        fragment.listener = listener;
        fragment.nestedScroll = nestedScroll;
        // The adapter is built here rather than in onCreateView, so the forwarding methods work
        // before the view is created and the same adapter is reused if this fragment's view is
        // inflated again.
        fragment.adapter = new LocalAttachmentListAdapter();
        return fragment;
    }

    public void addAttachment(int selection, Attachment attachment) {
        adapter.toggleSelection(selection, attachment);
    }

    public void clearAttachments() {
        adapter.clearSelection();
    }

    public LocalAttachmentListAdapter getAdapter() {
        return adapter;
    }

    public int getCount() {
        return adapter.getSelectedCount();
    }

    public List<Attachment> getAttachments() {
        return adapter.getSelectedAttachments();
    }

    public boolean hasSelection() {
        return adapter.isEditMode();
    }

    public void setSelectionMode(boolean selectionMode) {
        adapter.selectAll(selectionMode);
    }

    public void setAttachments(List<Attachment> attachments) {
        adapter.setAttachments(attachments);
    }

    public void setCheckable(boolean checkable) {
        adapter.setEditMode(checkable);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ms_fragment_simple_attachment_list, container, false);
        recyclerView = view.findViewById(R.id.msAttachmentList);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A null item animator makes item changes redraw immediately with no animation.
        recyclerView.setItemAnimator(null);

        if (nestedScroll) {
            recyclerView.setNestedScrollingEnabled(false);
        }
        Drawable drawable = getResources().getDrawable(R.drawable.ms_divider_album_item);
        // 1 is DividerItemDecoration.VERTICAL, which draws divider lines between stacked rows.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), 1);
        itemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        // The listener reaches the adapter only here, so the adapter has none until the view is
        // created.
        adapter.setListener(listener);
        return view;
    }
}
