package cn.teldero.xingyunweather.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBOpenHelper extends SQLiteOpenHelper {
    /**
     * 创建Helper对象
     *
     * @param context 上下文
     */
    public DBOpenHelper(Context context) {
        // Version 1. Raising it calls onUpgrade, which does nothing, so an existing collect table
        // keeps its old columns.
        super(context, "xingyunWeather.db", null, 1);
    }

    /**
     * 创建数据库时调用
     *
     * @param db SQLiteDatabase
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // These column names must match the ones used by CollectDataDao.
        db.execSQL("create table collect (_id INTEGER PRIMARY KEY AUTOINCREMENT, op_code TEXT, module TEXT, logintype TEXT, module_from TEXT, timestamp TEXT)");
    }

    /**
     * 数据库升级时调用
     *
     * @param db         SQLiteDatabase
     * @param oldVersion 老版本号
     * @param newVersion 新版本号
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
