/*
 * Presenter contract with a start call and a keyword filter call.
 */
package cn.telvobex.feep.addressbook.selection;

public interface SelectionPresenter {
    void start();

    void filterByKeyword(String keyword);

}
