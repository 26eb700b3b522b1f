/*
 * View contract that shows a user list, which may be null, and shows or hides a loading indicator.
 */
package cn.telvobex.feep.addressbook.selection;

import cn.telvobex.feep.core.data.model.UserInfo2;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface SelectionView {

    void showItems(@Nullable List<? extends UserInfo2> items);

    void hideLoading();

    void showLoading();

}
