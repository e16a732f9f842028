/*
 * Persists a few SDK settings as key-value rows in one SQLite table and copies them into static
 * GisConfig fields on load. Each setting has a fixed integer key in the primary-key column, and
 * writes use replace, so each key keeps at most one row. loadConfig reads every row and parses it
 * into the matching GisConfig field. If no oaid was found, it starts an asynchronous lookup whose
 * callback writes the result back through saveOaid. The save methods read the current GisConfig
 * value, so callers set the field first and then call the matching save. The MAC is stored
 * encrypted as a blob; the other settings are stored as strings.
 */
package com.getui.gis.sdk.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.getui.gis.sdk.config.GisConfig;
import com.getui.gis.sdk.device.DeviceInfo2;
import com.getui.gis.sdk.oaid.LogUtil;
import com.getui.gis.sdk.oaid.OaidManager;

public class ConfigTable extends TableSchema {
    /**
     * Column for the integer setting key; it is the primary key, so replace overwrites the
     * existing row for a key.
     */
    private static final String S = "s";
    /**
     * Column for the value: text for most keys, encrypted bytes for the MAC key.
     */
    static final String B = "b";
    /**
     * Table name used by the create, drop and select statements.
     */
    static final String R = "r";
    /**
     * Row keys written into the key column and matched in loadConfig's switch; renumbering one
     * leaves rows already stored under the old number ignored by the default branch.
     */
    private static final int BIND_USER_TIMESTAMP = 2001;
    private static final int BIND_USER_RESULT = 2002;
    private static final int BIND_USER_RESULT_4_IMEI = 2003;
    private static final int MAC = 2004;
    private static final int ADVERTISING_ID_KEY = 2005;
    /**
     * 3000段的为oaid单独新建段
     */
    public static final int OAID_KEY = 3001;
    private static ConfigTable instance;
    private boolean loaded = false;

    /**
     * replace removes any row with the same key before inserting, so a repeated save overwrites
     * the value instead of failing; database errors are only logged, and the value is then not
     * stored.
     */
    private void saveString(int s, String b) {
        try {
            ContentValues cv = new ContentValues();
            cv.put(S, s);
            cv.put(B, b);
            helper.getWritableDatabase().replace(R, null, cv);
        } catch (Throwable e) {
            LogUtil.logError(e);
        }
    }

    /**
     * Same upsert as saveString, but it stores raw bytes; it is used for the encrypted MAC.
     */
    private void saveBlob(int s, byte[] b) {
        try {
            ContentValues cv = new ContentValues();
            cv.put(S, s);
            cv.put(B, b);
            helper.getWritableDatabase().replace(R, null, cv);
        } catch (Throwable e) {
            LogUtil.logError(e);
        }
    }

    /**
     * The first call also runs TableSchema's field initializer, which builds the DbHelper
     * singleton from GisConfig.context as it is at that moment.
     */
    public static ConfigTable getInstance() {
        if (instance == null) {
            synchronized (ConfigTable.class) {
                if (instance == null) {
                    instance = new ConfigTable();
                }
            }
        }
        return instance;
    }

    private ConfigTable() {
    }

    @Override
    public String getTableName() {
        return R;
    }

    @Override
    public String getCreateSql() {
        StringBuilder sb = new StringBuilder();
        // Builds "create table if not exists r(s integer primary key, b text)"; the guard lets
        // createTable run again after a drop that failed.
        sb.append("create table if not exists ").append(R).append('(');
        sb.append(S).append(" integer primary key, ");
        sb.append(B).append(" text");
        sb.append(')');

        return sb.toString();
    }

