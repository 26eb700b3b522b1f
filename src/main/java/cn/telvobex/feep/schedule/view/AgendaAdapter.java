/*
 * Lists one day's agenda entries in a ListView, one row each with a time span, a title and a
 * meeting marker. setItems swaps the whole list and redraws it, and getDateById maps a shown entry
 * back to the key of its day in the schedule cache.
 */
package cn.telvobex.feep.schedule.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.telvobex.android.protocol.entity.schedule.AgendaResponseItem;
import cn.telvobex.feep.core.common.util.DateUtils2;
import cn.telvobex.feep.schedule.R;

/** The entries of the chosen day: time and title; meetings are marked as such. */
public class AgendaAdapter extends BaseAdapter {

    private List<AgendaResponseItem> items = new ArrayList<>();

    public void setItems(List<AgendaResponseItem> items) {
        // A null list becomes an empty one so getCount and getView never meet null; a given list
        // is kept as is, not copied.
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    /** The date ("y.m.d") of the entry with this id among those shown, or null. */
    public String getDateById(String id) {
        for (AgendaResponseItem item : items) {
            // id must not be null; the first entry with that id wins.
            if (id.equals(item.id)) {
                Calendar start = DateUtils2.parseCalendar(item.startTime);
                // An unparseable start time gives null rather than a wrong date.
                if (start == null) return null;
                // Calendar.MONTH counts from 0, hence the +1; there is no zero padding, so an
                // entry starting on 7 May 2024 gives "2024.5.7", the same shape as the cache's
                // keys.
                return start.get(Calendar.YEAR) + "." + (start.get(Calendar.MONTH) + 1) + "." + start.get(Calendar.DATE);
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a given convertView is refilled, so every field is set again on each
        // call.
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule_agenda_item, parent, false);
        AgendaResponseItem item = items.get(position);
        ((TextView) view.findViewById(R.id.tvAgendaTime)).setText(time(item.startTime) + " - " + time(item.endTime));
        ((TextView) view.findViewById(R.id.tvAgendaTitle)).setText(item.title);
        // GONE lets the row close up when meetingId is null or empty.
        view.findViewById(R.id.tvAgendaMeeting).setVisibility(item.meetingId == null || item.meetingId.isEmpty() ? View.GONE : View.VISIBLE);
        return view;
    }

    private static String time(String dateTime) {
        // Takes characters 11 to 15: "2024-05-20 09:30:00" gives "09:30"; null or text shorter
        // than 16 characters gives an empty string.
        return dateTime != null && dateTime.length() >= 16 ? dateTime.substring(11, 16) : "";
    }
}
