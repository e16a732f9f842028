/*
 * Runs a draw-ad request for one slot. It validates the slot through EvvitraBaseADManager, fetches
 * a list of entries over the network, then walks that list one entry at a time, building an SDK
 * adapter for each entry and handing control to it through getBaseDraw. A "mammut" entry fetches a
 * second list, which is then walked with the primary entry passed along as upAd, and the walk
 * falls back to the primary list once that second list runs out. getAdData, isLastRequest and the
 * network callbacks all read and change the two lists, their indexes and the mode flag. Call
 * initDraw, then the setters, then loadDrawAd, and onDestroy at the end.
 */
package evvitra.cn.manager.draw;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import evvitra.cn.base.core.EvvitraBaseADManager;
import evvitra.cn.base.mananger.EvvitraBaseViewManager;
import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.RequestListenerUtil;
import evvitra.cn.inter.EvvitraMultiManager;
import evvitra.cn.inter.draw.EvvitraDrawViewListener;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.ks.EvvitraKsViewUtils;
import evvitra.cn.manager.util.AdListPosition;
import evvitra.cn.tt.EvvitraTtViewUtils;

public class DrawManager extends EvvitraMultiManager {

    private final static String logTag = "DrawManager";
    /**
     * Holds the manager made by the latest initDraw. The setters and loadDrawAd return this field
     * rather than this, and onDestroy sets it to null.
     */
    private static DrawManager instance;
    private Activity activity;
    private EvvitraDrawViewListener drawListener;
    /**
     * Number of ads asked of the adapter. setAdCount keeps it between 1 and 3, and it stays 0 if
     * setAdCount is never called.
     */
    private int adCount;
    private EvvitraBaseViewManager viewManager;
    private int imageWidth, imageHeight;
    private String slotId;
    /**
     * Entries from the slot's own list request. getAdData advances primaryIndex before the adapter
     * runs, so the index always points at the next entry to try.
     */
    private List<MulAdData.DataBean> primaryList;
    private int primaryIndex = 0;
    /**
     * Entries fetched for a "mammut" entry. They are read only while secondaryMode is true, and
     * secondaryIndex is the next position to read.
     */
    private List<MulAdData.DataBean> secondaryList;
    private int secondaryIndex = 0;
    private boolean secondaryMode = false;

    /**
     * Replaces the shared instance each time it is called, so a manager returned by an earlier
     * call is no longer the one the setters return.
     */
    public synchronized static DrawManager initDraw() {
        instance = new DrawManager();
        return instance;
    }

