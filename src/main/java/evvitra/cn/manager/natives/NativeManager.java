/*
 * Runs a native-ad request for one slot. It fetches a list of entries over the network, then walks
 * that list one entry at a time, building an SDK adapter for each entry and handing control to it
 * through getBaseNative along with an optional status listener. A "mammut" entry fetches a second
 * list, which is then walked with the primary entry passed as upAd, and the walk falls back to the
 * primary list once that second list runs out. getAdData, isLastRequest and the network callbacks
 * share and change the lists, indexes and mode flag. A request starts with showNativeView, which
 * uses the id directly, or with showNativeScene, which first checks it through checkRule.
 */
package evvitra.cn.manager.natives;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import evvitra.cn.ad.EvvitraViewUtils;
import evvitra.cn.base.core.EvvitraBaseADManager;
import evvitra.cn.base.mananger.EvvitraBaseViewManager;
import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.RequestListenerUtil;
import evvitra.cn.bd.EvvitraBDViewUtils;
import evvitra.cn.bird.EvvitraBirdViewUtils;
import evvitra.cn.gd.EvvitraGdtViewUtils;
import evvitra.cn.inm.EvvitraIMBViewUtils;
import evvitra.cn.inter.EvvitraMultiManager;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.javabean.NativeFeedsData;
import evvitra.cn.inter.vlionnative.NativeAdStatusChangeListener;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;
import evvitra.cn.ks.EvvitraKsViewUtils;
import evvitra.cn.manager.util.AdListPosition;
import evvitra.cn.tt.EvvitraTtViewUtils;

public class NativeManager extends EvvitraMultiManager {

    private final static String logTag = "NativeManager";
    private static NativeManager instance;
    private Activity activity;
    private EvvitraNativeViewListener<NativeFeedsData> nativeListener;
    /**
     * Only one adapter lives at a time, and getAdData destroys the previous one before building
     * the next.
     */
    private EvvitraBaseViewManager viewManager;
    private int imageWidth, imageHeight;
    private String slotId;
    /**
     * Entries from the slot's list request. primaryIndex is advanced before each adapter runs, so
     * it always points at the next entry to try.
     */
    private List<MulAdData.DataBean> primaryList;
    private int primaryIndex = 0;
    /**
     * Entries fetched for a "mammut" entry. They are read only while secondaryMode is true,
     * starting at secondaryIndex.
     */
    private List<MulAdData.DataBean> secondaryList;
    private int secondaryIndex = 0;
    private boolean secondaryMode = false;
    /**
     * Passed to every adapter through getBaseNative. It stays null unless
     * setNativeAdStatusChangeListener is called.
     */
    private NativeAdStatusChangeListener statusListener;

    /**
     * Replaces the shared instance on every call; the setters and the loaders return that shared
     * field; getAdData passes this to the adapter.
     */
    public synchronized static NativeManager initNative() {
        instance = new NativeManager();
        return instance;
    }

