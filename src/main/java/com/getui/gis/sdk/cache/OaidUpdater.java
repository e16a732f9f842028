/*
 * Receives the asynchronous oaid result requested by ConfigTable.loadConfig and stores it only
 * when the lookup reports support and a non-empty value; other results are just logged.
 */
package com.getui.gis.sdk.cache;

import android.text.TextUtils;

import com.getui.gis.sdk.config.GisConfig;
import com.getui.gis.sdk.oaid.LogUtil;
import com.getui.gis.sdk.oaid.OaidManager;

public class OaidUpdater implements OaidManager.OaidCallback {
    public final ConfigTable table;

    public OaidUpdater(ConfigTable table) {
        this.table = table;
    }

    @Override
    public void onResult(boolean isSupport, String result) {
        LogUtil.log("get oaid tool: isSupport:" + isSupport + ",oaid:" + result);
        if (isSupport && !TextUtils.isEmpty(result)) {
            // Must come before saveOaid, which reads GisConfig.oaid rather than taking the value
            // as an argument.
            GisConfig.oaid = result;
            table.saveOaid();
        }
    }
}
