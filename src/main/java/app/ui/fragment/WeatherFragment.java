/*
 * Runs the weather home page: onCreateView binds the layout, sets up a horizontal hourly list and
 * the WeatherHomeViewModel in initList, then loadAd requests one express feed ad. The ad path runs
 * from loadNativeExpressAd to onNativeExpressAdLoad, which keeps the first ad; setupAd then
 * installs listeners and render() leads to onRenderSuccess, which puts the view into
 * contentLayout. A load error or a dislike choice clears that container. Each ActivityCallback
 * method shown is gated by a one-second click debounce, and onResume uses a two-second window that
 * decides between a weather refresh and refreshAll. onDestroy tears down four game ad managers.
 */
package app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.ActivityEntity;
import cn.teldero.xingyunweather.view.activity.FriendStarActivity;
import cn.teldero.xingyunweather.view.activity.LoginActivity;
import cn.teldero.xingyunweather.view.activity.PersonDataActivity;
import cn.teldero.xingyunweather.view.activity.SearchActivity;
import cn.teldero.xingyunweather.view.activity.EvvitraRewardFragmentActivity;
import cn.teldero.xingyunweather.view.activity.WebActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.config.AdConstants;
import app.config.AdSdkInitializer;
import app.databinding.WeatherFragmentBinding;
import app.device.util.DeviceUtils;
import app.ui.adapter.WeatherHourAdapter;
import app.ui.callback.ActivityCallback;
import app.viewmodel.WeatherHomeViewModel;

import java.util.List;

import evvitra.cn.game.core.EvvitraGameManager;
import evvitra.cn.game.reward.manager.EvvitraAdBannerManager;
import evvitra.cn.game.reward.manager.EvvitraAdRewardVideoManager;
import evvitra.cn.game.reward.manager.EvvitraAdSplashManager;
import evvitra.cn.game.reward.manager.EvvitraAdSpotManager;

/**
 * Fragment hosting the weather home page.
 */
public class WeatherFragment extends Fragment implements ActivityCallback {

    public Context context;
    /**
     * MVVM presenter that drives the weather screen.
     */
    public WeatherHomeViewModel presenter;

    /**
     * Generated binding for the fragment_weather layout.
     */
    public WeatherFragmentBinding binding;

    /**
     * Adapter subclass that is used to control the display of a recycler view.
     */
    public WeatherHourAdapter adapter;

    /**
     * Ad loader created in loadAd from the ad manager, using this fragment's context.
     */
    public TTAdNative adNative;
    /**
     * The ad currently shown, replaced on each successful load.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Cleared on the first accepted resume, before the delayed refresh runs.
     */
    public boolean firstResume = true;
    /**
     * Uptime of the last accepted resume; rejected resumes leave it unchanged.
     */
    public long lastResumeTime;
    /**
     * Uptime of the last accepted click, shared by every debounced callback.
     */
    public long lastClickTime;

