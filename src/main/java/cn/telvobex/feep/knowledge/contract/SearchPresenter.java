package cn.telvobex.feep.knowledge.contract;

/**
 * Covers search by keyword, paging of results, clearing history and cancelling.
 */
public interface SearchPresenter {

    void refreshResults();

    void loadMore();

    void startSearch();

    void search(String keyword);

    void clearHistory();

    void cancelSearch();
}