    @Override
    public void getAdData() {
        if (activity == null) {
            if (nativeListener != null) {
                nativeListener.onNativeShowFailed(slotId, 19, "Context is NUll,\u68c0\u67e5\u4e0a\u4e0b\u6587\u5bf9\u8c61");
            }
            return;
        }
        if (TextUtils.isEmpty(slotId)) {
            if (nativeListener != null) {
                nativeListener.onNativeShowFailed(slotId, 10, "\u5e7f\u544a\u4f4dID\u65e0\u6548");
            }
            return;
        }

        MulAdData.DataBean dataBean;
        MulAdData.DataBean upAd = null;
        // When the selected list has no entry left, the method returns without calling the
        // listener.
        if (secondaryMode) {
            if (secondaryList != null && primaryList != null && secondaryIndex < secondaryList.size()) {
                dataBean = secondaryList.get(secondaryIndex);
                // primaryIndex has already moved past the "mammut" entry that fetched this list,
                // so primaryIndex - 1 is that entry. For example, if entry 0 triggered it,
                // primaryIndex is 1 and upAd is primaryList.get(0).
                upAd = primaryList.get(primaryIndex - 1);
            } else {
                return;
            }
        } else {
            if (primaryList != null && primaryIndex < primaryList.size()) {
                dataBean = primaryList.get(primaryIndex);
            } else {
                return;
            }
        }

        if (dataBean != null) {
            if (viewManager != null) {
                viewManager.onDestroy();
                viewManager = null;
            }

            String sdkid;
            // Secondary entries are keyed by sdk id and primary ones by sdk name, which is why
            // pairs such as "gdt" and "40" share one adapter. A null id makes the switch throw
            // NullPointerException.
            if (secondaryMode) {
                sdkid = dataBean.getSdkid();
            } else {
                sdkid = dataBean.getSdkname();
            }
            boolean adapterExpected = true;
            switch (sdkid) {
                case "gdt":
                case "40": {
                    // Catching Throwable also covers errors such as NoClassDefFoundError.
                    // viewManager then stays null and the next entry is tried.
                    try {
                        // The gdt, vl, ks and mintegral adapters receive the mode flag and the
                        // primary entry. The baidu, inmobi and csj adapters receive only the
                        // current entry.
                        viewManager = new EvvitraGdtViewUtils(activity, secondaryMode, dataBean, upAd);
                    } catch (RuntimeException e) {
                        Log.e(logTag, "EvvitraGdtViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraGdtViewUtils not find:" + e.toString());
                    }
                    break;
                }
                case "baidu":
                    try {
                        viewManager = new EvvitraBDViewUtils(activity, dataBean);
                    } catch (RuntimeException e) {
                        Log.e(logTag, "EvvitraBDViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraBDViewUtils not find:" + e.toString());
                    }
                    break;
                case "vl":
                case "0": {
                    try {
                        viewManager = new EvvitraViewUtils(activity, secondaryMode, dataBean, upAd, 4097);
                    } catch (RuntimeException e) {
                        Log.e(logTag, "EvvitraViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraViewUtils not find:" + e.toString());
                    }
                    break;
                }
                case "145":
                case "ks": {
                    try {
                        viewManager = new EvvitraKsViewUtils(activity, secondaryMode, dataBean, upAd);
                    } catch (RuntimeException e) {
                        Log.e(logTag, "EvvitraKsViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraKsViewUtils not find:" + e.toString());
                    }
                    break;
                }
                case "inmobi": {
                    try {
                        viewManager = new EvvitraIMBViewUtils(activity, dataBean);
                    } catch (RuntimeException e) {
                        Log.e(logTag, "EvvitraIMBViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraIMBViewUtils not find:" + e.toString());
                    }
                    break;
                }
                case "mintegral":
                case "171": {
                    try {
                        viewManager = new EvvitraBirdViewUtils(activity, secondaryMode, dataBean, upAd);
                    } catch (RuntimeException e) {
                        Log.e(logTag, "EvvitraBirdViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraBirdViewUtils not find:" + e.toString());
                    }
                    break;
                }
                case "csj": {
                    try {
                        viewManager = new EvvitraTtViewUtils(activity, dataBean);
                    } catch (RuntimeException e) {
                        Log.e(logTag, "EvvitraTtViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraTtViewUtils not find:" + e.toString());
                    }
                    break;
                }
                case "mammut": {
                    // The mammut request calls getAdData itself when it finishes, so the fallback
                    // below must not run for this entry.
                    adapterExpected = false;
                    loadMammutAd(dataBean);
                    break;
                }
                default:
                    // An id with no adapter here is passed over like an adapter that failed.
                    break;
            }

            // The index moves before the adapter starts, so any later getAdData, from here or from
            // the adapter, reads the following entry.
            if (secondaryMode) {
                secondaryIndex++;
            } else {
                primaryIndex++;
            }

            if (viewManager != null) {
                // Passes this manager, so the adapter reports back to the lists walked here.
                viewManager.getBaseNative(this, imageWidth, imageHeight, nativeListener, statusListener);
            } else if (adapterExpected) {
                // isLastRequest can switch from the secondary list back to the primary one, so the
                // recursive call continues there.
                if (isLastRequest()) {
                    RequestListenerUtil.setRequestListenerError(slotId, 102, "\u6682\u65e0\u5e7f\u544a", nativeListener);
                } else {
                    getAdData();
                }
            }
        }
    }

