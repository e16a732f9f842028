/*
 * Opens the SDK's SQLite file gis.db at schema version 1 and builds the ConfigTable table in it.
 * Creation runs inside a transaction. Any change of version, up or down, drops the table and
 * creates it again, which discards the stored settings.
 */
package com.getui.gis.sdk.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.getui.gis.sdk.config.GisConfig;
import com.getui.gis.sdk.oaid.LogUtil;

public class DbHelper extends SQLiteOpenHelper {

    private static DbHelper instance;

    public DbHelper(Context context) {
        // When this version differs from the one stored in the file, onUpgrade or onDowngrade
        // runs.
        super(context, "gis.db", null, 1);
    }

    public static DbHelper getInstance() {
        if (instance == null) {
            synchronized (DbHelper.class) {
                if (instance == null) {
                    instance = new DbHelper(GisConfig.context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // If createTable throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back; the failure is logged without the exception.
            db.beginTransaction();
            ConfigTable.getInstance().createTable(db);
            LogUtil.log("DBHelper create tables success!");
            db.setTransactionSuccessful();
        } catch (Throwable e) {
            LogUtil.log("DBHelper create tables failed!");
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        /* 降级也需要删除老版本的数据库 */
        LogUtil.log("DBHelper drop all tables!");

        try {
            ConfigTable.getInstance().dropTable(db);
        } catch (Throwable e) {
            LogUtil.logError(e);
        }

        // Creation runs even when the drop failed, and the create statement's if-not-exists guard
        // keeps it from failing on a leftover table.
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Passes the versions swapped into onUpgrade, which does not read them.
        onUpgrade(db, newVersion, oldVersion);
    }
}
