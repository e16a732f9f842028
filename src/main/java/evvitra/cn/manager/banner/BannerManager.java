/*
 * Runs a banner ad waterfall: a fetched list of ad-source entries is tried one at a time, and each
 * entry is mapped by name or id to an adapter that renders into the caller's container. Callers
 * set the container, image size and scaling through chained setters, then call showBannerScene or
 * showBannerView, which reset the indexes and call requestAdList; its response reaches
 * handleAdList, which starts getAdData. A "mammut" entry sends a second request whose entries
 * become a fallback list, and isLastRequest switches back to the main list once that list is used
 * up. The lists, indexes, mode flag and current adapter are fields shared across these
 * asynchronous callbacks.
 */
package evvitra.cn.manager.banner;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import cn.evvitra.tc.EvvitraTcViewUtils;

import jd.evvitra.adapter.JdAdViewManager;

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
import evvitra.cn.hy.EvvitraHyViewUtils;
import evvitra.cn.inm.EvvitraIMBViewUtils;
import evvitra.cn.inter.EvvitraMultiManager;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.banner.EvvitraBaseView;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.manager.util.AdListPosition;
import evvitra.cn.tt.EvvitraTtViewUtils;

/**
 * @Describe:Banner广告管理类
 */
public class BannerManager extends EvvitraMultiManager {
    private static final String logTag = "BannerManager";
    /**
     * Replaced on every initBanner call; the setters and show methods return this field rather
     * than the object they were called on.
     */
    private static BannerManager instance;
    /**
     * 广告位ID
     */
    private String adSpaceId;
    /**
     * Banner视图与容器
     */
    private EvvitraBaseView bannerView;
    /**
     * Adapter for the entry now being tried; it is destroyed or dropped before the next entry's
     * adapter is built.
     */
    private EvvitraBaseViewManager viewManager;
    private ViewGroup bannerContainer;
    /**
     * 列表和当前位置
     */
    private List<MulAdData.DataBean> dataList;
    /**
     * Entries from the secondary request started by a "mammut" entry; while useFallback is true,
     * getAdData reads from here instead of dataList.
     */
    private List<MulAdData.DataBean> fallbackDataList;
    /**
     * Each index points at the next entry to try and is advanced after every attempt, whether or
     * not an adapter was built.
     */
    private int dataIndex = 0;
    private int fallbackIndex = 0;
    /**
     * 是否使用兜底数据
     */
    private boolean useFallback = false;
    /**
     * WHAT:ACTIVITY
     * WHEN:SHOW
     */
    private Activity activity;
    /**
     * 视图回调
     */
    private EvvitraBannerViewListener listener;
    /**
     * banner 图片宽
     */
    private int imageWidth;
    /**
     * banner 图片高
     */
    private int imageHeight;
    /**
     * 广告缩放类型
     */
    private int adScalingModel;

    /**
     * Each call makes a new manager, so a reference kept from an earlier call will chain into the
     * newest one through the setters.
     */
    public static synchronized BannerManager initBanner() {
        instance = new BannerManager();
        return instance;
    }

