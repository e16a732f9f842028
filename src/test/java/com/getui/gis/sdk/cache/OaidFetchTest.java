package com.getui.gis.sdk.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.database.Cursor;

import com.getui.gis.sdk.config.GisConfig;
import com.getui.gis.sdk.device.DeviceInfo2;
import com.getui.gis.sdk.oaid.OaidManager;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OaidFetchTest {

    @Test
    public void noVendorServiceReportsNoIdAndStoresNothing() throws Exception {
        GisConfig.context = RuntimeEnvironment.getApplication();
        ThreadPoolExecutor pool = DeviceInfo2.getInstance().getOaidOptions();

        final Object[] result = new Object[2];
        OaidManager.getInstance().start(GisConfig.context, pool, new OaidManager.OaidCallback() {
            @Override
            public void onResult(boolean available, String oaid) {
                result[0] = available;
                result[1] = oaid;
            }
        });
        // the table finds no stored oaid and starts the same lookup with its updater
        ConfigTable.getInstance().loadConfig();
        pool.submit(new Runnable() {
            @Override
            public void run() {
            }
        }).get(10, TimeUnit.SECONDS);

        assertFalse((Boolean) result[0]);
        assertNull(result[1]);
        assertNull(GisConfig.oaid);
        Cursor cursor = DbHelper.getInstance().getReadableDatabase().rawQuery(
                "select b from r where s = ?", new String[]{String.valueOf(ConfigTable.OAID_KEY)});
        assertEquals(0, cursor.getCount());
        cursor.close();
    }
}
