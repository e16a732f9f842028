/*
 * Shows the user's mood calendar through a MoodCalendarPresenter bound to the layout, and answers
 * the presenter's CalendarListener callbacks by starting activities with their extras in a Bundle.
 * Login, note writing and mood list launches go through checkClickDebounce, so a second tap within
 * a second is dropped. Each resume either opens GetHongbaoActivity or shows the note help screen
 * once, based on flags shared in AdConstants and a stored preference. HeartTabsFragment calls
 * onHongbaoButtonClick and refreshData.
 */
package app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.CalendarEntity;
import cn.teldero.xingyunweather.model.entity.MoodEntity;
import cn.teldero.xingyunweather.model.entity.SpreadEntity;
import cn.teldero.xingyunweather.view.activity.GetHongbaoActivity;
import cn.teldero.xingyunweather.view.activity.LoginActivity;
import cn.teldero.xingyunweather.view.activity.NoteHelpActivity;
import cn.teldero.xingyunweather.view.activity.NoteListActivity;
import cn.teldero.xingyunweather.view.activity.ShareCalendarActivity;
import cn.teldero.xingyunweather.view.activity.WebActivity;
import cn.teldero.xingyunweather.view.activity.WriteNoteActivity;

import app.config.AdConstants;
import app.config.PrefKeys;
import app.databinding.LoveFragmentBinding;
import app.device.util.PrefsUtil;
import app.service.ApiClient;
import app.service.UserManager;
import app.ui.callback.CalendarListener;
import app.viewmodel.MoodCalendarPresenter;

import java.util.ArrayList;
import java.util.Calendar;

public class MyHeartFragment extends Fragment implements CalendarListener {

    public LoveFragmentBinding binding;

    public Context context;

    public long lastClickTime;// 上次点击时间, 用于防止一秒内重复点击

    public MoodCalendarPresenter presenter;

    /**
     * Refuses a call while the last accepted one is at most 1000 ms old: after one accepted at
     * 5000, a call at 5800 gives 5000 >= 4800 and is refused, while one at 6001 passes. Refused
     * calls leave lastClickTime alone, so the window always counts from the last accepted click,
     * and the starting value of 0 refuses calls only while uptime is 1000 ms or less.
     */
    public boolean checkClickDebounce() {

        if (lastClickTime >= SystemClock.uptimeMillis() - 1000) {
            return false;
        }

        lastClickTime = SystemClock.uptimeMillis();

        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_love, container, false);
        binding = LoveFragmentBinding.bind(view);

        context = view.getContext();

        // Runs after binding is assigned, because the presenter receives the new binding.
        bindPresenter();

        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // presenter is created in onCreateView, so this needs the view to exist first.
        presenter.onResume();

