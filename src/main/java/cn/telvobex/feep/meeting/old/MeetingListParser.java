/*
 * Turns a list response's table into meeting beans, one bean per table row. Each row is a list of
 * name/value cells. A cell whose name matches a known field sets that field, and any other name is
 * ignored.
 */
package cn.telvobex.feep.meeting.old;

import android.text.TextUtils;

import cn.telvobex.android.protocol.entity.ListDataItem;
import cn.telvobex.android.protocol.entity.ListResponse;

import java.util.ArrayList;
import java.util.List;

public class MeetingListParser {

    public static ArrayList<MeetingListItemBean> parseMeetingList(ListResponse response) {

        // A missing response, table or row list yields null rather than an empty list, so callers
        // must accept null.
        if (response == null || response.getTable() == null)
            return null;

        List<List<ListDataItem>> dataItems = response.getTable().getTableRows();
        if (dataItems == null)
            return null;

        ArrayList<MeetingListItemBean> datalist = new ArrayList<>();

        int size = dataItems.size();
        for (int i = 0; i < size; i++) {
            // Each row must really be an ArrayList; any other List type makes this cast throw
            // ClassCastException.
            ArrayList<ListDataItem> rawData = (ArrayList<ListDataItem>) dataItems.get(i);

            MeetingListItemBean meeting = new MeetingListItemBean();
            for (ListDataItem item : rawData) {
                String rawName = item.getName();
                // A cell with a null name throws NullPointerException here. When a name repeats
                // within one row, the later value wins.
                switch (rawName) {
                    case "id":
                        meeting.setId(item.getValue());
                        break;
                    case "title":
                        meeting.setTitle(item.getValue());
                        break;
                    case "status":
                        meeting.setStatus(item.getValue());
                        break;
                    case "sendUser":
                        meeting.setSendUser(item.getValue());
                        break;
                    case "sendTime":
                        meeting.setTime(item.getValue());
                        break;
                    case "isNews":
                        // Only the exact string "true" marks a meeting as new. Null or any other
                        // value sets it to false.
                        meeting.setNews(TextUtils.equals(item.getValue(), "true"));
                        break;
                    case "START_DATE":
                        meeting.setStartTime(item.getValue());
                        break;
                    case "END_DATE":
                        meeting.setEndTime(item.getValue());
                    default:
                        break;
                }
            }

            datalist.add(meeting);
        }

        return datalist;
    }
}
