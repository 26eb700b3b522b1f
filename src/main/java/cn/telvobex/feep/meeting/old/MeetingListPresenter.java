/*
 * Holds the paging state for the meeting list, turns view requests into service calls and feeds
 * the results back to the view. Refresh restarts at page 1 and load-more asks for the next page.
 * Both store the server's total so that hasMoreData can compare it with the pages loaded so far.
 * The keyword set by refreshListData(String) is reused by later loads.
 */
package cn.telvobex.feep.meeting.old;

import cn.telvobex.feep.core.base.component.ListCallback;
import cn.telvobex.feep.core.base.component.ListDataView;
import cn.telvobex.feep.core.base.component.ListPresenter;

import java.util.List;

public class MeetingListPresenter implements ListPresenter {

    private ListDataView<MeetingListItemBean> view;

    private int totalCount = 0;
    private int pageIndex;
    private int pageSize = 20;
    private String keyword;
    private MeetingListService service;

    public MeetingListPresenter(ListDataView<MeetingListItemBean> view) {
        service = new MeetingListService();
        this.view = view;
    }

    @Override
    public boolean hasMoreData() {
        // Example with 45 in total and 20 per page: after page 2, 45 > 40, so more remains; after
        // page 3, 45 > 60 is false.
        return totalCount > pageIndex * pageSize;
    }

    @Override
    public void loadMoreData() {
        service.requestList(++pageIndex, String.valueOf(pageSize), keyword, new ListCallback<MeetingListItemBean>() {
            @Override
            public void onSuccess(List<MeetingListItemBean> list, int totalCount) {
                MeetingListPresenter.this.totalCount = totalCount;
                view.loadMoreListData(list);
            }

            @Override
            public void onFailure() {
                // The page counter was advanced before the request, so a failure steps it back and
                // the same page is requested next time.
                pageIndex--;
                view.loadMoreListFail();
            }
        });
    }

    @Override
    public void refreshListData() {
        pageIndex = 1;
        service.requestList(pageIndex, String.valueOf(pageSize), keyword, new ListCallback<MeetingListItemBean>() {
            @Override
            public void onSuccess(List<MeetingListItemBean> list, int totalCount) {
                MeetingListPresenter.this.totalCount = totalCount;
                view.refreshListData(list);
            }

            @Override
            public void onFailure() {
                view.refreshListFail();
            }
        });
    }

    @Override
    public void refreshListData(String keyword) {
        this.keyword = keyword;
        refreshListData();
    }
}
