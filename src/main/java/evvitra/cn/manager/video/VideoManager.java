/*
 * Picks a rewarded-video ad source for one ad slot and drives it. It fetches an ordered list of
 * source entries from the server and tries them one at a time, building a per-source adapter for
 * each entry until one is created. getEvviTraVideoView or getEvviTraVideoScene resets the
 * per-request state and calls requestAdData, whose response reaches handleResponse, which stores
 * the main list and calls getAdData. getAdData reads the entry at the current index of the main
 * list, or of a second list fetched by requestSecondAd after a "mammut" entry, and advances that
 * index. isLastRequest decides when the lists are used up, and once an adapter exists, isReady,
 * showVideo, onResume, onPause and onDestroy forward to it.
 */
package evvitra.cn.manager.video;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import cn.evvitra.tc.EvvitraTcVideoViewUtils;

import ad.adapter.oneway.OnewayRewardVideoManager;
import ad.reward.RewardVideoAdapter;

import java.io.File;
import java.util.List;

import evvitra.cn.ad.EvvitraVideoViewUtils;
import evvitra.cn.base.core.EvvitraBaseADManager;
import evvitra.cn.base.mananger.EvvitraVideoBaseManager;
import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.FileUtil;
import evvitra.cn.base.utils.RequestListenerUtil;
import evvitra.cn.bd.EvvitraBDVideoViewUtils;
import evvitra.cn.bird.EvvitraBirdVideoViewUtils;
import evvitra.cn.gd.EvvitraGdtVideoViewUtils;
import evvitra.cn.inm.EvvitraIMBVideoViewUtils;
import evvitra.cn.inter.EvvitraMultiManager;
import evvitra.cn.inter.javabean.BaseData;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.video.EvvitraRewardViewListener;
import evvitra.cn.ks.EvvitraKsVideoViewUtils;
import evvitra.cn.manager.util.AdListPosition;
import evvitra.cn.sig.EvvitraSigVideoViewUtils;
import evvitra.cn.tt.EvvitraTtVideoViewUtils;

/**
 * 聚合场景激励视频管理类
 */
public class VideoManager extends EvvitraMultiManager {

    private static final String TAG = VideoManager.class.getSimpleName();
    /**
     * The one listener that every failure and adapter callback in this class reports to; it is
     * replaced on each entry call and cleared by onDestroy.
     */
    public EvvitraRewardViewListener rewardListener;
    private String adSlotId;//广告位id
    private Activity activity;// 上下文对象
    /**
     * Stored by setImageAcceptedSize and handed to each adapter in initVideoBaseManager, so it
     * must be set before the entry call to take effect.
     */
    private int acceptedWidth, acceptedHeight;// 接受的广告的宽高
    // 第一个返回广告列表
    private List<MulAdData.DataBean> dataBeanList;
    // 第二个返回广告列表
    private List<MulAdData.DataBean> secondDataBeanList;
    // 视频加载成功
    private boolean ready = false;
    // 单个广告存储
    private BaseData baseData;
    // 视频加载成功时间
    private long loadTime;
    // 下载文件的名字，
    private String fileName;

    // 当前使用广告请求列表下标
    private int listIndex = 0;
    // 第二个广告请求列表下标
    private int secondListIndex = 0;
    // 是否使用第二个列表进行请求广告，true：使用第二个广告列表，false:不使用第二个广告列表
    private boolean useSecondList = false;
    // 视频广告横竖屏参数
    private int videoOrientation = -1;
    // 当前聚合sdk广告对象
    private EvvitraVideoBaseManager adUtils;
    // 缩放模式
    private int adScalingModel;


    /**
     * Lazily created by getInstance and nulled by onDestroy, so the next getInstance after a
     * destroy builds a fresh manager; the public constructor still allows separate instances.
     */
    public static VideoManager instance;

    /**
     * 单例模式加锁
     *
     * @return 返回当前视频聚合对象
     */
    public static synchronized VideoManager getInstance() {
        if (instance == null) {
            instance = new VideoManager();
        }
        return instance;
    }

    public VideoManager() {
    }

    /**
     * 设置缩放模式
     *
     * @param adScalingModel 缩放模式
     */
    public void setAdScalingModel(int adScalingModel) {
        this.adScalingModel = adScalingModel;
    }

    /**
     * 获取缩放模式
     */
    public int getAdScalingModel() {
        return adScalingModel;
    }

