/*
 * Runs a native-ad waterfall for one placement. showNativeView or showNativeScene resets the
 * cursors and fetches a primary list of ad-source entries. getAdData then walks that list,
 * building one network adapter per entry until an adapter is created. A "mammut" entry fetches a
 * secondary list from the network and walks it before going back to the primary list. dataIndex,
 * secondDataIndex and isSecondary are the shared cursor state, read and changed by getAdData,
 * isLastRequest and both fetch callbacks.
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

/**
 * 原生广告管理类(外部渲染)
 */
public class NativeManagerSelfRender extends EvvitraMultiManager {

    private static final String TAG = "NativeManagerSelfRender";
    private EvvitraNativeViewListener<NativeFeedsData> listener;//相关接口返回
    private String placeId;//广告位id
    private Activity activity;//上下文对象
    private EvvitraBaseViewManager adManager;//具体原生广告管理器
    private int imageWidth;//接受图片可接受宽度
    private int imageHeight;//接受图片可接受高度
    private List<MulAdData.DataBean> dataList;//传递的广告返回列表数据
    private List<MulAdData.DataBean> secondDataList;//二级瀑布流数据
    /**
     * While isSecondary is true, dataIndex does not move, so dataList.get(dataIndex - 1) returns
     * the same primary entry for every secondary adapter.
     */
    private int dataIndex = 0;//请求下一次广告就+1,失败等因素也+1
    private int secondDataIndex = 0;//请求下下一次广告就+1,失败等因素也+1
    private boolean isSecondary = false;//是否是二级瀑布流
    private NativeAdStatusChangeListener statusListener;//广告状态监听

    /**
     * Each call returns a new object. Setters return the object they are called on.
     */
    public synchronized static NativeManagerSelfRender initNative() {
        return new NativeManagerSelfRender();
    }


