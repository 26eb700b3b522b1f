/*
 * Response to a list page. totalNums is the row count of the whole list, as text. table.tableRows
 * holds this page's rows, each a list of cells.
 */
package cn.telvobex.android.protocol.entity;

import java.util.List;

import cn.telvobex.feep.core.network.request.ResponseContent;

/** A page of a server list: its rows as name/value cells, and the number of rows in the whole list. */
public class ListResponse extends ResponseContent {

    private String totalNums;
    private Table table;

    /**
     * Text, so parse it before comparing it with the rows loaded so far.
     */
    public String getTotalNums() {
        return totalNums;
    }

    public Table getTable() {
        return table;
    }

    public static class Table {

        private List<List<ListDataItem>> tableRows;

        public List<List<ListDataItem>> getTableRows() {
            return tableRows;
        }
    }
}
