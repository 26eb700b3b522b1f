/*
 * Keeps a local clock seeded from a server time string and pushes it to a SignTimeListener once
 * per second. startClock parses the text into a new Calendar and starts a main-thread interval.
 * Each tick adds one second to the calendar and delivers a LocationSignTime built from it.
 * getSignTime and getDisplayTime read the same calendar, and onDestroy disposes the interval.
 */
package cn.telvobex.feep.location.helper;

import cn.telvobex.feep.location.bean.LocationSignTime;
import cn.telvobex.feep.location.contract.SignTimeSource;
import cn.telvobex.feep.location.contract.SignTimeSource.SignTimeListener;

import common.util.date.text.parse.DateParser;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SignTimePresenter implements SignTimeSource {
    private Disposable disposable;

    /**
     * Null until startClock runs, so getSignTime called earlier throws a NullPointerException.
     */
    private Calendar calendar;

    private SignTimeListener view;

    public SignTimePresenter(SignTimeListener view) {
        this.view = view;
    }

    @Override
    public void startClock(String serverTime) {
        // The calendar is replaced on every call, so a new time restarts the displayed time from
        // the parsed value.
        calendar = Calendar.getInstance();
        calendar.setTime(new Date(DateParser.parse(serverTime).getTime()));

        startTicking();
    }

    @Override
    public long getSignTime() {
        return calendar.getTimeInMillis();
    }

    /**
     * Returns the given fallback until startClock has set a calendar.
     */
    public String getDisplayTime(String fallback) {
        if (calendar != null) {
            return formatDate(calendar);
        }

        return fallback;
    }

    /**
     * Formats in the default locale and time zone, with a new formatter for each call.
     */
    private String formatDate(Calendar calendar) {
        if (calendar == null) return "";
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(calendar.getTime());
    }

    private LocationSignTime buildSignTime() {
        return SignTimeUtils.fromCalendar(calendar);
    }

    @Override
    public void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void advanceOneSecond() {
        if (calendar == null) return;
        // Adds a fixed 1000 ms per tick rather than reading the device clock, so 10:59:59 becomes
        // 11:00:00 no matter how late the tick arrives.
        calendar.setTime(new Date(calendar.getTimeInMillis() + 1000));
    }

    private void startTicking() {
        // Only one interval is started. Later startClock calls keep the running ticker, which then
        // advances the new calendar. After onDestroy the disposable stays non-null, so ticking
        // does not restart.
        if (disposable != null) return;

        // The first tick comes one second after subscribing, so the listener hears nothing before
        // then.
        Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        // With no listener the whole tick is skipped, so the calendar stops
                        // advancing too.
                        if (view == null) return;
                        advanceOneSecond();
                        view.onSignTimeLoaded(buildSignTime());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        SignTimePresenter.this.disposable = disposable;
                    }
                });
    }
}
