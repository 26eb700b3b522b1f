package cn.telvobex.feep.media.attachments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.media.R;
import cn.telvobex.feep.media.attachments.adapter.AttachmentListAdapter;
import cn.telvobex.feep.media.attachments.bean.Attachment;
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment;
import cn.telvobex.feep.media.attachments.listener.AttachmentListListener;
import cn.telvobex.feep.media.attachments.listener.NetworkAttachmentCallback;

import java.util.ArrayList;
import java.util.List;

/** Lists server attachments; a tap hands the attachment to the callback. */
public class NetworkAttachmentListFragment extends Fragment {

    private List<NetworkAttachment> attachments;
    private NetworkAttachmentCallback callback;

    public static NetworkAttachmentListFragment newInstance(List<NetworkAttachment> attachments, NetworkAttachmentCallback callback) {
        NetworkAttachmentListFragment fragment = new NetworkAttachmentListFragment();
        // The list is kept in the arguments too, so a fragment the system recreates still shows it.
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("attachments", attachments == null ? null : new ArrayList<>(attachments));
        fragment.setArguments(arguments);
        fragment.attachments = attachments;
        fragment.callback = callback;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (attachments == null && getArguments() != null) attachments = getArguments().getParcelableArrayList("attachments");
        View view = inflater.inflate(R.layout.ms_fragment_simple_attachment_list, container, false);
        RecyclerView list = view.findViewById(R.id.msAttachmentList);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        AttachmentListAdapter adapter = new AttachmentListAdapter();
        adapter.setListener(new AttachmentListListener() {
            @Override
            public void onAttachmentItemClick(int position, Attachment attachment) {
                if (callback != null) callback.onAttachmentClick((NetworkAttachment) attachment);
            }

            @Override
            public void onAttachmentLongClick(Attachment attachment) {
            }

            @Override
            public void onSelectionChanged() {
            }

            @Override
            public void onAttachmentDownloadStopped(Attachment attachment) {
            }

            @Override
            public void onAttachmentDownloadResume(Attachment attachment) {
            }
        });
        adapter.setAttachments(attachments == null ? new ArrayList<>() : new ArrayList<>(attachments));
        list.setAdapter(adapter);
        return view;
    }
}
