/*
 * Drives a search screen: loading the searchable kinds, then running keyword queries.
 */
package cn.telvobex.feep.retrieval;

public interface RetrievalPresenter {

    /** Loads the kinds of content the search covers. */
    void start();

    /** Searches the keyword; an empty one shows the kinds again. */
    void executeQuery(String keyword);
}
