/*
 * Runs the profile page. refresh looks at the stored token and the user cached in UserManager,
 * then either shows the logged-out state, binds the cached user, or fetches the user with
 * loadUserInfo. bindUserInfo turns the user into the balance, name, avatar, notice switch and
 * unread badge. Most tap handlers treat a null userInfo as logged out and call onLoginRequested.
 * setNoticeEnabled flips the server notice setting, guarded by the requesting flag. The
 * pull-to-refresh listener, attached again by setBinding on a new layout, forces a network reload.
 */
package app.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableField;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.StatusEntity;
import cn.teldero.xingyunweather.model.entity.UserEntity;

import app.config.AdConstants;
import app.config.PrefKeys;
import app.service.ApiClient;
import app.service.UserManager;
import app.databinding.ProfileBinding;
import app.device.util.JsonBodies;
import app.device.util.PrefsUtil;
import app.device.util.StatsTracker;
import app.ui.callback.CalendarCallbacks;
import app.viewmodel.observer.ResponseObserver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.iBookStar.views.YmConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * UserCenter 
 */
public class UserCenterViewModel {

    public Context context;
    /**
     * Wallet text with one decimal place; set to "0.0" when there is no token.
     */
    public ObservableField<String> balance;

    public CalendarCallbacks navigator;
    /**
     * Null means no user is bound. It is set from UserManager after a cache hit or a load, and
     * checked by each tap handler that needs a login.
     */
    public UserEntity.InfoEntity userInfo;
    public ProfileBinding binding;

    public ObservableField<String> badgeText;

    public ObservableField<Integer> badgeVisibility;

    public ObservableField<String> loginText;
    public ObservableField<Integer> userInfoVisibility;
    public ObservableField<Integer> loginVisibility;

    public ObservableField<String> constellation;

    /**
     * The closed switch drawable when userInfo's is_notice is 0, and the open one otherwise.
     */
    public ObservableField<Drawable> switchDrawable;

    public ObservableField<Integer> loadingVisibility;
    public CompositeDisposable disposables;

    /**
     * True while an is_notice change is in flight. onSwitchClick returns early while it is set,
     * and each of the three response callbacks clears it.
     */
    public boolean requesting = false;
    /**
     * Callers must pass a non-null binding. initViews uses it right away, and the review flag
     * (isUnderReview) then hides the person-data, setting and card sections.
     */
    public UserCenterViewModel(CalendarCallbacks navigator, Context context, ProfileBinding binding) {
        this.context = context;
        this.navigator = navigator;
        this.binding = binding;
        initViews();
        if(AdConstants.isUnderReview) {
            binding.personDataLayout.setVisibility(View.GONE);
            binding.settingLayout.setVisibility(View.GONE);
            binding.cardView.setVisibility(View.GONE);
        }
    }


