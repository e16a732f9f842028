package app.model.bean;

import java.util.List;

/**
 * One ad: its image (as a url, an inline adInfo or materials), where a click goes, and the
 * tracking urls of clicks and exposures.
 */
public class AdItem {

    /**
     * The list fields stay null when the answer leaves them out.
     */
    public String adInfo;
    public String imageUrl;
    public List<String> imageUrls;
    /**
     * Each material may carry a url or inline data; see AdMaterial.getUrl.
     */
    public List<AdMaterial> materials;
    public String clickUrl;
    public String deepLink;
    public List<String> clickUrls;
    public List<String> exposureUrls;

    public String getAdInfo() {
        return adInfo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public List<AdMaterial> getMaterials() {
        return materials;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public List<String> getClickUrls() {
        return clickUrls;
    }

    public List<String> getExposureUrls() {
        return exposureUrls;
    }
}
