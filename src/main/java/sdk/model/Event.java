/*
 * Holds one event as a single JSON object. Each setter stores one value under its own short key,
 * getEventData turns the whole object into text, and the String constructor parses such text back.
 */
package sdk.model;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.JsonUtil;

/**
 * One reported event: its own fields plus the device fields, kept as one JSON object.
 */
public class Event {

    public JSONObject data;

    public Event(JSONObject props) {
        // A null props becomes an empty object, so data is never null for the setters.
        data = props != null ? props : new JSONObject();
    }

    /**
     * Rebuilds an event from its stored text.
     */
    public Event(String eventData) {
        try {
            data = new JSONObject(eventData);
        } catch (JSONException | NullPointerException e) {
            // Text that is null or is not a JSON object gives an empty event instead of an
            // exception.
            data = new JSONObject();
        }
    }

    public void setTimestamp(String timestamp) {
        JsonUtil.putValue(data, "ts", timestamp);
    }

    public void setPlatform(String platform) {
        JsonUtil.putValue(data, "pf", platform);
    }

    public void setSdkVersion(String version) {
        JsonUtil.putValue(data, "sv", version);
    }

    public void setNetworkType(int type) {
        JsonUtil.putValue(data, "nt", type);
    }

    public void setDeviceId(String deviceId) {
        JsonUtil.putValue(data, "did", deviceId);
    }

    public void setSystemInfo(JSONObject info) {
        JsonUtil.putValue(data, "sys", info);
    }

    public void setLocation(LocationInfo location) {
        // location must not be null, since its data field is read directly.
        JsonUtil.putValue(data, "loc", location.data);
    }

    public String getEventData() {
        return data.toString();
    }
}
