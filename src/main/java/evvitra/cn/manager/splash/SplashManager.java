/*
 * Shows one splash ad per request by walking a server-supplied list of ad network entries in
 * order, trying each until an adapter is created and handed the container. showSplashView or
 * showSplashScene stores the activity, ID and listener, and requestAds fetches the list. getAdData
 * then consumes it one entry per call, advancing dataIndex. A "mammut" entry triggers a second
 * fetch whose sub-list is walked with mammutIndex before the main list resumes. When nothing is
 * left, an error is reported and goToTargetClass may leave the splash screen, so the container and
 * setters must be applied before a show method is called.
 */
package evvitra.cn.manager.splash;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import evvitra.cn.inter.banner.EvvitraBaseView;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.ks.EvvitraKsViewUtils;
import evvitra.cn.manager.util.AdListPosition;
import evvitra.cn.sig.EvvitraSigViewUtils;
import evvitra.cn.tt.EvvitraTtViewUtils;

public class SplashManager extends EvvitraMultiManager {
    private static final String TAG = "SplashManager";

    private static SplashManager instance;

    /**
     * Lazily created and synchronized. Because onDestroy clears the static instance, the next call
     * after a destroy builds a fresh manager with default settings: no container, no target class,
     * and autoJump true. All setters must therefore be applied again.
     */
    public static synchronized SplashManager getInstance() {
        if (instance == null) {
            instance = new SplashManager();
        }
        return instance;
    }

    private Activity activity;
    private EvvitraBaseViewManager adManager;
    private EvvitraBaseView baseView;
    /**
     * Defaults to true, so when every entry fails, goToTargetClass opens targetClass and finishes
     * the splash activity unless the caller turns this off.
     */
    private boolean autoJump = true;
    private TextView skipView;
    /**
     * Main entry list from the network response; getAdData reads it in order through dataIndex,
     * and onDestroy clears it.
     */
    private List<MulAdData.DataBean> dataBeans;
    private String adId;
    private Class<?> targetClass;
    private ViewGroup container;
    private ViewGroup.LayoutParams layoutParams;
    private EvvitraSplashViewListener splashListener;
    private int imageWidth, imageHeight;
    /**
     * Only the constructor of EvvitraViewUtils receives this value; no other adapter is given it.
     */
    private int scalingModel;

    /**
     * Position of the next main-list entry to try. It is reset to 0 by requestAds and advanced
     * once per getAdData pass in main mode.
     */
    private int dataIndex = 0;

    //请求信号接口组
    private List<MulAdData.DataBean> mammutDataBeans;
    /**
     * Position of the next entry in the sub-list fetched for a "mammut" entry. It is only advanced
     * while isMammut is true.
     */
    private int mammutIndex = 0;
    /**
     * Selects which list getAdData reads. It also switches the dispatch key from sdkname to sdkid.
     */
    private boolean isMammut = false;

    /**
     * 设置当前ViewGroup
     * @param container 承载广告页面布局
     */
    public void setSplashViewContainer(ViewGroup container) {
        // Delegates with null layout parameters.
        setSplashViewContainer( container,null);
    }

    /**
     * 设置当前ViewGroup
     * @param container 承载广告页面布局
     * @param layoutParams  承载广告页面布局参数
     */
    public void setSplashViewContainer(ViewGroup container,ViewGroup.LayoutParams layoutParams) {
      this.container = container;
      this.layoutParams = layoutParams;
    }

    public void setSkip_ad(TextView skipView) {
        this.skipView = skipView;
    }

    /**
     * Stored only to be forwarded to the adapter's getBaseSplash call.
     */
    public void setImageAcceptedSize(int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
    }

    public void setAutoJumpToTargetWhenShowFailed(boolean autoJump) {
        this.autoJump = autoJump;
    }

