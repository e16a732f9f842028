/*
 * Runs a fallback chain of ad sources for one feed placement. getContentView fetches the ordered
 * source list, and getAdData walks it one entry at a time: each entry either gets a view adapter
 * or, for "mammut", triggers a second request whose result becomes a nested extra group. The
 * cursor state (adIndex, extraIndex, isUseExtraList) is shared by getAdData, isLastRequest and the
 * network callbacks, which all read and advance it, so getContentView must run first to reset it
 * and load adList. When an entry yields no adapter, isLastRequest decides between reporting code
 * 102 and recursing to the next entry, and it returns to the primary list when the extra group
 * runs out. onDestroy releases the adapter, the lists, the listener and the static instance.
 */
package evvitra.cn.manager.content;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import evvitra.cn.base.core.EvvitraBaseADManager;
import evvitra.cn.base.mananger.EvvitraBaseViewManager;
import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.RequestListenerUtil;
import evvitra.cn.inter.EvvitraMultiManager;
import evvitra.cn.inter.content.EvvitraContentViewListener;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.ks.EvvitraKsViewUtils;
import evvitra.cn.manager.util.AdListPosition;

/**
 * 信息流广告功能实现封装类
 */
public class ContentOpenManager extends EvvitraMultiManager {
    private final static String TAG = ContentOpenManager.class.getSimpleName();
    /**
     * Holds the object built by the latest initContent call. getContentView returns this field
     * rather than this.
     */
    private static ContentOpenManager instance;
    /**
     * 广告位
     */
    private String adSpaceId;
    /**
     * context
     */
    private Activity activity;
    /**
     * Adapter for the entry currently loading; getAdData destroys it before building the next one,
     * so only one adapter is live at a time.
     */
    private EvvitraBaseViewManager viewManager;
    private EvvitraContentViewListener listener;
    /**
     * Primary source list from the placement response; adIndex is the position of the next entry
     * to try, so adIndex - 1 is the entry consumed most recently.
     */
    private List<MulAdData.DataBean> adList;
    /**
     * Extra group filled by a "mammut" slot request; extraIndex is the next entry to try in it,
     * and it is rewound to 0 when isLastRequest falls back to the primary list.
     */
    private List<MulAdData.DataBean> extraAdList;
    private int adIndex = 0;
    private int extraIndex = 0;
    /**
     * 是否启用二级组
     */
    private boolean isUseExtraList = false;

    /**
     * 初始化
     */
    public static synchronized ContentOpenManager initContent() {
        // Each call replaces the static instance with a fresh object, so cursor state from an
        // earlier object is not carried over.
        instance = new ContentOpenManager();
        return instance;
    }

