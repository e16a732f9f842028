/*
 * Exit confirmation dialog that also shows one template ad. HomeBottomPresenter drives the buttons
 * and calls onExitConfirmed, which returns RESULT_OK, or onExitCancelled, which finishes with the
 * default canceled result. On create, if the network type is not "NONE", the ad SDK is initialised
 * and one ad is requested for the interstitial slot. Once loaded, the ad gets interaction and
 * dislike callbacks and is rendered, and the rendered view replaces whatever frameLayout holds.
 * onDestroy releases the ad.
 */
package cn.teldero.xingyunweather.view.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.teldero.xingyunweather.R;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.config.AdConstants;
import app.config.AdSdkInitializer;
import app.databinding.DialogBaseBinding;
import app.device.util.NetworkUtils;
import app.device.util.DeviceUtils;
import app.ui.callback.OnToggleListener;
import app.viewmodel.HomeBottomPresenter;

import java.util.List;

/**
 * 关闭弹框页面，展示模板广告
 */
public class CloseDialogActivity extends BaseActivity implements OnToggleListener {

    public DialogBaseBinding binding;

    public HomeBottomPresenter presenter;

    /**
     * Ad slot id. loadAdIfNetworkAvailable must set it before loadNativeExpressAd builds the
     * request.
     */
    public String codeId;
    public TTAdNative adNative;

    //模板广告实例
    public TTNativeExpressAd expressAd;

    @Override
    public void onExitConfirmed() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onExitCancelled() {
        finish();
    }

    /**
     * Attaches callbacks to a loaded ad. Only onRenderSuccess acts, by swapping the rendered view
     * into frameLayout, so a failed render leaves the container empty.
     */
    public final void bindExpressAdListener(TTNativeExpressAd ad) {

        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                binding.frameLayout.removeAllViews();
                //返回view的宽高 单位 dp
                binding.frameLayout.addView(view);
            }
        });
        bindDislikeCallback(ad);
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
    }

    /**
     * Choosing any dislike reason removes the ad view; cancel and refuse leave the ad shown.
     */
    public final void bindDislikeCallback(TTNativeExpressAd ad) {
        ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                binding.frameLayout.removeAllViews();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onRefuse() {
            }
        });
    }

    public void loadAdIfNetworkAvailable() {
        // With no connection, nothing is requested and frameLayout keeps its layout background.
        if (!NetworkUtils.getNetworkType(this).equals("NONE")) {
            codeId = AdConstants.interstitialSlotId;
            loadNativeExpressAd();
            // Set right after the request starts, so the white area is visible while the ad loads.
            binding.frameLayout.setBackgroundColor(Color.WHITE);
        }
    }

    public final void loadNativeExpressAd() {

        // Initialisation errors are swallowed here, and getAdManager below is still called.
        try {
            AdSdkInitializer.init(this);
        } catch (Exception e) {

        }
        //创建TTAdNative对象
        adNative = AdSdkInitializer.getAdManager().createAdNative(this);

        //申请部分权限
        AdSdkInitializer.getAdManager().requestPermissionIfNecessary(this);

        // Clears any earlier ad view before the new request.
        binding.frameLayout.removeAllViews();

        // Width in dp is the converted AdConstants.screenWidth minus 66. For example, 360 dp
        // becomes 294. A height of 0 lets the SDK size the height.
        float w = DeviceUtils.pxToDip(this, AdConstants.screenWidth);
        w -= 66;
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1条
                .setExpressViewAcceptedSize(w, 0) //期望模板广告view的size,单位dp (宽度，0)
                .build();

        //请求模板广告，加载成功后绑定监听并渲染
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                // A failed request leaves the container empty.
                binding.frameLayout.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list leaves expressAd unset, so onDestroy has nothing to
                // destroy.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is used, matching the requested count of 1. Calling render()
                // later fires the listener bound just before it.
                expressAd = ads.get(0);
                bindExpressAdListener(expressAd);
                expressAd.render();

            }

        });


    }

    public final void initPresenter() {
        presenter = new HomeBottomPresenter(this, this, binding);
        binding.setModel(presenter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_dialog);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_close_dialog);

        initPresenter();
        loadAdIfNetworkAvailable();
    }

    @Override
    public void onDestroy() {
        // Null when no ad was loaded, for example when offline or after a load error.
        if (expressAd != null) {
            expressAd.destroy(); //释放掉模板广告
        }
        super.onDestroy();
    }

    /**
     * The back key is consumed, so this dialog can only close through onExitConfirmed or
     * onExitCancelled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
