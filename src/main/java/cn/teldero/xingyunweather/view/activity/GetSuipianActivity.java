/*
 * Shows a card result built by CardViewModel from the "type" and "name" extras, plus one native
 * express ad in binding.container. loadAd asks for a single ad. When it arrives, the ad gets
 * interaction and dislike callbacks and is rendered. On a successful render its view replaces the
 * container's contents and the scroll view returns to the top. A load error or a dislike choice
 * empties the container. expressAd holds the current ad until onDestroy destroys it. The back key
 * is swallowed, so the page closes only through onCloseRequested.
 */
package cn.teldero.xingyunweather.view.activity;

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
import app.databinding.CardBinding;
import app.viewmodel.CardViewModel;
import app.ui.callback.OnDataChangedListener;

import java.util.List;

/**
 * 抽卡成功
 */
public class GetSuipianActivity extends BaseActivity implements OnDataChangedListener {

    //绑定view
    public CardBinding binding;

    //入口参数
    public String type;
    public String name;

    //presenter
    public CardViewModel presenter;
    //广告加载对象
    public TTAdNative adNative;
    //当前广告信息
    public TTNativeExpressAd expressAd;

    //================================================================
    // lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_suipian);

        //入口参数
        //设置view
        binding = DataBindingUtil.setContentView(GetSuipianActivity.this, R.layout.activity_get_suipian);
        Bundle bundle = getIntent().getExtras();
        // With no extras, type and name stay null when passed to CardViewModel.
        if (bundle != null) {
            type = bundle.getString("type");
            name = bundle.getString("name");
        }
        //初始化presenter
        initPresenter();
        //加载广告
        loadAd();
    }

    @Override
    public void onDestroy() {
        // Stays null when no ad ever arrived, so destroy runs only for an ad that was actually
        // loaded.
        if (expressAd != null) {
            expressAd.destroy();
        }
        super.onDestroy();
    }

    //================================================================
    // private method
    //初始化presenter
    public final void initPresenter() {
        presenter = new CardViewModel(GetSuipianActivity.this, binding, this, name, type);
        binding.setViewModel(presenter);
    }

    //加载广告,并绑定按钮监听
    public final void loadAd() {
        //获取SDKManager
        try {
            // A failed SDK init is ignored, and the next line still asks AdSdkInitializer for its
            // manager.
            AdSdkInitializer.init(this);
        } catch (Exception e) {

        }
        adNative = AdSdkInitializer.getAdManager().createAdNative(this);
        // 当前Android手机获取广告时的权限问题
        AdSdkInitializer.getAdManager().requestPermissionIfNecessary(this);
        // Empties the container before the request, so nothing from an earlier ad stays on screen
        // while the new one loads.
        binding.container.removeAllViews();
        //设定广告的宽度
        float expressViewWidth = AdConstants.screenWidth;
        //配置广告Id
        AdSlot adSlot =
                new AdSlot.Builder()
                        .setCodeId(AdConstants.interstitialSlotId)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(expressViewWidth, 0) // 期望模板广告view的size,单位dp
                        .build();
        //加载广告
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                //清空广告
                binding.container.removeAllViews();
            }

            //在这里返回广告View
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list returns without touching the container, which stays empty.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only one ad is requested, so the first item is used and kept in expressAd for
                // destroy.
                expressAd = ads.get(0);
                bindAdListener(expressAd);
                // Rendering finishes asynchronously and delivers the view to onRenderSuccess. The
                // listeners are bound before render() so that callback isn't missed.
                expressAd.render();
            }
        });
    }

    //广告点击事件
    public final void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            //广告渲染成功
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Clears the container before adding, so at most one ad view is shown.
                binding.container.removeAllViews();
                //返回view的宽高 单位 dp
                binding.container.addView(view);
                // Scrolls back to the top, because the ad arriving can change the layout height.
                binding.scrollView.smoothScrollTo(0, 0);
            }

            //广告渲染失败
            @Override
            public void onRenderFail(View view, String s, int i) {
            }

            @Override
            public void onAdClicked(View view, int i) {
            }

            @Override
            public void onAdShow(View view, int i) {
            }
        });
        //设置关闭广告的回调
        bindDislikeCallback(ad);
        //空实现
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
        }
    }

    //为广告设置dislike回调
    public final void bindDislikeCallback(TTNativeExpressAd ad) {
        // Bound to this activity. Choosing a dislike reason removes the ad view, while expressAd
        // is kept so onDestroy still destroys it.
        ad.setDislikeCallback(GetSuipianActivity.this, new TTAdDislike.DislikeInteractionCallback() {
            //点击关闭按钮
            @Override
            public void onSelected(int position, String value) {
                binding.container.removeAllViews();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onRefuse() {
            }
        });
    }

    //================================================================
    // action listener
    // 重写按下返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed, so the page closes only through onCloseRequested.
            return true;
        }
        // Keys other than back keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    //结束页面的通用接口
    @Override
    public void onCloseRequested() {
        finish();
    }
}
