/*
 * Keeps a text field under maxNums characters with a length/max counter, using its own layout and
 * a default limit of 12. The TextWatcher cuts over-long text back to the limit and clamps the
 * cursor, and otherwise refreshes the counter. setText also moves the cursor to the end of the new
 * text.
 */
package cn.telvobex.feep.workplan7.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import cn.telvobex.feep.workplan7.R
import kotlinx.android.synthetic.main.particular_edit_text_h_layout.view.*

class ParticularHEditText : RelativeLayout {
    // setMaxNums replaces this limit, and the counter shows the new value after the next edit.
    private var maxNums = 12

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.particular_edit_text_h_layout, this)
        etContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val editable = etContent.text
                // Cut the input back to the limit and keep the cursor inside the text
                if (editable.length > maxNums) {
                    // For example, with a limit of 12, typing a 13th character with the cursor at
                    // 13 leaves 12 characters and the cursor at 12.
                    val selEndIndex = Selection.getSelectionEnd(editable)
                    // The shortened text comes back into onTextChanged, where it is within the
                    // limit and updates the counter.
                    etContent.setText(editable.toString().substring(0, maxNums))
                    val newEditable = etContent.text
                    val newLen = newEditable.length
                    if (selEndIndex > newLen) Selection.setSelection(newEditable, newLen)
                    else Selection.setSelection(newEditable, selEndIndex)
                } else tvTextCount.text = "${editable.length}/$maxNums"
            }
        })
    }

    fun getText(): String {
        // Returns the text with surrounding whitespace removed.
        return etContent.text.toString().trim()
    }

    fun setText(text: String?) {
        // Null or empty text leaves both the field and the cursor unchanged.
        if (TextUtils.isEmpty(text)) return
        etContent.setText(text)
        // Puts the cursor at the end of the shown text.
        etContent.setSelection(etContent.text.length)
    }

    // Applies from the next text change on, since no length check runs when it is called.
    fun setMaxNums(nums: Int) {
        maxNums = nums
    }
}
