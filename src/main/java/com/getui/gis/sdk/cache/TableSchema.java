/*
 * Base for table definitions: subclasses supply the table name and create statement and inherit
 * create and drop helpers, plus an RC4 transform with a fixed key.
 */
package com.getui.gis.sdk.cache;

import android.database.sqlite.SQLiteDatabase;

import com.getui.gis.sdk.crypto.Rc4Cipher;

public abstract class TableSchema {

    /**
     * Set when a subclass is constructed, so building any table also creates the DbHelper
     * singleton.
     */
    public DbHelper helper = DbHelper.getInstance();

    public abstract String getTableName();

    public String getDropSql() {
        return "drop table if exists " + getTableName();
    }

    public abstract String getCreateSql();

    public void createTable(SQLiteDatabase db) {
        db.execSQL(getCreateSql());
    }

    public void dropTable(SQLiteDatabase db) {
        db.execSQL(getDropSql());
    }

    public byte[] encrypt(byte[] input) {

        return Rc4Cipher.crypt(input, "YOUR_DB_ENCRYPTION_KEY".getBytes());
    }

    /**
     * RC4 undoes itself, so decrypt reapplies encrypt and builds the String with the platform
     * default charset.
     */
    public String decrypt(byte[] input) {
        return new String(encrypt(input));
    }
}