    /**
     * 获取当前广告List
     */
    @Override
    public void getAdData() {
        // The guards run in this order: a null activity reports code 19 before an empty placement
        // id reports code 10, and each ends the walk.
        if (activity == null) {
            if (listener != null) {
                listener.onContentRequestFailed(adSpaceId, 19, "Context is NUll,检查上下文对象");
            }
            return;
        }
        if (TextUtils.isEmpty(adSpaceId)) {
            if (listener != null) {
                listener.onContentRequestFailed(adSpaceId, 10, "广告位ID无效");
            }
            return;
        }
        // Running past the end of the active list returns without any callback; the fallback at
        // the bottom of this method checks isLastRequest before recursing. Extra mode also needs
        // adList, because the parent entry is read from it.
        if (isUseExtraList) {
            if (extraAdList == null || extraIndex >= extraAdList.size() || adList == null) {
                return;
            }
        } else {
            if (adList == null || adIndex >= adList.size()) {
                return;
            }
        }
        MulAdData.DataBean currentAd = null;
        MulAdData.DataBean parentAdData = null;
        if (isUseExtraList) {
            currentAd = extraAdList.get(extraIndex);
            // adIndex already points past the primary entry consumed most recently, so adIndex - 1
            // is that entry, and the adapter receives it as the parent of the extra entry.
            parentAdData = adList.get(adIndex - 1);
        } else {
            currentAd = adList.get(adIndex);
        }
        if (currentAd != null) {//currentAd不为空
            if (viewManager != null) {//当前广告类型加载不为空，则销毁
                viewManager.onDestroy();
                viewManager = null;
            }
            // Extra-group entries are keyed by getSdkid and primary entries by getSdkname, and
            // both feed the same switch, so "145" and "ks" reach one adapter.
            String sdkname = "";
            if (isUseExtraList) {
                sdkname = currentAd.getSdkid();
            } else {
                sdkname = currentAd.getSdkname();
            }
            // Only "mammut" clears adapterExpected, because its slot request callback resumes the
            // walk itself, and the fallback below must not advance it a second time.
            boolean adapterExpected = true;
            switch (sdkname) {
                case "mammut":
                    adapterExpected = false;
                    requestSlotAd(currentAd);
                    break;
                case "145":
                case "ks":
                    //ks 145是扩展组
                    try {
                        // Catching Throwable also covers the Error thrown when the ks classes are
                        // not packaged. viewManager then stays null and the next entry is tried.
                        viewManager = new EvvitraKsViewUtils(activity, isUseExtraList, currentAd, parentAdData);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraKsViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(TAG, "EvvitraKsViewUtils not find:" + e.toString());
                    }
                    break;
                default:
                    // An id with no adapter here is passed over like an adapter that failed.
                    break;
            }
            // The cursor advances before the adapter loads, so any later getAdData call, whether
            // from the fallback below or through this manager, picks the following entry.
            if (isUseExtraList) {
                extraIndex += 1;
            } else {
                adIndex += 1;
            }
            if (viewManager != null) {
                // The adapter receives this manager, whose getAdData and isLastRequest continue
                // the walk, together with the caller's listener.
                viewManager.loadBaseContent(this, listener);
            } else if (adapterExpected) {
                // Example: with adList ["x", "ks"], "x" has no adapter and adIndex becomes 1.
                // Unless isLastRequest reports the end, the recursive call builds the ks adapter
                // for entry 1. Recursion depth is bounded by the number of entries left.
                if (isLastRequest()) {
                    RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告", listener);
                } else {
                    getAdData();
                }
            }
        }
    }

