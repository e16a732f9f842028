/*
 * Shows a custom reward page and loads its content from the game-center list endpoint each time
 * the view is created, using the vmedia argument. A successful reply hides the retry layout and
 * builds a RewardListAdapter over every returned entry. An entry whose type equals the top-pull
 * key is kept in listBean, and its pull-down panel is shown and bound by bindSetting only on the
 * first load of a calendar day; the day is stored under "time" in SpUtil. The retry text re-runs
 * the request. The host receives refresh requests on resume and register results through two
 * callbacks, and static helpers let the anonymous listeners read and write the fragment's fields.
 */
package evvitra.cn.game.custom.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

import evvitra.cn.base.network.HttpUtils;
import evvitra.cn.base.network.util.HttpCallBack;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.game.R;
import evvitra.cn.game.core.EvvitraGameManager;
import evvitra.cn.game.custom.adapter.RewardListAdapter;
import evvitra.cn.game.custom.bean.RewardCustomBean;
import evvitra.cn.game.custom.callback.BooleanCallback;
import evvitra.cn.game.custom.callback.IntentCallback;
import evvitra.cn.game.game.EvvitraGameActivity;
import evvitra.cn.game.game.EvvitraRoundRectImageView;
import evvitra.cn.game.reward.EvvitraRegisterActivity;
import evvitra.cn.game.reward.javabean.EvvitraGameRewardListBean;
import evvitra.cn.game.ui.BottomToTopFinishLayout;
import evvitra.cn.game.utils.SpUtil;
import evvitra.cn.game.utils.EvvitraGameUtil;

