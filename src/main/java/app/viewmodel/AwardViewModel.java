package app.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.TreeMap;

import app.config.AdConstants;
import app.databinding.MainScreenBinding;
import app.device.util.JsonBodies;
import app.service.ApiClient;
import app.ui.adapter.SpreadAdapter;
import app.viewmodel.observer.ResponseObserver;
import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.SpreadEntity;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Write-note screen: the day's mood text and its topic, saved with the day's weather through
 * MoodApi.createMood/createMoodWithMood, or updated through MoodApi.updateMood when an id is
 * given.
 */
public class AwardViewModel {

    public Activity activity;
    public Context context;
    public MainScreenBinding binding;
    public Bundle extras;
    public SpreadAdapter topicAdapter;
    public String topicId;
    public String moodText = "";
    public boolean saving;
    public io.reactivex.disposables.CompositeDisposable disposables;

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();
    public ObservableField<String> heading = new ObservableField<>();
    public ObservableField<String> subheading = new ObservableField<>();
    public ObservableField<String> searchText = new ObservableField<>();
    public ObservableField<android.graphics.drawable.Drawable> placeholder = new ObservableField<>();
    public ObservableField<Integer> progressVisibility = new ObservableField<>();
    public ObservableField<Integer> starVisibility = new ObservableField<>();
    public ObservableField<Integer> coinVisibility = new ObservableField<>();
    public ObservableField<Integer> cancelVisibility = new ObservableField<>();

    public AwardViewModel(Activity activity, MainScreenBinding binding, Bundle extras) {
        this.activity = activity;
        this.context = activity;
        this.binding = binding;
        this.extras = extras != null ? extras : new Bundle();
        progressVisibility.set(View.GONE);
        // The reward parts show only outside the store review.
        coinVisibility.set(AdConstants.isAdEnabled ? View.GONE : View.VISIBLE);
        starVisibility.set(View.GONE);
        heading.set(this.extras.getString("date"));
        subheading.set(this.extras.getString("temperature_low") + "~" + this.extras.getString("temperature_high") + "°");
        subtitle.set(this.extras.getString("air_quality_text"));
        topicId = this.extras.getString("topic_id");
        moodText = this.extras.getString("mood", "");
        searchText.set(moodText);
        cancelVisibility.set(TextUtils.isEmpty(this.extras.getString("id")) ? View.GONE : View.VISIBLE);
        topicAdapter = new SpreadAdapter((view, model) -> {
            topicId = model.getSpread().getId();
            title.set(model.getTitle());
        });
        binding.listView.setLayoutManager(new GridLayoutManager(context, 4));
        binding.listView.setAdapter(topicAdapter);
        loadTopics();
    }

    public final void loadTopics() {
        if (AdConstants.spreadList != null) {
            showTopics(AdConstants.spreadList);
            return;
        }
        subscribe(ApiClient.getFeedbackService().getMoodTopics(JsonBodies.signParams(new TreeMap<>())), new ResponseObserver() {
            @Override
            public void onSuccess(BaseEntity entity) {
                AdConstants.spreadList = (ArrayList<SpreadEntity>) entity.getData();
                showTopics(AdConstants.spreadList);
            }

            @Override
            public void onFailure(String message, int code) {
            }

            @Override
            public void onLoginExpired() {
            }
        });
    }

    public final void showTopics(ArrayList<SpreadEntity> topics) {
        topicAdapter.setItems(topics);
        for (SpreadEntity topic : topics) {
            if (topic.getId().equals(topicId)) {
                title.set(topic.getName());
            }
        }
    }

    public void onSearchTextChanged(CharSequence text, int start, int before, int count) {
        moodText = text.toString();
    }

    public void onNavBackClick(View view) {
        activity.finish();
    }

    public void onCancelClick(View view) {
        activity.finish();
    }

    public void onConfirmClick(View view) {
        save();
    }

    public void onSaveClick(View view) {
        save();
    }

    public void onNavForwardClick(View view) {
    }

    public void onNumberedButtonClick(View view) {
    }

    public void onNumberedLayoutClick(View view) {
    }

    public void onPreviewImageClick(View view) {
    }

    public void onBadgeLayoutClick(View view) {
    }

    public void onActionLayoutClick(View view) {
    }

    public final RequestBody part(String value) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), value == null ? "" : value);
    }

    /**
     * A note needs a topic; its text is optional.
     */
    public final void save() {
        if (saving) {
            return;
        }
        if (TextUtils.isEmpty(topicId)) {
            Toast.makeText(context, R.string.choose_mood, Toast.LENGTH_SHORT).show();
            return;
        }
        saving = true;
        progressVisibility.set(View.VISIBLE);
        ArrayList<MultipartBody.Part> files = new ArrayList<>();
        TreeMap<String, String> params = new TreeMap<>();
        io.reactivex.Observable observable;
        String id = extras.getString("id");
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
            params.put("mood", moodText);
            params.put("topic_id", topicId);
            observable = ApiClient.getFeedbackService().updateMood(part(id), part(moodText), files, part(topicId), JsonBodies.signParams(params));
        } else {
            String[] keys = {"air_quality_text", "temperature_low", "temperature_high", "total_index", "weather_code", "date"};
            for (String key : keys) {
                params.put(key, extras.getString(key));
            }
            params.put("topic_id", topicId);
            if (TextUtils.isEmpty(moodText)) {
                observable = ApiClient.getFeedbackService().createMood(part(params.get(keys[0])), part(params.get(keys[1])), part(params.get(keys[2])),
                        part(params.get(keys[3])), part(params.get(keys[4])), part(params.get(keys[5])), part(topicId), files, JsonBodies.signParams(params));
            } else {
                params.put("mood", moodText);
                observable = ApiClient.getFeedbackService().createMoodWithMood(part(params.get(keys[0])), part(params.get(keys[1])), part(params.get(keys[2])),
                        part(params.get(keys[3])), part(params.get(keys[4])), part(params.get(keys[5])), part(moodText), part(topicId), files, JsonBodies.signParams(params));
            }
        }
        subscribe(observable, new ResponseObserver() {
            @Override
            public void onSuccess(BaseEntity entity) {
                saving = false;
                progressVisibility.set(View.GONE);
                // The calendar and the note list reload when they show again.
                AdConstants.isAdConfigLoaded = true;
                Toast.makeText(context, R.string.save_success, Toast.LENGTH_SHORT).show();
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }

            @Override
            public void onFailure(String message, int code) {
                saving = false;
                progressVisibility.set(View.GONE);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoginExpired() {
                saving = false;
                progressVisibility.set(View.GONE);
                Toast.makeText(context, R.string.re_login, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void subscribe(io.reactivex.Observable observable, ResponseObserver observer) {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add((io.reactivex.disposables.Disposable) observable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }
}