    private void loadMammutAd(MulAdData.DataBean dataBean) {
        // An entry without its own slot id or app id ends the walk. The listener gets code 10
        // through onNativeRequestFailed and getAdData is not called again.
        if (dataBean != null && !TextUtils.isEmpty(dataBean.getSlotid()) && !TextUtils.isEmpty(dataBean.getAppid())) {
            String slotid = dataBean.getSlotid();
            String appid = dataBean.getAppid();
            // This request passes true with the entry's own ids, and 0 where DrawManager's mammut
            // request passes 15.
            EvvitraHttpUtil.loadMulAd(activity, true, slotid, appid, 0, MulAdData.class, new EvvitraNetCallBack() {

                @Override
                public void onSuccess(Object o) {
                    onMammutAdResponse((MulAdData) o);
                }

                @Override
                public void onFail(int error, String message) {
                    // A failed request skips this entry. secondaryMode is unchanged, so the walk
                    // stays in whichever list it was in.
                    getAdData();
                }

                public void onMammutAdResponse(MulAdData mulAdData) {
                    if (mulAdData != null) {
                        int status = mulAdData.getStatus();
                        if (status != 0) {
                            getAdData();
                        } else {
                            // Entering secondary mode, when the list has entries, makes the next
                            // getAdData read this list from secondaryIndex.
                            secondaryList = mulAdData.getData();
                            secondaryMode = secondaryList != null && !secondaryList.isEmpty();
                            // A null or empty secondary list reports code 102 only when the
                            // primary list is also used up. Otherwise getAdData resumes the
                            // primary list at primaryIndex.
                            if (!secondaryMode && AdListPosition.isExhausted(primaryList, primaryIndex)) {
                                RequestListenerUtil.setRequestListenerError(slotId, 102, "\u6682\u65e0\u5e7f\u544a", nativeListener);
                                return;
                            }
                            getAdData();
                        }
                    } else {
                        getAdData();
                    }
                }
            });
        } else {
            if (nativeListener != null) {
                nativeListener.onNativeRequestFailed(slotId, 10, "\u5e7f\u544a\u4f4dID\u65e0\u6548");
            }
        }
    }

