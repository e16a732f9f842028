/*
 * Drives a monthly mood calendar screen. It marks dates on the bound calendar view, loads each
 * month's mood data and wallet amount from the server, and turns taps into requests on the
 * listener. On construction and on rebind, updateCalendar draws today and future days and
 * registers the month-change and select listeners. A month change calls loadMoods, whose response
 * redraws the calendar through updateCalendar and stores the lists that onDateSelected and
 * onShareClick later pass on. The year and month fields are shared state: asynchronous responses
 * check them so that a reply for a month the user has already left changes nothing.
 */
package app.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import app.config.AdConstants;
import app.config.PrefKeys;
import app.databinding.LoveFragmentBinding;
import app.device.util.DeviceUtils;
import app.device.util.JsonBodies;
import app.device.util.PrefsUtil;
import app.device.util.StatsTracker;
import app.viewmodel.observer.ResponseObserver;
import app.service.ApiClient;
import app.service.UserManager;
import app.ui.callback.CalendarListener;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.CalendarEntity;
import cn.teldero.xingyunweather.model.entity.MoodCalendarEntity;
import cn.teldero.xingyunweather.model.entity.MoodEntity;
import cn.teldero.xingyunweather.model.entity.SpreadEntity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.haibin.calendarview.CalendarView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class MoodCalendarPresenter {

    /**
     * Text for the data-bound header, in the form year, year label, month, month label; kept
     * current by updateCalendar and the month-change listener.
     */
    public ObservableField<String> title;
    /**
     * Wallet amount as text with one decimal, starting at "0.0" and reset to "0.0" whenever no
     * token is stored.
     */
    public ObservableField<String> walletAmount;
    /**
     * Displayed month, with month 1-based; year stays 0 until updateCalendar copies the calendar
     * view's current month on first use.
     */
    private int year, month;
    private ArrayList<SpreadEntity> spreadList;
    private ArrayList<CalendarEntity> calendarList;
    private ArrayList<MoodEntity> moodList;
    private LoveFragmentBinding binding;
    private CalendarListener view;
    private Context context;
    private int todayYear, todayMonth, todayDay;
    /**
     * Copied from the response's hasSendMood flag; when it equals 1, tapping today opens the date
     * view instead of the add-mood action.
     */
    private int type;
    private int hasGet;
    private int daysInMonth;
    private CompositeDisposable disposable;

    public MoodCalendarPresenter(CalendarListener view, Context context, LoveFragmentBinding binding) {
        this.context = context;
        this.view = view;
        this.binding = binding;

        // Returning true consumes every touch on the scroll view, so it does not react to drags.
        binding.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });


        // Must run before updateCalendar, which calls title.set and would fail on a null field.
        initObservables();

        float margin5 = DeviceUtils.dipToPx(context, 5.8f);
        // Gives each day cell a seventh of the screen width less 40dp, plus 5.8dp. For example, if
        // the two conversions give 120 and 17.4 pixels on a 1080-pixel screen, the height is 960 /
        // 7 + 17.4 = 154.5, truncated to 154.
        int height21 = (int) (((float) AdConstants.screenWidth - DeviceUtils.dipToPx(context, 40.0f)) / 7.0f + margin5);
        binding.calendarView.setCalendarItemHeight(height21);

        updateCalendar(null);

        if (AdConstants.isUnderReview) {
            binding.getCashLayout.setVisibility(View.GONE);
        } else {
            // Started only when not under review; under review the cash layout is hidden instead.
            startShakeAnimation();
        }
    }

    /**
     * Takes a 1-based month and returns its day count. The calendar is set to the 1st, and rolling
     * DAY_OF_MONTH back by one wraps to the last day of the same month without changing the month.
     * For example, (2024, 2) rolls from the 1st to the 29th.
     */
    public static int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();//获取当前日期
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);//时间设置为1号
        calendar.roll(Calendar.DAY_OF_MONTH, -1);//日期滚动-1天
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public void onDateSelected() {
        // Records the tap before the login check, so it is logged for logged-out users as well.
        StatsTracker.getInstance(context).track("1003", "xy_xq", null, null, System.currentTimeMillis() + "");

        if (UserManager.getInstance(context).getUserInfo() != null) {
            // The lists are null before the first successful load and after the month-change
            // listener clears them, and in that case a tap does nothing.
            if (moodList != null && spreadList != null) {

                view.onMoodListRequested(moodList, spreadList,
                        year, month, type == 1);
            }
        } else {
            view.onLoginRequested();
        }


    }

    /**
     * Without a stored token, only the wallet text and hasGet are reset and no request is made;
     * otherwise the displayed month is fetched again.
     */
    public void onResume() {
        String token = PrefsUtil.getString(context, PrefKeys.tokenKey, "");
        if (token == null || ("").equals(token)) {
            walletAmount.set("0.0");
            hasGet = 0;
        } else {
            loadMoods(year, month);
        }
    }

    /**
     * Points the presenter at a new binding and repeats the constructor's view setup. The
     * observable fields are not recreated, so their values carry over.
     */
    public void rebind(LoveFragmentBinding binding) {
        this.binding = binding;

        binding.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        updateCalendar(null);

        if (AdConstants.isUnderReview) {
            binding.getCashLayout.setVisibility(View.GONE);
        } else {
            startShakeAnimation();
        }
    }

    private void startShakeAnimation() {
        Animation rotation = AnimationUtils.loadAnimation(context, R.anim.shuohua_shake);// 加载动画文件
        // A repeat count of -1 repeats without end, and REVERSE plays every other cycle backwards,
        // so the layout swings back and forth.
        rotation.setRepeatCount(-1);
        rotation.setRepeatMode(Animation.REVERSE);
        binding.getCashLayout.startAnimation(rotation);// 开始动画
    }

    //关联日历和日期
    public void resetToToday() {
        Calendar calendar = Calendar.getInstance();
        todayYear = calendar.get(Calendar.YEAR);
        todayMonth = calendar.get(Calendar.MONTH) + 1;
        todayDay = calendar.get(Calendar.DATE);
        binding.calendarView.scrollToCalendar(todayYear, todayMonth, todayDay);
    }

    /**
     * Rebuilds every scheme mark for the calendar view. Entries in list are placed in the
     * displayed month, today is marked unless an entry already covers it, and each later day of
     * the current month is marked "after". When the displayed month is in the future, all of its
     * days are marked "after" too. The listeners are registered again on each call.
     */
    private void updateCalendar(ArrayList<CalendarEntity> list) {
        boolean isToday = false;

        // Only on first use; afterwards year and month come from the month-change listener.
        if (year == 0) {
            year = binding.calendarView.getCurYear();
            month = binding.calendarView.getCurMonth();
            String s = year + context.getResources().getString(R.string.year) + month + context.getResources().getString(R.string.month);
            title.set(s);
        }

        //当前日期
        Calendar calendar = Calendar.getInstance();
        todayYear = calendar.get(Calendar.YEAR);
        todayMonth = calendar.get(Calendar.MONTH) + 1;
        todayDay = calendar.get(Calendar.DATE);

        // Uses today's month, not the displayed one, since it limits the "after" loop below.
        daysInMonth = getDaysInMonth(todayYear, todayMonth);

        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();

        //单独设置每日日期
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                CalendarEntity entity = list.get(i);
                try {
                    // The key is the library calendar's string form of the date, so two entries on
                    // the same day leave only the later one. An entry whose date does not parse as
                    // an integer is skipped silently.
                    map.put(createScheme(year, month, Integer.parseInt(entity.getDate()),
                            0xFFF56480, entity.getTopicId()).toString(),
                            createScheme(year, month, Integer.parseInt(entity.getDate()),
                                    0xFFF56480, entity.getTopicId()));
                } catch (Exception e) {
                }

                try {
                    if (year == todayYear && month == todayMonth) {
                        if (Integer.parseInt(entity.getDate()) == todayDay) {
                            // Set only when the displayed month is the current one and an entry
                            // falls on today, which stops the plain today mark below from
                            // replacing that entry.
                            isToday = true;
                        }
                    }
                } catch (Exception e) {

                }

            }
        }

        //标记没有情绪信息的今天
        if (!isToday) {
            // Always placed in today's month, even when another month is displayed.
            map.put(createScheme(todayYear, todayMonth, todayDay, 0xFFF56480, "今天").toString(),
                    createScheme(todayYear, todayMonth, todayDay, 0xFFF56480, "今天"));
        }

        //设置以后的日期
        if (todayDay != daysInMonth) {
            for (int i = todayDay + 1; i <= daysInMonth; i++) {
                map.put(createScheme(todayYear, todayMonth, i, 0xFF40DB25, "after").toString(),
                        createScheme(todayYear, todayMonth, i, 0xFF40DB25, "after"));
            }
        }

        // && binds tighter than ||, so this holds for a later month of this year or any later
        // year. With today in May 2024, July 2024 matches and December 2023 does not.
        if (year == todayYear && month > todayMonth || year > todayYear) {
            int daysInOtherFutureMonth = getDaysInMonth(year, month);
            for (int j = 1; j <= daysInOtherFutureMonth; j++) {
                map.put(createScheme(year, month, j, 0xFF40DB25, "after").toString(),
                        createScheme(year, month, j, 0xFF40DB25, "after"));
            }
        }


        //set_calendar_view_schemeDate
        binding.calendarView.setSchemeDate(map);

        //月份切换回调
        binding.calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int y_nian, int m_yue) {

                // Changes the shared fields that loadMoods responses compare against, so replies
                // for the previous month are ignored from this point.
                month = m_yue;
                year = y_nian;
                title.set(year + context.getResources().getString(R.string.year) + month + context.getResources().getString(R.string.month));

                String token = PrefsUtil.getString(context, PrefKeys.tokenKey, "");
                if (token == null || ("").equals(token)) {
                    // Cleared so that onDateSelected does nothing and onShareClick passes no list
                    // while logged out.
                    moodList = null;
                    spreadList = null;
                    calendarList = null;
                    walletAmount.set("0.0");
                } else {
                    loadMoods(year, month);
                }
            }
        });


        binding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                // Reacts only when the user taps a day, not when the date is selected by code.
                if (isClick) {
                    //选中本月的今天
                    if (calendar.isCurrentDay() && type != 1) {
                        onAddMoodClick();
                    } else {
                        onDateSelected();
                    }
                }
            }

            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }


        });
    }

    /**
     * A logged-in user goes to cash withdrawal; otherwise the view is asked to show login.
     */
    public void onCashClick(View view) {
        if (UserManager.getInstance(context).getUserInfo() != null) {
            this.view.onCashWithdrawRequested();
        } else {
            this.view.onLoginRequested();
        }
    }

    public void onPrevClick(View view) {
        binding.calendarView.scrollToPre();
    }

    public void onNextClick(View view) {
        binding.calendarView.scrollToNext();

    }

    /**
     * calendarList may be null if no month has loaded yet or after logout, and the wallet text may
     * be "0.0".
     */
    public void onShareClick(View view) {
        this.view.onShareCalendarRequested(year, month, calendarList,
                walletAmount.get());
    }

    /**
     * Fetches one month's mood data. A future month has nothing on the server, so it is only
     * redrawn with today and "after" marks. Otherwise the request runs on the io scheduler, its
     * result is delivered on the main thread, and its subscription is held in the composite.
     */
    private void loadMoods(final int year, final int month) {

        if (year == todayYear && month > todayMonth || year > todayYear) {
            updateCalendar(null);
            return;
        }

        Observable<BaseEntity<MoodCalendarEntity>> observable = ApiClient.getFeedbackService().getMoodCalendar(
                year + "",
                month + "",
                JsonBodies.signParams(new TreeMap<>())
        );

        if (disposable == null) {
            disposable = new CompositeDisposable();
        }

        disposable.add(
                observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new ResponseObserver<MoodCalendarEntity>() {
                    @Override
                    public void onSuccess(BaseEntity<MoodCalendarEntity> value) {
                        MoodCalendarEntity entity = value.getData();

                        //今日是否有提交情绪信息了
                        if (entity.getHasEnter() == 1 || entity.getHasGet() == 1) {
                            //当月已经有了心情就不显示了
                        } else {
                            view.onHongbaoRequested(false);
                        }

                        hasGet = entity.getHasGet();
                        type = entity.getHasSendMood();

                        try {
                            // The wallet value is divided by 100 and rounded half-up to one
                            // decimal. For example, 1234 gives 12.34, which becomes 12.3.
                            float f = entity.getWallet() / 100.0f;

                            //保留一位小数
                            BigDecimal bd = new BigDecimal(f);
                            bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
                            float f1 = bd.floatValue();

                            // The parameters hold the requested month and the fields hold the
                            // month now shown; a mismatch means the user has moved on, so the
                            // stale amount is dropped.
                            if (MoodCalendarPresenter.this.year == year && MoodCalendarPresenter.this.month == month) {
                                walletAmount.set(f1 + "");
                            }
                        } catch (Exception e) {
                        }


                        //缓存图标链接
                        AdConstants.spreadList = entity.getTopicInfo();

                        // Existing non-empty caches are kept and added to; new maps are made only
                        // when a cache is null or empty.
                        if (AdConstants.bitmapCache == null || AdConstants.bitmapCache.size() == 0) {
                            AdConstants.bitmapCache = new HashMap<>();
                        }
                        if (AdConstants.pictureUrlCache == null || AdConstants.pictureUrlCache.size() == 0) {
                            AdConstants.pictureUrlCache = new HashMap<>();
                        }
                        for (int i = 0; i < AdConstants.spreadList.size(); i++) {
                            //缓存图标链接
                            final SpreadEntity spread = AdConstants.spreadList.get(i);
                            // Loads each promo image asynchronously. Each completed bitmap is
                            // stored under the spread id and the calendar view is asked to redraw,
                            // so images appear as they arrive.
                            Glide.with(context).
                                    asBitmap().
                                    load(spread.getPicture()).
                                    into(new SimpleTarget<Bitmap>() {

                                             @Override
                                             public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                                 //用传入的Bitmap进行操作
                                                 AdConstants.bitmapCache.put(spread.getId(), resource);


                                                 //更新日历
                                                 binding.calendarView.update();
                                             }
                                         }
                                    );


                            //缓存链接
                            AdConstants.pictureUrlCache.put(spread.getId(), spread.getPicture());
                        }

                        // The same stale-month check guards the redraw and the lists used by
                        // onDateSelected and onShareClick.
                        if (MoodCalendarPresenter.this.year == year && MoodCalendarPresenter.this.month == month) {
                            updateCalendar(entity.getCalendarInfo());

                            MoodCalendarPresenter.this.moodList = entity.getItems();
                            MoodCalendarPresenter.this.spreadList = entity.getTopicInfo();
                            MoodCalendarPresenter.this.calendarList = entity.getCalendarInfo();
                        }
                    }

                    @Override
                    public void onLoginExpired() {
                        Toast.makeText(context, R.string.re_login, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }

                })
        );
    }

    /**
     * Value from the last successful response; it is 0 before any load and after onResume finds no
     * token.
     */
    public int getHasGet() {
        return hasGet;
    }

    /**
     * Builds one marked date for the calendar view: date, colour and scheme text, then an empty
     * scheme and two more schemes of a fixed colour with single-character labels.
     */
    private com.haibin.calendarview.Calendar createScheme(int year, int month, int day,
                                                          int color, String scheme) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(scheme);
        calendar.addScheme(new com.haibin.calendarview.Calendar.Scheme());
        calendar.addScheme(0xFF008800, "假");
        calendar.addScheme(0xFF008800, "节");

        return calendar;
    }

    /**
     * Called from the today tap in the select listener as well as from the layout; tracks the
     * event, then opens note writing or login.
     */
    public void onAddMoodClick() {
        StatsTracker.getInstance(context).track("1002", "xy_xq", null, "xinqing", System.currentTimeMillis() + "");

        if (UserManager.getInstance(context).getUserInfo() != null) {
            view.onWriteNote();
        } else {
            view.onLoginRequested();
        }
    }

    private void initObservables() {
        title = new ObservableField<>();
        walletAmount = new ObservableField<>();
        walletAmount.set("0.0");
    }
}
