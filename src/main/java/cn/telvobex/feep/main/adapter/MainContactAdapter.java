/*
 * Feeds a RecyclerView a mixed list of ContactItem rows, choosing the row kind per position from
 * the item's tag: a header of shortcut buttons, section tag rows, or contact rows. The owner hands
 * over the list with setItems, may append with addItems, and receives clicks through the three
 * listener interfaces. One adapter-wide expanded flag drives the label and arrow of every contact
 * row. The expand button flips it, reports it through ExpandListener and arms animateNext;
 * setExpanded sets the flag from outside and disarms the animation.
 */
package cn.telvobex.feep.main.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.R;
import cn.telvobex.feep.core.common.Logger;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.common.util.DensityUtils;
import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.telvobex.feep.core.function.FeatureSwitch;
import cn.telvobex.feep.core.image.ImageLoader;

import com.hyphenate.chatui.utils.IMHuanXinHelper;

import java.util.List;

public class MainContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ContactItem> items;
    private ItemClickListener itemClickListener;
    private ExpandListener expandListener;
    private HeaderClickListener headerListener;

    /**
     * Shared by all contact rows rather than stored per item; the expand button toggles it and
     * setExpanded sets it.
     */
    private boolean expanded;
    /**
     * Once true, every later bind of a contact row starts the arrow rotation; only setExpanded
     * turns it back to false.
     */
    private boolean animateNext;

    public MainContactAdapter(Context context) {
        this.context = context;
    }

    public void addItems(List<ContactItem> newItems) {
        // Appends to the list passed to setItems, so that list must accept additions; a null or
        // empty argument returns before any change or refresh.
        if (CollectionUtils.isEmpty(newItems)) {
            return;
        }
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, as before setItems is called, reports zero rows.
        return items == null ? 0 : items.size();
    }

    // 1: header, 2: tag, 3: contact item
    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        ContactItem item = items.get(position);
        // Example: tag "header" gives 1, tag "B" gives 2, and a null or empty tag gives 3;
        // onCreateViewHolder maps these numbers back to layouts.
        if (TextUtils.isEmpty(item.tag)) {
            return 3;
        } else {
            if (TextUtils.equals("header", item.tag)) {
                return 1;
            } else {
                return 2;
            }
        }
    }

    public void setHeaderListener(HeaderClickListener headerListener) {
        this.headerListener = headerListener;
    }

    public void setExpanded(boolean expanded) {
        // Changes the flag without refreshing any row and cancels the pending rotation, so the
        // next bind shows the new label without animating.
        this.expanded = expanded;
        this.animateNext = false;
    }

    public void setItems(List<ContactItem> newItems) {
        // Keeps the given list itself and does not notify the RecyclerView; later addItems calls
        // grow this same list.
        items = newItems;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setExpandListener(ExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        ContactItem contactItem = items.get(pos);
        // The header test must come first because the tag-row test below only checks for a
        // non-empty tag, which "header" also is.
        if (TextUtils.equals("header", contactItem.tag)) {
            MainContactHeaderViewHolder mholder = (MainContactHeaderViewHolder) holder;
            Boolean hasSubordinates = PreferenceUtils.get("hasSubordinates", true);
            // This only ever makes the subordinates entry visible; nothing here hides it when the
            // stored value is false.
            if (hasSubordinates) {
                mholder.subordinatesView.setVisibility(View.VISIBLE);
            }

            mholder.scanView.setOnClickListener(v -> {
                headerListener.onScanClick();
            });

            // Chat shows only when the feature switch with id 14 is on and the IM session is
            // logged in.
            mholder.chatView.setVisibility(FeatureSwitch.isFeatureEnabled(14) && IMHuanXinHelper.getInstance().isImLogin() ? View.VISIBLE : View.GONE);
            mholder.chatView.setOnClickListener(v -> {
                headerListener.onChatClick();
            });

            mholder.subordinatesView.setOnClickListener(v -> {
                headerListener.onSubordinatesClick();
            });

            if (FeatureSwitch.isFeatureEnabled()) {
                mholder.inviteView.setVisibility(View.VISIBLE);
            } else {
                mholder.inviteView.setVisibility(View.GONE);
            }
            mholder.inviteView.setOnClickListener(v -> {
                headerListener.onInviteClick();
            });
        } else {
            if (!TextUtils.isEmpty(contactItem.tag)) {
                MainContactTagViewHolder tagHolder = (MainContactTagViewHolder) holder;
                tagHolder.tagView.setText(contactItem.tag);
                return;
            }

            MainContactViewHolder mainHolder = (MainContactViewHolder) holder;
            ViewGroup.LayoutParams params = mainHolder.avatarView.getLayoutParams();

            // Remote avatars get 45dp square and local fallback icons 25dp; both branches set the
            // size, so each bind fixes it for the branch taken.
            if (!TextUtils.isEmpty(contactItem.imageUrl)) {
                params.height = params.width = DensityUtils.dipToPx(45.0F);
                mainHolder.avatarView.setLayoutParams(params);
                // With a badge, the loader also receives the badge and the name; without one, it
                // loads the plain URL.
                if (TextUtils.isEmpty(contactItem.badge)) {
                    ImageLoader.load2(context, mainHolder.avatarView, contactItem.imageUrl);
                } else {
                    ImageLoader.loadAvatar(context, mainHolder.avatarView, contactItem.imageUrl, contactItem.badge, contactItem.name);
                }
            } else {
                params.height = params.width = DensityUtils.dipToPx(25.0F);
                mainHolder.avatarView.setLayoutParams(params);
                ImageLoader.loadResource(context, mainHolder.avatarView, contactItem.defaultImageRes);
            }

            mainHolder.checkView.setVisibility(contactItem.highlighted ? View.VISIBLE : View.GONE);
            // Example: badgeCount 0 hides the expand button, while 1 or more shows it.
            mainHolder.expandButton.setVisibility(contactItem.badgeCount >= 1 ? View.VISIBLE : View.GONE);
            mainHolder.nameView.setText(contactItem.name);

            // Exactly one of the three indicators ends up visible: selected takes precedence over
            // flagged, and flagged over the normal dot.
            if (contactItem.selected) {
                mainHolder.selectedIndicator.setVisibility(View.VISIBLE);
                mainHolder.normalIndicator.setVisibility(View.GONE);
                mainHolder.groupIndicator.setVisibility(View.GONE);
            } else {
                if (contactItem.flagged) {
                    mainHolder.groupIndicator.setVisibility(View.VISIBLE);
                    mainHolder.selectedIndicator.setVisibility(View.GONE);
                    mainHolder.normalIndicator.setVisibility(View.GONE);
                } else {
                    mainHolder.normalIndicator.setVisibility(View.VISIBLE);
                    mainHolder.selectedIndicator.setVisibility(View.GONE);
                    mainHolder.groupIndicator.setVisibility(View.GONE);
                }
            }

            if (TextUtils.isEmpty(contactItem.subtitle)) {
                mainHolder.subtitleView.setVisibility(View.GONE);
            } else {
                mainHolder.subtitleView.setVisibility(View.VISIBLE);
                mainHolder.subtitleView.setText(contactItem.subtitle);
            }

            // The label follows the shared flag, so every contact row shows the same expand or
            // shrink text.
            if (expanded) {
                mainHolder.expandLabel.setText(context.getString(R.string.contract_system_shrink));
            } else {
                mainHolder.expandLabel.setText(context.getString(R.string.contract_system_expand));
            }

            if (animateNext) {
                ObjectAnimator animator;
                // Expanding turns the arrow from 0 to 180 degrees; collapsing goes from 180 to
                // 360, which ends at the same angle as 0. Both take 500 ms.
                if (expanded) {
                    animator = ObjectAnimator.ofFloat(mainHolder.arrowView, "rotation", 0, 180);
                } else {
                    animator = ObjectAnimator.ofFloat(mainHolder.arrowView, "rotation", 180, 360);
                }
                animator.setDuration(500);
                animator.start();
            }

            // The lambda captures the item bound here, so a tap reports this row's item; the
            // listener may be absent, in which case only the log line runs.
            mainHolder.containerView.setOnClickListener(v -> {
                Logger.log("onClick");
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(contactItem);
                }
            });

            mainHolder.expandButton.setOnClickListener(v -> {
                // Flips the shared flag and reports the new value, then arms the animation for
                // later binds; the button itself refreshes no row.
                if (!expanded) {
                    expanded = true;
                } else {
                    expanded = false;
                }
                expandListener.onExpandChanged(expanded);
                animateNext = true;
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Type 2 gives a tag row and 3 a contact row; any other value, including 1, gives a header
        // row.
        if (viewType == 2) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.main_contact_item_tag, parent, false);
            viewHolder = new MainContactTagViewHolder(v);
        } else if (viewType == 3) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.main_contact_item, parent, false);
            viewHolder = new MainContactViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.main_contact_header_item, parent, false);
            viewHolder = new MainContactHeaderViewHolder(v);
        }
        // Marked non-recyclable, so the RecyclerView does not reuse the holder for another row
        // while this stays false.
        viewHolder.setIsRecyclable(false);
        return viewHolder;
    }

    /**
     * Receives the bound item when a contact row is tapped; header and tag rows never call it.
     */
    public interface ItemClickListener {

        void onItemClick(ContactItem item);
    }

    /**
     * Receives the flag value just after the expand button flipped it.
     */
    public interface ExpandListener {

        void onExpandChanged(boolean expanded);
    }

    /**
     * One callback per header button; the adapter calls these directly, so setHeaderListener must
     * be called before a header button can be tapped.
     */
    public interface HeaderClickListener{

        void onScanClick();

        void onChatClick();

        void onSubordinatesClick();

        void onInviteClick();
    }

}
