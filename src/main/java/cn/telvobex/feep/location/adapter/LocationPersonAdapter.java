/*
 * Lists people in a RecyclerView and marks the one whose user ID equals the inherited keyword with
 * a check icon. Each bind first blanks the row, then asynchronously queries that user's info
 * through the core settings service. On success it fills in name, post and avatar and makes the
 * row clickable: a click stores that user's ID as the keyword and reports the selection to the
 * inherited listener. getCurrentUserPosition uses the same keyword to find the matching row's
 * index.
 */
package cn.telvobex.feep.location.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.image.ImageLoader;
import cn.telvobex.feep.location.R;
import cn.telvobex.feep.location.bean.LocusPersonLists;

import java.util.List;

public class LocationPersonAdapter extends BaseSelectedAdapter {

    private final Context context;
    private List<LocusPersonLists> persons;

    public LocationPersonAdapter(Context context, List<LocusPersonLists> persons) {
        this.context = context;
        this.persons = persons;
    }

    // Position of the person matching the current keyword, or 0 if none matches.
    public int getCurrentUserPosition() {
        if (CollectionUtils.isEmpty(persons)) {
            return 0;
        }
        for (int i = 0; i < persons.size(); i++) {
            // Null entries are skipped so getUserId is never called on them.
            if (persons.get(i) == null) {
                continue;
            }
            if (TextUtils.equals(keyword, persons.get(i).getUserId())) {
                return i;
            }
        }
        // No match also yields 0, so a result of 0 cannot tell a match in the first row apart from
        // no match at all; with keyword "u9" absent from a three-person list, the loop ends and 0
        // is returned.
        return 0;
    }


    @Override
    public int getDataSourceCount() {
        // A null list counts as empty, so no rows are bound.
        return persons == null ? 0 : persons.size();
    }

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PersonViewHolder viewHolder = (PersonViewHolder) holder;
        LocusPersonLists model = persons.get(position);
        // TextUtils.equals counts two nulls as equal, so a null keyword checks any row whose user
        // ID is also null.
        viewHolder.checkedIcon.setVisibility(TextUtils.equals(keyword, model.getUserId())
                ? View.VISIBLE : View.GONE);
        // Holders are reused, so the previous row's text and click handler are cleared before the
        // async lookup. A row whose lookup fails or returns null then stays blank and cannot be
        // clicked.
        viewHolder.nameView.setText("");
        viewHolder.postView.setText("");
        viewHolder.rootView.setOnClickListener(null);

        FeepCore.getSettings()
                .queryUserInfo(model.getUserId())
                .subscribe(person -> {
                            if (person != null) {
                                viewHolder.nameView.setText(person.name);
                                viewHolder.postView.setText(person.position);

                                // The avatar URL is the server address with the person's image
                                // href appended directly, with no separator added.
                                String domain = FeepCore.getCircleTransformation().getServerAddress();
                                ImageLoader.loadAvatar(
                                        context,
                                        viewHolder.iconView,
                                        domain + person.imageHref,
                                        person.userId,
                                        person.name);
                                // The handler is installed only after a successful lookup. It sets
                                // the keyword to the looked-up user's ID and passes the model's
                                // user ID and the position captured at bind time to the listener.
                                viewHolder.rootView.setOnClickListener(v -> {
                                    setKeyword(person.userId);
                                    listener.onSelected(model.getUserId(), position);
                                });
                            } else {
                                // With no user info, the default administrator icon is shown and
                                // the row keeps no click handler.
                                ImageLoader.loadResource(context, viewHolder.iconView, R.drawable.administrator_icon);
                            }
                        }, throwable ->
                                ImageLoader.loadResource(
                                        context, viewHolder.iconView, R.drawable.administrator_icon));
    }

    @Override
    public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated without a parent view, so layout parameters on its root are not
        // applied from a parent.
        return new PersonViewHolder(LayoutInflater.from(context).inflate(R.layout.location_person_item, null));
    }


    private class PersonViewHolder extends RecyclerView.ViewHolder {

        public ImageView checkedIcon;
        private ImageView iconView;
        private TextView userNameView;
        public TextView nameView;
        public TextView postView;
        public TextView charView;
        /**
         * The whole item view is the click target, so a tap anywhere in the row selects it.
         */
        public View rootView;

        public PersonViewHolder(View itemView) {
            super(itemView);
            checkedIcon = itemView.findViewById(R.id.person_checked);
            iconView = itemView.findViewById(R.id.person_icon);
            userNameView = itemView.findViewById(R.id.user_name);
            nameView = itemView.findViewById(R.id.person_name);
            postView = itemView.findViewById(R.id.person_post);
            charView = itemView.findViewById(R.id.person_char);
            rootView = itemView;
        }
    }
}
