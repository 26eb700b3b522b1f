package cn.telvobex.feep.main.message;

/**
 * A message list paged by the server: pull-to-refresh asks for page 1 again, scrolling to the end
 * asks for the next page while the list holds fewer than totalCount. The subclass sends the request
 * in requestData and clears isLoading when it answers; on a failed page it steps currentPage back.
 */
public abstract class MessageFragment<T> extends BaseMessageFragment<T> {

    /** A page request is on its way; no second one starts meanwhile. */
    protected boolean isLoading;
    /** How many messages the server holds for this list. */
    protected int totalCount;
    protected int currentPage;

    public abstract BaseMessageAdapter<T> getAdapter();

    /**
     * @param page          the page to fetch, from 1
     * @param isLoadFromTop true replaces the list, false appends to it
     */
    public abstract void requestData(int page, boolean isLoadFromTop);

    /** The title an item shows in places other than its row. */
    public abstract String getItemTitle(Object object);

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public BaseMessageAdapter<T> createAdapter() {
        return getAdapter();
    }

    @Override
    public void loadData(int page, boolean refresh) {
        currentPage = page;
        requestData(page, refresh);
    }

    @Override
    protected void bindListener() {
        super.bindListener();
        // The page and in-flight state are this class's own, so the list's listeners are set again
        // over them.
        swipeRefreshLayout.setOnRefreshListener(() -> loadData(1, true));
        recyclerView.setOnLoadMoreListener(() -> {
            if (!isLoadMoreEnabled() || isLoading) {
                return;
            }
            if (hasMore()) {
                getAdapter().setLoadState(1);
                loadData(currentPage + 1, false);
            } else {
                getAdapter().setLoadState(3);
            }
        });
    }
}
