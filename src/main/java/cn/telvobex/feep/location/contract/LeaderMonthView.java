/*
 * View contract that either shows an empty state or renders a list of monthly sign-in detail
 * items.
 */
package cn.telvobex.feep.location.contract;

import cn.telvobex.feep.location.bean.SignInLeaderMonthDetail;

import java.util.List;

public interface LeaderMonthView {
    void showEmptyView();

    void showMonthDetails(List<SignInLeaderMonthDetail> mDateList);
}
