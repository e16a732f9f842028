/*
 * Reads ad data out of an AdObject response and prepares its tracking URLs. Static helpers walk
 * from responseData through the first AdGroup's item set to the first AdItem. Instance methods
 * take that item's click URLs and, once createAdView has installed a TouchListener, append an ac
 * parameter computed by its TrackingDelegate.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.model.bean.AdGroup;
import app.model.bean.AdItem;
import app.model.bean.AdMaterial;
import app.model.bean.AdObject;
import app.touch.TouchListener;
import app.track.TrackingDelegate;
import app.util.AdLogger;
import app.device.util.DeviceInfo2;
import sdk.widget.AdView;

import java.util.ArrayList;
import java.util.List;

public class AdRequestHelper {

    public AdObject adData;
    public TouchListener touchListener;

    public AdRequestHelper(AdObject adData) {
        this.adData = adData;
    }


    public static List<AdMaterial> getAdInfos(AdItem adItem) {
        return buildAdInfos(adItem, 0);
    }

    /**
     * Inline adInfo wins: a non-empty value becomes a one-element list whose material type is type
     * as text, so type 0 gives "0". Otherwise the item's own materials list is returned, which may
     * be null. A null item gives null.
     */
    public static List<AdMaterial> buildAdInfos(AdItem adItem, int type) {
        if (adItem != null) {
            String adInfo = adItem.getAdInfo();
            if (!TextUtils.isEmpty(adInfo)) {
                List<AdMaterial> dataList = new ArrayList<>();
                AdMaterial ad = new AdMaterial();
                ad.setAdInfo(adInfo);
                ad.setType(String.valueOf(type));
                dataList.add(ad);
                return dataList;
            } else {
                return adItem.getMaterials();
            }
        }
        return null;
    }

    public static List<AdGroup> getAdResults(AdObject adObject) {
        if (adObject == null || adObject.getResponseData() == null) {
            return null;
        }
        return adObject.getResponseData().getGroups();
    }

    @Nullable
    public static AdItem getFirstAdItem(AdObject adObject) {
        List<AdItem> items = getAdItems(adObject);
        if (items != null && !items.isEmpty()) {
            return items.get(0);
        } else {
            return null;
        }
    }

    @Nullable
    public static List<AdItem> getAdItems(AdObject adObject) {
        // Only the first group is looked at. Null or empty groups, item set or items all give
        // null, never an empty list.
        List<AdGroup> groups = getAdResults(adObject);
        if (groups != null && !groups.isEmpty()
                && groups.get(0).getItemSet() != null
                && groups.get(0).getItemSet().getItems() != null
                && !groups.get(0).getItemSet().getItems().isEmpty()) {
            return groups.get(0).getItemSet().getItems();
        } else {
            return null;
        }
    }


    // 有触摸记录时追加 ac 参数
    public String appendAdCode(String adUrl) {
        StringBuffer adCodeUrl = new StringBuffer(adUrl);
        TrackingDelegate tracker = null;
        if (touchListener != null && touchListener.getTracker() != null) {
            tracker = touchListener.getTracker();
        }
        // A "?" after the first character means a query already exists and &ac= is added,
        // otherwise ?ac= is added. So "path?id=1" becomes "path?id=1&ac=CODE" and "path" becomes
        // "path?ac=CODE".
        if (!TextUtils.isEmpty(adUrl) && tracker != null) {
            if (adUrl.indexOf("?") > 0) {
                adCodeUrl.append("&ac=");
                adCodeUrl.append(tracker.getAdCode(adUrl));
            } else {
                adCodeUrl.append("?ac=");
                adCodeUrl.append(tracker.getAdCode(adUrl));
            }
            adUrl = adCodeUrl.toString();
        }
        return adUrl;
    }

    /**
     * Returns a new array with each URL passed through appendAdCode, leaving the input as it was.
     * Null or empty input is returned itself.
     */
    public String[] appendAdCodes(String[] adUrls) {
        if (adUrls == null || adUrls.length == 0) {
            return adUrls;
        }

        String[] newAdUrls = new String[adUrls.length];
        for (int i = 0; i < adUrls.length; i++) {
            newAdUrls[i] = appendAdCode(adUrls[i]);
            AdLogger.log("[cheat] jordan:  " + newAdUrls[i]);
        }
        return newAdUrls;
    }

    /**
     * Click URLs of the first item, each carrying ac when touches were tracked. Returns null when
     * there is no item or no click list.
     */
    public String[] getAdUrls() {
        AdItem item = getFirstAdItem(adData);
        if (item != null) {
            List<String> urls = item.getClickUrls();
            if (urls != null) {
                String[] adUrls = urls.toArray(new String[]{});
                return appendAdCodes(adUrls);
            }
        }
        return null;
    }

    /**
     * Returns null on devices that DeviceInfo2 rejects. Each successful call replaces the previous
     * TouchListener, so ac codes follow the latest view.
     */
    public AdView createAdView(Activity activity) {
        if (!DeviceInfo2.isSupported(activity)) {
            return null;
        }

        AdView adView = new AdView(activity);
        touchListener = new TouchListener();
        adView.setTouchPositionListener(touchListener);

        return adView;
    }


    /**
     * Exposure URLs of the first item, copied into an array with no ac added.
     */
    public String[] getAdUrlList() {
        AdItem item = getFirstAdItem(adData);
        if (item != null) {
            List<String> urls = item.getExposureUrls();
            if (urls != null) {
                String[] adUrls = urls.toArray(new String[]{});
                return adUrls;
            }
        }
        return null;
    }

    public AdObject getAdData() {
        return adData;
    }
}
