/*
 * Drives a calendar share screen through data binding. The constructor builds the title and
 * subtitle, sizes the calendar rows and calls markDates, which colours entry days, today and later
 * days on binding.calendarView and then scrolls to the shown month. The share actions capture
 * binding.shareLayout once into shareBitmap, through ensureShareBitmap and viewToBitmap. That
 * image is then either saved to the gallery on a worker thread or sent to WeChat as an image
 * message with a 120-pixel thumbnail. shareToWeChat registers a refresh receiver on its first call
 * that passes the install check, and release() must be called to unregister it.
 */
package app.viewmodel;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.CalendarEntity;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.config.AdConstants;
import app.databinding.CalendarFragmentBinding;
import app.device.util.DeviceUtils;
import app.ui.callback.OnBackListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * View model for the calendar share screen. It marks the entry days, today and future days on the
 * calendar, and captures the share layout as the image that is saved or shared.
 */
public class CalendarShare {

    public Context context;
    /**
     * Captured image of shareLayout; it is filled on the first share or save and reused
     * afterwards, so later changes to the layout do not show in it.
     */
    public Bitmap shareBitmap;
    public Activity activity;
    /**
     * Recreated by each shareToWeChat call; the refresh receiver calls registerApp on whichever
     * instance the field holds at that moment.
     */
    public IWXAPI wxApi;
    public ObservableField<String> title;
    public ObservableField<String> subtitle;
    public CalendarFragmentBinding binding;
    public OnBackListener listener;
    /**
     * The displayed year and month; month is 1-based, which is why daysInMonth subtracts one
     * before handing it to java.util.Calendar.
     */
    public int year;
    public int month;
    public String note;

    /**
     * Today's day, year and month as reported by the calendar view, plus the length of that month;
     * markDates refreshes all four.
     */
    public int curDay;
    public int curYear;
    public int curMonth;
    public int daysInMonth;
    public ArrayList<CalendarEntity> entities;

    /**
     * Set by the first shareToWeChat that gets past the install check, and null again after
     * release.
     */
    private BroadcastReceiver refreshReceiver;

    /** Takes the share's refresh receiver off again when the screen goes. */
    public void release() {
        // The null check lets release run before any share, or a second time, without
        // unregistering a receiver that is not registered.
        if (refreshReceiver != null) {
            context.unregisterReceiver(refreshReceiver);
            refreshReceiver = null;
        }
    }

    /**
     * Fields must be assigned before markDates runs, since it reads binding, year, month and
     * entities.
     */
    public CalendarShare(OnBackListener listener, Context context, CalendarFragmentBinding binding, int year, int month, Activity activity, ArrayList<CalendarEntity> entities, String note) {
        this.context = context;
        this.activity = activity;
        this.listener = listener;
        this.binding = binding;
        this.year = year;
        this.month = month;
        this.entities = entities;
        this.note = note;
        initObservables();
        // The title joins the year, the year label, the month, the month label and a fixed title
        // string with no separators; the subtitle is the note as given.
        title.set(year + context.getResources().getString(R.string.year) + month + context.getResources().getString(R.string.month) + context.getResources().getString(R.string.sLoveHistory));
        subtitle.set(this.note);
        // Seven rows share the height left after a 40dp strip. With screenWidth 1400 and 40dp at
        // 120 px, each row is (1400 - 120) / 7 ≈ 182.9. Adding a 5.8dp margin of about 17 px gives
        // about 200, which the int cast truncates.
        float itemHeight = ((float) AdConstants.screenWidth - DeviceUtils.dipToPx(context, 40)) / 7;
        float topMargin = DeviceUtils.dipToPx(context, 5.8f);
        itemHeight += topMargin;
        binding.calendarView.setCalendarItemHeight((int) itemHeight);
        markDates();

        // When this AdConstants flag is true, the footer layout is hidden from the share screen.
        if (AdConstants.isUnderReview) {
            binding.footerLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Returns the number of days in a 1-based month. Setting the day to 1 and rolling it back by
     * one wraps within the month, because roll never carries into MONTH: day 1 of a 30-day month
     * rolls to 30, and day 1 of a 31-day month rolls to 31.
     */
    public static int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, 1);
        calendar.roll(Calendar.DATE, -1);
        int maxDate = calendar.get(Calendar.DATE);
        return maxDate;
    }