        // With no user and the flag unset, GetHongbaoActivity is shown, which sets
        // AdConstants.isHongbaoShown unless under review, so later resumes go to the help
        // screen. A signed-in user with the flag unset gets neither.
        if(UserManager
                .getInstance(context)
                .getUserInfo() == null && !AdConstants.isHongbaoShown ){
            onHongbaoRequested(false);
        }else if(AdConstants.isHongbaoShown){
            showNoteHelpOnce();
        }
    }

    public void onHongbaoButtonClick(){
        // A has_get of 1 is passed on as has_get true; any other value is passed as false.
        if(presenter.getHasGet() == 1) {
            onHongbaoRequested(true);
        }else{
            onHongbaoRequested(false);
        }
    }

    @Override
    public void onLoginRequested() {
        if(checkClickDebounce()){
            Intent intent = new Intent(context, LoginActivity.class);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onWriteNote() {
        if(checkClickDebounce()) {
            Intent intent = new Intent(context, WriteNoteActivity.class);
            Bundle bundle = new Bundle();

            // Weather and horoscope values are read from static fields in AdConstants at the
            // moment of the tap.
            bundle.putString("air_quality_text",  AdConstants.airQualityText);
            bundle.putString("temperature_low",  AdConstants.temperatureLow);
            bundle.putString("temperature_high",  AdConstants.temperatureHigh);
            bundle.putString("total_index",  AdConstants.horoscopeTotalIndex);
            bundle.putString("weather_code",  AdConstants.weatherCode);

            Calendar calendar = Calendar.getInstance();
            // One is added to the month because Calendar months count from zero; the string gives
            // the day, a dash, the month, a slash, then the year.
            bundle.putString("date", calendar.get(Calendar.DATE)
            + "-" + (calendar.get(Calendar.MONTH)+1) + "/" +  calendar.get(Calendar.YEAR));

            intent.putExtras(bundle);

            getActivity().startActivity(intent);
        }
    }

    /**
     * Not debounced, and neither is onShareCalendarRequested.
     */
    @Override
    public void onCashWithdrawRequested() {
        Intent intent = new Intent(context, WebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", getResources().getString(R.string.get_cash));
        // Opens the withdrawal URL from ApiClient in WebActivity, with the get_cash string as the
        // title.
        bundle.putString("url", ApiClient.cashWithdrawUrl);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    @Override
    public void onHongbaoRequested(boolean hasGet) {
        // Under review nothing opens and isHongbaoShown stays unchanged.
        if(AdConstants.isUnderReview) { return ; }
        Intent intent = new Intent(context, GetHongbaoActivity.class);

        Bundle bundle = new Bundle();
        bundle.putBoolean("has_get", hasGet);
        intent.putExtras(bundle);

        // Started from context, the view context saved in onCreateView, so the view must already
        // have been created.
        context.startActivity(intent);

        AdConstants.isHongbaoShown = true;
    }

    @Override
    public void onMoodListRequested(ArrayList<MoodEntity> moods, ArrayList<SpreadEntity> spreads, int year, int month, boolean hasSendMood) {
        if(checkClickDebounce()) {
            Intent intent = new Intent(context, NoteListActivity.class);
            Bundle bundle = new Bundle();
            // putParcelableArrayList needs Parcelable elements, so MoodEntity and SpreadEntity
            // have to stay Parcelable.
            bundle.putParcelableArrayList("note_list", moods);
            bundle.putParcelableArrayList("spreads", spreads);
            bundle.putInt("year", year);
            bundle.putInt("month", month);
            bundle.putBoolean("has_send_mood", hasSendMood);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onShareCalendarRequested(int year, int month, ArrayList<CalendarEntity> calls, String walletAmount) {
        // Built with getActivity(), so the fragment must be attached; the wallet amount is passed
        // under the key money.
        Intent intent = new Intent(getActivity(), ShareCalendarActivity.class);

        Bundle bundle = new Bundle();

        bundle.putInt("year", year);
        bundle.putInt("month", month);
        bundle.putParcelableArrayList("calendar_list", calls);
        bundle.putString("money", walletAmount);

        intent.putExtras(bundle);

        getActivity().startActivity(intent);
    }

    public void showNoteHelpOnce(){
        // The flag is kept in preferences, so the help screen shows once across restarts; it is
        // written right after the activity starts.
        boolean hasShowHelp = PrefsUtil.getBoolean(context, PrefKeys.hasShowNoteHelpKey, false);
        if(!hasShowHelp) {
            Intent intent = new Intent(context, NoteHelpActivity.class);
            context.startActivity(intent);
            PrefsUtil.putBoolean(context, PrefKeys.hasShowNoteHelpKey, true);
        }

    }

    public final void bindPresenter() {
        // A presenter left over from an earlier view is reused and pointed at the new binding
        // instead of being built again.
        if(presenter == null) {
            presenter = new MoodCalendarPresenter(this, context, binding);
        }else{
            presenter.rebind(binding);
        }

        // The layout reads its data through the presenter set here as its model.
        binding.setModel(presenter);
    }

    public void refreshData() {
        // Called by HeartTabsFragment on each tab change and after a reset; presenter stays null
        // until onCreateView has run.
        presenter.resetToToday();
    }
}
