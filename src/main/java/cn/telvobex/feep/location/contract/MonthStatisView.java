/*
 * View contract that shows monthly sign-in statistic items, or a separate empty state.
 */
package cn.telvobex.feep.location.contract;

import cn.telvobex.feep.location.bean.SignInMonthStatisItem;

import java.util.List;

public interface MonthStatisView {
    void showMonthStatis(List<SignInMonthStatisItem> mSignInMonthStatisItems);

    void showStatisEmpty();
}
