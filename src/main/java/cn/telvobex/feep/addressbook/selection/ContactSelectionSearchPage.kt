/*
 * Contact search fragment: each keystroke schedules a keyword search on the presenter, and the
 * presenter delivers matches back through showItems into the list adapter. Picking a result hands
 * the contact to the host ContactSelectionActivity and resets the field. The presenter must be
 * assigned before onResume, and setupViews must run before any results arrive.
 */
package cn.telvobex.feep.addressbook.selection

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telvobex.feep.addressbook.R
import cn.telvobex.feep.addressbook.adapter.ContactSearchAdapter
import cn.telvobex.feep.addressbook.selection.presenter.AbstractSelectionPresenter
import cn.telvobex.feep.core.common.util.KeyboardUtils
import cn.telvobex.feep.core.data.model.UserInfo2
import cn.telvobex.feep.core.watermark.WMAddressDecoration
import cn.telvobex.feep.core.watermark.WaterMarkManager

class ContactSelectionSearchPage : Fragment(), SelectionView {
    /**
     * This must be assigned before onResume, for example by createSearchPage. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: AbstractSelectionPresenter
    private lateinit var adapter: ContactSearchAdapter
    /**
     * The no-argument Handler posts to the looper of the creating thread. It carries the delayed
     * search and focus tasks, which onDestroyView removes.
     */
    private val handler: Handler = Handler()
    // Runs the keyword search with the current input text
    private val searchTask = Runnable {
        // The text is read when the task runs, not at the keystroke. A task queued by an earlier
        // keystroke therefore searches the latest input.
        val text = requireView().findViewById<EditText>(R.id.etSearch).text.toString()
        presenter.filterByKeyword(text)
    }

    /**
     * Setting empty text also fires onTextChanged, which clears the list and hides this icon too.
     */
    private fun onClearClick(view: View ) {
        requireView().findViewById<EditText>(R.id.etSearch).setText("")
        adapter.clearContacts()
        requireView().findViewById<ImageView>(R.id.ivClearInput).visibility = View.GONE
    }

    /**
     * The host must be a ContactSelectionActivity, or the cast throws ClassCastException.
     */
    private fun onCancelClick(view: View) {
        (activity as ContactSelectionActivity).onBackPressed()
        resetSearch()
    }

    private fun onItemSelected(addressBook: UserInfo2, position: Int) {
        (activity as ContactSelectionActivity).selectContact(addressBook)
        resetSearch()
    }

    /**
     * Returns the page to its empty state and closes the soft keyboard.
     */
    private fun resetSearch() {
        requireView().findViewById<EditText>(R.id.etSearch).setText("")
        requireView().findViewById<ImageView>(R.id.ivClearInput).visibility = View.GONE
        adapter.clearContacts()
        KeyboardUtils.hideKeyboard(requireView().findViewById<EditText>(R.id.etSearch))
    }

    private fun focusSearchInput() {
        requireView().findViewById<EditText>(R.id.etSearch).isFocusable = true
        requireView().findViewById<EditText>(R.id.etSearch).isFocusableInTouchMode = true
        requireView().findViewById<EditText>(R.id.etSearch).requestFocus()
        KeyboardUtils.showKeyboard(requireView().findViewById<EditText>(R.id.etSearch))
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * The list may be null and goes to the adapter unchanged.
     */
    override fun showItems(list: List<UserInfo2>?) {
        adapter.setDataList(list)
    }

    /**
     * The keyboard opens 500 ms after setup. This runnable is dropped in onDestroyView if the view
     * goes first.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
        handler.postDelayed({ focusSearchInput() }, 500)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contact_search, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The page registers itself on every resume, so results reach it only from the first
        // resume on.
        presenter.selectionView = this
    }

    override fun onDestroyView() {
        // Pending tasks would otherwise call requireView on a destroyed view and throw
        // IllegalStateException.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    fun setupViews() {
        requireView().findViewById<EditText>(R.id.etSearch).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // For example, typing "ab" posts searchTask twice; each run fires 300 ms after its
                // keystroke and searches "ab". Empty text clears the list and posts no search.
                requireView().findViewById<ImageView>(R.id.ivClearInput).visibility = if (sequence!!.length > 0) View.VISIBLE else View.GONE
                if (sequence != null && sequence.length == 0) {
                    adapter.clearContacts()
                } else {
                    handler.postDelayed(searchTask, 300)
                }
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, after: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })

        requireView().findViewById<ImageView>(R.id.ivClearInput).setOnClickListener { view -> onClearClick(view) }
        requireView().findViewById<TextView>(R.id.tvSearchCancel).setOnClickListener { view -> onCancelClick(view) }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = DefaultItemAnimator()
        // The watermark text is drawn as a decoration over the result list.
        val watermark = WaterMarkManager.getInstance().getWaterMarkText()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(WMAddressDecoration(watermark))
        // The adapter is created only here, so showItems before setupViews would throw.
        adapter = ContactSearchAdapter(activity)
        adapter.setEmptyView(requireView().findViewById<View>(R.id.ivEmptyView))
        adapter.setListener { addressBook, position -> onItemSelected(addressBook, position) }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }
}
