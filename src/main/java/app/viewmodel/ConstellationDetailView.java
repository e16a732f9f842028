/*
 * Fills a constellation detail screen from one ConstellationEntity and handles its share and save
 * buttons. The constructor creates the observable fields, then bindEntity copies the entity's text
 * into them. For each of the love, money and work index lists, bindEntity also finds today's
 * entry, draws a row of five star images from it and configures a line chart through setupChart.
 * All three share and save handlers first call prepareShareBitmap, which captures the share layout
 * once into shareBitmap. shareImage sends that bitmap through the WX API, and onSaveImageClick
 * writes it to the gallery on a worker thread; release unregisters the receiver that shareImage
 * registers.
 */
package app.viewmodel;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import app.databinding.WeatherDetailBinding;
import app.device.util.DeviceUtils;
import app.ui.callback.OnRetryListener;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.ConstellationEntity;
import cn.teldero.xingyunweather.model.entity.ConstellationIndexEntity;
import cn.teldero.xingyunweather.view.components.CustomImageView;
import cn.teldero.xingyunweather.view.components.LineChartCircleRenderer;
import cn.teldero.xingyunweather.view.components.LineCircleChart;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds one ConstellationEntity into the observable text fields, three five-star rows and three
 * line charts. It also shares or saves a capture of the share layout.
 */
public class ConstellationDetailView {

    /**
     * The seven text fields for data binding hold null until bindEntity sets them from the entity.
     */
    public ObservableField<String> totalIndex;

    public ObservableField<String> colorName;

    public ObservableField<String> matchSign;

    public ObservableField<String> horoscopeSummary;

    public ObservableField<String> loveSummary;

    public ObservableField<String> moneySummary;

    public ObservableField<String> workSummary;

    /**
     * Receives the close request when the back button is tapped.
     */
    public OnRetryListener presenter;

    public Context context;

    public WeatherDetailBinding binding;

    public ConstellationEntity entity;

    /**
     * shareImage replaces this with a new API object on every call, and the refresh receiver reads
     * the field when it fires, so it always acts on the object created most recently.
     */
    public IWXAPI wxApi;

    /**
     * Cached capture of the share layout, null until the first capture succeeds; the share and
     * save handlers all read it.
     */
    public Bitmap shareBitmap;

    public Activity activity;

    /**
     * Non-null from the first share where the app is installed until release; it is registered at
     * most once per instance.
     */
    private BroadcastReceiver refreshReceiver;

    /** Takes the share's refresh receiver off again when the screen goes. */
    public void release() {
        // The null check turns a second call, or a call when nothing was ever shared, into a
        // no-op.
        if (refreshReceiver != null) {
            context.unregisterReceiver(refreshReceiver);
            refreshReceiver = null;
        }
    }

    public ConstellationDetailView(OnRetryListener presenter, Context context, WeatherDetailBinding binding, ConstellationEntity entity, Activity activity) {
        this.context = context;
        this.activity = activity;
        this.presenter = presenter;
        this.binding = binding;
        this.entity = entity;

        // The fields must exist before bindEntity calls set on them, so this order cannot be
        // swapped.
        initFields();
        bindEntity(this.entity);
    }

    public void onBackClick(View view) {
        presenter.onCloseRequested();
    }

    public final String appendTimestamp(String oriString) {
        // With "img" and a clock of 123 ms this returns "img123"; with null it returns just "123".
        return oriString == null ? String.valueOf(System.currentTimeMillis()) : oriString + System.currentTimeMillis();
    }

    /**
     * The share layout is captured once and reused for every later share or save, so later
     * changes to it are not picked up. A failed capture leaves this null, and the next call tries
     * again.
     */
    public final void prepareShareBitmap() {

        if (shareBitmap == null) {
            shareBitmap = captureViewBitmap(binding.shareLayout);
        }
    }

