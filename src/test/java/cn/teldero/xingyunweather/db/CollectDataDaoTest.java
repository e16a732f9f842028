/*
 * Robolectric test that the collect-event DAO persists saved events, reads them back in saving
 * order with all their fields, and empties the store on clear.
 */
package cn.teldero.xingyunweather.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.teldero.xingyunweather.model.entity.CollectEntity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CollectDataDaoTest {

    @Test
    public void storedEventsReadBackUntilCleared() {
        CollectDataDao dao = new CollectDataDao(RuntimeEnvironment.getApplication());
        dao.saveCollect(new CollectEntity("1002", "xy_start", "", "", null));
        dao.saveCollect(new CollectEntity("1003", "xy_xq", "wx", "top", null));

        // A second DAO instance reads the events back, which shows they were written to storage
        // and not only held in the first instance.
        List<CollectEntity> stored = new CollectDataDao(RuntimeEnvironment.getApplication()).getCollects();
        assertEquals(2, stored.size());
        // Index 1 is the second event saved, so the order in which events were saved is kept.
        assertEquals("1003", stored.get(1).getOpCode());
        assertEquals("xy_xq", stored.get(1).getModule());
        assertEquals("wx", stored.get(1).getLogintype());
        assertEquals("top", stored.get(1).getModuleFrom());

        // Clearing through the first instance must also empty what getCollects reads back.
        dao.clearCollects();
        assertTrue(dao.getCollects().isEmpty());
    }
}
