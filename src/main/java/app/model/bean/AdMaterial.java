package app.model.bean;

/**
 * An image of an ad: its url, or inline data in adInfo, and its type.
 */
public class AdMaterial {

    public String url;
    public String adInfo;
    public String type;

    public String getUrl() {
        // The url wins; inline data is the fallback, and null comes back when neither is set.
        return url != null ? url : adInfo;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(String adInfo) {
        this.adInfo = adInfo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
