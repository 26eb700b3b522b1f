/*
 * Contract for searching contacts by keyword and fetching further result pages.
 */
package cn.telvobex.feep.addressbook;

public interface ContactLoader {

    void search(String keyword);

    void loadMore(String keyword);

}
