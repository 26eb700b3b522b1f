/*
 * View callback that receives the list of user-info detail items to display.
 */
package cn.telvobex.feep.account.contract;

import cn.telvobex.feep.userinfo.modle.UserInfoDetailItem;

import java.util.List;

public interface UserInfoDetailView {

    void showUserInfoDetails(List<UserInfoDetailItem> userInfoItemList);
}