    @Override
    public boolean isLastRequest() {
        boolean primaryLast = AdListPosition.isExhausted(this.primaryList, primaryIndex);
        boolean secondaryLast = AdListPosition.isExhausted(this.secondaryList, secondaryIndex);
        if (secondaryMode) {
            if (secondaryLast) {
                if (primaryLast) {
                    return true;
                } else {
                    secondaryMode = false;
                    secondaryIndex = 0;
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return primaryLast;
        }
    }

    /**
     * Width and height are stored as given, with no range check, and are passed to getBaseNative
     * for every adapter.
     */
    public NativeManager setImageAcceptedSize(int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
        return instance;
    }

    /**
     * Must be called before the walk reaches an adapter for that adapter to receive the listener,
     * because getAdData reads the field at that moment.
     */
    public NativeManager setNativeAdStatusChangeListener(NativeAdStatusChangeListener listener) {
        this.statusListener = listener;
        return instance;
    }

    /**
     * Resets the walk, then uses positionId as the slot id directly, without the checkRule step
     * that showNativeScene applies. An empty id is reported with code 10 and no request is made.
     */
    public NativeManager showNativeView(Activity act, String positionId, EvvitraNativeViewListener<NativeFeedsData> evvitraListener) {
        primaryIndex = 0;
        secondaryIndex = 0;
        secondaryMode = false;
        activity = act;
        nativeListener = evvitraListener;
        slotId = positionId;
        if (TextUtils.isEmpty(slotId)) {
            if (nativeListener != null) {
                nativeListener.onNativeRequestFailed(slotId, 10, "\u5e7f\u544a\u4f4dID\u65e0\u6548");
            }
            return instance;
        }
        requestAdList();
        return instance;
    }

    /**
     * Works like showNativeView, except that placeId first goes through checkRule with 3. An empty
     * result is reported with the caller's placeId, because slotId is empty at that point.
     */
    public NativeManager showNativeScene(Activity activity, String placeId, EvvitraNativeViewListener<NativeFeedsData> tEvvitraListener) {
        primaryIndex = 0;
        secondaryIndex = 0;
        secondaryMode = false;
        this.activity = activity;
        nativeListener = tEvvitraListener;
        slotId = EvvitraBaseADManager.getInstance().checkRule(placeId, EvvitraBaseADManager.HttpMethodType.MA, 3);
        if (TextUtils.isEmpty(slotId)) {
            if (nativeListener != null) {
                nativeListener.onNativeRequestFailed(placeId, 10, "\u5e7f\u544a\u4f4dID\u65e0\u6548");
            }
            return instance;
        }
        requestAdList();
        return instance;
    }

    /**
     * Fetches the slot's entry list using the app id from EvvitraBaseADManager. The callback reads
     * the slotId and nativeListener fields when the response arrives, so a show call made before
     * then changes where the result goes.
     */
    private void requestAdList() {
        EvvitraHttpUtil.loadMulAd(activity, false, slotId, EvvitraBaseADManager.getInstance().getAppId(), 3, MulAdData.class, new EvvitraNetCallBack() {
            @Override
            public void onSuccess(Object o) {
                onAdListResponse((MulAdData) o);
            }

            @Override
            public void onFail(int error, String message) {
                RequestListenerUtil.setRequestListenerError(slotId, error, message, nativeListener);
            }

            public void onAdListResponse(MulAdData mulAdData) {
                // A null response matches no branch, and the listener hears nothing.
                if (mulAdData != null) {
                    int status = mulAdData.getStatus();
                    switch (status) {
                        // Status 0 stores the list and starts the walk. Statuses 1 and 2 report
                        // codes 20 and 21 through onNativeShowFailed, while an empty slot id and
                        // invalid mammut entries go through onNativeRequestFailed.
                        case 0:
                            primaryList = mulAdData.getData();
                            getAdData();
                            break;
                        case 1:
                            if (nativeListener != null) {
                                nativeListener.onNativeShowFailed(slotId, 20, "\u6ca1\u6709\u914d\u7f6e\u53d1\u9001\u5217\u8868");
                            }
                            break;
                        case 2:
                            if (nativeListener != null) {
                                nativeListener.onNativeShowFailed(slotId, 21, "\u53c2\u6570\u68c0\u67e5\u4e0d\u901a\u8fc7\uff0c\u6216\u5e7f\u544a\u4f4d\u4e0d\u662fSDK\u5bf9\u63a5");
                            }
                            break;
                        // mulAdData is non-null here, so the status becomes both the error code
                        // and, as decimal text, the message. For example, status 9 gives code 9
                        // and message "9".
                        default:
                            String errorMsg;
                            int status1 = 102;
                            if (mulAdData != null) {
                                status1 = mulAdData.getStatus();
                            }
                            if (mulAdData == null) {
                                errorMsg = "\u6682\u65e0\u5e7f\u544a";
                            } else {
                                errorMsg = mulAdData.getStatus() + "";
                            }
                            RequestListenerUtil.setRequestListenerError(slotId, status1, errorMsg + "", nativeListener);
                            break;
                    }
                }
            }

        });
    }

    //摧毁全部广告View
    public void onDestroy() {
        if (viewManager != null) {
            viewManager.onDestroy();
            viewManager = null;
        }

        if (nativeListener != null) {
            nativeListener = null;
        }

        if (primaryList != null) {
            primaryList.clear();
            primaryList = null;
        }

        if (secondaryList != null) {
            secondaryList.clear();
            secondaryList = null;
        }

        List<MulAdData.DataBean> mulAdDataList = this.primaryList;
        if (mulAdDataList != null) {
            mulAdDataList.clear();
            this.primaryList = null;
        }

        List<MulAdData.DataBean> mulAdData = this.secondaryList;
        if (mulAdData != null) {
            mulAdData.clear();
            this.secondaryList = null;
        }

        if (instance != null) {
            instance = null;
        }
    }

}
