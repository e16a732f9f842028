/*
 * Produces the ad server's slot url and UTF-8 JSON request bodies. base collects the shared
 * fields: the app id from ConfigStore, the device id, the network type and the system info.
 * encodeBody adds one slot's fields to them, and encode(Context) sends them alone. encode(key,
 * events) instead wraps the event data in a keyed events array.
 */
package app.net;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Collection;

import app.model.AdSlot2;
import app.device.util.DeviceInfo2;
import app.util.JsonUtil;
import app.util.SystemInfo;
import base.common.lib.core.report.AdReporter;
import sdk.ad.engine.core.config.ConfigStore;
import sdk.model.Event;

/**
 * Builds the ad server's urls and the JSON bodies sent to it.
 */
public class EventEncoder {

    public static String appKey;

    public static void setAppKey(String key) {
        appKey = key;
    }

    /**
     * The ad of a slot is asked for at {server}/ad/{slotId}.
     */
    public static String buildUrl(String slotId) {
        // appendPath encodes the id as one segment, so a slotId "a/b" yields .../ad/a%2Fb rather
        // than two path levels.
        return Uri.parse(AdReporter.url).buildUpon().appendPath("ad").appendPath(slotId).build().toString();
    }

    public static byte[] encodeBody(Activity activity, AdSlot2 slot) {
        JSONObject body = base(activity);
        JsonUtil.putValue(body, "slot", slot.getPlacementId());
        JsonUtil.putValue(body, "w", (double) slot.getWidth());
        JsonUtil.putValue(body, "h", (double) slot.getHeight());
        JsonUtil.putValue(body, "tpl", slot.getTemplateType());
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] encode(Context context) {
        return base(context).toString().getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] encode(String key, Collection<Event> events) {
        JSONObject body = new JSONObject();
        JsonUtil.putValue(body, "key", key);
        JSONArray list = new JSONArray();
        // Each event contributes its getEventData value in the collection's iteration order; an
        // empty collection still sends an empty events array.
        for (Event event : events) {
            list.put(event.getEventData());
        }
        JsonUtil.putValue(body, "events", list);
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static JSONObject base(Context context) {
        JSONObject body = new JSONObject();
        JsonUtil.putValue(body, "appId", ConfigStore.get().getValue("AppId", String.class));
        JsonUtil.putValue(body, "did", DeviceInfo2.getDeviceId());
        JsonUtil.putValue(body, "net", DeviceInfo2.getNetworkType(context));
        JsonUtil.putValue(body, "sys", SystemInfo.getSystemInfo());
        return body;
    }
}
