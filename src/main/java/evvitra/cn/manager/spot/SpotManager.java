/*
 * Runs a full-screen ad request as a waterfall. showSpotView or showSpotScene stores the activity,
 * id and listener, requestMulAd fetches a list of entries for that id, and getAdData walks the
 * list one entry at a time, building the adapter that matches each entry's sdk name. An entry
 * named "mammut" makes requestSlotAd fetch a second list, which is then walked by sdk id; each
 * adapter built from it also gets the main entry that led there. When no adapter is built,
 * isLastRequest decides whether to try the next entry, go back from the slot list to the main
 * list, or report error 102. The two lists and their two indices hold all position state, and the
 * network callbacks and the walk share it.
 */
package evvitra.cn.manager.spot;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import cn.evvitra.tc.EvvitraTcViewUtils;

import jd.evvitra.adapter.JdAdViewManager;
import ad.adapter.oneway.OnewayAdViewManager;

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
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.manager.util.AdListPosition;
import evvitra.cn.tt.EvvitraTtViewUtils;

/**
 * @Description : 全屏广告管理类
 */
public class SpotManager extends EvvitraMultiManager {
    /**
     * Set only by initSpot and cleared by onDestroy; every public method returns this value, not
     * necessarily the object it was called on.
     */
    private static SpotManager instance;
    private static final String TAG = "SpotManager";
    //全屏ID
    private String spotId;
    /**
     * Main list returned by requestMulAd for spotId; getAdData reads it by sdk name.
     */
    private List<MulAdData.DataBean> dataList;
    /**
     * Second list fetched for a "mammut" entry; getAdData reads it by sdk id while useSlotData is
     * true.
     */
    private List<MulAdData.DataBean> slotDataList;
    /**
     * Index of the next main entry to try; getAdData increments it after each pick, so dataIndex -
     * 1 is the entry picked last.
     */
    private int dataIndex = 0;
    /**
     * Index of the next slot entry to try. It starts at 0 because showSpotView and isLastRequest
     * reset it, not because a new slot list arrived.
     */
    private int slotDataIndex = 0;
    //是调用广告位列表还是slot
    private boolean useSlotData = false;
    //监听
    private EvvitraSpotViewListener viewListener;

    /**
     * The one adapter now alive; getAdData destroys it before picking the next entry, so two
     * adapters never run at once.
     */
    private EvvitraBaseViewManager viewManager;
    private Activity activity;
    private int adScalingModel;
    private int imageAcceptedWidth;
    private int imageAcceptedHeight;

    /**
     * 初始化类
     */
    public static synchronized SpotManager initSpot() {
        // Each call replaces the static instance without destroying the old one, so an earlier
        // manager keeps its adapter and listener.
        return instance = new SpotManager();
    }

    /**
     * 展示全屏广告
     *
     * @param activity     上下文
     * @param spotId       广告位ID
     * @param viewListener 监听
     */
    public SpotManager showSpotView(Activity activity,
                                    String spotId,
                                    EvvitraSpotViewListener viewListener) {
        // The indices and slot mode are reset; slotDataList keeps whatever an earlier
        // request left.
        this.dataIndex = 0;
        this.slotDataIndex = 0;
        this.useSlotData = false;
        this.activity = activity;
        this.spotId = spotId;
        this.viewListener = viewListener;
        // Error code 10 is reported before any network call; a null listener makes the failure
        // silent.
        if (TextUtils.isEmpty(spotId)) {
            if (viewListener != null) {
                viewListener.onSpotShowFailed(spotId,
                        10,
                        "广告位ID无效");
            }
            return instance;
        }
        if (activity == null) {
            if (viewListener != null) {
                viewListener.onSpotShowFailed(spotId,
                        11,
                        "广告未添加布局容器");
            }
            return instance;
        }
        requestMulAd();
        return instance;
    }

    /**
     * ISdk位ID接口
     *
     * @param activity     上下文
     * @param spotId       广告位ID
     * @param viewListener 监听
     */
    public SpotManager showSpotScene(Activity activity,
                                     String spotId,
                                     EvvitraSpotViewListener viewListener) {
        this.dataIndex = 0;
        this.slotDataIndex = 0;
        this.useSlotData = false;
        this.activity = activity;
        // checkRule may turn the given id into another one; the request and later callbacks use
        // the id it returns.
        this.spotId = EvvitraBaseADManager.getInstance().checkRule(spotId, EvvitraBaseADManager.HttpMethodType.MA,
                1);
        this.viewListener = viewListener;
        if (TextUtils.isEmpty(this.spotId)) {
            if (viewListener != null) {
                // The caller's original id is reported here, while the activity check below
                // reports the id returned by checkRule.
                viewListener.onSpotShowFailed(spotId,
                        10,
                        "广告位ID无效");
            }
            return instance;
        }
        if (activity == null) {
            if (viewListener != null) {
                viewListener.onSpotShowFailed(this.spotId,
                        11,
                        "广告未添加布局容器");
            }
            return instance;
        }
        requestMulAd();
        return instance;
    }

