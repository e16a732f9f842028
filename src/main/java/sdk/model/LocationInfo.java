/*
 * Wraps the JSON object of location fields that Event.setLocation stores under its own key.
 */
package sdk.model;

import org.json.JSONObject;

public class LocationInfo {

    public final JSONObject data;

    public LocationInfo(JSONObject data) {
        this.data = data;
    }
}
