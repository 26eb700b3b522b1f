/*
 * Contract for checking text typed into a field: it filters text, decides whether an insertion at
 * a position is allowed, reacts to text changes and to focus loss, and supplies Android
 * InputFilters.
 */
package cn.telvobex.feep.account.contract;

import android.text.InputFilter;

public interface TextInputValidator {

    void setFilteredText(String text);

    String filterText(String text);

    boolean isInsertAllowed(int dStart, String insertedText);

    void onTextChanged(CharSequence text, int start, int count);

    InputFilter[] getFilters();

    boolean hasFocusLost();

    void onInsertAt(int position, String insertedText);
}
