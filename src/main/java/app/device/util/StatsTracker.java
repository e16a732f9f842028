/*
 * Buffers analytics events in a local database and uploads them in batches. track stores each
 * event and starts upload once the counter reaches MAX_COUNT or a start, end or logout event
 * arrives. While an upload is in flight, such events wait in pendingEntities; when the request
 * finishes they are written to the database, which is emptied first only on success. The device id
 * sent with each batch is resolved once and cached in preferences.
 */
package app.device.util;

import android.content.Context;
import android.text.TextUtils;

import app.config.PrefKeys;
import app.service.ApiClient;
import app.viewmodel.observer.ResponseObserver;

import cn.teldero.xingyunweather.application.WeatherApplication;
import cn.teldero.xingyunweather.db.CollectDataDao;
import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.CollectEntity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class StatsTracker {

	private final static int MAX_COUNT = 30;

	/**
	 * Volatile so the double-checked lock in getInstance sees a fully built instance; the first
	 * context passed is the one used.
	 */
	public static volatile StatsTracker instance = null;


	public CollectDataDao dao;

	public ArrayList<CollectEntity> pendingEntities;

	/**
	 * Seeded from the stored rows so events from earlier runs count toward MAX_COUNT.
	 */
	public int count = 0;

	public io.reactivex.disposables.CompositeDisposable subscriptions;

	/**
	 * Set by upload and cleared by every response callback; while true, triggering events wait in
	 * pendingEntities instead of starting a second request.
	 */
	public boolean uploading;

	public StatsTracker(Context context) {
		dao = new CollectDataDao(context);
		count = dao.getCollects().size();
		pendingEntities = new ArrayList<>();
	}

	public static StatsTracker getInstance(Context context) {
		if (instance == null) {
			synchronized (StatsTracker.class) {
				if (instance == null) {
					instance = new StatsTracker(context);
				}
			}
		}
		return instance;
	}

	public void track(String page, String name,
					  String form, String source, String n1) {
		CollectEntity entity = new CollectEntity(page, name, form, source, n1);
		// Example: with 28 rows at start, the next event makes count 29 and is only stored; the
		// one after makes 30, fails the under-30 test and triggers upload.
		count++;
		// 未达到上限且不是启动、结束、退出事件时只存入本地；否则触发上传，上传中则先暂存
		if (count < MAX_COUNT && !name.equals("xy_start") && !name.equals("xy_end") && !name.equals("xy_logout")) {
			dao.saveCollect(entity);
		} else if (!uploading) {
			dao.saveCollect(entity);
			upload();
		} else {
			pendingEntities.add(entity);
		}
	}

	public final void upload() {
		uploading = true;
		List<CollectEntity> entities = dao.getCollects();
		Gson gson = new Gson();
		String json = gson.toJson(entities);
		okhttp3.RequestBody body = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), json);
		TreeMap<String, String> params = new TreeMap<>();
		params.put("data", json);
		String mDeviceId = PrefsUtil.getString(WeatherApplication.getAppContext(), PrefKeys.deviceIdKey, "");
		if (TextUtils.isEmpty(mDeviceId)) {
			// A result of "_" counts as no value and the next source is tried; the first usable id
			// is saved so later uploads skip this chain.
			mDeviceId = DeviceInfo2.getDeviceId(WeatherApplication.getAppContext());
			if (mDeviceId.equals("_")) {
				mDeviceId = DeviceInfo2.getAndroidId(WeatherApplication.getAppContext());
			}
			if (mDeviceId.equals("_")) {
				mDeviceId = DeviceInfo2.getMacAddress(WeatherApplication.getAppContext());
			}
			if (mDeviceId.equals("_")) {
				mDeviceId = WeatherApplication.getOaid();
			}
			//自己生成 (getOaid is null while no OAID was reported)
			if (mDeviceId == null || mDeviceId.equals("_")) {
				mDeviceId = DeviceInfo2.getUuid(WeatherApplication.getAppContext());
			}
			PrefsUtil.putString(WeatherApplication.getAppContext(), PrefKeys.deviceIdKey, mDeviceId);
		}
		params.put("device_id", mDeviceId);
		RequestBody deviceIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), mDeviceId);
		// TreeMap order puts data before device_id in the signed string.
		io.reactivex.Observable observeable = ApiClient.getUserService().collectData(deviceIdBody, body, JsonBodies.signParams(params));
		if (subscriptions == null) {
			subscriptions = new io.reactivex.disposables.CompositeDisposable();
		}
		subscriptions.add((io.reactivex.disposables.Disposable) observeable
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribeWith(new ResponseObserver() {

					@Override
					public void onSuccess(BaseEntity response) {
						// Events tracked while this upload ran stay queued for the next one.
						count = pendingEntities.size();
						dao.clearCollects();
						for (CollectEntity entity : pendingEntities) {
							dao.saveCollect(entity);
						}
						pendingEntities = new ArrayList<>();
						uploading = false;
					}

					// On login expiry or failure the stored rows are kept and count is not reset,
					// so each later event retries the upload until one succeeds.
					@Override
					public void onLoginExpired() {
						for (CollectEntity entity : pendingEntities) {
							dao.saveCollect(entity);
						}
						pendingEntities = new ArrayList<>();
						uploading = false;
					}

					@Override
					public void onFailure(String errorMsg, int errorCode) {
						for (CollectEntity entity : pendingEntities) {
							dao.saveCollect(entity);
						}
						pendingEntities = new ArrayList<>();
						uploading = false;
					}
				}));
	}

}
