/*
 * Shows a page that holds one native express ad, loaded as the page is created, next to a
 * SplashViewModel. loadAd initializes the ad SDK, requests a single ad for the interstitial slot
 * and, when it arrives, keeps it, attaches listeners and renders it. A successful render puts the
 * ad view into expressContainer. The back key is swallowed, so onDismiss is the only way out. The
 * kept ad is released in onDestroy.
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
import app.databinding.NoChooseBinding;
import app.ui.callback.OnDismissListener;
import app.viewmodel.SplashViewModel;

import java.util.List;

public class NoChooseActivity extends BaseActivity implements OnDismissListener {

	public NoChooseBinding binding;
	
	public SplashViewModel presenter;

	public TTAdNative adLoader;

	public Boolean adShown;

	public TTNativeExpressAd ad;

	/**
	 * onAdShow and onRenderFail set adShown. onRenderSuccess replaces the container's content with
	 * the rendered view.
	 */
	public final void bindAdListener(TTNativeExpressAd ad) {
		ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
			@Override
			public void onAdClicked(View view, int type) {
			}

			@Override
			public void onAdShow(View view, int type) {
				adShown = true;
			}

			@Override
			public void onRenderFail(View view, String msg, int code) {
				adShown = true;
			}

			@Override
			public void onRenderSuccess(View view, float width, float height) {
				// Clears earlier content so the container holds only this rendered view.
				binding.expressContainer.removeAllViews();
				binding.expressContainer.addView(view);
				// Scrolls back to the top so the newly placed ad is in view.
				binding.scrollView.smoothScrollTo(0, 0);
			}
		});
		bindDislikeCallback(ad);
		if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
		}
	}

	/**
	 * Removes the ad when the user dislikes it.
	 */
	public final void bindDislikeCallback(TTNativeExpressAd ad) {
		// The dislike dialog is tied to this activity. Choosing a reason clears the container, and
		// cancel and refuse leave it as it is.
		ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
			@Override
			public void onCancel() {
			}

			@Override
			public void onSelected(int position, String value) {
				binding.expressContainer.removeAllViews();
			}

			@Override
			public void onRefuse() {
			}
		});
	}

	public final void loadAd() {
		try {
			AdSdkInitializer.init(this);
		} catch (Exception ex) {
		}
		adLoader = AdSdkInitializer.getAdManager().createAdNative(this);
		AdSdkInitializer.getAdManager().requestPermissionIfNecessary(this);

		// Clears the container before the request, so no earlier ad view stays visible while
		// loading.
		binding.expressContainer.removeAllViews();

		// Asks for exactly one ad with deep-link support. The accepted width is AdConstants.w and
		// the height is passed as 0.
		AdSlot adSlot = new AdSlot.Builder()
						.setCodeId(AdConstants.interstitialSlotId)
						.setSupportDeepLink(true)
						.setAdCount(1)
						.setExpressViewAcceptedSize(AdConstants.w, 0)
						.build();
		adLoader.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
			@Override
			public void onError(int id, String msg) {
				binding.expressContainer.removeAllViews();
			}

			@Override
			public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
				// If no ad arrives, the container stays empty and the ad field stays null, so
				// onDestroy has nothing to destroy.
				if (ads == null || ads.size() == 0){
					return;
				}
				// Kept in a field so that onDestroy can release it.
				ad = ads.get(0);
				bindAdListener(ad);
				// The outcome of rendering arrives later through onRenderSuccess or onRenderFail.
				ad.render();
			}
		});
	}

	public final void initPresenter() {
		// The binding must be set before this call, because the presenter is built with it.
		presenter = new SplashViewModel(this, this, binding);
		binding.setViewModel(presenter);
	}

	@Override
	public void onDismiss() {
		finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_no_choose);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_no_choose);
        initPresenter();
		loadAd();
	}

	@Override
	public void onDestroy() {
		// Null when no ad was loaded.
		if (ad != null) {
			ad.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Swallows the back key so the page cannot be left with it.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key. All other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