    /**
     * 按场景规则校验广告位后请求广告
     *
     * @param activity       上下文环境
     * @param adSlotId       广告位id
     * @param rewardListener 广告事件回调监听
     */
    public void getEvviTraVideoScene(Activity activity, String adSlotId, EvvitraRewardViewListener rewardListener) {
        this.rewardListener = rewardListener;
        this.activity = activity;
        // The id is rewritten by checkRule, unlike getEvviTraVideoView, which stores it as given.
        this.adSlotId = EvvitraBaseADManager.getInstance().checkRule(adSlotId, EvvitraBaseADManager.HttpMethodType.MA, 14);
        // Every per-request field is reset before the fetch, so list positions and cached load
        // state from a previous request cannot leak into this one.
        this.ready = false;
        this.useSecondList = false;
        this.listIndex = 0;
        this.secondListIndex = 0;
        this.loadTime = 0;
        this.baseData = null;
        this.fileName = "";
        // 请求广告
        requestAdData(adSlotId);
    }

    /**
     * 请求广告，并加载广告
     *
     * @param activity       上下文环境
     * @param adSlotId       广告位id
     * @param rewardListener 广告事件回调监听
     */
    public void getEvviTraVideoView(Activity activity, String adSlotId, EvvitraRewardViewListener rewardListener) {
        this.rewardListener = rewardListener;
        this.activity = activity;
        // Stored unchanged; requestAdData rejects it only when it is empty.
        this.adSlotId = adSlotId;
        this.ready = false;
        this.useSecondList = false;
        this.listIndex = 0;
        this.secondListIndex = 0;
        this.loadTime = 0;
        this.baseData = null;
        this.fileName = "";
        // 请求广告
        requestAdData(adSlotId);
    }

    /**
     * 获取广告事件回调监听
     *
     * @return 广告事件回调监听
     */
    public EvvitraRewardViewListener getVideoViewListener() {
        return rewardListener;
    }

    @Override
    public boolean isLastRequest() {
        // A list that is null or has no entry left at its index counts as used up here, going by
        // how getAdData guards the same indexes.
        boolean mainListIsLast = AdListPosition.isExhausted(dataBeanList, listIndex);
        boolean secondListIsLast = AdListPosition.isExhausted(secondDataBeanList, secondListIndex);
        if (useSecondList) {// 使用第二个
            if (secondListIsLast) {// 第二列表
                // Example: second list done, main list at index 2 of 5, so it switches back to the
                // main list, resets the second index and returns false, and the next getAdData
                // reads main entry 2.
                if (mainListIsLast) {// 为true不让切换主列表
                    return true;
                } else {// 切换主列表
                    this.useSecondList = false;
                    this.secondListIndex = 0;
                    return false;
                }
            }
        } else {//使用主列表进行请求
            return mainListIsLast;
        }
        // Reached only while the second list still has entries, so the caller keeps using it.
        return false;
    }