    /**
     * Takes the entry at the active cursor, advances that cursor, and starts an adapter for it. If
     * no adapter is built, it calls itself again, so entries are tried in order until one starts
     * or the lists run out.
     */
    @Override
    public void getAdData() {
        // Both early exits report through onNativeShowFailed, not onNativeRequestFailed, and leave
        // the cursors unchanged.
        if (activity == null) {//如果上下文为空,不进行下一步操作
            if (listener != null) {
                listener.onNativeShowFailed(placeId, 19, "Context is NUll,检查上下文对象");
            }
            return;
        }
        if (TextUtils.isEmpty(placeId)) {
            if (listener != null) {
                listener.onNativeShowFailed(placeId, 10, "广告位ID无效");
            }
            return;
        }

        // lastBean stays null on the primary path, so only adapters built for secondary entries
        // receive a primary entry.
        MulAdData.DataBean lastBean = null;
        MulAdData.DataBean currentBean = null;
        // Cleared only for "mammut", whose network callbacks continue the waterfall instead of
        // this method.
        boolean adapterExpected = true;
        // When the secondary list is null or used up the primary list continues. When the primary
        // list is null or used up the listener is told.
        if (isSecondary) {
            // 处理二级级瀑布流相关逻辑
            // 首先检查二级瀑布流数据列表是否为null
            // 然后检查当前索引是否超出列表大小
            if (secondDataList == null || secondDataIndex >= secondDataList.size()) {
                // Going back to the primary list resumes at dataIndex, the entry after the one
                // that opened the secondary list. Because secondDataIndex is reset, the next
                // secondary list starts from 0.
                isSecondary = false;
                secondDataIndex = 0;
                getAdData();
                return;
            }

            // 获取当前二级瀑布流数据
            currentBean = secondDataList.get(secondDataIndex);

            // 获取二级瀑布流的上一个数据
            lastBean = dataList.get(dataIndex - 1);
        } else {
            // 处理非二级瀑布流（常规瀑布流）逻辑
            if (dataList == null || dataIndex >= dataList.size()) {
                // Sends error 102 once both lists are used up. A null primary list also ends here.
                RequestListenerUtil.setRequestListenerError(placeId, 102, "暂无广告", listener);
                return;
            }

            // 获取当前瀑布流数据
            currentBean = dataList.get(dataIndex);
        }

        if (currentBean != null) {
            // 清空原有数据
            if (null != adManager) {
                adManager.onDestroy();
                adManager = null;
            }
            // Secondary entries are matched by numeric sdk id and primary entries by sdk name. For
            // example, a secondary entry with sdkid "40" and a primary entry named "gdt" both
            // build EvvitraGdtViewUtils.
            switch ((isSecondary ? currentBean.getSdkid() : currentBean.getSdkname())) {
                case "0"://v联
                case "vl":
                    // A missing adapter class or a failing constructor is logged. adManager
                    // stays null and the next entry is tried.
                    try {
                        adManager = new EvvitraViewUtils(activity, isSecondary, currentBean, lastBean, 4097);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(TAG, "EvvitraViewUtils not find:" + e.toString());
                    }
                    break;
                case "40":
                case "gdt"://广点通
                    try {
                        adManager = new EvvitraGdtViewUtils(activity, isSecondary, currentBean, lastBean);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraGdtViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(TAG, "EvvitraGdtViewUtils not find:" + e.toString());
                    }
                    break;
                case "145":
                case "ks":
                    try {
                        adManager = new EvvitraKsViewUtils(activity, isSecondary, currentBean, lastBean);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraKsViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(TAG, "EvvitraKsViewUtils not find:" + e.toString());
                    }
                    break;
                case "mammut"://二级瀑布流
                    // A secondary list found inside a secondary list is requested the same way.
                    requestSecondaryAd(currentBean);
                    adapterExpected = false;
                    break;
                case "csj":
                    try {
                        // This adapter, like the InMobi and Baidu adapters, is built without
                        // isSecondary or lastBean.
                        adManager = new EvvitraTtViewUtils(activity, currentBean);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraTtViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(TAG, "EvvitraTtViewUtils not find:" + e.toString());
                    }
                    break;
                case "mintegral":
                case "171":
                    try {
                        adManager = new EvvitraBirdViewUtils(activity, isSecondary, currentBean, lastBean);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraBirdViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(TAG, "EvvitraBirdViewUtils not find:" + e.toString());
                    }
                    break;
                case "inmobi"://InMobi
                    try {
                        adManager = new EvvitraIMBViewUtils(activity, currentBean);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraIMBViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(TAG, "EvvitraIMBViewUtils not find:" + e.toString());
                    }
                    break;
                case "baidu":
                    try {
                        adManager = new EvvitraBDViewUtils(activity, currentBean);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraBDViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(TAG, "EvvitraBDViewUtils not find:" + e.toString());
                    }
                    break;
                default:
                    // An id with no adapter here is passed over like an adapter that failed.
                    break;
            }
            // The cursor moves before the adapter is asked for an ad. A later call to getAdData
            // therefore takes the next entry, not the same one again.
            if (isSecondary) {
                secondDataIndex++;
            } else {
                dataIndex++;
            }
            if (null != adManager) {
                // This object is passed to the adapter.
                adManager.getBaseNativeSelfRender(this, imageWidth, imageHeight, listener, statusListener);
            } else if (adapterExpected) {
                // Each skipped entry adds one level of recursion. A list of n failing entries
                // nests n calls before error 102 is reported.
                getAdData();
            }
        }
    }

