package cn.telvobex.feep.schedule;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import cn.telvobex.android.protocol.entity.schedule.AgendaRequest;
import cn.telvobex.android.protocol.entity.schedule.AgendaResponse;
import cn.telvobex.android.protocol.entity.schedule.AgendaResponseItem;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.schedule.cache.ScheduleCache;

public class SchedulePresenterImpl implements SchedulePresenter {

    private final ScheduleView view;
    private String selectedDate;
    // The month ("yyyy-MM") whose days with entries the view shows.
    private String markedMonth;

    public SchedulePresenterImpl(ScheduleView view) {
        this.view = view;
    }

    @Override
    public void start() {
        Calendar today = Calendar.getInstance();
        loadAgenda(today.get(Calendar.YEAR) + "." + (today.get(Calendar.MONTH) + 1) + "." + today.get(Calendar.DATE));
    }

    @Override
    public String getSelectedDate() {
        return selectedDate;
    }

    @Override
    public void loadAgenda(String date) {
        Calendar day = parse(date);
        if (day == null) return;
        selectedDate = date;
        view.showDateLabels(format(day, "yyyy年M月d日"), format(day, "EEEE"));
        String month = format(day, "yyyy-MM");
        if (!month.equals(markedMonth)) loadTaskDays(month);

        List<AgendaResponseItem> cached = ScheduleCache.get(date);
        if (cached != null) {
            view.showAgenda(cached);
            return;
        }
        view.showLoading();
        AppEnvironment.getInstance().request(AgendaRequest.day(format(day, "yyyy-MM-dd")), new ResponseCallback<AgendaResponse>(view) {
            @Override
            public void onCompleted(AgendaResponse response) {
                // A refused request is a failure: nothing is cached, so the day is asked for again.
                if (!"0".equals(response.getErrorCode())) {
                    onFailure(new RequestError(0, response.getErrorMessage(), null));
                    return;
                }
                view.hideLoading();
                List<AgendaResponseItem> items = response.getItems() == null ? new ArrayList<>() : response.getItems();
                ScheduleCache.put(date, items);
                // A later choice of day wins over an answer still on its way.
                if (date.equals(selectedDate)) view.showAgenda(items);
            }

            @Override
            public void onFailure(RequestError error) {
                view.hideLoading();
                super.onFailure(error);
            }
        });
    }

    private void loadTaskDays(String month) {
        markedMonth = month;
        AppEnvironment.getInstance().request(AgendaRequest.days(month), new ResponseCallback<AgendaResponse>(view) {
            @Override
            public void onCompleted(AgendaResponse response) {
                if (!"0".equals(response.getErrorCode())) {
                    onFailure(new RequestError(0, response.getErrorMessage(), null));
                    return;
                }
                if (month.equals(markedMonth)) view.showTaskDays(response.getDays());
            }

            @Override
            public void onFailure(RequestError error) {
                markedMonth = null;
            }
        });
    }

    @Override
    public void reset() {
        markedMonth = null;
        ScheduleCache.clear();
    }

    @Override
    public void refreshAgenda(String date) {
        if (date != null) ScheduleCache.remove(date);
        markedMonth = null;
        if (selectedDate != null) {
            ScheduleCache.remove(selectedDate);
            loadAgenda(selectedDate);
        }
    }

    /** "y.m.d" with the month from 1, as the calendar views give it. */
    static Calendar parse(String date) {
        String[] parts = date == null ? new String[0] : date.split("\\.");
        if (parts.length != 3) return null;
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
            return calendar;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String format(Calendar calendar, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }
}