    @Override
    public void getAdData() {
        // Both guards report through onRewardVideoPlayFailed and stop before any list is touched,
        // so the index is not advanced.
        if (activity == null) {
            if (rewardListener != null) {
                rewardListener.onRewardVideoPlayFailed(adSlotId, 19, "Context is NUll,检查上下文对象");
            }
            return;
        }

        // 广告位ID无效
        if (TextUtils.isEmpty(adSlotId)) {
            if (rewardListener != null) {
                rewardListener.onRewardVideoPlayFailed(adSlotId, 10, "广告位ID无效");
            }
            return;
        }
        MulAdData.DataBean adData = null;
        MulAdData.DataBean lastData = null;
        // The second list is read only while the main list is still present, because its entries
        // are paired with the main entry that triggered them.
        if (useSecondList) {// 使用第二个列表进行请求
            // When the list is missing or used up, or the main list is gone, this returns without
            // notifying the listener.
            if (secondDataBeanList == null || secondListIndex >= secondDataBeanList.size() || dataBeanList == null) {
                return;
            }
            adData = secondDataBeanList.get(secondListIndex);
            // listIndex was already advanced past the "mammut" entry, so listIndex - 1 is that
            // main entry; e.g. "mammut" at main index 2 leaves listIndex 3 and lastData is entry
            // 2.
            lastData = dataBeanList.get((listIndex - 1));
        } else {
            if (dataBeanList == null || listIndex >= dataBeanList.size()) {
                return;
            }
            adData = dataBeanList.get(listIndex);
        }
        if (adData != null) {// 广告数据不能为空
            // The previous adapter is destroyed and the field cleared before building a new one,
            // so only one adapter is live and a failed construction leaves adUtils null.
            if (adUtils != null) {
                adUtils.onDestroy();
                adUtils = null;
            }
            // Cleared only for the "mammut" entry, whose next step happens asynchronously in
            // requestSecondAd instead of in the fallback below.
            boolean adapterExpected = true;
            // Second-list entries are matched by their sdk id and main-list entries by their sdk
            // name, which is why several cases accept both a name and a numeric id.
            switch (useSecondList ? adData.getSdkid() : adData.getSdkname()) {
                case "csj":// 穿山甲

                    // Catching Throwable also covers linkage errors such as NoClassDefFoundError,
                    // so a source whose classes cannot load leaves adUtils null and the next entry
                    // is tried.
                    try {
                        adUtils = new EvvitraTtVideoViewUtils(activity, adData);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraTtVideoViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(TAG, "EvvitraTtVideoViewUtils not find:" + e.toString());
                    }
                    break;
                case "40":// 优量汇
                case "gdt":// 优量汇
                    try {
                        adUtils = new EvvitraGdtVideoViewUtils(activity, useSecondList, adData, lastData);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraGdtVideoViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(TAG, "EvvitraGdtVideoViewUtils not find:" + e.toString());
                    }
                    break;
                case "oneway":// oneway
                case "200":// oneway
                    // Unlike most cases this construction is not wrapped in try, so any exception
                    // from it leaves getAdData.
                    adUtils = new OnewayRewardVideoManager(activity, useSecondList, adData, lastData);
                    break;
                case "baidu":// 百度
                    try {
                        adUtils = new EvvitraBDVideoViewUtils(activity, adData);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraBDVideoViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(TAG, "EvvitraBDVideoViewUtils not find:" + e.toString());
                    }
                    break;
                case "sigmob":// sigmob
                case "96":// sigmob
                    try {
                        adUtils = new EvvitraSigVideoViewUtils(activity, useSecondList, adData, lastData);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraSigVideoViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(TAG, "EvvitraSigVideoViewUtils not find:" + e.toString());
                    }
                    break;
                case "0":
                case "vl":
                    try {
                        // Only this adapter receives the orientation and scaling settings; the
                        // other adapters get neither.
                        adUtils = new EvvitraVideoViewUtils(activity, useSecondList, adData, videoOrientation, adScalingModel);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraVideoViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(TAG, "EvvitraViewUtils not find:" + e.toString());
                    }
                    break;
                case "ylb":
                case "199":
                    adUtils = new RewardVideoAdapter(activity, useSecondList, adData, lastData);
                    break;
                case "inmobi":// Inmobi
                    try {
                        adUtils = new EvvitraIMBVideoViewUtils(activity, adData);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraIMBVideoViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(TAG, "EvvitraIMBVideoViewUtils not find:" + e.toString());
                    }
                    break;
                case "ks":// ks
                case "145":// ks
                    try {
                        adUtils = new EvvitraKsVideoViewUtils(activity, useSecondList, adData, lastData);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraKsVideoViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(TAG, "EvvitraKsVideoViewUtils not find:" + e.toString());
                    }
                    break;
                case "173":
                    adUtils = new EvvitraTcVideoViewUtils(activity, useSecondList, adData, lastData);
                    break;
                case "mammut"://Mammut
                    // No adapter is built here; the nested list request decides the next step.
                    adapterExpected = false;
                    requestSecondAd(adData);// 开始请求Mammut 广告
                    break;

                case "171":
                case "mintegral":// Mintegral
                    try {
                        adUtils = new EvvitraBirdVideoViewUtils(activity, useSecondList, adData, lastData);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraBirdViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(TAG, "EvvitraBirdViewUtils not find:" + e.toString());
                    }
                    break;
                default:// 没有平台商
                    // An id with no adapter here is passed over like an adapter that failed.
                    break;
            }
            // The index is advanced before the adapter is initialised, so the next getAdData call,
            // from the fallback below or from requestSecondAd, reads the following entry.
            if (useSecondList) {
                secondListIndex++;
            } else {
                listIndex++;
            }
            // 初始化广告对象
            if (adUtils != null) {// 广告对象不能为空
                // Passes this manager with the accepted size and listener; from here on the
                // adapter carries the load and its callbacks.
                adUtils.initVideoBaseManager(this, acceptedWidth, acceptedHeight, rewardListener);
            } else if (adapterExpected) {
                // Failed or unknown entry: report "暂无广告" (102) once the lists are used up,
                // otherwise try the next entry now; isLastRequest may switch back to the main list
                // first.
                if (isLastRequest()) {
                    RequestListenerUtil.setRequestListenerError(adSlotId, 102, "暂无广告", rewardListener);
                } else {
                    getAdData();
                }
            }
        }
    }


