package cn.telvobex.feep.addressbook.selection.presenter

import android.annotation.SuppressLint
import cn.telvobex.feep.addressbook.entity.CommonTagRequest
import cn.telvobex.feep.addressbook.network.ContactRepository
import cn.telvobex.feep.addressbook.network.UserService
import cn.telvobex.feep.core.data.model.UserInfo2
import io.reactivex.android.schedulers.AndroidSchedulers

/** The login user's subordinates, sorted by pinyin; none when the server has none or fails. */
class SubordinatesPresenter : AbstractSelectionPresenter() {
    @SuppressLint("CheckResult")
    override fun start() {
        selectionView.showLoading()
        request = UserService.getInstance().getUsersByType(CommonTagRequest.TYPE_SUBORDINATES)
                .map { users -> users.sortedWith(ContactRepository.PINYIN_ORDER) }
                .onErrorReturnItem(emptyList<UserInfo2>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    selectionView.hideLoading()
                    items = result
                    selectionView.showItems(items)
                }
    }
}