    /**
     * Reports whether no entries remain, and may change state as it does so. When the secondary
     * list is used up but the primary is not, it switches back to the primary list and returns
     * false.
     */
    @Override
    public boolean isLastRequest() {
        boolean isNext = AdListPosition.isExhausted(dataList, dataIndex);//第一组数据是否已全部请求
        boolean isSecondNext = AdListPosition.isExhausted(secondDataList, secondDataIndex);//二级数据是否已全部请求
        if (isSecondary) {//如果在二级瀑布流了
            if (isSecondNext) {//二级已请求完
                // For example, with secondary [a, b] at index 2 and primary [x, mammut, y] at
                // index 2, this branch sets isSecondary false and returns false. The next
                // getAdData call then takes y.
                if (isNext) {
                    return true;//两组都已请求完
                }
                //回到一级瀑布流,二级指针归0
                isSecondary = false;
                secondDataIndex = 0;
            }
            return false;
        } else {
            return isNext;//第一组是否请求完
        }
    }

    /**
     * After this call, activity is null, so getAdData stops at its first check. Because listener
     * is also null, that stop reports nothing.
     */
    public void onDestroy() {
        if (null != adManager) {
            adManager.onDestroy();
            adManager = null;
        }
        if (listener != null) {
            listener = null;
        }
        activity = null;
        if (dataList != null) {
            dataList.clear();
            dataList = null;
        }
        if (secondDataList != null) {
            secondDataList.clear();
            secondDataList = null;
        }
        if (dataList != null) {
            dataList.clear();
            dataList = null;
        }
        if (secondDataList != null) {
            secondDataList.clear();
            secondDataList = null;
        }
    }

    /**
     * 传递多少宽,多少高image
     *
     * @param imageWidth  宽
     * @param imageHeight 高
     */
    public NativeManagerSelfRender setImageAcceptedSize(int imageWidth, int imageHeight) {
        // Each adapter receives these values in getBaseNativeSelfRender. If the setter is never
        // called, both are 0.
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        return this;
    }

    /**
     * 传递广告信息监听(该接口适用于当广告的状态改变时监听)
     *
     * @param nativeAdStatusChangeListener 广告监听
     */
    public NativeManagerSelfRender setNativeAdStatusChangeListener(NativeAdStatusChangeListener nativeAdStatusChangeListener) {
        // Passed to every adapter started after this call. Adapters already running keep the
        // listener they were given.
        this.statusListener = nativeAdStatusChangeListener;
        return this;
    }

    /**
     * Same as showNativeView, except that the id first goes through checkRule with
     * HttpMethodType.MA and 3. An empty result is reported with the id the caller passed in.
     */
    public NativeManagerSelfRender showNativeScene(Activity act, String placeID, EvvitraNativeViewListener<NativeFeedsData> listener) {
        // Resetting all three cursors lets one instance be reused for a new request without
        // resuming a previous waterfall.
        dataIndex = 0;
        secondDataIndex = 0;
        isSecondary = false;
        this.activity = act;//上下文
        this.listener = listener;//监听
        this.placeId = EvvitraBaseADManager.getInstance().checkRule(placeID, EvvitraBaseADManager.HttpMethodType.MA, 3);//规则id判断
        if (TextUtils.isEmpty(placeId)) {
            if (listener != null) {
                listener.onNativeRequestFailed(placeID, 10, "广告位ID无效");
            }
            return this;
        }
        // 请求广告数据
        requestAdList();
        return this;
    }

    /**
     * 展示
     *
     * @param activity {@link Activity} 上下文对象
     * @param placeID  {@link String}请求广告id
     * @param listener {@link EvvitraNativeViewListener} 监听
     */
    public NativeManagerSelfRender showNativeView(Activity activity, String placeID, EvvitraNativeViewListener<NativeFeedsData> listener) {
        dataIndex = 0;
        secondDataIndex = 0;
        isSecondary = false;
        this.activity = activity;//上下文
        this.listener = listener;//监听
        // Used as given, with no checkRule step.
        this.placeId = placeID;//广告id
        if (TextUtils.isEmpty(placeId)) {
            if (listener != null) {
                listener.onNativeRequestFailed(placeID, 10, "广告位ID无效");
            }
            return this;
        }
        // 请求广告数据
        requestAdList();
        return this;
    }