    /**
     * 请求广告数据
     */
    @Override
    public void getAdData() {
        MulAdData.DataBean dataBean = null;
        MulAdData.DataBean dataBean1 = null;
        // These checks run again because network callbacks re-enter this method; a missing
        // activity here gives code 19, not the 11 from the show methods.
        if (activity == null) {
            if (viewListener != null) {
                viewListener.onSpotShowFailed(spotId, 19, "Context is NUll,检查上下文对象");
            }
            return;
        }
        if (TextUtils.isEmpty(spotId)) {
            if (viewListener != null) {
                viewListener.onSpotShowFailed(spotId,
                        10,
                        "广告位ID无效");
            }
            return;
        }
        // When the current list is missing or used up, the method returns without calling the
        // listener; the end-of-list report comes from the isLastRequest check below.
        if (useSlotData) {
            if (slotDataList == null || dataList == null) {
                return;
            }
            if (slotDataIndex < slotDataList.size()) {
                dataBean = slotDataList.get(slotDataIndex);
                // Slot adapters also receive the main entry that caused the slot fetch, e.g. after
                // a "mammut" at main index 1 moved dataIndex to 2, this reads dataList.get(1).
                dataBean1 = dataList.get(dataIndex - 1);
            } else {
                return;
            }
        } else {
            if (dataList == null) {
                return;
            }
            if (dataIndex < dataList.size()) {
                dataBean = dataList.get(dataIndex);
            } else {
                return;
            }
        }
        if (dataBean != null) {
            if (viewManager != null) {
                viewManager.onDestroy();
                viewManager = null;
            }
            boolean adapterExpected = true;
            // Slot entries are matched by numeric sdk id and main entries by sdk name, which is
            // why most cases list both forms, such as "gdt" and "40".
            switch (useSlotData ? dataBean.getSdkid() : dataBean.getSdkname()) {
                case "jd":
                case "191":
                    // Catching Throwable also covers Errors, not only exceptions, so a failure
                    // while building any adapter leaves viewManager null and the walk goes on to
                    // the next entry.
                    try {
                        viewManager = new JdAdViewManager(activity, useSlotData, dataBean, dataBean1);
                    } catch (RuntimeException e) {
                        //创建的过程中出现了异常（空指针，你数组越界了。等等。）
                        Log.e(TAG, "EvvitraTcViewUtils not find:" + e.toString());
                    } catch (Throwable t) {
                        Log.e(TAG, "EvvitraTcViewUtils not find:" + t.toString());
                    }
                    break;
                case "oneway":
                case "200":
                    try {
                        viewManager = new OnewayAdViewManager(activity, useSlotData, dataBean, dataBean1);
                    } catch (RuntimeException e) {
                        //创建的过程中出现了异常（空指针，你数组越界了。等等。）
                        Log.e(TAG, "EvvitraTcViewUtils not find:" + e.toString());
                    } catch (Throwable t) {
                        Log.e(TAG, "EvvitraTcViewUtils not find:" + t.toString());
                    }
                    break;
                case "baidu":
                    try {
                        viewManager = new EvvitraBDViewUtils(activity, dataBean);
                    } catch (RuntimeException e) {
                        //创建的过程中出现了异常（空指针，你数组越界了。等等。）
                        Log.e(TAG, "EvvitraBDViewUtils not find:" + e.toString());
                    } catch (Throwable t) {
                        Log.e(TAG, "EvvitraBDViewUtils not find:" + t.toString());
                    }
                    break;
                case "csj":
                    try {
                        viewManager = new EvvitraTtViewUtils(activity, dataBean);
                    } catch (RuntimeException e) {
                        //创建的过程中出现了异常（空指针，你数组越界了。等等。）
                        Log.e(TAG, "EvvitraTtViewUtils not find:" + e.toString());
                    } catch (Throwable t) {
                        Log.e(TAG, "EvvitraTtViewUtils not find:" + t.toString());
                    }
                    break;
                case "gdt":
                case "40":
                    try {
                        viewManager = new EvvitraGdtViewUtils(activity, useSlotData, dataBean, dataBean1);
                    } catch (RuntimeException e) {
                        //创建的过程中出现了异常（空指针，你数组越界了。等等。）
                        Log.e(TAG, "EvvitraGdtViewUtils not find:" + e.toString());
                    } catch (Throwable t) {
                        Log.e(TAG, "EvvitraGdtViewUtils not find:" + t.toString());
                    }
                    break;
                case "0":
                case "vl":
                    try {
                        viewManager = new EvvitraViewUtils(activity, useSlotData, dataBean, dataBean1,
                                adScalingModel);
                    } catch (RuntimeException e) {
                        //创建的过程中出现了异常（空指针，你数组越界了。等等。）
                        Log.e(TAG, "EvvitraViewUtils not find:" + e.toString());
                    } catch (Throwable t) {
                        Log.e(TAG, "EvvitraViewUtils not find:" + t.toString());
                    }
                    break;
                case "mammut":
                    // No adapter is built for this entry; requestSlotAd takes over, and its
                    // callback calls getAdData again, so the fallback below must not also run.
                    adapterExpected = false;
                    requestSlotAd(dataBean);
                    break;
                case "inmobi":
                    try {
                        viewManager = new EvvitraIMBViewUtils(activity, dataBean);
                    } catch (RuntimeException e) {
                        //创建的过程中出现了异常（空指针，你数组越界了。等等。）
                        Log.e(TAG, "EvvitraIMBViewUtils not find:" + e.toString());
                    } catch (Throwable t) {
                        Log.e(TAG, "EvvitraIMBViewUtils not find:" + t.toString());
                    }
                    break;
                case "mintegral":
                case "171":
                    try {
                        viewManager = new EvvitraBirdViewUtils(activity, useSlotData, dataBean, dataBean1);
                    } catch (RuntimeException e) {
                        //创建的过程中出现了异常（空指针，你数组越界了。等等。）
                        Log.e(TAG, "EvvitraBirdViewUtils not find:" + e.toString());
                    } catch (Throwable t) {
                        Log.e(TAG, "EvvitraBirdViewUtils not find:" + t.toString());
                    }
                    break;
                case "173":
                    try {
                        viewManager = new EvvitraTcViewUtils(activity, useSlotData, dataBean, dataBean1);
                    } catch (RuntimeException e) {
                        //创建的过程中出现了异常（空指针，你数组越界了。等等。）
                        Log.e(TAG, "EvvitraTcViewUtils not find:" + e.toString());
                    } catch (Throwable t) {
                        Log.e(TAG, "EvvitraTcViewUtils not find:" + t.toString());
                    }
                    break;
                default:
                    // An id with no adapter here is passed over like an adapter that failed.
                    break;
            }
            // The index moves on whether or not an adapter was built, so a failing entry is never
            // tried twice.
            if (useSlotData) {
                this.slotDataIndex++;
            } else {
                this.dataIndex++;
            }
            if (viewManager != null) {
                // The manager hands itself to the adapter along with the requested image size, so
                // the adapter gets an object whose getAdData and isLastRequest continue this walk.
                viewManager.getBaseSpot(this, imageAcceptedWidth, imageAcceptedHeight, viewListener);
            } else if (adapterExpected) {
                // Each failed entry recurses once, so a list of n entries that all fail nests up
                // to n calls before error 102 is reported.
                if (isLastRequest()) {
                    RequestListenerUtil.setRequestListenerError(spotId, 102, "暂无广告", viewListener);
                } else {
                    getAdData();
                }
            }
        }
    }

