/*
 * Base for selection presenters: a subclass loads users into items and shows them through
 * selectionView, and filterByKeyword narrows that cached list by name without fetching again.
 * selectionView is lateinit, so it must be set before start or filtering, and request holds the
 * running subscription so that stop can dispose it.
 */
package cn.telvobex.feep.addressbook.selection.presenter

import cn.telvobex.feep.addressbook.selection.SelectionPresenter
import cn.telvobex.feep.addressbook.selection.SelectionView
import cn.telvobex.feep.core.common.util.CollectionUtils
import cn.telvobex.feep.core.data.model.UserInfo2
import io.reactivex.disposables.Disposable

abstract class AbstractSelectionPresenter : SelectionPresenter {

    protected var items: List<UserInfo2>? = null
    lateinit var selectionView: SelectionView
    protected var request: Disposable? = null

    /** Drops an answer still on its way: the view it would go to is gone. */
    fun stop() {
        request?.dispose()
    }

    override fun filterByKeyword(keyword: String) {
        if (CollectionUtils.isEmpty<UserInfo2>(items)) {
            return
        }

        // The match is a case-sensitive substring test, so an empty keyword matches every name and
        // shows the whole cached list again.
        selectionView.showItems(items?.filter { it.name.contains(keyword) })
    }

}
