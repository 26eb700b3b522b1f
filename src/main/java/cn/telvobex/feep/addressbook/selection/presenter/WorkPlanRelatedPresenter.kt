/*
 * Fetches related users with a request of type "0", turns their ids into UserInfo2 records, sorts
 * them, and hands the list to the view on the main thread. The loading indicator is shown before
 * the call and hidden when the result arrives. A rejected or failed request gives an empty list
 * rather than an error, so the view still leaves its loading state.
 */
package cn.telvobex.feep.addressbook.selection.presenter

import android.annotation.SuppressLint
import android.text.TextUtils

import cn.telvobex.feep.addressbook.entity.RelatedUserRequest
import cn.telvobex.feep.addressbook.entity.RelatedUserResponse
import cn.telvobex.feep.addressbook.model.User
import cn.telvobex.feep.core.FeepCore
import cn.telvobex.feep.core.network.AppEnvironment
import cn.telvobex.feep.core.network.RequestError
import cn.telvobex.feep.core.network.callback.ResponseCallback
import cn.telvobex.feep.core.common.util.CollectionUtils
import cn.telvobex.feep.core.data.model.UserInfo2

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Collections

class WorkPlanRelatedPresenter : AbstractSelectionPresenter() {
    @SuppressLint("CheckResult")
    override fun start() {
        selectionView.showLoading()

        // The callback emits one onNext and never calls onComplete; keeping the Disposable in
        // request lets stop drop a result that arrives after the view is gone.
        request = Observable.unsafeCreate<List<User>> { emitter ->
            val request = RelatedUserRequest()
            request.requestType = "0"
            AppEnvironment.getInstance().request(request, object : ResponseCallback<RelatedUserResponse>() {
                override fun onCompleted(response: RelatedUserResponse?) {
                    // Only errorCode "0" counts as success; a null response or any other code is
                    // shown as an empty list.
                    if (response != null && TextUtils.equals(response.errorCode, "0")) {
                        emitter.onNext(response.users)
                    } else {
                        emitter.onNext(ArrayList())
                    }
                }

                override fun onFailure(error: RequestError?) {
                    emitter.onNext(ArrayList())
                }
            })
        }.map { list ->
            var userList: List<UserInfo2>? = null
            if (CollectionUtils.isNotEmpty<User>(list)) {
                // Ids are gathered in response order and resolved to UserInfo2 records in one
                // settings lookup.
                val ids = ArrayList<String>()

                for (user in list) {
                    ids.add(user.id)
                }
                userList = FeepCore.getSettings().getUsersByIds(ids)
                if (CollectionUtils.isNotEmpty<UserInfo2>(userList)) {
                    // Each key only breaks ties left by the ones before it: two users with the
                    // same sortPinYin are ordered by sortName, then deptGrade, then sortNo.
                    Collections.sort(userList, compareBy({ it.sortPinYin }, { it.sortName }, { it.deptGrade }, { it.sortNo }))
                }
            }
            // RxJava does not allow map to emit null
            userList ?: emptyList()
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    selectionView.hideLoading()
                    // Caching the result here gives filterByKeyword a list to narrow without
                    // loading again.
                    items = result
                    selectionView.showItems(items)
                }
    }
}
