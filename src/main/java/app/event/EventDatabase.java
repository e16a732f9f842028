/*
 * Stores event payloads as text rows in an SQLite table named events, through a singleton that is
 * created on first request. saveEvent inserts one row, loadEvents reads every row back into Event
 * objects, and clearEvents deletes rows matching each given event inside one transaction. Each
 * data method opens the database through the helper and returns early when isDbReady is false, and
 * exceptions are logged rather than thrown. The table itself is created by createTable.
 */
package app.event;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import sdk.model.Event;

import app.util.AdLogger;
import app.util.ErrorReporter;
import app.util.text.TextBuilder;

import app.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public class EventDatabase extends DatabaseHelper {

    public static EventDatabase instance;

    public EventDatabase(Context context, String dbName, int version) {
        super(context, dbName, version);
    }

    /**
     * The first caller's context, name and version win, and later calls return that instance and
     * ignore their arguments.
     */
    public static synchronized EventDatabase getInstance(Context context, String
            dbName, int version) {
        if (instance == null) {
            instance = new EventDatabase(context, dbName, version);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        this.database = db;
    }

    /**
     * On upgrade, drops the events table, discarding every stored event, then calls onCreate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS events");
        onCreate(db);
    }

    /**
     * 保存事件
     *
     * @param event 传过来的事件
     */
    public synchronized void saveEvent(Event event) {
        if (event == null) {
            return;
        }
        try {
            // Called to open the database; the result is ignored and the insert goes through the
            // database field.
            getWritableDatabase();
            if (!isDbReady()) {
                return;
            }
            ContentValues values = buildContentValues(event);
            database.insert("events", null, values);
        } catch (Throwable t) {
            t.printStackTrace();
            AdLogger.logError("[event] Exception while saving events: ", t);
        }
    }

    /**
     * 清除事件
     *
     * @param events 传过来的事件
     */
    public synchronized void clearEvents(ConcurrentLinkedQueue<Event> events) {
        try {
            AdLogger.logWarn(new StringBuilder().append("[event] clearing events: ").append(events
                    .size()).toString());
            getWritableDatabase();
            if (!isDbReady()) {
                return;
            }
            database.beginTransaction();
            // Deletes by payload text, so every stored row equal to an event's data is removed,
            // duplicates included.
            for (Event event : events) {
                database.delete("events", "event=?", new String[]{
                        event.getEventData(),
                });
            }
            database.setTransactionSuccessful();
        } catch (Throwable t) {
            t.printStackTrace();
            AdLogger.logError("[event] Exception while clearing events: ", t);
        } finally {
            database.endTransaction();
        }

    }

    /**
     * Returns null for a null event. Only the event column is set, and the capacity of 4 is just a
     * size hint.
     */
    public final ContentValues buildContentValues(Event event) {
        ContentValues values = null;
        if (event != null) {
            values = new ContentValues(4);
            values.put("event", event.getEventData());
        }
        return values;
    }

    public void createTable() {
        try {
            getWritableDatabase();
            // IF NOT EXISTS makes repeated calls no-ops once the table exists.
            database.execSQL(String.format(
                    "CREATE TABLE IF NOT EXISTS %s (_id INTEGER PRIMARY KEY AUTOINCREMENT,%s)", "events", "event"));
        } catch (Exception e) {
            ErrorReporter.getInstance().report(e);
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty list rather than null when the database is not ready, and a read failure
     * keeps the rows read before it.
     */
    public synchronized List<Event> loadEvents() {
        List<Event> events = new ArrayList<>();
        Cursor cursor = null;
        try {
            getReadableDatabase();
            if (!isDbReady()) {
                return events;
            }
            cursor = database.query("events", null, null, null, null, null, null);
            // An empty table skips the loop, and the finally block closes the cursor if the loop
            // throws before the inner close.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String string = cursor.getString(cursor.getColumnIndex("event"));
                    Event event = new Event(string);
                    events.add(event);
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
            AdLogger.logError("[event] Exception while loading events: ", t);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        AdLogger.logWarn(TextBuilder.newBuilder("[event] loading events: ").append(events
                .size()).toString());
        return events;
    }
}
