/*
 * Opens the IM module's SQLite database, feep_chat.db at version 1, through one lazily created
 * instance bound to the context that FeepCore supplies. The schema has a single table,
 * MessageSettingTable, keyed by user_id. Its integer columns hold on/off settings and its text
 * columns hold the start and end of the silent hours.
 */
package com.hyphenate.chatui.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.telvobex.feep.core.FeepCore;

/** The IM module's local database: the users' chat notification settings. */
public class DbOpenHelper extends SQLiteOpenHelper {

    private static final int VERSION = 1;
    private static DbOpenHelper instance;

    private DbOpenHelper(Context context) {
        super(context, "feep_chat.db", null, VERSION);
    }

    /**
     * Synchronized, so two threads calling at the same moment cannot build two helpers.
     */
    public static synchronized DbOpenHelper getInstance() {
        if (instance == null) {
            // FeepCore.getContext has to return a usable context by the time this first runs.
            instance = new DbOpenHelper(FeepCore.getContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs once, when the database file does not exist yet; user_id as primary key allows one
        // row per user.
        db.execSQL("CREATE TABLE MessageSettingTable (user_id TEXT PRIMARY KEY, receive_msg INTEGER, msg_notify INTEGER,"
                + " msg_sound INTEGER, msg_vibrate INTEGER, msg_silence_mode INTEGER, msg_silence_start_time TEXT,"
                + " msg_silence_end_time TEXT, msg_delete INTEGER, msg_speaker_on INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
