/*
 * Contract for the schedule screen's presenter: choosing a day loads its agenda, and reset or
 * refreshAgenda make later loads fetch again.
 */
package cn.telvobex.feep.schedule;

/** Loads the agenda of the chosen day ("y.m.d", month from 1) and the days with entries of its month. */
public interface SchedulePresenter {

    void start();

    String getSelectedDate();

    void loadAgenda(String date);

    /** Forgets what was loaded, so the next load asks the server again. */
    void reset();

    /** Reloads after the entries of the date changed. */
    void refreshAgenda(String date);
}
