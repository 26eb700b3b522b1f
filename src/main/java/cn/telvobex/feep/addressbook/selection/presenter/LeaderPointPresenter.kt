package cn.telvobex.feep.addressbook.selection.presenter

import android.annotation.SuppressLint
import cn.telvobex.feep.addressbook.network.ContactRepository
import cn.telvobex.feep.core.FeepCore
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The picker's default source: everyone in the address book but the login user. */
class LeaderPointPresenter : AbstractSelectionPresenter() {
    @SuppressLint("CheckResult")
    override fun start() {
        selectionView.showLoading()
        request = Observable.fromCallable {
            val self = FeepCore.getCircleTransformation().getUserId()
            ContactRepository.getInstance().getAllContacts().filter { it.userId != self }
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    selectionView.hideLoading()
                    items = result
                    selectionView.showItems(items)
                }
    }
}