public class RewardCustomFragment extends Fragment {
    /**
     * Set only by the first call to newInstance, and returned by getInstance. Later calls to
     * newInstance return this object and ignore their vmedia argument.
     */
    private static RewardCustomFragment sInstance;
    private static final String TAG = RewardCustomFragment.class.getName();
    public static boolean sReady = false;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private RewardListAdapter adapter;
    private ProgressBar progressBar;
    private LinearLayout retryLayout;
    private TextView retryText;
    private String vmedia;
    /**
     * Holds the top-pull entry from the last successful reply. If several entries match, each one
     * overwrites the last, so the last match wins. The field stays null until a reply contains a
     * match, and bindSetting reads it.
     */
    private RewardCustomBean.ListBean listBean;
    private TextView actionText;
    private TextView nameText;
    private TextView titleText;
    private TextView detailText;
    private EvvitraRoundRectImageView bigImage;
    private EvvitraRoundRectImageView smallImage;
    private BottomToTopFinishLayout finishLayout;
    private ImageView backButton;
    private LinearLayout pullLayout;
    /**
     * Receives true from onResume when a list has loaded and EvvitraGameUtil.listChanged is set.
     */
    private BooleanCallback refreshCallback;
    /**
     * Receives null on every resume, and receives the register screen's result data when
     * onActivityResult matches.
     */
    private IntentCallback resultCallback;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_evvitra_reward_custom, container, false);
        retryLayout = (LinearLayout) view.findViewById(R.id.evvitra_retry);
        retryText = (TextView) view.findViewById(R.id.evvitra_click_retry);
        progressBar = (ProgressBar) view.findViewById(R.id.evvitra_progressbar);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_custom_game);
        // Built once per view and attached to the RecyclerView again after every successful
        // request.
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bigImage = (EvvitraRoundRectImageView) view.findViewById(R.id.evvitra_game_big_image);
        smallImage = (EvvitraRoundRectImageView) view.findViewById(R.id.evvitra_game_small_image);
        nameText = (TextView) view.findViewById(R.id.tv_name);
        titleText = (TextView) view.findViewById(R.id.evvitra_title);
        detailText = (TextView) view.findViewById(R.id.tv_detail);
        actionText = (TextView) view.findViewById(R.id.tv_action);
        finishLayout = (BottomToTopFinishLayout) view.findViewById(R.id.finish_back);
        backButton = (ImageView) view.findViewById(R.id.back);
        pullLayout = (LinearLayout) view.findViewById(R.id.evvitra_pull_linear);
        // Every time the view is created, the list is requested again with the vmedia given to
        // newInstance, which the arguments keep when the system recreates the fragment.
        if (getArguments() != null) {
            vmedia = getArguments().getString("vmedia");
        }
        requestList(vmedia);
        setupRetryClick();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshing is asked for only after a list has loaded at least once (adapter set) and
        // EvvitraGameUtil.listChanged is set.
        if (adapter != null && EvvitraGameUtil.listChanged) {
            if (this.refreshCallback != null) {
                refreshCallback.onResult(true);
            }
        }
        // This runs on every resume, whatever happened before, so the host's onIntent must accept
        // a null Intent.
        if (this.resultCallback != null) {
            resultCallback.onIntent(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppUtil.log(TAG, "onActivityResultrequestCode=" + requestCode + "+++resultCode:" + resultCode);
        // Only request 1000 (sent by startRegister) with result 1001 forwards its data to
        // resultCallback. Every other result, including a cancelled screen, is only logged.
        if (requestCode == 1000 &&
                resultCode == 1001) {
            if (this.resultCallback != null) {
                resultCallback.onIntent(data);
            }

        }

    }


    /**
     * A retry click shows the progress bar, hides the retry text and requests the list again with
     * the stored vmedia. The retry layout itself stays visible until a reply hides it.
     */
    private void setupRetryClick() {
        retryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getProgressBar(RewardCustomFragment.this) != null) {
                    getProgressBar(RewardCustomFragment.this).setVisibility(View.VISIBLE);
                }

                if (getRetryText(RewardCustomFragment.this) != null) {
                    getRetryText(RewardCustomFragment.this).setVisibility(View.GONE);
                }

                loadList(RewardCustomFragment.this, getVmedia(RewardCustomFragment.this));
            }
        });
    }

    public static String getLogTag() {
        return TAG;
    }

    public static RewardCustomFragment getInstance() {
        return sInstance;
    }

    /**
     * Fills the pull-down panel from listBean's setting, and does nothing while listBean or its
     * setting is null. Colors arrive without a leading '#', which is added before parsing, so
     * "FF6600" becomes "#FF6600".
     */
    private void bindSetting() {
        if (listBean != null && listBean.getSetting() != null) {

            if (listBean.getSetting().getButton() != null) {
                actionText.setText(listBean.getSetting().getButton().getText());
                if (!TextUtils.isEmpty(listBean.getSetting().getButton().getBg_color())) {
                    int color = Color.parseColor("#" + listBean.getSetting().getButton().getBg_color());
                    // The button background must be a shape drawable, because it is cast to
                    // GradientDrawable so that its fill color can be replaced.
                    GradientDrawable grad = (GradientDrawable) getResources().getDrawable(R.drawable.evvitra_game_open_back);//获取drawable
                    grad.setColor(color);//设置  填充颜色
                    actionText.setBackground(grad);
                }
            }

            if (listBean.getSetting().getGame() != null) {
                nameText.setText(listBean.getSetting().getGame().getTitle());
                detailText.setText(listBean.getSetting().getGame().getDesc());
                // Both images are loaded as plain Bitmaps into SimpleTargets and handed to the
                // round-rect views once ready.
                Glide.with(this).asBitmap().
                        load(listBean.getSetting().getGame().getImg()).
                        into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull final Bitmap resource,
                                                        Transition<? super Bitmap> glideAnimation) {
                                bigImage.setImage(resource, false);
                            }
                        });
                Glide.with(this).asBitmap().
                        load(listBean.getSetting().getGame().getIcon()).
                        into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull final Bitmap resource,
                                                        Transition<? super Bitmap> glideAnimation) {
                                smallImage.setImage(resource, false);
                            }
                        });
                // The click replaces the "__vgid__" placeholder in clk_url with the game id; for
                // example, "…?g=__vgid__" with id "42" becomes "…?g=42". If clk_url is empty,
                // clkurl stays null and null is passed as urlString. The setting's game bean is
                // changed in place before it is recorded as a recent game.
                actionText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String clkurl = null;

                        if (!TextUtils.isEmpty(listBean.getClk_url())) {
                            clkurl = listBean.getClk_url().replace("__vgid__", listBean.getSetting().getGame().getId());
                        }
                        EvvitraGameRewardListBean.ListBean.GameBean bean =listBean.getSetting().getGame();
                        bean.setClk_url(clkurl);
                        bean.setName(listBean.getSetting().getGame().getTitle());
                        EvvitraGameUtil.recordRecentGame(getActivity().getApplicationContext(), bean);
                        startActivity(new Intent(getActivity(), EvvitraGameActivity.class)
                                .putExtra("urlString", clkurl).putExtra("gameId", listBean.getSetting().getGame().getId())
                                .putExtra("orientation", listBean.getSetting().getGame().getOrientation()));
                    }
                });
            }

            // A swipe-to-finish and the back button both only hide the panel. The stored date is
            // not reset, so the panel stays hidden on later loads until the day changes.
            finishLayout.setOnFinishListener(new BottomToTopFinishLayout.OnFinishListener() {
                @Override
                public void onFinish() {
                    getPullLayout(RewardCustomFragment.this).setVisibility(View.GONE);
                }
            });

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getPullLayout(RewardCustomFragment.this).setVisibility(View.GONE);
                }
            });

            // The title color is applied only when it is non-empty and, like the button color,
            // gets a '#' prefix. The title text is set either way.
            if (!TextUtils.isEmpty(listBean.getSetting().getTitle().getColor())) {
                int color = Color.parseColor("#" + listBean.getSetting().getTitle().getColor());
                titleText.setTextColor(color);
            }
            titleText.setText(listBean.getSetting().getTitle().getText());
        }
    }

    /**
     * 请求列表数据
     *
     */
    private void requestList(String vmedia) {
        /**
         * 请求数据
         */
        HttpUtils.getInstance().get("http://api.gamecenter.example/list?vmedia=" + vmedia + "&vdid=" + EvvitraGameManager.getInstance().getVdid() + "&custom_page=1", null, true, new HttpCallBack() {
            // The GET sends the vmedia, the manager's vdid and custom_page=1. On failure, the
            // retry layout and retry text are shown and the progress bar is hidden. Each view is
            // null-checked through the static getters before it is changed.
            @Override
            public void onFail(int responseCode, String responseString, String url) {
               /**
                 * 请求数据失败
                 */
                AppUtil.log(getLogTag(), "Response fail:" + responseCode + "++errorMessage:" + responseString);
                if (getRetryLayout(RewardCustomFragment.this) != null) {
                    getRetryLayout(RewardCustomFragment.this).setVisibility(View.VISIBLE);
                }
                if (getProgressBar(RewardCustomFragment.this) != null) {
                    getProgressBar(RewardCustomFragment.this).setVisibility(View.GONE);
                }
                if (getRetryText(RewardCustomFragment.this) != null) {
                    getRetryText(RewardCustomFragment.this).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(String response, String stringUrl) {
                // A reply that arrives after the fragment has left its activity is dropped.
                if (!isAdded()) {
                    return;
                }
                if (getRetryLayout(RewardCustomFragment.this) != null) {
                    getRetryLayout(RewardCustomFragment.this).setVisibility(View.GONE);
                }
                AppUtil.log(getLogTag(), "onSuccess:" + response);
                AppUtil.log(getLogTag(), "stringUrl:" + stringUrl);
                // This local listBean holds the whole reply and hides the field of the same name.
                // The field receives only the top-pull entry, through setListBean.
                RewardCustomBean listBean = new Gson().fromJson(response,
                        RewardCustomBean.class);
                // A null reply or a reply with no list ends here, so no adapter is built and the
                // layout keeps its current state.
                if (listBean == null) {
                    return;
                }
                if (listBean.getList() == null) {
                    AppUtil.log(getLogTag(), "onSuccess:List=" + listBean.getList());
                    return;
                }

                // Every entry is scanned. For each one whose type matches the top-pull key, it
                // becomes listBean and the daily display check runs.
                for (int i = 0; i < listBean.getList().size(); i++) {
                    if (GameModuleKeys.KEY_TOP_PULL_ALT.equals(listBean.getList().get(i).getType())) {
                        setListBean(RewardCustomFragment.this, listBean.getList().get(i));

                        // The date is formatted as "yyyy-MM-dd" in the device's default time zone,
                        // so the panel appears at most once per local calendar day.
                        Date date = new Date();
                        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
                        String currentDate=sdf.format(date);

                        SpUtil timeSp = new SpUtil(getActivity(), "time");
                        String lastShowDate = timeSp.getString("time", "");
                        // The first matching load of a day shows the panel and binds it. Any later
                        // load that day, including a retry or a recreated view, hides it: listBean
                        // is updated, but bindSetting does not run.
                        if (!currentDate .equals(lastShowDate)) {
                            getPullLayout(RewardCustomFragment.this).setVisibility(View.VISIBLE);
                            refreshSetting(RewardCustomFragment.this);
                      }else{
                            getPullLayout(RewardCustomFragment.this).setVisibility(View.GONE);
                        }
                        // The current date is written after every match, whichever branch ran.
                        timeSp.putString("time", currentDate );
                    }

                }

                // A new adapter is built on each successful reply and receives the full list,
                // including the top-pull entry. It is given sInstance rather than this; the two
                // are the same object when the fragment came from newInstance.
                setAdapter(RewardCustomFragment.this, new RewardListAdapter(listBean.getList(), getActivity(), getActivity(), getChildFragmentManager(), getInstance()));
                getRecyclerView(RewardCustomFragment.this).setLayoutManager(getLayoutManager(RewardCustomFragment.this));
                getRecyclerView(RewardCustomFragment.this).setAdapter(getAdapter(RewardCustomFragment.this));
                getRecyclerView(RewardCustomFragment.this).setItemAnimator(new DefaultItemAnimator());
                getRecyclerView(RewardCustomFragment.this).setHasFixedSize(true);
                // With nested scrolling turned off, an enclosing scroll container handles
                // scrolling while the list is laid out inside it.
                getRecyclerView(RewardCustomFragment.this).setNestedScrollingEnabled(false);
            }
        });

    }

    /**
     * These static helpers each read or write one field of the given fragment. The anonymous
     * listeners and HTTP callbacks reach the fragment's state through them.
     */
    public static RewardCustomBean.ListBean getListBean(RewardCustomFragment rewardCustomFragment) {
        return rewardCustomFragment.listBean;
    }

    public static TextView getRetryText(RewardCustomFragment rewardCustomFragment) {
        return rewardCustomFragment.retryText;
    }

    public static LinearLayout getRetryLayout(RewardCustomFragment rewardCustomFragment) {
        return rewardCustomFragment.retryLayout;
    }

    public static String getVmedia(RewardCustomFragment rewardCustomFragment) {
        return rewardCustomFragment.vmedia;
    }



    public static LinearLayout getPullLayout(RewardCustomFragment rewardCustomFragment) {
        return rewardCustomFragment.pullLayout;
    }

    public static RecyclerView getRecyclerView(RewardCustomFragment rewardCustomFragment) {
        return rewardCustomFragment.recyclerView;
    }

    public static LinearLayoutManager getLayoutManager(RewardCustomFragment rewardCustomFragment) {
        return rewardCustomFragment.layoutManager;
    }

    public static RewardListAdapter setAdapter(RewardCustomFragment rewardCustomFragment, RewardListAdapter adapter) {
        rewardCustomFragment.adapter = adapter;
        return adapter;
    }

    public static EvvitraRoundRectImageView getBigImage(RewardCustomFragment rewardCustomFragment) {
            return rewardCustomFragment.bigImage;
    }

    public static EvvitraRoundRectImageView getSmallImage(RewardCustomFragment rewardCustomFragment) {
        return rewardCustomFragment.smallImage;
    }

    public static RewardListAdapter getAdapter(RewardCustomFragment rewardCustomFragment) {
        return rewardCustomFragment.adapter;
    }

    /**
     * Runs bindSetting on the given fragment, which binds the panel from whatever listBean
     * currently holds.
     */
    public static void refreshSetting(RewardCustomFragment rewardCustomFragment) {
        rewardCustomFragment.bindSetting();
    }

    /**
     * The vmedia value is also stored in the arguments Bundle, and onCreateView reads it back from
     * there. A recreated fragment therefore still requests the same list.
     */
    public static RewardCustomFragment newInstance(String vmedia) {
        if (sInstance == null) {
            sInstance = new RewardCustomFragment();
            sInstance.vmedia = vmedia;
            Bundle args = new Bundle();
            args.putString("vmedia", vmedia);
            sInstance.setArguments(args);
            AppUtil.log(TAG, "initFragment vmedia:" + vmedia);
        }
        return sInstance;
    }

    /**
     * Starts a new request for the given vmedia. The reply is applied in the same way as in the
     * initial load.
     */
    public static void loadList(RewardCustomFragment rewardCustomFragment, String vmedia) {

        rewardCustomFragment.requestList(vmedia);
    }

    public static ProgressBar getProgressBar(RewardCustomFragment rewardCustomFragment) {
        return rewardCustomFragment.progressBar;
    }
    public static RewardCustomBean.ListBean setListBean(RewardCustomFragment rewardCustomFragment, RewardCustomBean.ListBean listBean) {
        rewardCustomFragment.listBean = listBean;
        return listBean;
    }

    public void setRefreshCallback(BooleanCallback refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    public void setResultCallback(IntentCallback resultCallback) {
        this.resultCallback = resultCallback;
    }
    /**
     * Opens the register screen with request code 1000, which onActivityResult matches. isRegister
     * is true only when EvvitraGameUtil.userInfo has data with a non-empty uid and code 0.
     */
    public  void startRegister(){


        if (EvvitraGameUtil.userInfo != null && EvvitraGameUtil.userInfo.getData() != null
                &&!TextUtils.isEmpty(EvvitraGameUtil.userInfo.getData().getUid())
                && EvvitraGameUtil.userInfo.getCode() == 0) {
            startActivityForResult(
                    new Intent(getActivity(), EvvitraRegisterActivity.class)
                            .putExtra("isRegister", true),
                    1000
            );
        } else {
            startActivityForResult(
                    new Intent(getActivity(), EvvitraRegisterActivity.class)
                            .putExtra("isRegister", false),
                    1000
            );

        }
    }

}
