/*
 * Lists the mood notes for one month. The notes, spreads, year, month and has_send_mood arrive as
 * extras and go into MoodDetailPresenter together with an item listener. Opening an item starts
 * the note editor prefilled from that mood, and deleting logs an event and shows a delete dialog.
 * The sheet callbacks start a new note from the AdConstants weather and horoscope values and
 * today's date, open DelNoteActivity, or finish the page. A later resume refreshes the list only
 * when AdConstants.isMoodListStale is set.
 */
package cn.teldero.xingyunweather.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.MoodEntity;
import cn.teldero.xingyunweather.model.entity.SpreadEntity;

import app.config.AdConstants;
import app.databinding.ListBinding;
import app.device.util.StatsTracker;
import app.ui.callback.OnItemActionListener;
import app.ui.callback.OnSheetListener;
import app.viewmodel.MoodDetailPresenter;
import app.viewmodel.MoodViewModel;

import lib.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 情绪列表
 *
 */
public class NoteListActivity extends BaseActivity implements OnSheetListener {
	
	/** 页面绑定 */
	public ListBinding binding;

	/** 展示 */
	public MoodDetailPresenter presenter;
	
	/**
	 * Null when the screen was opened without extras or without the "note_list" key.
	 */
	public ArrayList<MoodEntity> moods;
	
	public ArrayList<SpreadEntity> spreads;
	
	public int year;
	
	public int month;
	/**
	 * Stays false when no extras are passed.
	 */
	public boolean hasSendMood = false;
	
	/**
	 * Marks the first onResume after onCreate, whose list already came from the extras.
	 */
	public boolean isFirstResume = true;
	
	public Context context;
	
	/**
	 * 初始化
	 */
	public final void initList() {
		// Every field read from the extras must be set before this call, which is why it runs last
		// in onCreate.
		presenter = new MoodDetailPresenter(this, this, binding, new OnItemActionListener() {
			
			@Override
			public void onOpenEditor(View view, MoodViewModel model) {
				Intent intent = new Intent(context, WriteNoteActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("air_quality_text", model.getMood().getAirQualityText());
				bundle.putString("temperature_low", model.getMood().getTemperatureLow());
				bundle.putString("temperature_high", model.getMood().getTemperatureHigh());
				bundle.putString("total_index", model.getMood().getTotalIndex());
				bundle.putString("weather_code", model.getMood().getWeatherCode());
				bundle.putString("date", model.getMood().getDate());
				bundle.putString("mood", model.getMood().getMood());
				bundle.putString("id", model.getMood().getId());
				// Joining with an empty string stores the topic id as text.
				bundle.putString("topic_id", model.getMood().getTopicId()+"");
				bundle.putStringArrayList("pic", model.getMood().getPicture());
				intent.putExtras(bundle);
				startActivity(intent);
			}
			
			@Override
			public void onEdit(View view, MoodViewModel model) {
			}
			
			@Override
			public void onDelete(View view, MoodViewModel model) {
				// 删除
				StatsTracker.getInstance(context).track(
						"1004", "xy_xq", null, null, System.currentTimeMillis() + "");
				// Both the mood id and its list position go to the dialog.
				presenter.showDeleteDialog(model.getMood().getId(), model.getPosition());
			}
		}, moods, spreads, year, month, hasSendMood);
		binding.setViewModel(presenter);
	}
	
	/**
	 * 创建
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_note_list);
		// 获取参数
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// A missing key yields null, not an empty list.
			moods = bundle.getParcelableArrayList("note_list");
			spreads = bundle.getParcelableArrayList("spreads");
			year = bundle.getInt("year");
			month = bundle.getInt("month");
			hasSendMood = bundle.getBoolean("has_send_mood");
		}
		// Created after the extras are read and before initList, which needs the binding.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_note_list);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.edit_note_black_bg));
		// 初始化列表
		initList();
	}
    
	@Override
	public void onCancel() {
        // Starts DelNoteActivity with no extras and leaves this page open.
        Intent intent = new Intent(context, DelNoteActivity.class);
        startActivity(intent);
	}

	@Override
	public void onSelect() {
		finish();
	}

	/**
	 * 打开
	 */
	@Override
	public void onOpen() {
    	// Logs a tracking event, with the current time in milliseconds as text, before opening the
    	// editor.
    	StatsTracker.getInstance(context).track("1002", "xy_xq", null, "list", System.currentTimeMillis()+"");
        Intent intent = new Intent(context, WriteNoteActivity.class);
        Bundle  bundle = new Bundle();
        // Same keys as in onOpenEditor, but the values come from AdConstants fields. No mood, id,
        // topic or picture entries are sent, so the receiver finds them absent.
        bundle.putString("air_quality_text", AdConstants.airQualityText);
        bundle.putString("temperature_low", AdConstants.temperatureLow);
        bundle.putString("temperature_high", AdConstants.temperatureHigh);
        bundle.putString("total_index", AdConstants.horoscopeTotalIndex);
        bundle.putString("weather_code", AdConstants.weatherCode);
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1. The text is day-month/year without zero
        // padding; for example, day 7 of the ninth month gives "7-9/" followed by the year.
        bundle.putString("date", now.get(Calendar.DAY_OF_MONTH) + "-" + (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.YEAR));
        intent.putExtras(bundle);
        startActivity(intent);
	}
	
	/**
	 * 恢复
	 */
	@Override
	public void onResume() {
		super.onResume();
		// 第一次
		if (!isFirstResume && AdConstants.isMoodListStale){
			presenter.refresh();
		}
		isFirstResume = false;
		// Cleared on every resume, including the first, so a stale mark set before this page
		// opened does not cause a refresh later.
		AdConstants.isMoodListStale = false;
	}
	
}
