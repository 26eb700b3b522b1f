/*
 * The callback a data source uses to hand back one page, or to report that the request failed.
 */
package cn.telvobex.feep.core.base.component;

import java.util.List;

/** Result of one page request: the rows and the total number of rows on the server. */
public interface ListCallback<T> {

    void onSuccess(List<T> list, int totalCount);

    void onFailure();
}
