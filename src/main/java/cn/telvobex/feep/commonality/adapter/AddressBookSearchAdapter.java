/*
 * Feeds search results to an address-book list. setData copies each AddressBookListItem into items
 * and its AddressBookItem into the parallel contacts list, and getView reads contacts at the same
 * position to fill one Avatar row. An empty result either keeps the previous rows and signals "not
 * found" through the handler and a toast, or clears the list. Which one happens depends on
 * listType and AddressBookListView.clearOnEmptyResult. suppressToast both silences that toast and
 * picks the taller row height.
 */
package cn.telvobex.feep.commonality.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.telvobex.android.library.view.addressbooklistview.AddressBookListView;
import cn.telvobex.android.library.view.addressbooklistview.adapter.AddressBookBaseAdapter;
import cn.telvobex.android.library.view.addressbooklistview.been.AddressBookListItem;
import cn.telvobex.android.protocol.model.AddressBookItem;
import cn.telvobex.feep.commonality.R;
import cn.telvobex.feep.commonality.view.Avatar;
import cn.telvobex.feep.core.common.ToastUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AddressBookSearchAdapter extends AddressBookBaseAdapter {
    private final Context context;
    private final List<AddressBookListItem> items;
    /**
     * Row type passed to each new Avatar; setData also checks it, and types 1, 5 and 4 take the
     * not-found path on empty results.
     */
    private int listType = 1;
    private Handler handler;
    /**
     * Filled only in setData, together with items, so index i here belongs to index i there and
     * getView can index it directly.
     */
    private final List<AddressBookItem> contacts = new ArrayList<>();
    private boolean suppressToast = false;

    /**
     * Reached only through the public constructor, which overrides listType right after.
     */
    private AddressBookSearchAdapter(Context context) {
        this.items = new ArrayList<>();
        this.context = context;
        this.listType = 1;
    }

    public AddressBookSearchAdapter(Context context, Handler handler,boolean suppressToast,int listType) {
        this(context);
        this.handler = handler;
        this.suppressToast = suppressToast;
        this.listType =listType;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public AddressBookListItem getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Avatar avatar;
        View view = null;
        // A new row is a FrameLayout holding one Avatar at child index 0; the else branch relies
        // on that layout when it casts getChildAt(0) on a recycled row.
        if (null == convertView) {
            avatar = new Avatar(listType, context);
            FrameLayout f = new FrameLayout(context);
            // Row height comes from the mdp_60 dimension when suppressToast is set, otherwise from
            // mdp_48.
            f.addView(avatar,suppressToast ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.mdp_60))
                    :new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.mdp_48)) );
            view = f;
        } else {
            FrameLayout f = (FrameLayout) convertView;
            avatar = (Avatar) f.getChildAt(0);
            view = f;
        }
        final int type = contacts.get(position).getType();
        final String departmentName = contacts.get(position).getDepartmentName();
        avatar.setName(normalizeName(contacts.get(position).getName()));
        avatar.setAvatar(type, contacts.get(position));
        return view;
    }


    /**
     * Maps full-width 【】！： to their ASCII forms, strips 『 and 』, then trims; for example "【A】：B』 "
     * becomes "[A]:B". name must not be null, since replaceAll is called on it directly.
     */
    public static String normalizeName(String name)
    {
        String normalizedName = name;
        normalizedName = normalizedName.replaceAll("【", "[").replaceAll("】", "]");
        normalizedName = normalizedName.replaceAll("！", "!").replaceAll("：", ":");
        Pattern regex = Pattern.compile("[『』]");
        Matcher matcher = regex.matcher(normalizedName);
        normalizedName = matcher.replaceAll("");
        return normalizedName.trim();
    }

    @Override
    public void setData(ArrayList<AddressBookListItem> array) {
        if (array != null) {
            // For list types 1 and 5, an empty array leaves the current rows in place and only
            // reports that nothing was found.
            if (array.size() == 0 && (listType == 1 || listType == 5)) {

                if (handler != null)
                    handler.sendEmptyMessage(0x271b);
                if (!suppressToast) {
                    ToastUtils2.showToast(context.getResources().getString(R.string.result_not_found));
                }
            } else {
                // Type 4 behaves the same unless clearOnEmptyResult is set, in which case the next
                // branch empties both lists.
                if (array.size() == 0 && listType == 4 && !AddressBookListView.clearOnEmptyResult) {
                    if (handler != null)
                        handler.sendEmptyMessage(0x271b);
                    if (!suppressToast) {
                        ToastUtils2.showToast(context.getResources().getString(R.string.result_not_found));
                    }
                } else if (array.size() == 0 && AddressBookListView.clearOnEmptyResult) {
                    items.clear();
                    contacts.clear();
                } else {
                    items.clear();
                    contacts.clear();
                    items.addAll(array);
                    for (AddressBookListItem item : array) {
                        contacts.add(item.getAddressBookItem());
                    }
                }
            }
        } else {
            items.clear();
            contacts.clear();
        }
        notifyDataSetChanged();
    }
}