    public final Bitmap captureViewBitmap(View view) {

        // Clearing focus and the pressed state keeps focus or press highlights out of the captured
        // image.
        view.clearFocus();
        view.setPressed(false);

        // The cache flag and background colour are saved here so they can be put back after the
        // capture.
        boolean willNotCache = view.willNotCacheDrawing();
        view.setWillNotCacheDrawing(false);

        int color = view.getDrawingCacheBackgroundColor();
        // A colour of 0 is fully transparent, so the capture has no solid background fill.
        view.setDrawingCacheBackgroundColor(0);

        // A non-zero old colour means any existing cache was drawn over that colour, so it is
        // dropped and rebuilt with the transparent background.
        if (color != 0) {
            view.destroyDrawingCache();
        }
        view.buildDrawingCache();
        Bitmap cacheBitmap = view.getDrawingCache();
        if (cacheBitmap == null) {
            // If the drawing cache gives no bitmap, the view is drawn through DeviceUtils instead;
            // if that also fails the caller gets null.
            cacheBitmap = DeviceUtils.captureView(view, false);
        }
        if (cacheBitmap == null) {
            return null;
        }

        // A copy is taken because the cache bitmap belongs to the view and the next line destroys
        // the cache.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

        view.destroyDrawingCache();
        // Restores the view's own cache settings so the capture leaves no lasting change on the
        // view.
        view.setWillNotCacheDrawing(willNotCache);
        view.setDrawingCacheBackgroundColor(color);

        return bitmap;
    }

    public final void initFields() {

        totalIndex = new ObservableField<>();
        colorName = new ObservableField<>();
        matchSign = new ObservableField<>();
        horoscopeSummary = new ObservableField<>();
        loveSummary = new ObservableField<>();
        moneySummary = new ObservableField<>();
        workSummary = new ObservableField<>();
    }

