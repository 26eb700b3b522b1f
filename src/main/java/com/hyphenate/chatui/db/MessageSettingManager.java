/*
 * Stores each user's message settings as one row of MessageSettingTable keyed by user_id, through
 * the shared DbOpenHelper instance. The settings are receiving, notification, sound, vibration,
 * silence mode with its start and end times, delete and speaker. Most flags are written as 1 or 0,
 * and every flag reads back true only when its column holds 1. query never returns null, because
 * it falls back to the default settings. update only changes an existing row, so a user's settings
 * must be inserted before they can be updated.
 */
package com.hyphenate.chatui.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hyphenate.chatui.domain.MessageSetting;

public final class MessageSettingManager {
    private DbOpenHelper mDBHelper;

    public MessageSettingManager() {
        mDBHelper = DbOpenHelper.getInstance();
    }

    /**
     * Returns the number of rows removed; that is 0 when no row has this user_id.
     */
    public int delete(String id) {
        SQLiteDatabase db = mDBHelper.getWritableDatabase();

        return db.delete("MessageSettingTable", "user_id = ?", new String[]{id});
    }


    /**
     * Returns the new row id, or -1 if SQLite reports a failure; nothing here checks whether a row
     * for this user_id already exists.
     */
    public long insert(MessageSetting info) {
        SQLiteDatabase db = mDBHelper.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("user_id", info.userId);
        values.put("receive_msg", info.receiveMsg ? 1 : 0);
        values.put("msg_notify", info.notify ? 1 : 0);
        values.put("msg_sound", info.sound ? 1 : 0);
        values.put("msg_vibrate", info.vibrate ? 1 : 0);
        values.put("msg_silence_mode", info.silence ? 1 : 0);
        values.put("msg_silence_start_time", info.silenceST);
        values.put("msg_silence_end_time", info.silenceET);

        // These two flags are put as Boolean objects rather than explicit 1 or 0, yet query reads
        // them with getInt like the others.
        values.put("msg_delete", info.deleteMsg);
        values.put("msg_speaker_on", info.speakerOn);

        return db.insert("MessageSettingTable", null, values);
    }

    public MessageSetting query(String id) {
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        Cursor cursor = null;
        MessageSetting info = null;

        try {
            cursor = db.rawQuery("select * from MessageSettingTable where user_id = ?", new String[]{id});

            // Only the first matching row is read, and any other rows with the same user_id are
            // ignored.
            if (cursor.moveToNext()) {
                info = new MessageSetting();
                info.userId = cursor.getString(cursor.getColumnIndex("user_id"));
                info.silenceST = cursor.getString(cursor.getColumnIndex("msg_silence_start_time"));
                info.silenceET = cursor.getString(cursor.getColumnIndex("msg_silence_end_time"));
                info.receiveMsg = cursor.getInt(cursor.getColumnIndex("receive_msg")) == 1;
                info.notify = cursor.getInt(cursor.getColumnIndex("msg_notify")) == 1;
                info.sound = cursor.getInt(cursor.getColumnIndex("msg_sound")) == 1;
                info.vibrate = cursor.getInt(cursor.getColumnIndex("msg_vibrate")) == 1;
                info.silence = cursor.getInt(cursor.getColumnIndex("msg_silence_mode")) == 1;
                info.deleteMsg = cursor.getInt(cursor.getColumnIndex("msg_delete")) == 1;
                info.speakerOn = cursor.getInt(cursor.getColumnIndex("msg_speaker_on")) == 1;

            }
        } catch (Exception e) {
            // Errors are printed, not rethrown, and the finally block closes the cursor either
            // way.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // With no matching row, for example an unknown id, the caller gets
        // MessageSetting.defaultSetting() instead of null.
        if (info == null) {
            info = MessageSetting.defaultSetting();
        }

        return info;
    }

    /**
     * user_id is only the WHERE key and is never rewritten; the return value is the count of rows
     * changed, 0 if the user has no row yet.
     */
    public int update(MessageSetting info) {
        SQLiteDatabase db = mDBHelper.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("receive_msg", info.receiveMsg ? 1 : 0);
        values.put("msg_notify", info.notify ? 1 : 0);
        values.put("msg_sound", info.sound ? 1 : 0);
        values.put("msg_vibrate", info.vibrate ? 1 : 0);
        values.put("msg_silence_mode", info.silence ? 1 : 0);
        values.put("msg_silence_start_time", info.silenceST);
        values.put("msg_silence_end_time", info.silenceET);

        values.put("msg_delete", info.deleteMsg);
        values.put("msg_speaker_on", info.speakerOn);

        return db.update("MessageSettingTable", values, "user_id = ?", new String[]{info.userId});
    }

}