    /**
     * 设置接受宽高
     */
    public void setImageAcceptedSize(int acceptedWidth, int acceptedHeight) {
        this.acceptedWidth = acceptedWidth;
        this.acceptedHeight = acceptedHeight;
    }

    /**
     * 设置视频横竖屏展示
     */
    public void setVideoOrientation(int videoOrientation) {
        this.videoOrientation = videoOrientation;
    }

    /**
     * 请求广告数据
     *
     * @param adSlotId 广告位
     */
    private void requestAdData(final String adSlotId) {
        // 广告位ID无效
        if (TextUtils.isEmpty(this.adSlotId)) {
            if (rewardListener != null) {
                rewardListener.onRewardVideoRequestFailed(adSlotId, 10, "广告位ID无效");
            }
            return;
        }
        // 开始请求广告服务接口
        EvvitraHttpUtil.loadMulAd(activity, false, this.adSlotId, EvvitraBaseADManager.getInstance().getAppId(),
                14, MulAdData.class, new EvvitraNetCallBack<MulAdData>() {
                    @Override
                    public void onSuccess(MulAdData data) {
                        handleResponse(data);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        // Reads the slot id through the static accessor because this runs inside
                        // an anonymous callback class.
                        RequestListenerUtil.setRequestListenerError(getAdSlotId(VideoManager.this), errorCode, errorMsg, rewardListener);
                    }
                });
    }


