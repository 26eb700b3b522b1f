/*
 * Hosts a contact-picking screen that puts a selection fragment and, on demand, a search fragment
 * in one container. bindView builds the selection page from the intent, picks a presenter from the
 * "dataSource" extra and attaches it. bindData then preselects the ids passed as
 * "contact_default". selectionPage is only assigned in bindView, so that must run before bindData
 * or selectContact. The search page shares the same presenter and is removed when a contact is
 * picked or Back is pressed while it shows.
 */
package cn.telvobex.feep.addressbook.selection

import android.os.Bundle
import cn.telvobex.feep.addressbook.R
import cn.telvobex.feep.addressbook.selection.presenter.AbstractSelectionPresenter
import cn.telvobex.feep.core.base.component.BaseActivity
import cn.telvobex.feep.core.data.model.UserInfo2
import cn.squirtlez.frouter.annotations.Route

@Route("/contract/select")
open class ContactSelectionActivity : BaseActivity() {
    private lateinit var selectionPage: ContactSelectionPage
    private var searchPage: ContactSelectionSearchPage? = null
    private var dataSource: AbstractSelectionPresenter? = null

    /**
     * Forwards the pick to the selection page, then removes the search page if one exists; the
     * object is kept for later reuse.
     */
    fun selectContact(contact: UserInfo2) {
        selectionPage.selectContact(contact)

        if (null != searchPage) {
            supportFragmentManager.beginTransaction().remove(searchPage!!).commit()
        }
    }

    fun showSearchPage() {
        // The search page is created on first request and reused afterwards; it needs the
        // presenter set in bindView.
        var page = searchPage
        if (null == page) {
            page = createSearchPage(dataSource!!)
            searchPage = page
        }

        supportFragmentManager.beginTransaction().add(R.id.layoutFragmentContainer, page).show(page).commit()
    }

    override fun bindData() {
        super.bindData()
        if (null != intent) {
            selectionPage.initDefaultContacts(intent.getStringArrayListExtra("contact_default"))
        }
    }

    override fun bindView() {
        selectionPage = createSelectionPage(intent)

        // Chooses the presenter, defaulting to 1 when the extra is absent.
        val customSource = intent.getIntExtra("dataSource", 1)
        dataSource = createPresenter(customSource)!!
        if (dataSource == null) {
            throw RuntimeException("Error datasource {$customSource}, please delivery " +
                    "a correct datasource.")
        }
        selectionPage.attachPresenter(dataSource!!)

        supportFragmentManager.beginTransaction().add(R.id.layoutFragmentContainer, selectionPage).show(selectionPage).commit()
    }

    override fun onBackPressed() {
        val _searchPage = searchPage
        // Back first dismisses a visible search page; only otherwise does the default back
        // handling run.
        if (null != _searchPage && _searchPage.isVisible) {
            supportFragmentManager.beginTransaction().remove(_searchPage).commit()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This layout supplies layoutFragmentContainer, which both pages are added to.
        setContentView(R.layout.activity_contact_selection)
    }
}