    /**
     * 请求广告位
     */
    private void requestMulAd() {
        // Only onSuccess and onFail are overrides; onResult is a helper that gets a null result
        // only when onSuccess is passed null, and in that case nothing is reported.
        EvvitraNetCallBack mulAdEvvitraNetCallBack = new EvvitraNetCallBack() {
            public void onResult(MulAdData data) {
                if (data != null) {
                    switch (data.getStatus()) {
                        // Status 0 stores the list and starts the walk at dataIndex, which the
                        // show methods reset to 0.
                        case 0:
                            dataList = data.getData();
                            getAdData();
                            break;
                        case 2:
                            if (viewListener != null) {
                                viewListener.onSpotShowFailed(spotId,
                                        21, "参数检查不通过，或广告位不是SDK对接");
                            }
                            break;
                        case 1:
                            if (viewListener != null) {
                                viewListener.onSpotShowFailed(spotId,
                                        20, "没有配置发送列表");
                            }
                            break;
                        default:
                            // Inside this branch data is never null, so an unknown status is
                            // reported with the status itself as code and its digits as the
                            // message, e.g. status 5 gives code 5 and message "5".
                            int errorStatus = 102;
                            String errorMsg = "暂无广告";
                            if (data != null) {
                                errorStatus = data.getStatus();
                                errorMsg = data.getStatus() + "";
                            }
                            RequestListenerUtil.setRequestListenerError(spotId,
                                    errorStatus, errorMsg + "", viewListener);
                            break;
                    }
                }
            }

            @Override
            public void onSuccess(Object mulAdData) {
                onResult((MulAdData) mulAdData);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                RequestListenerUtil.setRequestListenerError(spotId,
                        errorCode, errorMsg, viewListener);
            }
        };
        // The main request uses the app id from EvvitraBaseADManager, while requestSlotAd sends
        // the entry's own app id with different flag values.
        EvvitraHttpUtil.loadMulAd(activity,
                false,
                spotId, EvvitraBaseADManager.getInstance().getAppId(),
                1, MulAdData.class, mulAdEvvitraNetCallBack);
    }