    public final void initViews() {
        balance = new ObservableField<>();
        badgeText = new ObservableField<>();
        badgeVisibility = new ObservableField<>();
        loginText = new ObservableField<>();
        userInfoVisibility = new ObservableField<>();
        loginVisibility = new ObservableField<>();
        constellation = new ObservableField<>();
        switchDrawable = new ObservableField<>();
        loadingVisibility = new ObservableField<>();

        // The spinner cycles through these four colours. A pull always calls refresh with a forced
        // network request and the spinner shown.
        binding.refreshLayout.setColorSchemeResources(R.color.refresh_color1, R.color.refresh_color2, R.color.refresh_color3, R.color.refresh_color4);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(true, true);
            }
        });

        // The view model starts in the logged-out look: the login row is shown and the user info
        // and badge are hidden until a user is bound.
        loadingVisibility.set(View.GONE);
        loginVisibility.set(View.VISIBLE);
        userInfoVisibility.set(View.GONE);
        badgeVisibility.set(View.GONE);
        loginText.set(context.getResources().getString(R.string.click_login));
    }

    public void onLoginClick(View view) {
        // Once a user is bound, the login row does nothing on tap.
        if (userInfo == null) {
            navigator.onLoginRequested();
        }
    }

    public void refresh(boolean networkRequest, boolean animShow) {
        // animShow only turns the spinner on. Each branch below turns it off again: directly,
        // through bindUserInfo, or in the load callbacks.
        if (animShow)
            binding.refreshLayout.setRefreshing(true);
        String token = PrefsUtil.getString(context, PrefKeys.tokenKey, "");
        // With no token, the whole logged-out look is restored without any request. This includes
        // the switch drawn closed, the badge INVISIBLE and the balance "0.0".
        if (token == null || "".equals(token)) {
            userInfo = null;
            loginVisibility.set(View.VISIBLE);
            userInfoVisibility.set(View.GONE);
            loginText.set(context.getResources().getString(R.string.click_login));
            binding.avatarImage.setImageResource(R.drawable.default_user);
            binding.refreshLayout.setRefreshing(false);
            switchDrawable.set(context.getResources().getDrawable(R.drawable.close_switch));
            badgeVisibility.set(View.INVISIBLE);
            balance.set("0.0");
        } else {
            UserEntity.InfoEntity info = UserManager.getInstance(context.getApplicationContext()).getUserInfo();
            // With a token, a cached user is bound directly unless networkRequest forces a fetch.
            // For example, refresh(false, false) with a cached user makes no request, while
            // refresh(true, …) always fetches.
            if (info == null || networkRequest) {
                loadUserInfo();
            } else {
                // The user is read again from UserManager rather than reusing info.
                userInfo = UserManager.getInstance(context.getApplicationContext()).getUserInfo();
                bindUserInfo();
            }
        }
    }


    public final void loadUserInfo() {
        // Only an empty map is signed; the user lookup passes no other arguments.
        TreeMap<String, String> treeMap = new TreeMap<>();
        Observable<BaseEntity<UserEntity.InfoEntity>> userEntityCall = ApiClient.getWeatherService().getUserInfo(JsonBodies.signParams(treeMap));
            if (disposables == null) {
                disposables = new CompositeDisposable();
            }
            disposables.add(
                userEntityCall.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ResponseObserver<UserEntity.InfoEntity>() {
                            @Override
                            public void onSuccess(BaseEntity<UserEntity.InfoEntity> t) {
                                UserEntity.InfoEntity infoEntity = t.getData();
                                // The horoscope total index is copied into the shared constant
                                // before the user is cached, so code reading AdConstants sees it
                                // after a successful load.
                                AdConstants.horoscopeTotalIndex = infoEntity.getHoroscope().getTotalIndex();
                                // The user is cached first and then read back, so userInfo is
                                // whatever object UserManager returns.
                                UserManager.getInstance(context.getApplicationContext()).saveUserInfo(infoEntity);
                                userInfo = UserManager.getInstance(context.getApplicationContext()).getUserInfo();
                                bindUserInfo();
                            }

                            @Override
                            public void onFailure(String msg, int code) {
                                binding.refreshLayout.setRefreshing(false);
                                // Failure clears the cached user, reads it back and shows the
                                // login row. Unlike the no-token branch of refresh, the balance,
                                // badge and switch keep their last values.
                                UserManager.getInstance(context.getApplicationContext()).saveUserInfo(null);
                                userInfo = UserManager.getInstance(context.getApplicationContext()).getUserInfo();
                                loginVisibility.set(View.VISIBLE);
                                userInfoVisibility.set(View.GONE);
                                loginText.set(context.getResources().getString(R.string.click_login));
                                binding.avatarImage.setImageResource(R.drawable.default_user);
                            }

                            @Override
                            public void onLoginExpired() {
                                binding.refreshLayout.setRefreshing(false);
                                // Expired login takes the same path as failure and shows no
                                // message.
                                UserManager.getInstance(context.getApplicationContext()).saveUserInfo(null);
                                userInfo = UserManager.getInstance(context.getApplicationContext()).getUserInfo();
                                loginVisibility.set(View.VISIBLE);
                                userInfoVisibility.set(View.GONE);
                                loginText.set(context.getResources().getString(R.string.click_login));
                                binding.avatarImage.setImageResource(R.drawable.default_user);
                            }
                        })
                );
    }

    /**
     * A new binding needs the refresh colours and listener set again, since they lived on the old
     * layout's views. An avatar that is already loaded goes into the new image view. The review
     * flag (isUnderReview) hides the same sections as the constructor.
     */
    public void setBinding(ProfileBinding profileBinding) {
        this.binding = profileBinding;

        binding.refreshLayout.setColorSchemeResources(R.color.refresh_color1, R.color.refresh_color2, R.color.refresh_color3, R.color.refresh_color4);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(true, true);
            }
        });

        if (userInfo != null) {
            RequestOptions requestOpt = new RequestOptions()
                    .placeholder(R.drawable.default_user);
            Glide.with(context).load(userInfo.getAvatar_url()).apply(requestOpt).into(binding.avatarImage);
        }
        if(AdConstants.isUnderReview) {
            binding.personDataLayout.setVisibility(View.GONE);
            binding.settingLayout.setVisibility(View.GONE);
            binding.cardView.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定用户
     */
    public final void bindUserInfo() {
        try {
            // The wallet is divided by 100 and rounded half-up to one decimal. For example, wallet
            // 1234 gives 12.34f, then 12.3, shown as "12.3". Any exception here leaves the balance
            // at its previous text, and the rest still binds.
            float balanceValue = (float) userInfo.getWallet() / 100.0f;
            float roundedValue = new BigDecimal(balanceValue).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            balance.set("" + roundedValue);
        } catch (Exception ignored) {

        }
        loginText.set(userInfo.getNickname());
        constellation.set(userInfo.getConstellation());
        RequestOptions requestOpt = new RequestOptions()
                .placeholder(R.drawable.default_user);
        Glide.with(context).load(userInfo.getAvatar_url()).apply(requestOpt).into(binding.avatarImage);
        binding.refreshLayout.setRefreshing(false);
        loginVisibility.set(View.GONE);
        userInfoVisibility.set(View.VISIBLE);
        // An is_notice of 0 draws the switch closed; any other value draws it open.
        if (userInfo.getIs_notice() == 0) {
            switchDrawable.set(context.getResources().getDrawable(R.drawable.close_switch));
        } else {
            switchDrawable.set(context.getResources().getDrawable(R.drawable.open_pink));
        }
        // With message notices off, the badge is hidden but still receives the raw count text.
        if (userInfo.getIs_notice_message() == 0) {
            badgeVisibility.set(View.INVISIBLE);
            badgeText.set(userInfo.getUndo_message_count());
        } else {
            badgeVisibility.set(View.VISIBLE);
            try {
                // Counts above 99 are capped: "150" shows "99+" and "12" shows "12". A count that
                // is not a number throws, and the badge stays visible with its earlier text.
                if (Integer.parseInt(userInfo.getUndo_message_count()) > 99) {
                    badgeText.set("99+");
                } else {
                    badgeText.set(userInfo.getUndo_message_count());
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * A bound user opens the profile; without one, login is requested. The notify, welfare,
     * withdraw, message, feedback and setting handlers use the same gate.
     */
    public void onHeaderClick(View view) {
        if (userInfo == null) {
            navigator.onLoginRequested();
        } else {
            navigator.onProfileRequested();
        }
    }

    public void onNotifyClick(View view) {
        if (userInfo == null) {
            navigator.onLoginRequested();
        } else {
            navigator.onNotificationSettingsRequested();
        }
    }

    public void onWelfareClick(View view) {
        if (userInfo == null) {
            navigator.onLoginRequested();
        } else {
            navigator.onWelfareRequested();
        }
    }

    public void onGameClick(View view) {
        // The game center, the reader and the widget open without any login check.
        navigator.onGameCenterRequested();
    }

    public void onWithdrawClick(View view) {
        if (userInfo == null) {
            navigator.onLoginRequested();
        } else {
            navigator.onCashWithdrawRequested();
        }
    }

    /**
     * 开关
     */
    public void onSwitchClick(View requester) {
        if (requesting)
            return;
        if (userInfo == null) {
            navigator.onLoginRequested();
        } else {
            // Turning notices on is allowed only when navigator.checkNotificationsEnabled() is
            // true. Turning them off is always allowed.
            if ((userInfo.getIs_notice() == 0) && (!navigator.checkNotificationsEnabled())) {
                return;
            }
            // The current is_notice value is passed, not the target value; setNoticeEnabled
            // inverts it.
            setNoticeEnabled(userInfo.getIs_notice());
        }
    }

    public final void setNoticeEnabled(int noticeEnabled) {
        // Set before the request is built, so a second switch tap returns at once.
        requesting = true;
        loadingVisibility.set(View.VISIBLE);
        // A current value of 1 sends 0. A current value of 0, or any value other than 1, sends 1.
        boolean toBeOpen = (noticeEnabled != 1);
        int toBeOpenInt = toBeOpen?1:0;
        RequestBody notice = RequestBody.create(MediaType.parse("multipart/form-data"), "" + toBeOpenInt);


        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("is_notice", "" + toBeOpenInt);

        // The value is sent both as a multipart part and inside the signed map.
        Observable<BaseEntity<StatusEntity>> messageEntityCall = ApiClient.getWeatherService().editNotice(notice, JsonBodies.signParams(treeMap));
            if (disposables == null) {
                disposables = new CompositeDisposable();
            }
            disposables.add(
                messageEntityCall.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ResponseObserver<StatusEntity>() {
                            @Override
                            public void onSuccess(BaseEntity<StatusEntity> t) {
                                t.getData();
                                // The new value is stored on userInfo and cached only after the
                                // server accepts it. The drawable is then redrawn from that stored
                                // value.
                                userInfo.setIs_notice(toBeOpenInt);
                                UserManager.getInstance(context.getApplicationContext()).saveUserInfo(userInfo);
                                if (userInfo.getIs_notice() == 0) {
                                    switchDrawable.set(context.getResources().getDrawable(R.drawable.close_switch));
                                } else {
                                    switchDrawable.set(context.getResources().getDrawable(R.drawable.open_pink));
                                }
                                requesting = false;
                                loadingVisibility.set(View.GONE);
                            }

                            @Override
                            public void onFailure(String msg, int code) {
                                // A failure shows the server message and leaves userInfo and the
                                // switch drawable as they were.
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                requesting = false;
                                loadingVisibility.set(View.GONE);
                            }

                            @Override
                            public void onLoginExpired() {
                                // Expired login only clears the loading state; userInfo is kept.
                                requesting = false;
                                loadingVisibility.set(View.GONE);
                            }
                        })
                );


    }

    public void onMessageClick(View view) {
        if (userInfo == null) {
            navigator.onLoginRequested();
        } else {
            navigator.onMessagesRequested();
        }
    }

    public void onReaderClick(View view) {
        // Opens the reader, then records a stats event stamped with the current time in
        // milliseconds.
        YmConfig.openReader();
        StatsTracker.getInstance(this.context).track("1002", "xy_wd", null, null, System.currentTimeMillis()+"");
    }

    public void onWidgetClick(View view) {
        navigator.onWidgetRequested();
    }

    public void onFeedbackClick(View view) {
        if (userInfo == null) {
            navigator.onLoginRequested();
        } else {
            navigator.onFeedbackRequested();
        }
    }

    public void onSettingClick(View view) {
        if (userInfo == null) {
            navigator.onLoginRequested();
        } else {
            navigator.onSettingsRequested();
        }
    }
}