    /**
     * 信息流获取广告方法
     *
     * @param adSpaceId 广告位ID
     * @param listener  监听类
     */
    public ContentOpenManager getContentView(Activity activity, String adSpaceId, EvvitraContentViewListener listener) {
        // Resetting the cursor and the extra-group flag makes a reused object restart at the first
        // primary entry. The old adapter reference is dropped without calling its onDestroy.
        adIndex = 0;
        extraIndex = 0;
        isUseExtraList = false;
        this.activity = activity;
        // The id is replaced by checkRule's result. An empty result fails with code 10, and that
        // failure callback carries the caller's original id.
        this.adSpaceId = EvvitraBaseADManager.getInstance().checkRule(adSpaceId, EvvitraBaseADManager.HttpMethodType.MA, 17);
        this.listener = listener;
        if (viewManager != null) {
            viewManager = null;
        }
        if (TextUtils.isEmpty(this.adSpaceId)) {
            if (listener != null) {
                listener.onContentRequestFailed(adSpaceId, 10, "广告位ID无效");
            }
            return instance;
        }
        // Results arrive through this callback. Status 0 stores the list and starts the walk at
        // adIndex 0, while statuses 1 and 2 map to codes 20 and 21.
        EvvitraHttpUtil.loadMulAd(activity, false, this.adSpaceId, EvvitraBaseADManager.getInstance().getAppId(), 17, MulAdData.class, new EvvitraNetCallBack<MulAdData>() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                AppUtil.log(TAG, "onFail" + errorCode + "++" + errorMsg);
                //错误后，处理
                RequestListenerUtil.setRequestListenerError(ContentOpenManager.this.adSpaceId, errorCode, errorMsg, listener);
            }

            @Override
            public void onSuccess(MulAdData mulAdData) {
                if (mulAdData != null) {
                    AppUtil.log(TAG, "onSuccess" + mulAdData.getStatus());
                    //成功
                    switch (mulAdData.getStatus()) {
                        case 0://有广告数量，正常请求广告
                            adList = mulAdData.getData();//设置广告列表
                            getAdData();//请求广告列表数据
                            break;
                        case 1://没有配置发送列表
                            if (listener != null) {
                                listener.onContentRequestFailed(ContentOpenManager.this.adSpaceId, 20, "没有配置发送列表");
                            }
                            break;
                        case 2://参数检查不通过，或广告位不是SDK对接
                            if (listener != null) {
                                listener.onContentRequestFailed(ContentOpenManager.this.adSpaceId, 21, "参数检查不通过，或广告位不是SDK对接");
                            }
                            break;
                        // Any other status is passed on as both the code and the message text; for
                        // example, status 5 gives code 5 with the message "5".
                        default:
                            int errorCode = mulAdData == null ? 102 : mulAdData.getStatus();
                            String errorMsg = mulAdData == null ? "暂无广告" : "" + mulAdData.getStatus();
                            Log.e(TAG, "onSuccess errorCode" + errorCode + "++" + errorMsg);
                            //错误后，处理
                            RequestListenerUtil.setRequestListenerError(ContentOpenManager.this.adSpaceId, errorCode, errorMsg, listener);
                            break;
                    }
                }
            }
        });
        return instance;
    }

    /**
     * 是否最后广告
     */
    @Override
    public boolean isLastRequest() {
        // Besides answering, this changes state. When the extra group is used up but primary
        // entries remain, it turns the extra group off, rewinds extraIndex and returns false, so
        // the next getAdData resumes at adIndex. It returns true only when the active group is
        // exhausted and, in extra mode, the primary list is exhausted too, as judged by
        // AdListPosition.isExhausted.
        boolean isLastOne = AdListPosition.isExhausted(adList, adIndex);
        boolean isLastAdList = AdListPosition.isExhausted(extraAdList, extraIndex);
        if (isUseExtraList) {
            if (isLastAdList) {
                if (isLastOne) {
                    return true;
                }
                //重置外部渠道组
                isUseExtraList = false;
                extraIndex = 0;
            }
        } else {
            if (isLastOne) {
                return true;
            }
        }
        return false;
    }

    /**
     * 关闭窗口，释放对象
     */
    public void onDestroy() {
        // After this, a getAdData call finds adList null and returns without any callback, and the
        // static instance stays null until initContent runs again.
        if (listener != null) {
            listener = null;
        }
        if (viewManager != null) {
            viewManager.onDestroy();
            viewManager = null;
        }
        if (adList != null) {
            adList.clear();
            adList = null;
        }
        if (extraAdList != null) {
            extraAdList.clear();
            extraAdList = null;
        }
        if (instance != null) {
            instance = null;
        }
    }

    /*-----------------------------------------------美数相关---------------------------------------------------*/
    /**
     * 企业三方广告请求 美数sdkid=mammut
     *
     * @param dataBean 当前广告配置
     */
    private void requestSlotAd(MulAdData.DataBean dataBean) {
        // A slot id and an app id are both required. Otherwise the listener gets code 10, and
        // because adapterExpected was false for this entry, no further entry is tried.
        if (dataBean != null && !TextUtils.isEmpty(dataBean.getSlotid()) && !TextUtils.isEmpty(dataBean.getAppid())) {
            String slotid = dataBean.getSlotid();
            String appid = dataBean.getAppid();
            // The entry's slot id and app id are sent in place of this placement's own values.
            // Failure, a null result or a non-zero status falls back to getAdData, which continues
            // whichever list was active.
            EvvitraHttpUtil.loadMulAd(activity, true, slotid, appid, 17, MulAdData.class, new EvvitraNetCallBack<MulAdData>() {
                @Override
                public void onFail(int errorCode, String errorMsg) {
                    //调取正常广告列表
                    getAdData();
                }

                @Override
                public void onSuccess(MulAdData mulAdData) {
                    if (mulAdData != null) {
                        switch (mulAdData.getStatus()) {
                            case 0://有广告，正常请求
                                extraAdList = mulAdData.getData();
                                // An empty or missing extra group leaves primary mode on. If the
                                // primary list is also exhausted, the walk ends with code 102
                                // instead of calling getAdData, which would return silently past
                                // the end.
                                isUseExtraList = extraAdList != null && !extraAdList.isEmpty();//启用二级组操作
                                if (!isUseExtraList && AdListPosition.isExhausted(adList, adIndex)) {
                                    RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告", listener);
                                    return;
                                }
                                // With the extra group active, getAdData reads extraAdList at
                                // extraIndex, which is 0 after getContentView or after a fallback
                                // in isLastRequest.
                                getAdData();//请求二级组第一个数据
                                break;
                            default:
                                //调取正常广告列表
                                getAdData();
                                break;
                        }
                    } else {
                        //调取正常广告列表
                        getAdData();
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onContentRequestFailed(adSpaceId, 10, "广告位ID无效");
            }
        }
    }
}
