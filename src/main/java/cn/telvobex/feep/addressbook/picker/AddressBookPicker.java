/*
 * Collects options through setters and turns them into ContactSelectionActivity extras in start,
 * so every setter must be called before start. Several contacts mean selectionMode 2 and one means
 * 1. requestCode is both the activity request code and the key the page keeps results under.
 * selectRequestCode stays -1, naming no earlier choice, unless it is set.
 */
package cn.telvobex.feep.addressbook.picker;

import android.app.Activity;
import android.content.Intent;

import cn.telvobex.feep.addressbook.selection.ContactSelectionActivity;

/**
 * Opens the contact picker over the address book for a result: the chosen contacts come back as a
 * List of UserInfo2 kept in DataKeeper under the request code, with RESULT_OK. The contacts chosen
 * before are read from DataKeeper under the select request code.
 */
public class AddressBookPicker {

    private final Activity activity;
    private int requestCode;
    private int selectRequestCode = -1;
    private boolean multiSelect;
    private boolean checkable;
    private String title;

    public AddressBookPicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * Left unset it is 0, which the page treats as a DataKeeper key like any other; only -1 makes
     * it post an event instead.
     */
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setSelectRequestCode(int selectRequestCode) {
        this.selectRequestCode = selectRequestCode;
    }

    public void setMultiSelect() {
        multiSelect = true;
    }

    /** Rows show whether they are chosen. */
    public void setCheckable() {
        checkable = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void start() {
        Intent intent = new Intent(activity, ContactSelectionActivity.class);
        intent.putExtra("selectionMode", multiSelect ? 2 : 1);
        intent.putExtra("checkable", checkable);
        intent.putExtra("title", title);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("selectRequestCode", selectRequestCode);
        activity.startActivityForResult(intent, requestCode);
    }
}