    /**
     * 请求第二个广告
     *
     * @param adData 广告数据
     */
    private void requestSecondAd(MulAdData.DataBean adData) {
        // 广告位ID无效
        if (adData == null || TextUtils.isEmpty(adData.getSlotid()) || TextUtils.isEmpty(adData.getAppid())) {
            if (rewardListener != null) {
                rewardListener.onRewardVideoRequestFailed(adSlotId, 10, "广告位ID无效");
            }
            return;
        }
        // 开始请求广告服务接口
        EvvitraHttpUtil.loadMulAd(activity, true, adData.getSlotid(), adData.getAppid(),
                0, MulAdData.class, new EvvitraNetCallBack<MulAdData>() {
                    @Override
                    public void onSuccess(MulAdData data) {
                        if (data != null) {
                            // A non-zero status means nothing is configured behind this entry;
                            // since useSecondList is unchanged, getAdData moves on to the next
                            // entry of the list in use.
                            if (data.getStatus() != 0) {// 第二个广告没有配置广告，继续请求第一个列表的下一个广告
                                getAdData();
                            } else {
                                secondDataBeanList = data.getData();
                                // The flag is set, when the list has entries, before calling
                                // getAdData so this call reads from the second list.
                                // secondListIndex is not reset here. It is reset by the entry
                                // methods and when isLastRequest falls back to the main list.
                                useSecondList = secondDataBeanList != null && !secondDataBeanList.isEmpty();
                                // An empty second list with the main list also used up ends the
                                // request with 102 here, because getAdData would otherwise return
                                // without reporting.
                                if (!useSecondList && AdListPosition.isExhausted(dataBeanList, listIndex)) {
                                    RequestListenerUtil.setRequestListenerError(adSlotId, 102, "暂无广告", rewardListener);
                                    return;
                                }
                                getAdData();
                            }
                        } else {
                            // A null response or a failed request is treated like an empty nested
                            // list and the search continues with the next entry.
                            getAdData();
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        getAdData();
                    }
                });
    }

    /**
     * 定向广告请求返回处理
     *
     * @param data 请求的广告json对象里面存储所有的广告参数
     */
    private void handleResponse(MulAdData data) {
        if (data != null) {
            // A null response produces no callback at all; each non-null status ends either in
            // getAdData or in exactly one listener failure.
            switch (data.getStatus()) {
                case 0:// 请求广告成功，
                    dataBeanList = data.getData();
                    getAdData();// 开始请求广告
                    break;
                case 1:// 没有配置发送列表
                    if (rewardListener != null) {
                        rewardListener.onRewardVideoPlayFailed(getAdSlotId(this),
                                20, "没有配置发送列表");
                    }
                    break;
                case 2:// 参数检查不通过，或广告位不是SDK对接
                    if (rewardListener != null) {
                        rewardListener.onRewardVideoPlayFailed(getAdSlotId(this),
                                21, "参数检查不通过，或广告位不是SDK对接");
                    }
                    break;
                default:// 其他状态，返回状态码
                    // Any other status is passed on as both the error code and the message text,
                    // e.g. status 5 gives code 5 with message "5".
                    int statusCode = data == null ? 102
                            : data.getStatus();
                    String msgStatus = data == null ? "暂无广告" : "" + data.getStatus();
                    RequestListenerUtil.setRequestListenerError(getAdSlotId(this),
                            statusCode, "" + msgStatus, rewardListener);
                    break;
            }
        }
    }

    /**
     * 视频是否加载成功
     */
    public boolean isReady() {
        // An adapter, once built, is the only source of readiness; the cached fields below are
        // consulted only when no adapter exists.
        if (adUtils != null) {
            return adUtils.isReady();
        }
        if (baseData != null && ready) {
            // 15 * 60 * 1000 is 900,000 ms; a load 10 minutes ago gives 600,000 ≤ 900,000, so it
            // is still ready.
            if (System.currentTimeMillis() - loadTime <= 15 * 60 * 1000) {// 15分钟之内有效
                return true;
            } else {// 删除数据
                // On expiry, everything under the "evvitra" external storage directory is deleted on
                // a background thread, and false is returned without waiting for it.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        FileUtil.delAllFile(FileUtil.getExternalStorageDirctory(getActivity(VideoManager.this), "evvitra"));
                    }
                }.start();
                return false;
            }
        } else {// 数据为空
            return false;
        }
    }

    /**
     * Static accessors let the anonymous callbacks and the deletion thread read this instance's
     * fields.
     */
    public static String getAdSlotId(VideoManager videoManager) {
        return videoManager.adSlotId;
    }

    public static Activity getActivity(VideoManager videoManager) {
        return videoManager.activity;
    }

    /**
     * Each static setter assigns the field on the given manager and returns the value passed in.
     */
    public static List setMainAdList(VideoManager videoManager, List dataBeanList) {
        videoManager.dataBeanList = dataBeanList;
        return dataBeanList;
    }

    public static boolean setUseSecondList(VideoManager videoManager, boolean useSecondList) {
        videoManager.useSecondList = useSecondList;
        return useSecondList;
    }

    public static List setSecondDataBeanList(VideoManager videoManager, List secondDataBeanList) {
        videoManager.secondDataBeanList = secondDataBeanList;
        return secondDataBeanList;
    }

    /**
     * 销毁方法，所有广告都需要释放的对象
     */
    public void onDestroy() {
        // The lists are cleared in place before being dropped, so anyone still holding the same
        // list objects sees them empty.
        if (adUtils != null) {
            adUtils.onDestroy();
        }
        if (dataBeanList != null) {
            dataBeanList.clear();
            dataBeanList = null;
        }
        if (secondDataBeanList != null) {
            secondDataBeanList.clear();
            secondDataBeanList = null;
        }
        if (rewardListener != null) {
            rewardListener = null;
        }
        // Dropping the singleton makes getInstance create a new manager, while callers that kept
        // this reference still hold the old one.
        instance = null;
    }

    /**
     * 展示视频
     */
    public void showVideo() {
        // With an adapter present, showing is delegated entirely to it; otherwise the cached file
        // path under the "evvitra" directory is checked.
        if (adUtils != null) {
            adUtils.onShow();
        } else {
            if (baseData != null && isReady() && !TextUtils.isEmpty(fileName)) {
                // The path is the directory string followed by fileName and ".mp4", with no
                // separator added here.
                String videoPath = FileUtil.getExternalStorageDirctory(activity, "evvitra") + fileName + ".mp4";
                File videoFile = new File(videoPath);
                if (videoFile.exists()) {
                }
            }
        }
    }

    /**
     * Lifecycle events are forwarded only while an adapter exists; with none, they do nothing.
     */
    public void onResume() {
        if (adUtils != null) {
            adUtils.onResume();
        }
    }

    public void onPause() {
        if (adUtils != null) {
            adUtils.onPause();
        }
    }
}