    /**
     * Builds one scheme map and hands it to the calendar in a single call. A later put under an
     * equal key replaces an earlier one, so the order of the passes decides what a day shows:
     * entry days first, then today, then the rest of the current month, then the whole shown month
     * if it lies after today's.
     */
    public final void markDates() {
        curDay = binding.calendarView.getCurDay();
        curYear = binding.calendarView.getCurYear();
        curMonth = binding.calendarView.getCurMonth();
        daysInMonth = daysInMonth(curYear, curMonth);
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        boolean isToday = false;
        // Entries are placed in the shown year and month. Only the day comes from the entity,
        // parsed from its date string, and its topic id becomes the scheme text. An entry whose
        // date doesn't parse is skipped by the empty catch.
        if (entities != null) {
            if (entities.size() > 0) {
                for (int i = 0; i < entities.size(); i++) {
                    CalendarEntity entity = entities.get(i);
                    try {
                        map.put(createCalendar(year, month, Integer.parseInt(entity.getDate()), 0xFFF56480, entity.getTopicId()).toString(),
                                createCalendar(year, month, Integer.parseInt(entity.getDate()), 0xFFF56480, entity.getTopicId()));
                    } catch (Exception e) {

                    }
                    try {
                        // Matches only when the displayed month is the current month and the
                        // entry's day is curDay; an unparsable date leaves isToday unchanged.
                        if (year == curYear && month == curMonth && Integer.parseInt(entity.getDate()) == curDay) {
                            isToday = true;
                        }
                    } catch (Exception e) {

                    }
                }
            }
        }

        // Mark today unless an entry already falls on it
        if (!isToday) {
            // Today is always keyed in the current month, even when another month is displayed,
            // and it takes a fixed label as its scheme text.
            map.put(createCalendar(curYear, curMonth, curDay, 0xFFF56480, "\u4eca\u5929").toString(),
                    createCalendar(curYear, curMonth, curDay, 0xFFF56480, "\u4eca\u5929"));
        }
        // Days after today, and every day of a later month, get the "after" scheme
        if (curDay != daysInMonth) {
            // Covers curDay + 1 through the last day of the current month. With curDay 28 in a
            // 30-day month, days 29 and 30 get the green after scheme; on the last day the guard
            // skips the loop.
            for (int i = curDay + 1; i <= daysInMonth; i++) {
                map.put(createCalendar(curYear, curMonth, i, 0xFF40DB25, "after").toString(),
                        createCalendar(curYear, curMonth, i, 0xFF40DB25, "after"));
            }
        }
        // && binds tighter than ||, so this reads as (same year and later month) or any later
        // year. For example, shown month 5 with current month 3 in the same year marks every day
        // of month 5 as after.
        if (year == curYear && month > curMonth || year > curYear) {
            int dayCount = daysInMonth(year, month);
            for (int i = 1; i <= dayCount; i++) {
                map.put(createCalendar(year, month, i, 0xFF40DB25, "after").toString(),
                        createCalendar(year, month, i, 0xFF40DB25, "after"));
            }
        }

        // Schemes are applied first, then the view jumps to day 1 of the shown month without
        // animation.
        binding.calendarView.setSchemeDate(map);
        binding.calendarView.scrollToCalendar(year, month, 1, false);
    }


