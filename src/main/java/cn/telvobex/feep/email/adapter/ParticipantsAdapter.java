/*
 * Binds a flat list of participants. An entry whose title is one of three fixed section labels
 * shows as a disabled header row, and any other entry shows as a person row with a name, an
 * optional email and an email icon. Tapping the icon passes that participant to the listener given
 * at construction.
 */
package cn.telvobex.feep.email.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feep.email.R;

import java.util.ArrayList;

public class ParticipantsAdapter extends BaseAdapter {

    private OnParticipantClickListener listener;
    /**
     * Stored by reference and read on each count and bind, so changes to the caller's list show up
     * after the next refresh.
     */
    private ArrayList<Participant> participants;

    public ParticipantsAdapter(ArrayList<Participant> participants, OnParticipantClickListener listener) {
        this.participants = participants;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return participants.size();
    }

    @Override
    public Object getItem(int position) {
        return participants.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ParticipantViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.email_item_participants, null);
            holder = new ParticipantViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ParticipantViewHolder) convertView.getTag();
        }
        final Participant participant = participants.get(position);

        // Header rows hide the person layout, show only the label, and disable the row view.
        if ("发件人".equals(participant.title) || "收件人".equals(participant.title) || "抄送人".equals(participant.title)) {
            holder.contentLayout.setVisibility(View.GONE);
            holder.titleText.setVisibility(View.VISIBLE);
            holder.titleText.setText(participant.title);
            convertView.setEnabled(false);

        } else {
            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.titleText.setVisibility(View.GONE);
            holder.nameText.setText(participant.title);
            // The email line appears only when the value contains "@", so an entry without one
            // shows the name alone.
            if (participant.email.contains("@")) {
                holder.emailText.setVisibility(View.VISIBLE);
                holder.emailText.setText(participant.email);
            } else {
                holder.emailText.setVisibility(View.GONE);
            }
            // Icon visibility and enabled state are reset here because a recycled view may come
            // from a header row.
            holder.emailIcon.setVisibility(View.VISIBLE);
            convertView.setEnabled(true);

            // A new listener is set on each bind so that the icon refers to the participant at
            // this position, not the one the recycled view last showed. With a null listener the
            // tap does nothing.
            holder.emailIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onParticipantClick(participant);
                }
            });
        }

        return convertView;
    }

    public interface OnParticipantClickListener {
        void onParticipantClick(Participant participant);
    }

    private class ParticipantViewHolder {
        public TextView titleText;
        public TextView nameText;
        public TextView emailText;
        public ImageView emailIcon;
        public View contentLayout;

        public ParticipantViewHolder(View convertView) {
            titleText = (TextView) convertView.findViewById(R.id.tvParticipantsTitle);
            nameText = (TextView) convertView.findViewById(R.id.tvParticipantsName);
            emailText = (TextView) convertView.findViewById(R.id.tvParticipantsEmail);
            emailIcon = (ImageView) convertView.findViewById(R.id.ivEmail);
            contentLayout = convertView.findViewById(R.id.content_layout);
        }
    }

    /**
     * title holds either a section label or a person's name; email is shown only when it contains
     * "@".
     */
    public static class Participant {
        public String title;
        public String email;

        public Participant(String title, String email) {
            this.title = title;
            this.email = email;
        }
    }
}