    /**
     * Only onRenderSuccess acts. It empties contentLayout before adding the rendered view, so the
     * container never holds more than one ad view.
     */
    public final void setupAd(TTNativeExpressAd mTTAd) {
        mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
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
                binding.contentLayout.removeAllViews();
                binding.contentLayout.addView(view);
            }
        });
        setupDislike(mTTAd);

        if (mTTAd.getInteractionType() != 4) {
            return;
        }

    }

    /**
     * The dislike dialog is tied to the current activity. Choosing any reason removes the ad view;
     * cancelling keeps it.
     */
    public final void setupDislike(TTNativeExpressAd mTTAd) {
        mTTAd.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {

            @Override
            public void onCancel() {
            }

            @Override
            public void onRefuse() {
            }

            @Override
            public void onSelected(int position, String value) {
                //remove ad
                binding.contentLayout.removeAllViews();
            }
        });

    }

    /**
     * Check if we should respond to the pressed event.
     *
     * @return False if clicked within the last second, true otherwise.
     */
    public boolean isClickAllowed() {
        // Uses the same one-second rule as ProfileFragment but without a try/catch. For example,
        // with 30,000 stored, a tap at 30,900 is rejected because 30,000 >= 29,900, and a tap at
        // 31,100 is accepted and stored.
        boolean flag = true;
        if (lastClickTime >= (SystemClock.uptimeMillis() - 1000)) {
            flag = false;
        } else {
            lastClickTime = SystemClock.uptimeMillis();
        }
        return flag;
    }

    /**
     * Check if we should respond to the onResume event.
     *
     * @return False if triggered within the last two seconds, true otherwise.
     */
    public boolean isResumeAllowed() {
        // For example, after an accepted resume at 20,000, a resume at 21,500 is rejected because
        // 20,000 >= 19,500, and one at 22,100 is accepted. Only accepted resumes move the stamp.
        boolean flag = true;
        try {
            if (lastResumeTime >= (SystemClock.uptimeMillis() - 2000)) {
                flag = false;
            } else {
                lastResumeTime = SystemClock.uptimeMillis();
            }

            return flag;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onCitySearchRequested() {
        // is_home=true tells SearchActivity it was opened from the home page.
        if (isClickAllowed()) {
            Intent intent = new Intent(context, SearchActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_home", true);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onLoginRequested() {
        if (isClickAllowed()) {
            Intent intent = new Intent(context, LoginActivity.class);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onAddFriendRequested() {
        if (isClickAllowed()) {
            // is_mine=false with is_edit=false opens PersonDataActivity for a new friend entry, in
            // contrast to onEditFriendRequested.
            Intent intent = new Intent(context, PersonDataActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_mine", false);
            bundle.putBoolean("is_edit", false);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onFriendCardRequested(String friendId, String nickname, String avatarUrl) {
        if (isClickAllowed()) {
            Intent intent = new Intent(context, FriendStarActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", friendId);
            bundle.putString("name", nickname);
            bundle.putString("icon", avatarUrl);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onActivityClick(ActivityEntity activityEntity) {
        if (isClickAllowed()) {
            // Link type "1" acts only for the name "evvitra_game", so other type-1 entries do
            // nothing. Type "2" opens the URL in WebActivity, and any other type hands it to
            // ACTION_VIEW.
            if (activityEntity.getLinkType().equals("1")) {
                if (activityEntity.getName().equals("evvitra_game")) {
                    EvvitraGameManager.getInstance().setMediaSceneID(AdConstants.mediaSceneId);
                    Intent intent = new Intent(getActivity(), EvvitraRewardFragmentActivity.class);
                    getActivity().startActivity(intent);
                }
            } else if (activityEntity.getLinkType().equals("2")) {
                Intent intent;
                intent = new Intent(getActivity(), WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", activityEntity.getTitle());
                bundle.putString("url", activityEntity.getActivityUrl());
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            } else {
                // Any other link type is treated as a URI and passed to ACTION_VIEW through the
                // context, which can throw if nothing handles the URI.
                Uri uri = Uri.parse(activityEntity.getActivityUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void onEditFriendRequested(String friendId, String nickname, String avatarUrl, String sex, String constellation, String location, String locationCode) {
        if (isClickAllowed()) {
            Intent intent = new Intent(context, PersonDataActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_mine", false);
            bundle.putBoolean("is_edit", true);
            // The concatenation turns a null friendId into the text "null".
            bundle.putString("id", friendId + "");
            bundle.putString("nickname", nickname);
            bundle.putString("icon_url", avatarUrl);
            bundle.putString("sex", sex);
            bundle.putString("star", constellation);
            bundle.putString("loc", location);
            bundle.putString("loc_code", locationCode);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onOpenSignUp() {
        // Same as onLoginRequested: both open LoginActivity behind the same debounce.
        if (isClickAllowed()) {
            Intent intent = new Intent(context, LoginActivity.class);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onProfileRequested() {
        if (isClickAllowed()) {
            Intent intent = new Intent(context, PersonDataActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_mine", true);
            bundle.putBoolean("is_edit", false);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_weather, container,
                false);
        // context must be set before initList, because the view model created there receives it.
        binding = WeatherFragmentBinding.bindView(view);
        context = view.getContext();
        initList();

        // Runs after initList because the ad callbacks write into binding.contentLayout.
        loadAd();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each manager is obtained through its init() and told to destroy; this runs after
        // super.onDestroy.
        EvvitraAdBannerManager.init().onDestroy();
        EvvitraAdSpotManager.init().onDestroy();
        EvvitraAdRewardVideoManager.init().onDestroy();
        EvvitraAdSplashManager.init().onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume within two seconds of the last accepted one calls refreshAll instead of a
        // weather refresh.
        if (isResumeAllowed()) {
            if (firstResume) {
                // The first refresh is posted one second later on the handler of the thread
                // running onResume, and it calls refreshWeather(true, true). Later accepted
                // resumes call refreshWeather(false, false) at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.refreshWeather(true, true);
                    }
                }, 1000);
                firstResume = false;
            } else {
                presenter.refreshWeather(false, false);
            }
        } else {
            presenter.refreshAll();
        }
    }

    public final void loadAd() {
        try {
            // Initialization failures are ignored, and the ad manager is used regardless.
            AdSdkInitializer.init(context);
        } catch (Exception e) {
        }
        // Load the advertisement.
        adNative = AdSdkInitializer.getAdManager().createAdNative(context);
        AdSdkInitializer.getAdManager().requestPermissionIfNecessary(context);

        // Clears any earlier ad so that nothing is shown while the request is pending.
        binding.contentLayout.removeAllViews();

        // 32.0f is margin.
        float expressViewWidth = DeviceUtils.pxToDip(getActivity(), AdConstants.screenWidth) - 32.0f;

        // An expected height of 0 means no height limit.
        float expressViewHeight = 0.0f;

        // For example, if screenWidth converts to 360 dp, the ad is requested at 328 dp wide.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConstants.feedSlotId) //Advertisement slot code.
                .setSupportDeepLink(true)
                .setAdCount(1) //Number of advertisements requested.
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .build();

        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                // On a load error the container stays empty.
                binding.contentLayout.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result leaves the container cleared, as it was at the start of
                // the request.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is used, matching setAdCount(1).
                expressAd = ads.get(0);
                setupAd(expressAd);

                // Render the ad.
                expressAd.render();
            }
        });
    }

    /**
     * Initialize the recycler view.
     */
    public final void initList() {
        if (adapter == null) {
            adapter = new WeatherHourAdapter();
            // setHasStableIds must be called before the adapter is attached to a RecyclerView,
            // which is why it comes before setAdapter and runs only on creation.
            adapter.setHasStableIds(true);
        }
        binding.forecastList.setLayoutManager(new LinearLayoutManager(getActivity()));
        LinearLayoutManager leaderboardLayoutManager =
                new LinearLayoutManager(context);
        // Hourly items scroll horizontally.
        leaderboardLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.forecastList.setLayoutManager(leaderboardLayoutManager);
        binding.forecastList.setAdapter(adapter);

        // Initialize the presenter.
        if (presenter == null) {
            // On a view rebuild, the existing view model keeps its state and is given the new
            // binding and the reused adapter.
            presenter = new WeatherHomeViewModel(this, context, binding, adapter);
        } else {
            presenter.rebindView(binding, adapter);
        }

        // Sets the binding's data variable to the view model, so layout expressions read from it.
        binding.setData(presenter);
    }

    /**
     * Only calls initLocation on the view model, which throws if called before onCreateView.
     */
    public void refreshWeather() {
        presenter.initLocation();
    }

    /**
     * Refresh local data.
     */
    public void refreshData() {
        // Calls refreshWeather(true, false) at once, with no debounce and no delay.
        presenter.refreshWeather(true, false);
    }
}