    /**
     * 请求一级瀑布流
     */
    private void requestAdList() {
        // 初始化请求数据
        EvvitraHttpUtil.loadMulAd(activity, false, placeId, EvvitraBaseADManager.getInstance().getAppId(), 3, MulAdData.class, new EvvitraNetCallBack() {
            @Override
            public void onSuccess(Object at) {
                // The callback runs getAdData on this instance, so the cursors reset by the caller
                // decide where the waterfall starts.
                MulAdData evvitraAdapterADConfigBean = (MulAdData) at;
                if (null != evvitraAdapterADConfigBean) {
                    switch (evvitraAdapterADConfigBean.getStatus()) {
                        case 0://广告请求成功
                            // Stores the new list and starts the waterfall. If the response holds
                            // no entries, getAdData reports error 102.
                            dataList = evvitraAdapterADConfigBean.getData();
                            getAdData();//获取广告(数据都是有可能多组,
                            break;
                        case 1://没有配置发送列表
                            if (null != listener) {
                                listener.onNativeShowFailed(placeId, 20, "没有配置发送列表");
                            }
                            break;
                        case 2://参数检查不通过
                            if (null != listener) {
                                listener.onNativeShowFailed(placeId, 21, "参数检查不通过，或广告位不是SDK对接");
                            }
                            break;
                        default:
                            // Any other status is passed on as the error code, with the status
                            // number as text for the message.
                            RequestListenerUtil.setRequestListenerError(placeId, evvitraAdapterADConfigBean == null ? 102 : evvitraAdapterADConfigBean.getStatus(),
                                    evvitraAdapterADConfigBean == null ? "暂无广告" : evvitraAdapterADConfigBean.getStatus() + "", listener);
                            break;
                    }
                }
            }

            @Override
            public void onFail(int evvitraAdapterADConfigBean, String errorMessage) {
                // The code and message from the transport are passed through unchanged.
                RequestListenerUtil.setRequestListenerError(placeId, evvitraAdapterADConfigBean, errorMessage, listener);
            }
        });
    }

    /**
     * 请求二级瀑布流
     */
    private void requestSecondaryAd(MulAdData.DataBean currentBean) {
        // The secondary list is fetched with the entry's own slot id and app id, not the placement
        // id, so both must be non-empty.
        if (currentBean != null && !TextUtils.isEmpty(currentBean.getSlotid()) && !TextUtils.isEmpty(currentBean.getAppid())) {
            String slotid = currentBean.getSlotid();
            String appid = currentBean.getAppid();

            // Any outcome other than status 0, including a null body or a failure, calls getAdData
            // with isSecondary still false. That continues the primary list after the "mammut"
            // entry.
            EvvitraHttpUtil.loadMulAd(activity, true, slotid, appid, 0, MulAdData.class, new EvvitraNetCallBack() {
                @Override
                public void onSuccess(Object at) {
                    MulAdData secondMulAdData = (MulAdData) at;
                    if (null != secondMulAdData) {
                        switch (secondMulAdData.getStatus()) {
                            case 0://get广告请求成功
                                secondDataList = secondMulAdData.getData();//存储二级瀑布流列表
                                // Set only after the list is stored, so getAdData reads the new
                                // list starting from secondDataIndex.
                                isSecondary = true;//显示二级瀑布流
                                getAdData();//获取广告
                                break;
                            default:
                                getAdData();//获取一组数据
                                break;
                        }
                    } else {
                        //请求下一个sdk
                        getAdData();//获取一组数据
                    }
                }

                @Override
                public void onFail(int at, String evvitraAdapterADConfigBean) {
                    //请求下一个sdKad
                    getAdData();//获取一组数据
                }
            });
        } else {
            // The waterfall is not continued here. The request ends with error 10 even if primary
            // entries remain.
            if (null != listener) {
                listener.onNativeRequestFailed(placeId, 10, "广告位ID无效");
            }
        }
    }
}
