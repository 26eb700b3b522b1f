/*
 * Inserts a reminder event into the device calendar and reports the result through an RxJava
 * Observable. Nothing runs until subscription. It then reads the first calendar row's id, inserts
 * an event into that calendar, and adds an alert reminder linked to the new event's id.
 */
package cn.telvobex.feep.core.common.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;

import io.reactivex.Observable;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 封装了相关插入事件及闹钟的操作类
 */
public class CalendarHelper {

    /**
     * 向系统日历插入事件并设置提醒，成功发出 200，失败发出 404
     */
    public static Observable<Integer> insertCalendarEvent(Context context, String title, String remark, Calendar calendar) {
        // Each subscription repeats both inserts, so subscribing twice adds two events.
        return Observable.create(subscriber -> {
            try {
                // 获取ContentResolver对象
                ContentResolver mContentResolver = context.getContentResolver();
                // 获取日历账户的id
                final Cursor mCursor = mContentResolver.query(Uri.parse("content://com.android.calendar/calendars"),
                    null, null, null, null);
                // Only the first calendar row is used. A null cursor throws here and the catch
                // reports 404.
                if (mCursor.moveToFirst()) {
                    String calId = mCursor.getString(mCursor.getColumnIndex(CalendarContract.Calendars._ID));
                    ContentValues event = new ContentValues();
                    event.put("title", title);
                    event.put("calendar_id", calId);
                    // 设置起始时间
                    event.put("dtstart", calendar.getTime().getTime());
                    if(!Build.MANUFACTURER.contains("HUAWEI")) {
                        event.put("dtend", calendar.getTime().getTime());
                    } else {
                        // On HUAWEI devices the end is 1000 * 60 * 5 = 300000 ms after the start;
                        // elsewhere start and end are equal.
                        long oneMinute = 1000 * 60 * 5;
                        event.put("dtend", calendar.getTime().getTime() + oneMinute);
                    }
                    event.put("hasAlarm", 1);
                    event.put("eventTimezone", TimeZone.getDefault().getID().toString());
                    Uri newEvent = context.getContentResolver().insert(Uri.parse("content://com.android.calendar/events"), event);
                    // 事件提醒的设定
                    ContentValues values = new ContentValues();
                    // The new event id is the last path segment of the URI returned by the event
                    // insert.
                    values.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent));

                    // Zero minutes makes the alert fire at the event's start time.
                    values.put(CalendarContract.Reminders.MINUTES, 0);
                    values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                    mContentResolver.insert(Uri.parse("content://com.android.calendar/reminders"), values);
                    subscriber.onNext(200);
                } else {
                    subscriber.onNext(404);
                }
            } catch (Exception e) {
                e.printStackTrace();
                subscriber.onNext(404);
            } finally {
                // Exactly one code is emitted before completion, whichever branch ran.
                subscriber.onComplete();
            }
        });
    }
}
