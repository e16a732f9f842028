/*
 * Open helper that keeps the database passed to onOpen, so isDbReady is true only after an open
 * and until that database is closed.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite helper that keeps the open database in a field.
 */
public abstract class DatabaseHelper extends SQLiteOpenHelper {

    public SQLiteDatabase database;

    public DatabaseHelper(Context context, String dbName, int version) {
        super(context, dbName, null, version);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Runs on every open and replaces any earlier handle.
        this.database = db;
    }

    public boolean isDbReady() {
        return database != null && database.isOpen();
    }
}