    @Override
    public void getAdData() {
        if (activity == null) {
            if (drawListener != null) {
                drawListener.onDrawRequestFailed(slotId, 19, "Context is NUll,\u68c0\u67e5\u4e0a\u4e0b\u6587\u5bf9\u8c61");
            }
            return;
        }
        if (TextUtils.isEmpty(slotId)) {
            if (drawListener != null) {
                drawListener.onDrawRequestFailed(slotId, 10, "\u5e7f\u544a\u4f4dID\u65e0\u6548");
            }
            return;
        }

        MulAdData.DataBean dataBean;
        MulAdData.DataBean upAd = null;
        // When the selected list has no entry left, the method returns without calling the
        // listener.
        if (secondaryMode) {
            if (secondaryList != null && secondaryIndex < secondaryList.size() && primaryList != null) {
                dataBean = secondaryList.get(secondaryIndex);
                // primaryIndex has already moved past the "mammut" entry that fetched the
                // secondary list, so primaryIndex - 1 is that entry. For example, if entry 2
                // triggered it, primaryIndex is 3 and upAd is primaryList.get(2).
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
            // Only one adapter lives at a time, so the previous one is torn down before a new
            // entry is tried.
            if (viewManager != null) {
                viewManager.onDestroy();
                viewManager = null;
            }

            String sdkid;
            // Secondary entries are keyed by their sdk id and primary ones by their sdk name,
            // which is why "ks" and "145" both reach the same adapter.
            if (secondaryMode) {
                sdkid = dataBean.getSdkid();
            } else {
                sdkid = dataBean.getSdkname();
            }
            boolean adapterExpected = true;
            // A null id makes this switch throw NullPointerException.
            switch (sdkid) {
                case "ks":
                case "145":
                    // Catching Throwable also covers errors such as NoClassDefFoundError.
                    // viewManager then stays null and the next entry is tried.
                    try {
                        // The Ks adapter here always receives false where NativeManager passes its
                        // mode flag.
                        viewManager = new EvvitraKsViewUtils(activity, false, dataBean, upAd);
                    } catch (RuntimeException e) {
                        Log.e(logTag, "EvvitraKsViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraKsViewUtils not find:" + e.toString());
                    }
                    break;
                case "csj":
                    try {
                        viewManager = new EvvitraTtViewUtils(activity, dataBean);
                    } catch (RuntimeException e) {
                        Log.e(logTag, "EvvitraTtViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraTtViewUtils not find:" + e.toString());
                    }
                    break;
                case "mammut":
                    // The mammut request calls getAdData itself when it finishes, so the fallback
                    // below must not run for this entry.
                    adapterExpected = false;
                    loadMammutAd(dataBean);
                    break;
                default:
                    // An id with no adapter here is passed over like an adapter that failed.
                    break;
            }
            // Advancing before the adapter starts means any later getAdData reads the following
            // entry, whether it is called from here or by an adapter calling back.
            if (secondaryMode) {
                secondaryIndex++;
            } else {
                primaryIndex++;
            }

            if (viewManager != null) {
                viewManager.getBaseDraw(this, imageWidth, imageHeight, adCount, drawListener);
            } else if (adapterExpected) {
                // isLastRequest can switch from the secondary list back to the primary one as a
                // side effect, so the recursive call then continues in the primary list.
                if (isLastRequest()) {
                    RequestListenerUtil.setRequestListenerError(slotId, 102, "\u6682\u65e0\u5e7f\u544a", drawListener);
                } else {
                    getAdData();
                }
            }
        }
    }

    private void loadMammutAd(MulAdData.DataBean dataBean) {
        // An entry without its own slot id or app id ends the walk. The listener gets code 10 and
        // getAdData is not called again.
        if (dataBean != null && !TextUtils.isEmpty(dataBean.getSlotid()) && !TextUtils.isEmpty(dataBean.getAppid())) {
            String slotid = dataBean.getSlotid();
            String appid = dataBean.getAppid();
            // Unlike the list request in loadDrawAd, this request passes true together with the
            // entry's own slot and app ids.
            EvvitraHttpUtil.loadMulAd(activity, true, slotid, appid, 15, MulAdData.class, new EvvitraNetCallBack() {

                @Override
                public void onSuccess(Object o) {
                    onMammutAdResponse((MulAdData) o);
                }

                @Override
                public void onFail(int error, String message) {
                    // A failed request skips this entry. secondaryMode is unchanged, so the walk
                    // goes on in whichever list it was in.
                    getAdData();
                }

                public void onMammutAdResponse(MulAdData mulAdData) {
                    if (mulAdData != null) {
                        int status = mulAdData.getStatus();
                        if (status != 0) {
                            getAdData();
                        } else {
                            // Secondary mode starts here when the list has entries, so the next
                            // getAdData reads this list at secondaryIndex.
                            secondaryList = mulAdData.getData();
                            secondaryMode = secondaryList != null && !secondaryList.isEmpty();
                            // A null or empty secondary list reports code 102 only if the primary
                            // list is also used up. For example, with 3 primary entries and
                            // primaryIndex 3 the request ends, while with primaryIndex 1 the walk
                            // resumes at primary entry 1.
                            if (!secondaryMode && AdListPosition.isExhausted(primaryList, primaryIndex)) {
                                RequestListenerUtil.setRequestListenerError(slotId, 102, "\u6682\u65e0\u5e7f\u544a", drawListener);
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
            if (drawListener != null) {
                drawListener.onDrawRequestFailed(slotId, 10, "\u5e7f\u544a\u4f4dID\u65e0\u6548");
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
     * Width and height are stored as given, with no range check, and are passed to getBaseDraw for
     * every adapter.
     */
    public DrawManager setImageAcceptedSize(int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
        return instance;
    }

    /**
     * Clamps the count to the range 1 to 3: 0 or -2 gives 1, 5 gives 3, and 2 stays 2.
     */
    public DrawManager setAdCount(int count) {
        this.adCount = count;
        if (count <= 0) {
            this.adCount = 1;
        }
        if (count > 3) {
            this.adCount = 3;
        }
        return instance;
    }

    /**
     * Resets the walk to the start of the primary list and checks the position id. It then
     * requests the entry list, and getAdData starts only when the response arrives with status 0.
     * Lists and any adapter from an earlier call stay in place until then.
     */
    public DrawManager loadDrawAd(Activity act, String positionId, EvvitraDrawViewListener evvitraDrawViewListener) {
        primaryIndex = 0;
        secondaryIndex = 0;
        secondaryMode = false;
        activity = act;
        // An empty result from checkRule counts as an invalid slot. Because slotId is empty in
        // that case, the failure is reported with the caller's positionId.
        slotId = EvvitraBaseADManager.getInstance().checkRule(positionId, EvvitraBaseADManager.HttpMethodType.MA, 15);
        drawListener = evvitraDrawViewListener;
        if (TextUtils.isEmpty(slotId)) {
            if (drawListener != null) {
                drawListener.onDrawRequestFailed(positionId, 10, "\u5e7f\u544a\u4f4dID\u65e0\u6548");
            }
            return instance;
        }

        EvvitraHttpUtil.loadMulAd(act, false, slotId, EvvitraBaseADManager.getInstance().getAppId(), 15, MulAdData.class, new EvvitraNetCallBack() {

            @Override
            public void onSuccess(Object o) {
                onDrawAdListResponse((MulAdData) o);
            }

            @Override
            public void onFail(int error, String message) {
                // Reports through the listener passed to this call rather than through the
                // drawListener field.
                RequestListenerUtil.setRequestListenerError(slotId, error, message, evvitraDrawViewListener);
            }

            public void onDrawAdListResponse(MulAdData mulAdData) {
                // A null response matches no branch, and the listener hears nothing.
                if (mulAdData != null) {
                    int status = mulAdData.getStatus();
                    switch (status) {
                        case 0:
                            primaryList = mulAdData.getData();
                            getAdData();
                            break;
                        case 1:
                            if (evvitraDrawViewListener != null) {
                                evvitraDrawViewListener.onDrawRequestFailed(slotId, 20, "\u6ca1\u6709\u914d\u7f6e\u53d1\u9001\u5217\u8868");
                            }
                            break;
                        case 2:
                            if (evvitraDrawViewListener != null) {
                                evvitraDrawViewListener.onDrawRequestFailed(slotId, 21, "\u53c2\u6570\u68c0\u67e5\u4e0d\u901a\u8fc7\uff0c\u6216\u5e7f\u544a\u4f4d\u4e0d\u662fSDK\u5bf9\u63a5");
                            }
                            break;
                        // mulAdData is known to be non-null here, so the status itself becomes the
                        // error code and its decimal text becomes the message. For example, status
                        // 7 gives code 7 and message "7".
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
                            RequestListenerUtil.setRequestListenerError(slotId, status1, errorMsg + "", evvitraDrawViewListener);
                            break;
                    }
                }
            }
        });
        return instance;
    }

    //摧毁全部广告View
    public void onDestroy() {
        if (viewManager != null) {
            viewManager.onDestroy();
            viewManager = null;
        }

        if (primaryList != null) {
            primaryList.clear();
            primaryList = null;
        }

        if (secondaryList != null) {
            secondaryList.clear();
            secondaryList = null;
        }

        if (instance != null) {
            instance = null;
        }
    }

}
