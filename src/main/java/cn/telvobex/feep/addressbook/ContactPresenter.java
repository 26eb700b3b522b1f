/*
 * Runs contact searches on a background thread and delivers each result to a ContactView through
 * the given Handler. search restarts at page zero, and loadMore advances pageIndex only while no
 * request is flagged as loading and pages remain. A request counter makes only the newest query's
 * reply reach the view, so replies from earlier queries are dropped.
 */
package cn.telvobex.feep.addressbook;

import android.os.Handler;

import cn.telvobex.feep.addressbook.model.ContactQueryVO;
import cn.telvobex.feep.addressbook.network.ContactRepository;
import cn.telvobex.feep.core.common.Logger;

public class ContactPresenter implements ContactLoader {
    private Handler handler;
    private int pageIndex;
    private int totalPage;
    private boolean isLoading;
    private int requestId;
    private ContactView view;

    public ContactPresenter(ContactView view, Handler handler) {
        this.view = view;
        this.handler = handler;
    }

    private void queryContacts(final String keyword) {
        // Each query takes a new id, e.g. search("a") then search("ab") give ids 1 and 2, and only
        // reply 2 passes the check in the posted callback.
        final int id = ++requestId;
        new Thread(() -> {
            // The offset is pageIndex times PAGE_SIZE as read when the thread runs, so page 2
            // starts at 2 * PAGE_SIZE.
            ContactQueryVO vo = ContactRepository.getInstance().searchContacts(keyword, pageIndex * ContactRepository.PAGE_SIZE);
            handler.post(() -> {
                if (id != requestId) {
                    return;
                }
                ContactPresenter.this.totalPage = vo.totalPage;
                Logger.debug("Total Page = " + ContactPresenter.this.totalPage);
                ContactPresenter.this.isLoading = false;
                if (totalPage > 1) {
                    view.showLoading();
                    if (pageIndex == 0) {
                        view.showContacts(vo.contacts);
                    } else {
                        view.appendContacts(vo.contacts);
                    }
                } else {
                    // With at most one page, pageIndex is set equal to totalPage so a later
                    // loadMore sees no further pages and shows the empty state.
                    pageIndex = totalPage;
                    view.showEmpty();
                    view.showContacts(vo.contacts);
                }
            });
        }).start();
    }

    @Override
    public void search(String keyword) {
        pageIndex = 0;
        queryContacts(keyword);
    }

    @Override
    public void loadMore(String keyword) {
        if (isLoading || pageIndex >= totalPage) {
            if (pageIndex >= totalPage) {
                view.showEmpty();
            }
            return;
        }
        isLoading = true;
        pageIndex++;
        queryContacts(keyword);
    }
}