    public void loadConfig() {
        Cursor cursor = null;
        try {
            // Reads all rows in one pass; the finally block closes the cursor whether or not a row
            // fails.
            cursor = helper.getReadableDatabase().rawQuery("select *from " + R, new String[]{});
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int s = cursor.getInt(cursor.getColumnIndexOrThrow(S));
                    String b = null;
                    byte[] blob = null;
                    // Only the MAC key is read as a blob, to match saveMac; every other key is
                    // read as a string.
                    if (s == MAC) {
                        blob = cursor.getBlob(cursor.getColumnIndexOrThrow(B));
                    } else {
                        b = cursor.getString(cursor.getColumnIndexOrThrow(B));
                    }

                    // For the MAC row b stays null, so that row is skipped only when its blob is
                    // null; other rows are skipped when their text is null or empty.
                    if (TextUtils.isEmpty(b) && blob == null) {
                        continue;
                    }

                    // Each row is parsed inside its own try, so a bad value, such as non-numeric
                    // text making Long.parseLong throw, is logged and the remaining rows still
                    // load.
                    try {
                        switch (s) {
                            case BIND_USER_TIMESTAMP:
                                GisConfig.bindUserTimestamp = Long.parseLong(b);
                                LogUtil.log("read config from db --- key:" + s + "#bind user timestamp, value:" + GisConfig.bindUserTimestamp);
                                break;
                            case BIND_USER_RESULT:
                                // parseBoolean yields true only for "true" in any case; any other
                                // stored text loads as false.
                                GisConfig.bindUserResult = Boolean.parseBoolean(b);
                                LogUtil.log("read config from db --- key:" + s + "#bind user result, value:" + GisConfig.bindUserResult);
                                break;
                            case BIND_USER_RESULT_4_IMEI:
                                GisConfig.bindUserResultForImei = Boolean.parseBoolean(b);
                                LogUtil.log("read config from db --- key:" + s + "#bind user result 4 imei, value:" + GisConfig.bindUserResultForImei);
                                break;
                            case MAC:
                                GisConfig.mac = decrypt(blob);
                                LogUtil.log("read config from db --- key:" + s + "#mac , value:" + GisConfig.mac);
                                break;
                            case ADVERTISING_ID_KEY:
                                GisConfig.advertisingId = b;
                                LogUtil.log("read config from db --- key:" + s + "#advertising id, value:" + GisConfig.advertisingId);
                                break;
                            case OAID_KEY:
                                GisConfig.oaid = b;
                                LogUtil.log("read config from db --- key:" + s + "#oaid, value:" + GisConfig.oaid);
                                break;
                            default:
                                break;
                        }
                    } catch (Throwable e) {
                        LogUtil.logError(e);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Throwable t) {
            LogUtil.logError(t);
        } finally {
            if (null != cursor) {
                try {
                    cursor.close();
                } catch (Throwable t) {
                    LogUtil.logError(t);
                }
            }
        }
        //异步获取oaid的任务
        if (TextUtils.isEmpty(GisConfig.oaid)) {
            try {
                OaidManager.getInstance().start(GisConfig.context, DeviceInfo2.getInstance().getOaidOptions(), new OaidUpdater(this));
            } catch (Throwable e) {
                LogUtil.logError(e);
            }
        }
    }

    public void saveBindTime() {
        saveString(BIND_USER_TIMESTAMP, String.valueOf(GisConfig.bindUserTimestamp));
    }

    public void saveBindResult() {
        saveString(BIND_USER_RESULT, String.valueOf(GisConfig.bindUserResult));
    }

    public void saveImeiBindResult() {
        saveString(BIND_USER_RESULT_4_IMEI, String.valueOf(GisConfig.bindUserResultForImei));
    }

    public void saveAdvertisingId() {
        // An empty id is not written, so a previously stored value stays in place.
        if (!TextUtils.isEmpty(GisConfig.advertisingId)) {
            saveString(ADVERTISING_ID_KEY, String.valueOf(GisConfig.advertisingId));
        }
    }

    public void saveMac() {
        // The empty check also keeps Rc4Cipher.crypt from throwing on zero-length data, and
        // nothing here catches that exception; getBytes uses the platform default charset, which
        // decrypt also uses.
        if (!TextUtils.isEmpty(GisConfig.mac)) {
            saveBlob(MAC, encrypt(GisConfig.mac.getBytes()));
        }
    }

    public void saveOaid() {
        if (!TextUtils.isEmpty(GisConfig.oaid)) {
            saveString(OAID_KEY, GisConfig.oaid);
        }
    }

    /**
     * Returns true on the first call for this singleton and false on every later call; the flag
     * lives only in memory, and loadConfig does not set it.
     */
    public boolean claimFirstRun() {
        if (!loaded) {
            loaded = true;
            return true;
        }
        return false;
    }

}
