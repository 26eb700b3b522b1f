/*
 * View contract for saving a map location: loading shown and hidden, save success and failure
 * callbacks, the saved item itself and a map style to apply, with the last two taking arguments
 * annotated as never null.
 */
package cn.telvobex.feep.location.contract;

import cn.telvobex.feep.location.bean.LocationSaveItem;
import cn.telvobex.feep.location.bean.SignInSetAMapStyle;

import org.jetbrains.annotations.NotNull;

public interface SaveItemView {

    void showLoading();

    void hideLoading();

    void onItemSaved(@NotNull LocationSaveItem item);

    void onSaveFailed();

    void onSaveSuccess();

    void applyMapStyle(@NotNull SignInSetAMapStyle result);
}