    /**
     * 请求次广告位数据
     */
    private void requestSlotAd(MulAdData.DataBean data) {
        // An entry needs both a slot id and an app id; without them the listener gets
        // onSpotRequestFailed, not onSpotShowFailed, and getAdData is not called again, so the
        // walk stops here.
        if (data != null
                && !TextUtils.isEmpty(data.getSlotid())
                && !TextUtils.isEmpty(data.getAppid())) {
            String adSpotId = data.getSlotid();
            String appId = data.getAppid();
            EvvitraNetCallBack mulAdEvvitraNetCallBack = new EvvitraNetCallBack() {
                public void onResult(MulAdData data) {
                    if (data != null) {
                        // A non-zero status, a null result or a network failure all fall back to
                        // the main list: useSlotData stays unchanged and getAdData reads dataList
                        // at dataIndex.
                        if (data.getStatus() != 0) {
                            getAdData();
                        } else {
                            slotDataList = data.getData();
                            // An empty or null slot list leaves slot mode off; if the main list is
                            // also used up, 102 is reported here, because getAdData would return
                            // without calling the listener.
                            useSlotData = slotDataList != null && !slotDataList.isEmpty();
                            if (!useSlotData && AdListPosition.isExhausted(dataList, dataIndex)) {
                                RequestListenerUtil.setRequestListenerError(spotId, 102, "暂无广告", viewListener);
                                return;
                            }
                            getAdData();
                        }
                    } else {
                        getAdData();
                    }
                }

                @Override
                public void onSuccess(Object mulAdData) {
                    onResult((MulAdData) mulAdData);
                }

                @Override
                public void onFail(int errorCode, String errorMsg) {
                    getAdData();
                }
            };
            EvvitraHttpUtil.loadMulAd(activity, true, adSpotId, appId, 0, MulAdData.class, mulAdEvvitraNetCallBack);
        } else {
            if (viewListener != null) {
                viewListener.onSpotRequestFailed(spotId,
                        10,
                        "广告位ID无效");
            }
        }
    }

    /**
     * 是否是最后一次请求
     */
    @Override
    public boolean isLastRequest() {
        // isExhausted is true when the list is used up, so hasMore and hasSlotMore mean "no more
        // entries". This method changes state as well as answering.
        boolean hasMore = AdListPosition.isExhausted(dataList, dataIndex);
        // hasSlotMore is computed in both modes but read only in slot mode.
        boolean hasSlotMore = AdListPosition.isExhausted(slotDataList, slotDataIndex);
        // Worked case: slot list size 2 with slotDataIndex 2, main list size 3 with dataIndex 2.
        // The slot list is used up but the main list is not, so slot mode ends, slotDataIndex goes
        // back to 0, false is returned, and the next getAdData reads dataList.get(2).
        if (useSlotData) {
            if (hasSlotMore) {
                if (hasMore) {
                    return true;
                } else {
                    useSlotData = false;
                    slotDataIndex = 0;
                }
            }
        } else {
            if (hasMore) {
                return true;
            }
        }
        return false;
    }

    /**
     * 释放资源
     */
    public void onDestroy() {
        // The adapter is destroyed before the lists are cleared, and clear() empties the list
        // objects taken from the response as well as dropping the references.
        if (viewManager != null) {
            viewManager.onDestroy();
            viewManager = null;
        }
        if (viewListener != null) {
            viewListener = null;
        }
        if (dataList != null) {
            dataList.clear();
            dataList = null;
        }
        if (slotDataList != null) {
            slotDataList.clear();
            slotDataList = null;
        }
        // After this, every method that returns instance returns null until initSpot runs again.
        instance = null;
    }

    /**
     * Neither lifecycle method forwards anything to viewManager; their bodies are empty.
     */
    public void onResume() {

    }

    public void onPause() {

    }

    /**
     * Only the EvvitraViewUtils branch receives this value.
     */
    public SpotManager setAdScalingModel(int adScalingModel) {
        // It is read when getAdData builds an adapter, so it must be set before the request's
        // result arrives; calling it before showSpotView ensures that.
        this.adScalingModel = adScalingModel;
        return instance;
    }

    /**
     * Both values default to 0 and go unchanged to getBaseSpot for every adapter, including ones
     * built from the slot list.
     */
    public SpotManager setImageAcceptedSize(int width, int height) {
        this.imageAcceptedWidth = width;
        this.imageAcceptedHeight = height;
        return instance;
    }
}
