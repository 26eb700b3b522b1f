/*
 * One class serves all agenda answers, so only the field matching the method asked is expected to
 * be filled: days for "days", items for "day" and item for "detail". The others stay null.
 */
package cn.telvobex.android.protocol.entity.schedule;

import java.util.List;

import cn.telvobex.feep.core.network.request.ResponseContent;

/** The answer to an AgendaRequest: the days of a month, a day's entries or one entry. */
public class AgendaResponse extends ResponseContent {

    private List<Integer> days;
    private List<AgendaResponseItem> items;
    private AgendaResponseItem item;

    public List<Integer> getDays() {
        return days;
    }

    public List<AgendaResponseItem> getItems() {
        return items;
    }

    public AgendaResponseItem getItem() {
        return item;
    }
}
