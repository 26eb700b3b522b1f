/*
 * Callbacks through which the schedule presenter drives the calendar screen: a loading indicator,
 * the chosen day's agenda entries, that day's date labels and the marked days of the shown month.
 */
package cn.telvobex.feep.schedule;

import java.util.List;

import cn.telvobex.android.protocol.entity.schedule.AgendaResponseItem;

/** The calendar screen as the schedule presenter drives it. */
public interface ScheduleView {

    void showLoading();

    void hideLoading();

    void showAgenda(List<AgendaResponseItem> items);

    /** The chosen day, e.g. "2024年5月20日", and its weekday. */
    void showDateLabels(String date, String week);

    /** The days of the shown month that have entries. */
    void showTaskDays(List<Integer> dayList);
}