    /**
     * Each calendar carries the given colour and scheme text as its main scheme, plus three
     * sub-schemes: one empty Scheme and two fixed-label ones in the same dark green. The
     * parameters are named year1 and month1 so they don't shadow the fields.
     */
    public final com.haibin.calendarview.Calendar createCalendar(int year1, int month1, int day, int backgroundColor, String scheme) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year1);
        calendar.setMonth(month1);
        calendar.setDay(day);
        calendar.setSchemeColor(backgroundColor);
        calendar.setScheme(scheme);
        calendar.addScheme(new com.haibin.calendarview.Calendar.Scheme());
        calendar.addScheme(0xFF008800, "\u5047");
        calendar.addScheme(0xFF008800, "\u8282");
        return calendar;
    }

    /**
     * Hands the cancel action back to the host through listener.onBack.
     */
    public void onCancelClick(View v) {
        listener.onBack();
    }

    /**
     * Renders a view through its drawing cache. Focus and pressed state are cleared first so the
     * capture shows the view at rest. Caching is forced on and the background colour set to 0, and
     * when a non-zero colour had been set the old cache is destroyed so the rebuild uses the new
     * background.
     */
    public final Bitmap viewToBitmap(View view) {
        view.clearFocus();
        view.setPressed(false);
        boolean willNotCache = view.willNotCacheDrawing();
        view.setWillNotCacheDrawing(false);
        int color = view.getDrawingCacheBackgroundColor();
        view.setDrawingCacheBackgroundColor(0);
        if (color != 0) {
            view.destroyDrawingCache();
        }
        view.buildDrawingCache();
        // If the cache yields nothing, DeviceUtils.captureView is tried. Null from both is
        // returned as null, which leaves shareBitmap null so the next share or save tries again.
        Bitmap cacheBitmap = view.getDrawingCache();
        if (cacheBitmap == null) {
            cacheBitmap = DeviceUtils.captureView(view, false);
        }
        if (cacheBitmap == null) {
            return null;
        }
        // The result is taken from the cache bitmap before destroyDrawingCache, and the view's own
        // caching flag and background colour are put back afterwards.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
        view.destroyDrawingCache();
        view.setWillNotCacheDrawing(willNotCache);
        view.setDrawingCacheBackgroundColor(color);
        return bitmap;
    }

    /**
     * Must run before title or subtitle is used; the constructor calls it before setting them.
     */
    public final void initObservables() {
        title = new ObservableField<>();
        subtitle = new ObservableField<>();
    }

    /**
     * Captures the image if needed, then shares it to the WeChat timeline scene.
     */
    public void onShareTimelineClick(View v) {
        ensureShareBitmap();
        shareToWeChat(SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * Captures binding.shareLayout only once; a null capture is retried on the next call.
     */
    public final void ensureShareBitmap() {
        if (shareBitmap == null) {
            shareBitmap = viewToBitmap(binding.shareLayout);
        }
    }

    /**
     * Saving runs on a new thread with the current millisecond count as the file name, and the
     * confirmation toast is posted back through activity.runOnUiThread. Any exception from the
     * save is printed and no toast is shown.
     */
    public void onSaveImageClick(View v) {
        ensureShareBitmap();
        new Thread() {
            public void run() {
                try {
                    DeviceUtils.saveImageToGallery(context, shareBitmap,
                            System.currentTimeMillis() + "");
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(context, R.string.haved_save_image,
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Builds a request id from the millisecond clock: a null prefix gives just the millisecond
     * count, and "img" gives "img" followed by it.
     */
    public final String stampName(String prefix) {
        if (prefix == null)
            return String.valueOf(System.currentTimeMillis());
        return prefix + System.currentTimeMillis();
    }

    /**
     * The parameter is the target scene, either timeline or session. Nothing happens without a
     * bitmap. The first call registers a receiver that re-registers the app on the refresh
     * broadcast; release() takes it off.
     */
    public final void shareToWeChat(int wxSceneSession) {
        if (shareBitmap != null) {
            // A new API object is created on every call. If WeChat is not installed, a toast is
            // shown and the method returns before registering the app or the receiver.
            wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
            if (!DeviceUtils.isWeChatInstalled(context, wxApi)) {
                Toast.makeText(context, R.string.not_install_wx,
                        Toast.LENGTH_SHORT).show();
                return;
            }
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            // The receiver is registered only once per instance, and it calls registerApp again on
            // each refresh broadcast.
            if (refreshReceiver == null) {
                refreshReceiver = new BroadcastReceiver() {
                    public void onReceive(Context context, Intent intent) {
                        wxApi.registerApp("YOUR_WECHAT_APP_ID");
                    }
                };
                context.registerReceiver(refreshReceiver, new IntentFilter(
                        "com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
            }
            // The full bitmap goes into the image object; the thumbnail is built separately below.
            WXImageObject imgObj = new WXImageObject(shareBitmap);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;
            // 设置缩略图
            Bitmap thumbBmp = Bitmap.createScaledBitmap(shareBitmap, 120, 120,
                    true);
            // The thumbnail bytes come from DeviceUtils.bitmapToSquareJpeg applied to the 120×120
            // scaled copy.
            msg.thumbData = DeviceUtils.bitmapToSquareJpeg(thumbBmp, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction id is "img" plus the millisecond count, and the scene is whichever
            // one the caller passed, timeline or session.
            req.transaction = stampName("img");
            req.message = msg;
            req.scene = wxSceneSession;
            wxApi.sendReq(req);
        }
    }

    /**
     * Same path as the timeline share, but targets a chat session.
     */
    public void onShareSessionClick(View v) {
        ensureShareBitmap();
        shareToWeChat(SendMessageToWX.Req.WXSceneSession);
    }

}
