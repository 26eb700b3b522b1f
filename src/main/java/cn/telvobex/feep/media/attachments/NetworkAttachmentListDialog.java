/*
 * Shows a title-less dialog that hosts a NetworkAttachmentListFragment built from the list and
 * callback passed to create. Those two values are held only in fields, so the child fragment is
 * built and added only when there is no saved state.
 */
package cn.telvobex.feep.media.attachments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.telvobex.feep.media.R;
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment;
import cn.telvobex.feep.media.attachments.listener.NetworkAttachmentCallback;

import java.util.List;

public class NetworkAttachmentListDialog extends DialogFragment {

    private List<NetworkAttachment> attachments;
    private NetworkAttachmentCallback callback;

    public static NetworkAttachmentListDialog create(List<NetworkAttachment> attachments, NetworkAttachmentCallback callback) {
        NetworkAttachmentListDialog dialog = new NetworkAttachmentListDialog();
        dialog.attachments = attachments;
        dialog.callback = callback;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.ms_fragment_network_dialog_attachment_list, container, false);
        // A dialog the system recreates gets its list back from the child fragment manager.
        if (savedInstanceState != null) {
            return view;
        }
        NetworkAttachmentListFragment fragment = NetworkAttachmentListFragment.newInstance(this.attachments, this.callback);
        // The child fragment goes into the msLayoutAttachments container of the inflated layout;
        // commit schedules the transaction rather than running it at once.
        getChildFragmentManager().beginTransaction()
                .add(R.id.msLayoutAttachments, fragment)
                .show(fragment)
                .commit();
        return view;
    }
}
