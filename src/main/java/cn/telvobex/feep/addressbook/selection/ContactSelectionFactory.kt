/*
 * Top-level factory functions build the contact search fragment with its presenter and the
 * selection fragment with its intent. They also pick a presenter from an integer type code.
 */
package cn.telvobex.feep.addressbook.selection

import android.content.Intent
import cn.telvobex.feep.addressbook.selection.presenter.AbstractSelectionPresenter
import cn.telvobex.feep.addressbook.selection.presenter.LeaderPointPresenter
import cn.telvobex.feep.addressbook.selection.presenter.SubordinatesPresenter
import cn.telvobex.feep.addressbook.selection.presenter.WorkPlanRelatedPresenter

fun createSearchPage(presenter: AbstractSelectionPresenter): ContactSelectionSearchPage {
    val page = ContactSelectionSearchPage()
    page.presenter = presenter
    return page
}

fun createSelectionPage(intent: Intent): ContactSelectionPage {
    val page = ContactSelectionPage()
    page.intent = intent
    return page
}

/**
 * Type 1 gives a LeaderPointPresenter and type 2 a WorkPlanRelatedPresenter. Any other value gives
 * null, so callers must handle a missing presenter.
 */
fun createPresenter(type: Int): AbstractSelectionPresenter? {
    if (type == 1) {
        return LeaderPointPresenter()
    } else if (type == 2) {
        return WorkPlanRelatedPresenter()
    }
    return null
}

/**
 * Only type 1 yields a SubordinatesPresenter; every other value returns null.
 */
fun createSubordinatesPresenter(type: Int): AbstractSelectionPresenter? {
    if (type == 1) {
        return SubordinatesPresenter()
    }
    return null
}
