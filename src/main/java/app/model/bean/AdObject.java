package app.model.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * The ad server's answer for one slot: groups of ad items.
 */
public class AdObject {

    public ResponseData responseData;

    /**
     * Gson fills the public fields by name; missing keys stay null and malformed JSON throws.
     */
    public static AdObject fromJson(String json) {
        return new Gson().fromJson(json, AdObject.class);
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public static class ResponseData {
        public List<AdGroup> groups;

        public List<AdGroup> getGroups() {
            return groups;
        }
    }
}