    /**
     * Plots one index list as a smoothed filled line on a fixed 0 to 5 scale, labels the x axis
     * with each entry's date text and passes index, the position of today's entry, on for the
     * circle marker. A list with scores "60", "80", "100" becomes points (0, 3), (1, 4), (2, 5).
     */
    public final void setupChart(final ArrayList<ConstellationIndexEntity> constellationIndexList, LineCircleChart lineCircleChart,
                            int lineColor, Drawable background, int index) {

        ArrayList<Entry> yvals = new ArrayList<Entry>();
        for (int i = 0; i < constellationIndexList.size(); i++) {
            // Dividing by 20 maps a 0 to 100 score onto the 0 to 5 axis, keeping fractions: "90"
            // plots at 4.5. Text that does not parse throws out to the catch in bindEntity.
            yvals.add(new Entry(i, Float.parseFloat(constellationIndexList.get(i).getIndex()) / 20));
        }
        LineDataSet set1 = new LineDataSet(yvals, "label");

        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(lineColor);
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        List<Integer> circlePoints = new ArrayList<>();
        circlePoints.add(index);
        // Only the one position of today's entry is handed to LineChartCircleRenderer, as a
        // one-element list.
        LineChartCircleRenderer.setCirclePoints(circlePoints);
        set1.setCircleColor(Color.WHITE);
        set1.setDrawCircles(true);
        set1.setCircleHoleColor(lineColor);
        set1.setCircleRadius(3f);
        set1.setCircleHoleRadius(2f);
        set1.setLineWidth(1f);
        set1.setDrawValues(false);
        set1.setDrawFilled(true);
        set1.setFillDrawable(background);

        XAxis xAxis = lineCircleChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setTextSize(9f);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                // Each x value is the entry's position in the list, so casting it back to int
                // picks the matching entry's date text.
                return constellationIndexList.get((int) v).getDateDesc();
            }
        });

        YAxis yAxis = lineCircleChart.getAxisLeft();
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(false);
        yAxis.setTextColor(Color.WHITE);
        yAxis.setTextSize(9f);
        // Six forced labels between the minimum 0 and maximum 5 land on 0, 1, 2, 3, 4 and 5.
        yAxis.setLabelCount(6, true);
        yAxis.setAxisMaximum(5f);
        yAxis.setAxisMinimum(0f);

        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                // The label at 0 is left blank, so only 1 to 5 are written on the axis.
                if (v == 0) {
                    return "";
                } else {
                    return (int) v + "";
                }
            }
        });
        yAxis.setXOffset(13f);

        YAxis yAxis2 = lineCircleChart.getAxisRight();
        yAxis2.setEnabled(false);

        lineCircleChart.getLegend().setEnabled(false);

        // Hides the description text and turns off tap and drag highlighting, so the chart is
        // display-only.
        lineCircleChart.setDescription(null);
        lineCircleChart.setHighlightPerTapEnabled(false);
        lineCircleChart.setHighlightPerDragEnabled(false);

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1);
        LineData data = new LineData(dataSets);
        lineCircleChart.setData(data);
        // Forces a redraw with the new data.
        lineCircleChart.invalidate();
    }

    public void shareMomentsClick(View v) {
        prepareShareBitmap();
        // Timeline scene: the image is posted to Moments rather than to one chat.
        shareImage(SendMessageToWX.Req.WXSceneTimeline);
    }

    public void onSaveImageClick(View v) {

        prepareShareBitmap();
        // Writing to the gallery runs on a new thread, and the confirmation toast is posted back
        // through the activity's UI thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    // The file name is the current time in milliseconds, so each save gets a new
                    // name.
                    DeviceUtils.saveImageToGallery(context, shareBitmap, "" + System.currentTimeMillis());
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, R.string.haved_save_image, Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (Exception e) {
                    // A failed save is only printed; no toast is shown in that case.
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Copies the entity's text into the bound fields, then for love, money and work in turn
     * rebuilds the star row and the chart. Each of the three blocks has its own try, so a bad list
     * skips only its own row and chart.
     */
    public final void bindEntity(ConstellationEntity entity) {

        totalIndex.set(entity.getTotalIndex());
        // Strips a fixed single character from the colour and matching-sign text before binding.
        colorName.set(entity.getColor().replace("\u8272", ""));
        matchSign.set(entity.getQfCons().replace("\u5ea7", ""));
        horoscopeSummary.set(entity.getSummary());
        loveSummary.set(entity.getLoveSummary());
        moneySummary.set(entity.getMoneySummary());
        workSummary.set(entity.getWorkSummary());

        // Old stars are removed first so binding again does not append a second set.
        binding.firstRow.removeAllViews();
        // Falls back to the first entry when no entry is flagged as today.
        int todayMarkIndex = 0;
        for (int i = 0; i < entity.getLoveIndex().size(); i++) {
            if (entity.getLoveIndex().get(i).isToday()) {
                todayMarkIndex = i;
                break;
            }
        }
        try {
            // Integer division turns a score into lit stars: "80" gives 4 lit and 1 unlit, and
            // "90" also gives 4. An empty list or text that is not a whole number throws here,
            // before any star is added, so the row stays empty and the chart is not set up.
            int loveIndex = Integer.parseInt(entity.getLoveIndex().get(todayMarkIndex).getIndex()) / 20;
            for (int i = 0; i < loveIndex; i++) {

                ImageView image = new CustomImageView(context);
                image.setImageResource(R.drawable.star_on);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        DeviceUtils.dipToPx(context, 13),
                        DeviceUtils.dipToPx(context, 12));
                binding.firstRow.addView(image, layoutParams);
                // The margin is set after addView because the view needs its layout params first;
                // the 3 dp left margin spaces the stars apart.
                DeviceUtils.setViewMargins(image, DeviceUtils.dipToPx(context, 3), 0, 0, 0);
            }
            // Starting from the lit count fills the row up to five stars; with a count of five or
            // more this loop adds nothing.
            for (int i = loveIndex; i < 5; i++) {
                ImageView image = new CustomImageView(context);
                image.setImageResource(R.drawable.star_off);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        DeviceUtils.dipToPx(context, 13),
                        DeviceUtils.dipToPx(context, 12));
                binding.firstRow.addView(image, layoutParams);
                DeviceUtils.setViewMargins(image, DeviceUtils.dipToPx(context, 3), 0, 0, 0);
            }
            // todayMarkIndex is the same position that set the star count, so the chart marks the
            // entry the stars show.
            setupChart(entity.getLoveIndex(), binding.loveChart,
                    context.getResources().getColor(R.color.love_line),
                    ContextCompat.getDrawable(context, R.drawable.love_bg),
                    todayMarkIndex
            );
        } catch (Exception e) {

        }

        // Same steps as the love row, for the money list, its row and chart.
        binding.secondRow.removeAllViews();
        // Reset so that today's position from the love list is not carried over when the money
        // list has no today entry.
        todayMarkIndex = 0;
        for (int i = 0; i < entity.getMoneyIndex().size(); i++) {
            if (entity.getMoneyIndex().get(i).isToday()) {
                todayMarkIndex = i;
                break;
            }
        }
        try {
            int moneyIndex = Integer.parseInt(entity.getMoneyIndex().get(todayMarkIndex).getIndex()) / 20;
            for (int i = 0; i < moneyIndex; i++) {

                ImageView image = new CustomImageView(context);
                image.setImageResource(R.drawable.star_on);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        DeviceUtils.dipToPx(context, 13),
                        DeviceUtils.dipToPx(context, 12));
                binding.secondRow.addView(image, layoutParams);
                DeviceUtils.setViewMargins(image, DeviceUtils.dipToPx(context, 3), 0, 0, 0);
            }
            for (int i = moneyIndex; i < 5; i++) {
                ImageView image = new CustomImageView(context);
                image.setImageResource(R.drawable.star_off);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        DeviceUtils.dipToPx(context, 13),
                        DeviceUtils.dipToPx(context, 12));
                binding.secondRow.addView(image, layoutParams);
                DeviceUtils.setViewMargins(image, DeviceUtils.dipToPx(context, 3), 0, 0, 0);
            }
            setupChart(entity.getMoneyIndex(), binding.moneyChart,
                    context.getResources().getColor(R.color.money_line),
                    ContextCompat.getDrawable(context, R.drawable.money_bg),
                    todayMarkIndex
            );
        } catch (Exception e) {

        }

        // Same steps again for the work list, its row and chart.
        binding.thirdRow.removeAllViews();
        todayMarkIndex = 0;
        for (int i = 0; i < entity.getWorkIndex().size(); i++) {
            if (entity.getWorkIndex().get(i).isToday()) {
                todayMarkIndex = i;
                break;
            }
        }
        try {
            int workIndex = Integer.parseInt(entity.getWorkIndex().get(todayMarkIndex).getIndex()) / 20;
            for (int i = 0; i < workIndex; i++) {

                ImageView image = new CustomImageView(context);
                image.setImageResource(R.drawable.star_on);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        DeviceUtils.dipToPx(context, 13),
                        DeviceUtils.dipToPx(context, 12));
                binding.thirdRow.addView(image, layoutParams);
                DeviceUtils.setViewMargins(image, DeviceUtils.dipToPx(context, 3), 0, 0, 0);
            }
            for (int i = workIndex; i < 5; i++) {
                ImageView image = new CustomImageView(context);
                image.setImageResource(R.drawable.star_off);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        DeviceUtils.dipToPx(context, 13),
                        DeviceUtils.dipToPx(context, 12));
                binding.thirdRow.addView(image, layoutParams);
                DeviceUtils.setViewMargins(image, DeviceUtils.dipToPx(context, 3), 0, 0, 0);
            }
            setupChart(entity.getWorkIndex(), binding.workChart,
                    context.getResources().getColor(R.color.work_line),
                    ContextCompat.getDrawable(context, R.drawable.work_bg),
                    todayMarkIndex
            );
        } catch (Exception e) {

        }
    }

    public final void shareImage(int scene) {
        // Without a captured bitmap the share is dropped with no message.
        if (shareBitmap == null)
            return;

        wxApi = WXAPIFactory.createWXAPI(
                context,
                "YOUR_WECHAT_APP_ID",
                true
        );
        if (DeviceUtils.isWeChatInstalled(context, wxApi)) {
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            // The receiver is registered only once; on each refresh broadcast it registers the app
            // again with the API.
            if (refreshReceiver == null) {
                refreshReceiver = new BroadcastReceiver() {

                    @Override
                    public void onReceive(Context context, Intent intent) {
                        wxApi.registerApp("YOUR_WECHAT_APP_ID");
                    }
                };
                context.registerReceiver(refreshReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
            }

            // The full captured bitmap is sent as the image; the thumbnail is built separately
            // below.
            WXImageObject imageObj = new WXImageObject(shareBitmap);

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObj;
            // The thumbnail is the capture scaled to 120 by 120 pixels, then converted to JPEG
            // bytes by DeviceUtils.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(shareBitmap,
                    120, 120, true);
            msg.thumbData = DeviceUtils.bitmapToSquareJpeg(scaledBitmap, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // A timestamped transaction string lets each request be told apart from earlier ones.
            req.transaction = appendTimestamp("img");
            req.message = msg;
            // The caller picks the scene, so the same method posts to the timeline or sends to a
            // chat.
            req.scene = scene;
            wxApi.sendReq(req);
        } else {
            Toast.makeText(context, R.string.not_install_wx,
                    Toast.LENGTH_SHORT).show();
        }
    }

    public void onShareFriendClick(View v) {
        prepareShareBitmap();
        // Session scene: the image is sent to a single chat.
        shareImage(SendMessageToWX.Req.WXSceneSession);
    }
}
