/*
 * Dialog that shows the chosen contacts as a list anchored to the top of the window at a given
 * offset and height. Tapping a contact removes it from the list passed to setContacts, refreshes
 * the adapter and reports the removal through the remove listener. An empty-state text shows
 * whenever the list is empty. setContacts must be called before the view is created, and the
 * dismiss listener is told after the dialog closes.
 */
package cn.telvobex.feep.addressbook.view;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.addressbook.R;
import cn.telvobex.feep.addressbook.adapter.ContactPreviewAdapter;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.data.model.UserInfo2;

import java.util.List;

public class ContactPreviewFragment extends DialogFragment {

    private RecyclerView recyclerView;
    private TextView emptyView;
    private List<UserInfo2> contacts;
    private DialogInterface.OnClickListener removeListener;
    private DialogInterface.OnDismissListener dismissListener;

    private int maxHeight;
    private int offsetY;

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        ContactPreviewAdapter adapter = new ContactPreviewAdapter(getActivity());
        adapter.setContacts(contacts);
        recyclerView.setAdapter(adapter);

        // Evaluated here for the initial state and again after each removal below.
        emptyView.setVisibility(CollectionUtils.isEmpty(contacts) ? View.VISIBLE : View.GONE);
        adapter.setItemClickListener((contact, position) -> {
            // Removes from the same list object given to setContacts, so the caller sees the
            // removal too. position is the adapter position before removal.
            contacts.remove(contact);
            adapter.notifyDataSetChanged();

            if (removeListener != null) {
                // The removed contact's position is passed in the slot OnClickListener uses for
                // the button argument.
                removeListener.onClick(getDialog(), position);
            }
            emptyView.setVisibility(CollectionUtils.isEmpty(contacts) ? View.VISIBLE : View.GONE);

        });
    }

    public static ContactPreviewFragment newInstance(int height, int offsetY) {
        ContactPreviewFragment fragment = new ContactPreviewFragment();
        fragment.maxHeight = height;
        fragment.offsetY = offsetY;
        return fragment;
    }

    public void setRemoveListener(DialogInterface.OnClickListener removeListener) {
        this.removeListener = removeListener;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setContacts(List<UserInfo2> contacts) {
        this.contacts = contacts;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requesting no title must happen before the dialog's content is set, so it is done here.
        // The transparent background lets the inflated layout draw its own backdrop.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View contentView = inflater.inflate(R.layout.fragment_contact_preview, container, false);
        // A tap on the root, outside the list rows, closes the dialog.
        contentView.setOnClickListener(view -> {
            dismiss();
        });

        recyclerView = contentView.findViewById(R.id.recyclerView);
        emptyView = contentView.findViewById(R.id.tvEmpty);
        setupRecyclerView();

        return contentView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Full width at the top, pushed down by offsetY pixels, at the given height and with no
        // dimming. This is done in onStart, after the dialog window has been created.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.TOP;
        params.height = maxHeight;
        params.dimAmount = 0f;
        params.y = offsetY;
        getDialog().getWindow().setAttributes(params);
    }
}
