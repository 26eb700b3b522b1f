/*
 * ListView with only the plain constructors. clearOnEmptyResult is static, so one setting applies
 * to every list in the process.
 */
package cn.telvobex.android.library.view.addressbooklistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The address book list. */
public class AddressBookListView extends ListView {

    /** Whether a search that finds nobody empties the list (otherwise the old rows stay). */
    public static boolean clearOnEmptyResult = false;

    public AddressBookListView(Context context) {
        super(context);
    }

    public AddressBookListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
