package cn.telvobex.feep.addressbook.selection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telvobex.feep.addressbook.R
import cn.telvobex.feep.addressbook.adapter.MineDepartmentAdapter
import cn.telvobex.feep.addressbook.department.ContactSelectEvent
import cn.telvobex.feep.addressbook.model.CompanyEvent
import cn.telvobex.feep.addressbook.model.Department
import cn.telvobex.feep.addressbook.model.DismissEvent
import cn.telvobex.feep.addressbook.model.Position
import cn.telvobex.feep.addressbook.model.PositionEvent
import cn.telvobex.feep.addressbook.network.ContactRepository
import cn.telvobex.feep.addressbook.selection.presenter.AbstractSelectionPresenter
import cn.telvobex.feep.addressbook.view.BaseFilterFragment
import cn.telvobex.feep.addressbook.view.CompanyFilterFragment
import cn.telvobex.feep.addressbook.view.ContactPreviewFragment
import cn.telvobex.feep.addressbook.view.ContactsConfirmView
import cn.telvobex.feep.addressbook.view.PositionFilterFragment
import cn.telvobex.feep.core.FeepCore
import cn.telvobex.feep.core.base.views.FEToolbar
import cn.telvobex.feep.core.common.DataKeeper
import cn.telvobex.feep.core.data.model.UserInfo2
import cn.telvobex.feep.core.dialog.LoadingDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The picker's list: the presenter's contacts, narrowed by department and position filters.
 * Extras: selectionMode 1 picks one contact at a tap, anything else several (checked rows, a count
 * to preview and confirm); checkable marks chosen rows in a single pick too; selectionFinish false
 * keeps the screen open after a pick; title. The result is a ContactSelectEvent, or with
 * requestCode (AddressBookPicker) the chosen list kept in DataKeeper under it and RESULT_OK;
 * selectRequestCode names the contacts chosen before.
 */
class ContactSelectionPage : Fragment(), SelectionView {
    lateinit var intent: Intent
    private lateinit var presenter: AbstractSelectionPresenter
    private lateinit var adapter: MineDepartmentAdapter
    private lateinit var confirmView: ContactsConfirmView
    private var defaultIds: List<String>? = null
    private var items: List<UserInfo2> = emptyList()
    private val selected = ArrayList<UserInfo2>()
    private var company: Department? = null
    private var position: Position? = null
    private var filter: BaseFilterFragment? = null
    private var loadingDialog: LoadingDialog? = null

    private val multiSelect: Boolean
        get() = intent.getIntExtra("selectionMode", 1) != 1

    fun attachPresenter(presenter: AbstractSelectionPresenter) {
        this.presenter = presenter
        presenter.selectionView = this
    }

    /** Preselects these ids once the contacts are there. */
    fun initDefaultContacts(ids: ArrayList<String>?) {
        defaultIds = ids
    }

    /** One pick ends a single selection; in a multiple one it checks or unchecks the contact. */
    fun selectContact(contact: UserInfo2) {
        if (!multiSelect) {
            finishWith(listOf(contact))
            return
        }
        if (selected.contains(contact)) selected.remove(contact) else selected.add(contact)
        showSelected()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contact_selection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.findViewById<FEToolbar>(cn.telvobex.feep.core.R.id.toolBar)?.title =
                intent.getStringExtra("title") ?: getString(R.string.contact_selection_title)
        adapter = MineDepartmentAdapter(requireActivity())
        // The adapter shows check marks only when told it selects: for several contacts, or when asked.
        adapter.setSingleSelect(multiSelect || intent.getBooleanExtra("checkable", false))
        adapter.setListener { contact, _ -> selectContact(contact) }
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        confirmView = view.findViewById(R.id.confirmView)!!
        confirmView.visibility = if (multiSelect) View.VISIBLE else View.GONE
        confirmView.setConfirmClickListener { finishWith(ArrayList(selected)) }
        confirmView.setPreviewClickListener { showPreview() }
        view.findViewById<View>(R.id.tvSearch)!!.setOnClickListener { (activity as ContactSelectionActivity).showSearchPage() }
        view.findViewById<View>(R.id.tvCompanyFilter)!!.setOnClickListener {
            toggleFilter(CompanyFilterFragment.newInstance(company ?: ContactRepository.getInstance().getRootDepartment(), null, false))
        }
        view.findViewById<View>(R.id.tvPositionFilter)!!.setOnClickListener {
            toggleFilter(PositionFilterFragment.newInstance(company, null, null, position))
        }
        val keptIds = DataKeeper.getInstance().getKeepData(intent.getIntExtra("selectRequestCode", -1))
        if (keptIds is List<*>) selected.addAll(keptIds.filterIsInstance<UserInfo2>())
        showCount()
        EventBus.getDefault().register(this)
        presenter.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        presenter.stop()
        hideLoading()
    }

