/*
 * Turns a ListResponse into FEListItem rows plus the total row count. A missing table or row list
 * yields an empty page that still carries the parsed total. Each row is read through
 * FEListItem.fromRow with the requestType the list was asked for.
 */
package cn.telvobex.feep.commonality.bean;

import java.util.ArrayList;
import java.util.List;

import cn.telvobex.android.protocol.entity.ListDataItem;
import cn.telvobex.android.protocol.entity.ListResponse;
import cn.telvobex.feep.core.common.util.CollectionUtils;

/** One page of a server list: its rows and the number of rows the whole list has. */
public class FEListInfo {

    public final List<FEListItem> items = new ArrayList<>();
    public int totalCount;

    /** Rows without a requestType cell get the one the list was asked for. */
    public static FEListInfo from(ListResponse response, int requestType) {
        FEListInfo info = new FEListInfo();
        // The server sends the total as text; CollectionUtils.parseInt turns it into the count
        // that SearchDataLoader compares with page * pageSize.
        info.totalCount = CollectionUtils.parseInt(response.getTotalNums());
        if (response.getTable() != null && response.getTable().getTableRows() != null) {
            for (List<ListDataItem> row : response.getTable().getTableRows()) {
                // Rows keep the server's order.
                info.items.add(FEListItem.fromRow(row, requestType));
            }
        }
        return info;
    }
}
