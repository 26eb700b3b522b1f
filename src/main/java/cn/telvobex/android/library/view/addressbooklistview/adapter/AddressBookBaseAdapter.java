/*
 * Base for adapters that receive their whole row list in one setData call; the BaseAdapter methods
 * are left to subclasses.
 */
package cn.telvobex.android.library.view.addressbooklistview.adapter;

import android.widget.BaseAdapter;

import cn.telvobex.android.library.view.addressbooklistview.been.AddressBookListItem;

import java.util.ArrayList;

/** An adapter of address book rows. */
public abstract class AddressBookBaseAdapter extends BaseAdapter {

    public abstract void setData(ArrayList<AddressBookListItem> items);
}