    override fun showItems(items: List<UserInfo2>?) {
        this.items = items ?: emptyList()
        defaultIds?.let { ids ->
            selected.addAll(FeepCore.getSettings().getUsersByIds(ids).filter { !selected.contains(it) })
            defaultIds = null
        }
        showFiltered()
        showCount()
    }

    override fun showLoading() {
        loadingDialog = LoadingDialog.Builder(requireActivity())
                .setLoadingLabel(getString(R.string.app_loading))
                .setCancelable(true)
                .create()
        loadingDialog!!.show()
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    @Subscribe
    fun onCompanyPicked(event: CompanyEvent) {
        company = if (event.department.level == 0) null else event.department
        position = null
        view?.findViewById<TextView>(R.id.tvCompanyFilter)?.text = event.department.name
        view?.findViewById<TextView>(R.id.tvPositionFilter)?.setText(R.string.contact_filter_position)
        showFiltered()
    }

    @Subscribe
    fun onPositionPicked(event: PositionEvent) {
        position = if (event.position === PositionFilterFragment.ALL_POSITIONS) null else event.position
        view?.findViewById<TextView>(R.id.tvPositionFilter)?.text = event.position.position
        showFiltered()
    }

    @Subscribe
    fun onFilterDismissed(event: DismissEvent) {
        filter?.let { childFragmentManager.beginTransaction().remove(it).commitNow() }
        filter = null
    }

    private fun toggleFilter(next: BaseFilterFragment) {
        val open = filter
        onFilterDismissed(DismissEvent())
        if (open != null && open.javaClass == next.javaClass) return
        next.setContainerHeight(requireView().findViewById<View>(R.id.layoutFilterContainer)!!.height)
        childFragmentManager.beginTransaction().add(R.id.layoutFilterContainer, next).commitNow()
        filter = next
    }

    private fun showFiltered() {
        val repository = ContactRepository.getInstance()
        adapter.setSelectedList(selected)
        adapter.setDataList(items.filter { contact ->
            (company == null || repository.isWithin(contact.deptId, company!!.deptId))
                    && (position == null || contact.position == position!!.position)
        })
    }

    private fun showSelected() {
        // The adapter takes a list of its own when given an empty one, so it is handed the current one each time.
        adapter.setSelectedList(selected)
        adapter.notifyDataSetChanged()
        showCount()
    }

    private fun showCount() {
        confirmView.setResultText(getString(R.string.contact_selection_result, selected.size))
    }

    private fun showPreview() {
        val preview = ContactPreviewFragment.newInstance(requireView().height / 2, 0)
        preview.setContacts(selected)
        preview.setRemoveListener { _, _ -> showSelected() }
        preview.show(childFragmentManager, "preview")
    }

    private fun finishWith(contacts: List<UserInfo2>) {
        val host = requireActivity()
        val requestCode = intent.getIntExtra("requestCode", -1)
        if (requestCode != -1) {
            DataKeeper.getInstance().keepData(requestCode, ArrayList(contacts))
            host.setResult(Activity.RESULT_OK)
            host.finish()
            return
        }
        EventBus.getDefault().post(ContactSelectEvent(contacts.joinToString(",") { it.userId }))
        if (intent.getBooleanExtra("selectionFinish", true)) host.finish()
    }
}
