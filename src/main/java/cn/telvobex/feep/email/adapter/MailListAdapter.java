/*
 * Groups mails by their date string into an expandable list, with one group per distinct date and
 * one child row per mail, and drives an edit mode in which rows show checkboxes for multiple
 * selection. setMails rebuilds the grouping and toggles the empty view, and appendMails merges
 * more mails into it; the list then calls the group and child view methods to bind rows. Child
 * rows fill in missing sender data, pick status icons, load the sender avatar asynchronously, and
 * send taps either to selection toggling or to the click listener. The row handlers and
 * getSelectedIds share the selected mail ids, and getSelectedIds joins them for the caller.
 */
package cn.telvobex.feep.email.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.common.util.DateUtils2;
import cn.telvobex.feep.core.image.ImageLoader;
import cn.telvobex.feep.email.R;
import cn.telvobex.feep.email.model.Mail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MailListAdapter extends BaseExpandableListAdapter {

    /**
     * Server address taken once at construction and put in front of the avatar paths returned by
     * the user-info query.
     */
    private String baseUrl;
    private Context context;
    /**
     * setMails shows this view when no date groups remain and hides it otherwise. setMails
     * dereferences it, so setEmptyView must be called before setMails.
     */
    private View emptyView;
    /**
     * Mails keyed by their date string. Each key also appears once in dates, which fixes the group
     * order.
     */
    private Map<String, List<Mail>> mailsByDate;
    private List<String> dates;
    /**
     * Ids of checked mails in the order they were selected; cleared whenever edit mode is switched
     * on or off.
     */
    private List<String> selectedIds = new ArrayList<>();
    private boolean editMode;

    private OnMailClickListener mailClickListener;
    private OnMailLongClickListener mailLongClickListener;
    private OnCountChangeListener countChangeListener;

    public MailListAdapter(Context context) {
        this.context = context;
        baseUrl = FeepCore.getCircleTransformation().getServerAddress();
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Switching either way discards the selection, and the refresh shows or hides the checkbox on
     * every bound row.
     */
    public void setEditMode(boolean editMode) {
        selectedIds.clear();
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Joins the selected ids with commas and no trailing separator: ids a, b, c give "a,b,c", and
     * a single id gives just that id. Returns null when nothing is selected rather than an empty
     * string.
     */
    public String getSelectedIds() {
        if (selectedIds == null || selectedIds.size() == 0) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        int i = 0;
        int size = selectedIds.size();
        while (i < size - 1) {
            sb.append(selectedIds.get(i)).append(",");
            i++;
        }
        return sb.append(selectedIds.get(i)).toString();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    /**
     * Replaces all content, since both collections are cleared before regrouping. Dates keep
     * first-seen order, so mails dated D1, D2, D1 give groups [D1, D2], with D1 holding the first
     * and third mail in input order. A null or empty list leaves no groups and shows the empty
     * view.
     */
    public void setMails(List<Mail> mails) {
        if (dates == null) {
            dates = new ArrayList<>();
        }
        dates.clear();
        if (mailsByDate == null) {
            mailsByDate = new HashMap<>();
        }
        mailsByDate.clear();
        if (CollectionUtils.isNotEmpty(mails)) {
            for (Mail mail : mails) {
                String em = mail.getDate();
                if (!dates.contains(em)) {
                    dates.add(em);
                }

                List<Mail> mailList = mailsByDate.get(em);
                if (mailList == null) {
                    List<Mail> list = new ArrayList<>();
                    list.add(mail);
                    mailsByDate.put(em, list);
                } else {
                    mailList.add(mail);
                }
            }
        }
        notifyDataSetChanged();

        // Runs after the refresh so the empty view reflects the rebuilt groups.
        emptyView.setVisibility(CollectionUtils.isEmpty(dates) ? View.VISIBLE : View.GONE);
    }

    /**
     * Merges into the existing grouping without clearing it. A mail with a known date joins the
     * end of that group, and a new date becomes a new group after the existing ones. The empty
     * view is not changed here.
     */
    public void appendMails(List<Mail> mails) {
        if (dates == null) {
            dates = new ArrayList<>();
        }
        if (CollectionUtils.isNotEmpty(mails)) {
            for (Mail mail : mails) {
                String em = mail.getDate();
                if (!dates.contains(em)) {
                    dates.add(em);
                }

                if (mailsByDate == null) {
                    mailsByDate = new HashMap<>();
                }
                List<Mail> mailList = mailsByDate.get(em);
                if (mailList == null) {
                    List<Mail> list = new ArrayList<>();
                    list.add(mail);
                    mailsByDate.put(em, list);
                } else {
                    mailList.add(mail);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setOnMailClickListener(OnMailClickListener listener) {

        mailClickListener = listener;
    }

    public void setOnMailLongClickListener(OnMailLongClickListener mailLongClickListener) {
        this.mailLongClickListener = mailLongClickListener;
    }

    public void setOnCountChangeListener(OnCountChangeListener countChangeListener) {
        this.countChangeListener = countChangeListener;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        // Returns null instead of throwing when there are no groups or the date has no mails.
        String date = CollectionUtils.isEmpty(dates) ? null : dates.get(groupPosition);
        if (date == null) return null;

        List<Mail> mails = mailsByDate == null ? null : mailsByDate.get(date);
        return CollectionUtils.isEmpty(mails) ? null : mails.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id comes from positions alone; hasStableIds returns false, so the list does not
        // treat it as stable across data changes.
        return groupPosition + childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {

        // Reuses the holder stored in a recycled view's tag and inflates the layout only on first
        // use.
        final ChildViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_mail_box_child, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        String date = dates.get(groupPosition);
        List<Mail> mails = mailsByDate.get(date);
        final Mail mail = mails.get(childPosition);
        // A missing sender name or id is filled from the current user and written back into the
        // mail object, so later binds and the listeners see the filled values.
        if (TextUtils.isEmpty(mail.sendMan)) {
            mail.sendMan = FeepCore.getCircleTransformation().getUserName();
        }
        if (TextUtils.isEmpty(mail.sendUserId)) {
            mail.sendUserId = FeepCore.getCircleTransformation().getUserId();
        }

        holder.titleText.setText(mail.title);
        holder.senderText.setText(mail.sendMan);
        holder.timeText.setText(DateUtils2.formatTime(mail.sendTime));
        // An empty or whitespace-only summary shows as blank text.
        holder.contentText.setText(TextUtils.isEmpty(mail.summary.trim()) ? "" : mail.summary);

        final String mailId = mail.mailId;
        holder.checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The checkbox is recomputed from selectedIds on every bind; otherwise a recycled row
        // would keep another mail's check.
        holder.checkBox.setChecked(selectedIds.contains(mailId));

        String status = mail.status;
        // Status picks the two icons: 0 shows only the attachment icon, 1 shows neither, 2 shows
        // both, and 3 shows only the state icon. Any other value leaves the recycled row's icons
        // as they were.
        switch (status) {
            case "0":
                setIconVisibility(holder, View.GONE, View.VISIBLE);
                break;
            case "1":
                setIconVisibility(holder, View.GONE, View.GONE);
                break;
            case "2":
                setIconVisibility(holder, View.VISIBLE, View.VISIBLE);
                break;
            case "3":
                setIconVisibility(holder, View.VISIBLE, View.GONE);
                break;
        }

        String userId = mail.sendUserId;
        // If the sender id is empty or -1, a random numeric id is made from a UUID hash and stored
        // in the mail, so the same mail keeps one avatar key on later binds.
        if (TextUtils.isEmpty(userId) || TextUtils.equals(userId, "-1")) {
            userId = "" + Math.abs(UUID.randomUUID().toString().hashCode());
            mails.get(childPosition).sendUserId = userId;
        }
        // 加载发件人头像
        final String mailUserId = userId;
        // The avatar loads when the query emits. On a null response or an error, a fixed fallback
        // path is loaded instead, still keyed by the id and the sender name.
        FeepCore.getSettings().queryUserInfo(userId)
                .subscribe(response -> {
                    if (response != null) {
                        ImageLoader.loadAvatar(context, holder.typeIcon, baseUrl + response.imageHref, mailUserId,
                                mail.sendMan);
                    } else {
                        ImageLoader.loadAvatar(context, holder.typeIcon, baseUrl + "/helloworld", mailUserId,
                                mail.sendMan);
                    }
                }, throwable -> {
                            ImageLoader.loadAvatar(context, holder.typeIcon, baseUrl + "/helloworld", mailUserId,
                                    mail.sendMan);
                        }
                );

        // In edit mode a tap toggles the mail in selectedIds, updates the checkbox directly
        // without a full refresh, and reports the new count. Outside edit mode it opens the mail
        // through the listener and then updates its status.
        if (mailClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editMode) {
                        if (selectedIds.contains(mailId)) {
                            selectedIds.remove(mailId);
                            holder.checkBox.setChecked(false);
                        } else {
                            selectedIds.add(mailId);
                            holder.checkBox.setChecked(true);
                        }
                        if (countChangeListener != null) {
                            countChangeListener.onCountChanged(selectedIds.size());
                        }
                    } else {
                        mailClickListener.onMailClick(mail);
                        updateMailStatus(holder, mail.status, groupPosition, childPosition);
                    }
                }
            });
        }
        if (mailLongClickListener != null) {
            // In edit mode the handler returns false and leaves the event to the tap handler.
            // Outside edit mode it enters edit mode first, because setEditMode clears the
            // selection; only then does it select this mail and consume the event.
            holder.itemView.setOnLongClickListener(v -> {
                if (editMode) {
                    return false;
                } else {
                    setEditMode(true);
                    selectedIds.add(mailId);
                    holder.checkBox.setChecked(true);
                    mailLongClickListener.onMailLongClick(mail);
                    return true;
                }
            });
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // A group whose date string is empty counts as having no children.
        String date = dates.get(groupPosition);
        if (TextUtils.isEmpty(date)) return 0;

        List<Mail> mails = mailsByDate == null ? null : mailsByDate.get(date);
        return CollectionUtils.isEmpty(mails) ? 0 : mails.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return CollectionUtils.isEmpty(dates) ? null : dates.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return CollectionUtils.isEmpty(dates) ? 0 : dates.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_mail_box_group, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        holder.dateText.setText(dates.get(groupPosition));
        // The indicator drawable follows whether the group is expanded.
        holder.indicatorView.setImageResource(isExpanded ? R.drawable.address_tree_department_ex : R.drawable
                .address_tree_department_ec);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false keeps the list's own child selection out of use; taps are handled by the
        // listeners set on each row's itemView.
        return false;
    }

    /**
     * Sets the state icon first and the attachment icon second, in the argument order the status
     * switch uses.
     */
    private void setIconVisibility(ChildViewHolder holder, int state, int attachment) {
        holder.stateIcon.setVisibility(state);
        holder.attachmentIcon.setVisibility(attachment);
    }


    public class ChildViewHolder {
        public View itemView;
        public ImageView stateIcon;
        public ImageView typeIcon;
        public ImageView attachmentIcon;
        public TextView senderText;
        public TextView timeText;
        public TextView titleText;
        public TextView contentText;
        public CheckBox checkBox;

        public ChildViewHolder(View itemView) {
            this.itemView = itemView;
            stateIcon = (ImageView) itemView.findViewById(R.id.ivMailState);
            typeIcon = (ImageView) itemView.findViewById(R.id.ivMailIcon);
            attachmentIcon = (ImageView) itemView.findViewById(R.id.ivMailAttachment);
            senderText = (TextView) itemView.findViewById(R.id.tvMailSender);
            timeText = (TextView) itemView.findViewById(R.id.tvMailTime);
            titleText = (TextView) itemView.findViewById(R.id.tvMailTitle);
            contentText = (TextView) itemView.findViewById(R.id.tvMailContent);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
        }
    }

    public class GroupViewHolder {
        public TextView dateText;
        public ImageView indicatorView;

        public GroupViewHolder(View itemView) {
            dateText = (TextView) itemView.findViewById(R.id.tvMailSendTime);
            indicatorView = (ImageView) itemView.findViewById(R.id.ivGroupIndicator);
        }
    }

    /**
     * 修改邮件的回复、转发状态
     */
    private void updateMailStatus(ChildViewHolder holder, String status, int groupPosition,
                                  int childPosition) {

        // Acts only while the state icon is shown, which is the case for statuses 2 and 3. It maps
        // 2 to 0 and 3 to 1, and by the bind switch that hides the state icon and leaves the
        // attachment icon as it was. The refresh rebinds the row with the new status.
        String date = dates.get(groupPosition);
        List<Mail> mails = mailsByDate.get(date);
        if (holder.stateIcon.getVisibility() == View.VISIBLE) {
            if (TextUtils.equals(status, "2")) {
                mails.get(childPosition).status = "0";
            } else if (TextUtils.equals(status, "3")) {
                mails.get(childPosition).status = "1";
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Receives the tapped mail outside edit mode. Tap handlers are attached to rows only when this
     * listener is set at bind time.
     */
    public interface OnMailClickListener {
        void onMailClick(Mail mail);
    }

    public interface OnMailLongClickListener {
        void onMailLongClick(Mail mail);
    }

    /**
     * Receives the selection size after each tap toggle in edit mode.
     */
    public interface OnCountChangeListener {
        void onCountChanged(int count);
    }

}