    //获取广告数据
    @Override
    public void getAdData() {
        // Clears whatever the previous attempt rendered, so only the adapter chosen below can fill
        // the container.
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
        }
        if (activity == null) {
            if (listener != null) {
                listener.onBannerRequestFailed(adSpaceId, 19, "Context is NUll,检查上下文对象");
            }
            return;
        }
        if (TextUtils.isEmpty(adSpaceId)) {
            if (listener != null) {
                listener.onBannerRequestFailed(adSpaceId, 10, "广告位ID无效");
            }
            return;
        }
        MulAdData.DataBean dataBean = null;
        MulAdData.DataBean dataFallBackBean = null;
        if (useFallback) {
            // dataList must also be present because each fallback entry is paired with the main
            // entry that started the secondary request.
            if (fallbackDataList != null && fallbackIndex < fallbackDataList.size() && dataList != null) {
                dataBean = fallbackDataList.get(fallbackIndex);
                // dataIndex was already advanced past the "mammut" entry, so dataIndex - 1 is that
                // entry; for example, a "mammut" entry at index 2 leaves dataIndex at 3, and every
                // fallback entry is paired with dataList.get(2).
                dataFallBackBean = dataList.get(dataIndex - 1);
            } else {
                // A missing or used-up list ends this attempt here without calling the listener.
                return;
            }
        } else {
            if (dataList != null && dataIndex < dataList.size()) {
                dataBean = dataList.get(dataIndex);
            } else {
                return;
            }
        }
        //重置
        if (dataBean != null) {
            if (viewManager != null) {
                // The mintegral adapter is released without its onDestroy call; every other
                // adapter is destroyed first.
                if (viewManager instanceof EvvitraBirdViewUtils) {
                    viewManager = null;
                } else {
                    viewManager.onDestroy();
                    viewManager = null;
                }
            }
            // Cleared only for "mammut", whose result arrives asynchronously, so the retry-or-fail
            // step below must not run for it.
            boolean adapterExpected = true;
            // Fallback entries are matched by their sdk id and main entries by their sdk name,
            // which is why most cases list both a name and a number.
            switch (useFallback ? dataBean.getSdkid() : dataBean.getSdkname()) {
                case "baidu":
                case "87":
                    try {
                        // A constructor that throws leaves viewManager null, and that null is what
                        // makes the code below move on to the next entry.
                        viewManager = new EvvitraBDViewUtils(activity, dataBean);
                    } catch (RuntimeException eRunTime) {
                        Log.e(logTag, "EvvitraBDViewUtils not find:" + eRunTime.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraBDViewUtils not find:" + e.toString());
                    }
                    break;
                case "gdt":
                case "40":
                    try {
                        viewManager = new EvvitraGdtViewUtils(activity, useFallback, dataBean, dataFallBackBean);
                    } catch (RuntimeException eRunTime) {
                        Log.e(logTag, "EvvitraGdtViewUtils not find:" + eRunTime.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraGdtViewUtils not find:" + e.toString());
                    }
                    break;
                case "vl":
                case "0":
                    try {
                        viewManager = new EvvitraViewUtils(activity, useFallback, dataBean, dataFallBackBean, adScalingModel);
                    } catch (RuntimeException eRunTime) {
                        Log.e(logTag, "EvvitraViewUtils not find:" + eRunTime.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraViewUtils not find:" + e.toString());
                    }
                    break;
                case "jd":
                case "191":
                    try {
                        viewManager = new JdAdViewManager(activity, useFallback, dataBean, dataFallBackBean);
                    } catch (RuntimeException eRunTime) {
                        Log.e(logTag, "EvvitraTtViewUtils not find:" + eRunTime.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraTtViewUtils not find:" + e.toString());
                    }
                    break;
                case "csj":
                case "88":
                    try {
                        viewManager = new EvvitraTtViewUtils(activity, dataBean);
                    } catch (RuntimeException eRunTime) {
                        Log.e(logTag, "EvvitraTtViewUtils not find:" + eRunTime.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraTtViewUtils not find:" + e.toString());
                    }
                    break;
                case "153":
                    try {
                        viewManager = new EvvitraHyViewUtils(activity, useFallback, dataBean, dataFallBackBean);
                    } catch (RuntimeException eRunTime) {
                        Log.e(logTag, "EvvitraHyViewUtils not find:" + eRunTime.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraHyViewUtils not find:" + e.toString());
                    }
                    break;
                case "173":
                    try {
                        viewManager = new EvvitraTcViewUtils(activity, useFallback, dataBean, dataFallBackBean);
                    } catch (RuntimeException eRunTime) {
                        Log.e(logTag, "EvvitraTcViewUtils not find:" + eRunTime.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraTcViewUtils not find:" + e.toString());
                    }
                    break;
                case "inmobi":
                case "109":
                    try {
                        viewManager = new EvvitraIMBViewUtils(activity, dataBean);
                    } catch (RuntimeException eRunTime) {
                        Log.e(logTag, "EvvitraIMBViewUtils not find:" + eRunTime.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraIMBViewUtils not find:" + e.toString());
                    }
                    break;
                case "mintegral":
                case "171":
                    try {
                        viewManager = new EvvitraBirdViewUtils(activity, useFallback, dataBean, dataFallBackBean);
                    } catch (RuntimeException eRunTime) {
                        Log.e(logTag, "EvvitraBirdViewUtils not find:" + eRunTime.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraBirdViewUtils not find:" + e.toString());
                    }
                    break;
                case "mammut":
                    adapterExpected = false;
                    // The "mammut" entry is not rendered itself; the secondary request continues
                    // the waterfall from its callbacks.
                    requestSlotAd(dataBean);
                    break;
                default:
                    // An id with no adapter here is passed over like an adapter that failed.
                    break;
            }
            //调用展示
            if (useFallback) {
                // The index advances even when the constructor threw and viewManager stayed null.
                // In that case the next entry is tried, or failure is reported after the last one.
                fallbackIndex++;
            } else {
                dataIndex++;
            }
            // The adapter gets the static instance, the container, the requested image size and
            // the listener, and reports to the listener from there.
            if (viewManager != null) {
                viewManager.getBaseBannerView(bannerContainer, instance, imageWidth, imageHeight, listener);
            } else if (adapterExpected) {
                // Worked case: with three main entries where the first two fail to build,
                // dataIndex goes 0→1 and 1→2 through recursion, and the third is rendered; if it
                // also fails, isLastRequest ends the chain with code 102.
                if (isLastRequest()) {
                    RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告", listener);
                } else {
                    // isLastRequest may just have switched from the fallback list back to the main
                    // list, so this call can resume at dataIndex on the main list.
                    getAdData();
                }
            }
        }
    }

    //判断是否最后一个请求
    @Override
    public boolean isLastRequest() {
        // Both lists are checked up front, but the fallback result only matters in fallback mode.
        boolean mainFinished = AdListPosition.isExhausted(dataList, dataIndex);
        boolean fallbackFinished = AdListPosition.isExhausted(fallbackDataList, fallbackIndex);

        if (useFallback) {
            if (fallbackFinished) {
                // 兜底与主列表都已用完，则是最后一个请求
                if (mainFinished) {
                    return true;
                }
                // 兜底列表用完但主列表还有，则切换回主列表
                useFallback = false;
                fallbackIndex = 0; // 重置兜底索引
            }
            return false;
        }
        // 如果不是兜底模式，检查主列表是否已用完
        return mainFinished;
    }

    /**
     * Stops the current banner and adapter and clears both lists in place, which also empties the
     * list objects taken from the responses.
     */
    public void onDestroy() {
        if (bannerView != null) {
            bannerView.onDestroy();
            bannerView = null;
        }
        if (viewManager != null) {
            viewManager.onDestroy();
            viewManager = null;
        }
        if (listener != null) {
            listener = null;
        }
        if (dataList != null) {
            dataList.clear();
            dataList = null;
        }
        if (fallbackDataList != null) {
            fallbackDataList.clear();
            fallbackDataList = null;
        }
        if (instance != null) {
            // After this, the setters on any surviving reference return null because they return
            // the static field.
            instance = null;
        }
    }

    /**
     * References are dropped here without onDestroy, and the views are removed later by getAdData.
     */
    private void requestAdList() {
        if (bannerView != null) {
            bannerView = null;
        }
        if (viewManager != null) {
            viewManager = null;
        }
        // The main list request uses the app id from the shared base manager and the resolved
        // adSpaceId.
        EvvitraHttpUtil.loadMulAd(activity, false, adSpaceId, EvvitraBaseADManager.getInstance().getAppId(), 0, MulAdData.class, new EvvitraNetCallBack() {
            @Override
            public void onSuccess(Object response) {
                handleAdList((MulAdData) response);
            }

            @Override
            public void onFail(int code, String msg) {
                // Network failure goes straight to the listener, and no entry is tried.
                RequestListenerUtil.setRequestListenerError(adSpaceId, code, msg, listener);
            }
        });
    }

    private void handleAdList(MulAdData adResponse) {
        // A null response is ignored, so the listener hears nothing.
        if (adResponse != null) {
            switch (adResponse.getStatus()) {
                case 0:
                    //成功获取数据
                    dataList = adResponse.getData();
                    useFallback = false;
                    getAdData();
                    break;
                case 1:
                    if (listener != null) {
                        listener.onBannerRequestFailed(adSpaceId, 20, "没有配置发送列表");
                    }
                    break;
                case 2:
                    if (listener != null) {
                        listener.onBannerRequestFailed(adSpaceId, 21, "参数检查不通过，或广告位不是SDK对接");
                    }
                    break;
                default:
                    int code = adResponse == null ? 102 : adResponse.getStatus();
                    String errorMessage = adResponse == null ? "暂无广告" : adResponse.getStatus() + "";
                    // Any status other than 0, 1 or 2 is reported with the status as both code and
                    // message text.
                    RequestListenerUtil.setRequestListenerError(adSpaceId, code, errorMessage + "", listener);
                    break;
            }
        }
    }

    /**
     * Sends a second list request with the entry's own slot and app ids; the true flag sets this
     * request apart from the main list request.
     */
    private void requestSlotAd(MulAdData.DataBean data) {
        if (data != null && !TextUtils.isEmpty(data.getSlotid()) && !TextUtils.isEmpty(data.getAppid())) {
            EvvitraHttpUtil.loadMulAd(activity, true, data.getSlotid(), data.getAppid(), 0, MulAdData.class, new EvvitraNetCallBack() {
                @Override
                public void onSuccess(Object response) {
                    handleSecondaryResponse((MulAdData) response);
                }

                @Override
                public void onFail(int code, String msg) {
                    // On failure the main list resumes from the entry after the "mammut" one,
                    // since dataIndex was already advanced.
                    getAdData();
                }
            });
        } else {
            // Missing slot or app ids stop the whole waterfall with code 10 rather than moving to
            // the next entry.
            if (listener != null) {
                listener.onBannerRequestFailed(adSpaceId, 10, "广告位ID无效");
            }
        }
    }

    private void handleSecondaryResponse(MulAdData response) {
        if (response != null) {
            // A non-success status is treated like a failed request, and the main list continues.
            if (response.getStatus() != 0) {
                getAdData();
            } else {
                fallbackDataList = response.getData();
                // Fallback mode is used only when the secondary list has at least one entry.
                useFallback = fallbackDataList != null && !fallbackDataList.isEmpty();
                // With no fallback entries and nothing left in the main list, failure is reported
                // here, because getAdData would just return silently.
                if (!useFallback && AdListPosition.isExhausted(dataList, dataIndex)) {
                    RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告", listener);
                    return;
                }
                getAdData();
            }
        } else {
            getAdData();
        }
    }

    /*设置广告缩放类型*/
    public BannerManager setAdScalingModel(int adScalingModel) {
        this.adScalingModel = adScalingModel;
        // Returns the static instance rather than this, so chaining works as expected only on the
        // latest initBanner result.
        return instance;
    }

    public BannerManager setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
        return instance;
    }

    /**
     * These sizes are passed unchanged to every adapter's getBaseBannerView.
     */
    public BannerManager setImageAcceptedSize(int imageW, int imageH) {
        this.imageWidth = imageW;
        this.imageHeight = imageH;
        return instance;
    }

    /**
     * 场景显示Banner
     *
     * @param Activity // 上下文
     * @param sceneID  // 场景ID
     * @param listener // 回调
     */
    public BannerManager showBannerScene(Activity Activity, String sceneID, EvvitraBannerViewListener listener) {
        // Only the indexes are reset; useFallback and the old lists remain until the new main
        // response replaces them.
        this.dataIndex = 0;
        this.fallbackIndex = 0;
        this.activity = Activity;
        this.listener = listener;
        //授权检查
        adSpaceId = EvvitraBaseADManager.getInstance().checkRule(sceneID, EvvitraBaseADManager.HttpMethodType.MA, 0);
        // The container must be set before this call, and failure is reported with the scene id,
        // not the resolved one.
        if (TextUtils.isEmpty(adSpaceId) || bannerContainer == null) {
            if (listener != null) {
                listener.onBannerRequestFailed(sceneID, 10, "广告位ID无效");
            }
        } else {
            requestAdList();
        }
        return instance;
    }

    /*关联ID显示Banner */
    public BannerManager showBannerView(Activity Activity, String configId, EvvitraBannerViewListener listener) {
        // Unlike showBannerScene, the given id is used directly as the ad space id without the
        // rule check.
        this.dataIndex = 0;
        this.fallbackIndex = 0;
        this.activity = Activity;
        this.listener = listener;
        this.adSpaceId = configId;
        if (TextUtils.isEmpty(configId) || bannerContainer == null) {
            if (listener != null) {
                // A bad id or missing container is reported through onBannerShowFailed here, while
                // the other paths report request failures.
                listener.onBannerShowFailed(configId, 10, "广告位ID无效");
            }
        } else {
            requestAdList();
        }
        return instance;
    }
}
