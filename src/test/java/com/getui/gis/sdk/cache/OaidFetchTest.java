/*
 * Checks that the app's start runs the OAID fetch and, when it returns no id, stores none and
 * carries on. Waiting on an empty task submitted to the same OAID executor lets the fetch queued
 * at start run first when that executor runs tasks in order. get throws TimeoutException after 10
 * seconds.
 */
package com.getui.gis.sdk.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.getui.gis.sdk.config.GisConfig;
import com.getui.gis.sdk.device.DeviceInfo2;
import com.getui.gis.sdk.oaid.OaidManager;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.teldero.xingyunweather.view.activity.AppRule;
import cn.teldero.xingyunweather.view.activity.TopActivity;

/** The app's start runs the OAID fetcher through GInsight's init; with no vendor service nothing is stored. */
@RunWith(RobolectricTestRunner.class)
public class OaidFetchTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void theStartFetchesNoIdWithoutAVendorServiceAndGoesOn() throws Exception {
        TopActivity top = app.start().get();
        DeviceInfo2.getInstance().getOaidOptions().submit(new Runnable() {
            @Override
            public void run() {
            }
        }).get(10, TimeUnit.SECONDS);

        // The callback registered with the manager is an OaidUpdater, which shows the fetch was
        // wired up at start.
        assertTrue(OaidManager.getCallback(OaidManager.getInstance()) instanceof OaidUpdater);
        assertFalse(OaidManager.isAvailable());
        assertNull(GisConfig.oaid);
        // A count of zero rows under the OAID key shows nothing was written to the local database.
        Cursor cursor = DbHelper.getInstance().getReadableDatabase().rawQuery(
                "select b from r where s = ?", new String[]{String.valueOf(ConfigTable.OAID_KEY)});
        assertEquals(0, cursor.getCount());
        cursor.close();
        // The top activity is still open, so the failed fetch did not stop the start.
        assertFalse(top.isFinishing());
    }
}