    public void setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
    }

    /**
     * 获取开屏广告数据
     */
    @Override
    public void getAdData() {
        // Views from an earlier adapter are removed before every attempt, so a failed entry's
        // views do not stay on screen while the next one loads.
        if (container != null) {
            container.removeAllViews();
        }
        // Validation runs on every pass, including the recursive ones, so a null activity reports
        // code 19 and stops the walk at whatever entry it reached.
        if (activity == null) {
            if (splashListener != null) {
                splashListener.onSplashShowFailed(adId, 19, "Context is NUll,检查上下文对象");
            }
            return;
        }
        if (TextUtils.isEmpty(adId)) {
            if (splashListener != null) {
                splashListener.onSplashShowFailed(adId, 10, "广告位ID无效");
            }
            return;
        }
        MulAdData.DataBean bean;
        MulAdData.DataBean previousBean = null;
        if (isMammut) {
            //只要有数据
            if (dataBeans == null) {
                return;
            }
            // The sub-list is absent or used up, so the manager falls back to the main list at the
            // current dataIndex. If the main list is also used up, code 102 is reported and the
            // jump is attempted. Otherwise getAdData is called again in main mode.
            if (mammutDataBeans == null || mammutIndex >= mammutDataBeans.size()) {
                isMammut = false;//回到通投
                mammutIndex = 0;
                if (dataIndex >= dataBeans.size()) {
                    RequestListenerUtil.setRequestListenerError(adId, 102, "暂无广告", splashListener);
                    goToTargetClass(activity, targetClass, autoJump);
                    return;
                }
                getAdData();
                return;
            }
             bean = mammutDataBeans.get(mammutIndex);
             // Passes the main-list entry just before dataIndex to the sub-list adapters. When the
             // sub-list request completes after the "mammut" entry's dataIndex++, that is the
             // "mammut" entry itself.
             previousBean= dataBeans.get(dataIndex-1);
        } else {
            // A missing list or an index at or past its size makes this pass return silently, with
            // no callback and no jump.
            if (dataBeans == null || dataIndex >= dataBeans.size()) {
                return;
            }
             bean = dataBeans.get(dataIndex);
        }

        if (bean != null) {
            // Only one adapter is kept at a time; the previous one is released before a new one is
            // built.
            if (adManager != null) {
                // A previous EvvitraBirdViewUtils manager is only dropped and never gets onDestroy.
                // Every other adapter is destroyed before it is replaced.
                if (adManager instanceof EvvitraBirdViewUtils) {
                    adManager = null;
                }else {
                    adManager.onDestroy();
                    adManager = null;
                }
            }
            // The container is forced visible so a previously hidden container can show the new
            // ad.
            if (container != null && container.getVisibility() != View.VISIBLE) {
                container.setVisibility(View.VISIBLE);
            }
            boolean adapterExpected = true;
            // Main-list entries are matched by name and sub-list entries by id, which is why most
            // cases list both spellings, for example "gdt" and "40".
            switch (isMammut?bean.getSdkid():bean.getSdkname()) {
                case "0":
                case "vl":
                    // If an adapter library is absent at runtime, the failure surfaces as an Error
                    // rather than an exception, so Throwable is caught too. adManager then stays
                    // null and the next entry is tried.
                    try {
                        adManager = new EvvitraViewUtils(activity,isMammut,bean,previousBean,scalingModel);

                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(TAG, "EvvitraViewUtils not find:" + e.toString());
                    }
                    break;
                case "csj":
                    // 穿山甲
                    try {
                        adManager = new EvvitraTtViewUtils(activity,bean);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraTtViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(TAG, "EvvitraTtViewUtils not find:" + e.toString());
                    }
                    break;
                case "gdt":
                case "40":
                    // 优量汇
                    try {
                        adManager = new EvvitraGdtViewUtils(activity,isMammut,bean,previousBean);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraGdtViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(TAG, "EvvitraGdtViewUtils not find:" + e.toString());
                    }
                    break;
                case "baidu":
                    // 百度
                    try {
                        adManager = new EvvitraBDViewUtils(activity,bean);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraBDViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(TAG, "EvvitraBDViewUtils not find:" + e.toString());
                    }
                    break;
                case "ks":
                case "mintegral":
                case "145":
                    try {
                        adManager = new EvvitraKsViewUtils(activity,isMammut,bean,previousBean);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraKsViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(TAG, "EvvitraMvViewUtils not find:" + e.toString());
                    }
                    break;
                case "sigmob":
                case "96":
                    // sigmob
                    try {
                        adManager = new EvvitraSigViewUtils(activity,isMammut,bean,previousBean);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraIMBViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(TAG, "EvvitraIMBViewUtils not find:" + e.toString());
                    }
                    break;
                case "oneway":
                case "200":
                    //oneway
                    try {
                        adManager = new OnewayAdViewManager(activity,  isMammut,bean,previousBean);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraTcViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(TAG, "EvvitraTcViewUtils not find:" + e.toString());
                    }
                    break;
                case "173":
                    try {
                        adManager = new EvvitraTcViewUtils(activity,isMammut,bean,previousBean);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraTcViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(TAG, "EvvitraTcViewUtils not find:" + e.toString());
                    }
                    break;
                case "jd":
                case "191":
                    // 京东
                    try {
                        adManager = new JdAdViewManager(activity, isMammut,bean,previousBean);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraTcViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(TAG, "EvvitraTcViewUtils not find:" + e.toString());
                    }
                    break;
                case "171":
                    try {
                        adManager = new EvvitraBirdViewUtils(activity,isMammut,bean,previousBean);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraBirdViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(TAG, "EvvitraBirdViewUtils not find:" + e.toString());
                    }
                    break;
                case "inmobi":
                    try {
                        adManager = new EvvitraIMBViewUtils(activity,bean);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraIMBViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(TAG, "EvvitraIMBViewUtils not find:" + e.toString());
                    }
                    break;
                // No adapter is built for this entry. requestSlotAd fetches a sub-list, and its
                // callbacks call getAdData again. adapterExpected=false stops this pass from also
                // moving on to the next entry itself.
                case "mammut":
                    adapterExpected = false;
                    requestSlotAd(bean);
                    break;
                // An unknown key is passed over like an adapter that failed.
                default:
                    break;
            }
            // The index advances whatever the outcome. A failed, unknown or "mammut" entry is
            // never retried, and the recursive calls below always start from the following entry.
            if (isMammut) {
                mammutIndex++;
            } else {
                dataIndex++;
            }

            // The adapter receives this manager together with the view, size, target and listener
            // settings. What happens on success or failure is then up to the adapter.
            if (adManager != null) {
                adManager.getBaseSplash(container, this, skipView, imageWidth, imageHeight, targetClass, autoJump, splashListener);
            } else if (adapterExpected) {
                if (isLastRequest()) {
                    RequestListenerUtil.setRequestListenerError(adId, 102, "暂无广告", splashListener);
                    goToTargetClass(activity, targetClass, autoJump);
                } else {
                    getAdData();
                }
            }
        }
    }

    /**
     * 是否是最后一个请求
     *
     * @return boolean
     */
    @Override
    public boolean isLastRequest() {
        Log.e(TAG, "isMammut" + isMammut);
        Log.e(TAG, "SdkSum" + AdListPosition.isExhausted(dataBeans, dataIndex));
        Log.e(TAG, "SdkSumMammut" + AdListPosition.isExhausted(mammutDataBeans, mammutIndex));
        // Both flags come from AdListPosition.isExhausted for each list and its position. Which
        // flag decides the result depends on the current mode.
        boolean sdk = AdListPosition.isExhausted(dataBeans, dataIndex);
        boolean mammut = AdListPosition.isExhausted(mammutDataBeans, mammutIndex);
        // In sub-list mode, the result is true only when both lists are used up. When just the
        // sub-list is used up, the method switches back to main mode and resets mammutIndex as a
        // side effect, then returns false. This means calling it changes what the next getAdData
        // reads.
        if (isMammut) {
            if (mammut) {
                if (sdk) {
                    return true;
                }else {
                    isMammut = false;//回到通投
                    mammutIndex = 0;
                }
            } else {
                return false;
            }
        }else {
            return sdk;
        }
        return false;
    }


    /**
     * Releases the adapter and clears the lists and the listener. It also drops the singleton, so
     * a later getInstance returns a new manager.
     */
    public void onDestroy() {
        if (adManager != null) {
            adManager.onDestroy();
            adManager = null;
        }
        if (skipView != null) {
            skipView = null;
        }
        if (baseView != null) {
            baseView.onDestroy();
            baseView = null;
        }
        if (container != null) {
            container.removeAllViews();
        }
        if (splashListener != null) {
            splashListener = null;
        }
        if (dataBeans != null) {
            dataBeans.clear();
            dataBeans = null;
        }

        //信号
        if (mammutDataBeans != null) {
            mammutDataBeans.clear();
            mammutDataBeans = null;
        }

        if (instance != null) {
            instance = null;
        }

    }

    /**
     * Forwards the host activity's pause to the current adapter; onResume mirrors it.
     */
    public void onPause() {
        if (baseView != null) {
            baseView.onPause();
        }
        if (adManager != null) {
            adManager.onPause();
        }
    }

    public void onResume() {
        if (baseView != null) {
            baseView.onResume();
        }
        if (adManager != null) {
            adManager.onResume();
        }
    }


    /**
     * 显示开屏场景广告
     *
     * @param actContext     上下文
     * @param adid           广告id
     * @param evvitraAdsCATTMP 回调监听
     */
    public void showSplashScene(Activity actContext, String adid, EvvitraSplashViewListener evvitraAdsCATTMP) {
        // The ID used for the request comes from checkRule applied to the caller's ID. The
        // caller's own ID appears only in the first failure callback of requestAds.
        adId = EvvitraBaseADManager.getInstance().checkRule(adid, EvvitraBaseADManager.HttpMethodType.MA,2);
        this.splashListener = evvitraAdsCATTMP;
        this.activity = actContext;
        requestAds(adid);//请求数据
    }

    /**
     * 展示 开屏广告
     *
     * @param actContext     上下文
     * @param adid           广告位id
     * @param evvitraAdsCATTMP 回调监听
     */
    public void showSplashView(Activity actContext, String adid, EvvitraSplashViewListener evvitraAdsCATTMP) {
        // Uses the caller's ID unchanged; otherwise this follows the same request path as
        // showSplashScene.
        this.adId = adid;
        this.splashListener = evvitraAdsCATTMP;
        this.activity = actContext;
        requestAds(adid);//请求数据
    }

    /**
     * 广告请求
     * @param adid 广告位id
     */
    private void requestAds(String adid) {
        // A missing ID reports code 10 and a missing container reports code 11. Neither triggers
        // the jump to targetClass.
        if (TextUtils.isEmpty(adId)) {
            if (splashListener != null) {
                splashListener.onSplashShowFailed(adid,
                        10,
                        "广告位ID无效");
            }
            return;
        }
        if (container == null) {
            if (splashListener != null) {
                splashListener.onSplashShowFailed(adId, 11, "广告未添加布局容器");
            }
            return;
        }
        // Resets both positions and the signal-group mode, so a reused singleton does not resume
        // where an earlier request stopped.
        dataIndex = 0;
        mammutIndex = 0;
        isMammut = false;
        if (TextUtils.isEmpty(adId)) {
            if (splashListener != null) {
                splashListener.onSplashShowFailed(adId, 10, "广告位ID无效");
            }
            return;
        }
        // The response is delivered through the callback. Only status 0 starts the entry walk.
        EvvitraHttpUtil.loadMulAd(activity, false, adId, EvvitraBaseADManager.getInstance().getAppId(),
                2, MulAdData.class,
                new EvvitraNetCallBack<MulAdData>() {
                    @Override
                    public void onFail(int code, String message) {
                        // A network failure reports the error and then attempts the jump to
                        // targetClass.
                        RequestListenerUtil.setRequestListenerError(SplashManager.this.adId, code, message, splashListener);
                        goToTargetClass(activity, targetClass, autoJump);
                    }

                    @Override
                    public void onSuccess(MulAdData mulAdData) {
                        switch (mulAdData.getStatus()) {
                            case 0:
                                // The new list replaces any previous one, and the walk starts at
                                // index 0 because of the reset above.
                                dataBeans = mulAdData.getData();
                                getAdData();
                                break;
                            case 1:
                                // Status 1 reports code 20 and status 2 reports code 21. In both
                                // cases the flow ends there without calling goToTargetClass.
                                if (splashListener != null) {
                                    splashListener.onSplashShowFailed(adId,
                                            20, "没有配置发送列表");
                                }
                                break;
                            case 2:
                                if (splashListener != null) {
                                    splashListener.onSplashShowFailed(adId,
                                            21,
                                            "参数检查不通过，或广告位不是SDK对接");
                                }
                                break;
                            default:
                                // Any other status is passed to the listener, with the status
                                // number used as both the code and the message.
                                int statusCode = mulAdData == null ? 102 : mulAdData.getStatus();
                                String message = mulAdData == null ? "暂无广告" : statusCode + "";
                                RequestListenerUtil.setRequestListenerError(adId, statusCode, message + "", splashListener);
                                break;
                        }
                    }
                });
    }

    private void requestSlotAd (MulAdData.DataBean dataBean) {
        // Both a slot ID and an app ID are required to fetch the sub-list. Otherwise
        // onSplashRequestFailed is called and getAdData is not called again, so the walk does not
        // continue past this entry.
        if (dataBean != null && !TextUtils.isEmpty(dataBean.getSlotid()) && !TextUtils.isEmpty(dataBean.getAppid())) {
            EvvitraHttpUtil.loadMulAd(activity, true, dataBean.getSlotid(), dataBean.getAppid(),
                    0, MulAdData.class,
                    new EvvitraNetCallBack<MulAdData>() {
                        @Override
                        public void onFail(int code, String message) {
                            // A failed sub-list request falls back to the main list; isMammut is
                            // still false, so the walk continues from the entry after "mammut".
                            getAdData();
                        }

                        @Override
                        public void onSuccess(MulAdData mulAdData) {
                            if (mulAdData != null) {
                                switch (mulAdData.getStatus()) {
                                    case 0:
                                        // Only status 0 switches to sub-list mode. mammutIndex was
                                        // reset by requestAds or by the fallback in getAdData, so
                                        // the walk starts at the first sub-list entry.
                                        mammutDataBeans = mulAdData.getData();
                                        isMammut = true;
                                        getAdData();
                                        break;
                                    // Any other status, like a null response, resumes the main
                                    // list without entering sub-list mode.
                                    default:
                                        getAdData();
                                }
                            } else {
                                getAdData();
                            }
                        }
                    });
        } else {
            if (splashListener != null) {
                splashListener.onSplashRequestFailed(adId,
                        10,"广告位ID无效");
            }
        }

    }

    /**
     * 跳转
     *
     * @param activity            当前页面
     * @param targetActivityClass 目标页面
     * @param autoJump            是否跳转
     */
    public static void goToTargetClass(Activity activity, Class<?> targetActivityClass, boolean autoJump) {
        // No navigation happens without an activity and a target, or when autoJump is false. The
        // caller then has to leave the splash screen through its own listener.
        if (activity == null || targetActivityClass == null || !autoJump) {
            return;
        }
        Intent intent = new Intent(activity, targetActivityClass);
        // Starts the target activity and finishes the current one, so the splash screen is removed
        // from the back stack.
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * The value is read only when the next EvvitraViewUtils is created, so it must be set before
     * that entry is reached.
     */
    public void setAdScalingModel(int evvitraAdScalingModel) {
        scalingModel = evvitraAdScalingModel;
    }
}
