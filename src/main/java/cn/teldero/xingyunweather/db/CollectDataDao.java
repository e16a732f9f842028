/*
 * Saves and reads rows of the collect table through a DBOpenHelper built from the given Context.
 * Each method opens the database, does one insert, delete or full read, and closes it before
 * returning. The database field therefore only holds the handle from the latest call. saveCollect
 * writes four columns, getCollects turns every row back into a CollectEntity, and clearCollects
 * removes all rows.
 */
package cn.teldero.xingyunweather.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.teldero.xingyunweather.model.entity.CollectEntity;

import java.util.ArrayList;
import java.util.List;

public class CollectDataDao {
    public DBOpenHelper dbHelper;
    public SQLiteDatabase database;

    public CollectDataDao(Context context) {
        dbHelper = new DBOpenHelper(context);
    }

    /**
     * 保存收藏记录
     */
    public void saveCollect(CollectEntity entity) {
        // The handle from getReadableDatabase is also used for the insert. The row gets the four
        // values below, the table assigns _id, and timestamp is left unset.
        database = dbHelper.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("op_code", entity.getOpCode());
        values.put("module", entity.getModule());
        values.put("logintype", entity.getLogintype());
        values.put("module_from", entity.getModuleFrom());
        database.insert("collect", null, values);
        database.close();
    }

    /**
     * 清空表
     */
    public void clearCollects() {
        database = dbHelper.getReadableDatabase();
        if (database.isOpen()) {
            database.execSQL("DELETE FROM collect");
        }
        database.close();
    }

    /**
     * 获取所有收藏数据
     */
    public List<CollectEntity> getCollects() {
        List<CollectEntity> list = new ArrayList<>();
        database = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("select * from collect", null);
            while (cursor.moveToNext()) {
                String opCode = cursor.getString(cursor.getColumnIndex("op_code"));
                String module = cursor.getString(cursor.getColumnIndex("module"));
                String logintype = cursor.getString(cursor.getColumnIndex("logintype"));
                String moduleFrom = cursor.getString(cursor.getColumnIndex("module_from"));
                // timestamp is read from its column, but saveCollect never fills that column, so
                // rows saved here come back with a null timestamp.
                String timestamp = cursor.getString(cursor.getColumnIndex("timestamp"));
                list.add(new CollectEntity(opCode, module, logintype, moduleFrom, timestamp));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        database.close();
        return list;
    }
}
