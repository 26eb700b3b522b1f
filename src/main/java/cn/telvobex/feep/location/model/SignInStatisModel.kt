package cn.telvobex.feep.location.model

import cn.telvobex.android.protocol.entity.location.LocationRequest
import cn.telvobex.feep.location.bean.SignInLeaderMonthDetail
import cn.telvobex.feep.location.bean.SignInLeaderMonthStatisList
import cn.telvobex.feep.location.bean.SignInMonthStatisItem
import cn.telvobex.feep.location.bean.SignRecord
import io.reactivex.Observable

/** The sign statistics of the user's team and of one member. Months are "yyyy-MM", days "yyyy-MM-dd". */
class SignInStatisModel {

    fun requestLeaderMonth(month: String): Observable<SignInLeaderMonthStatisList> = requestLocationData(LocationRequest.leaderMonth(month))

    /** The team members with the state that day, and their sign. */
    fun requestLeaderDayDetail(day: String?, statusCode: Int): Observable<List<SignRecord>> =
            requestLocationData(LocationRequest.leaderDay(day, statusCode))

    fun requestLeaderMonthDetail(month: String, sumId: Int): Observable<List<SignInLeaderMonthDetail>> =
            requestLocationData(LocationRequest.leaderMonthDetail(month, sumId))

    fun requestUserMonth(month: String, userId: String?): Observable<List<SignInMonthStatisItem>> =
            requestLocationData(LocationRequest.userMonth(month, userId))

    /** The signs of a month, all or of one state, the user's own or a member's. */
    fun requestRecords(month: String, sumId: Int?, userId: String?): Observable<List<SignRecord>> =
            requestLocationData(LocationRequest.records(month, sumId, userId))
}
