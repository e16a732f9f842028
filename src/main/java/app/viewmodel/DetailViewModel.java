package app.viewmodel;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import java.util.ArrayList;
import java.util.TreeMap;

import app.config.AdConstants;
import app.databinding.DetailBindingBase;
import app.device.util.JsonBodies;
import app.service.ApiClient;
import app.viewmodel.observer.ResponseObserver;
import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.BaseEntity;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Write-post screen: the post's text under an optional topic, published through
 * PostApi.createPostContent/createPost, or updated through updatePostContent/updatePostTopic when
 * an id is given. A published post returns RESULT_OK.
 */
public class DetailViewModel {

    public Activity activity;
    public DetailBindingBase binding;
    public Bundle extras;
    public String content = "";
    public String topicId;
    public boolean sending;
    public io.reactivex.disposables.CompositeDisposable disposables;

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();
    public ObservableField<String> summary = new ObservableField<>();
    public ObservableField<Integer> index = new ObservableField<>();
    public ObservableField<Integer> price = new ObservableField<>();
    public ObservableField<Integer> color = new ObservableField<>();
    public ObservableField<Integer> status = new ObservableField<>();

    public DetailViewModel(Activity activity, DetailBindingBase binding, Bundle extras) {
        this.activity = activity;
        this.binding = binding;
        this.extras = extras != null ? extras : new Bundle();
        topicId = this.extras.getString("topic_id");
        content = this.extras.getString("mood", "");
        subtitle.set(content);
        price.set(View.GONE);
        color.set(View.VISIBLE);
        showTopic(this.extras.getString("topic_title"));
    }

    public final void showTopic(String topicTitle) {
        title.set(topicTitle);
        index.set(TextUtils.isEmpty(topicId) ? View.GONE : View.VISIBLE);
        status.set(TextUtils.isEmpty(topicId) ? View.GONE : View.VISIBLE);
    }

    public void onTitleChanged(CharSequence text, int start, int before, int count) {
        content = text.toString();
        summary.set(content.length() + "/500");
    }

    public void closeCity(View view) {
        activity.finish();
    }

    /**
     * Drops the topic the post was written under.
     */
    public void searchContent(View view) {
        topicId = null;
        showTopic(null);
    }

    public void itemAction(View view) {
        publish();
    }

    public void action(View view) {
    }

    public void openCity(View view) {
    }

    public void onRegionSelected(View view) {
    }

    public void showDetailPage(View view) {
    }

    public void refresh(View view) {
    }

    public final RequestBody part(String value) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), value);
    }

    public final void publish() {
        if (sending) {
            return;
        }
        if (TextUtils.isEmpty(content.trim())) {
            Toast.makeText(activity, R.string.post_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        sending = true;
        price.set(View.VISIBLE);
        ArrayList<MultipartBody.Part> files = new ArrayList<>();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("content", content);
        String id = extras.getString("id");
        io.reactivex.Observable observable;
        if (!TextUtils.isEmpty(topicId)) {
            params.put("topic_id", topicId);
        }
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
            observable = TextUtils.isEmpty(topicId)
                    ? ApiClient.getCouponService().updatePostContent(part(id), part(content), files, JsonBodies.signParams(params))
                    : ApiClient.getCouponService().updatePostTopic(part(id), part(content), part(topicId), files, JsonBodies.signParams(params));
        } else {
            observable = TextUtils.isEmpty(topicId)
                    ? ApiClient.getCouponService().createPostContent(part(content), files, JsonBodies.signParams(params))
                    : ApiClient.getCouponService().createPost(part(content), part(topicId), files, JsonBodies.signParams(params));
        }
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add((io.reactivex.disposables.Disposable) observable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver() {
                    @Override
                    public void onSuccess(BaseEntity entity) {
                        sending = false;
                        price.set(View.GONE);
                        // The feed reloads when it shows again.
                        AdConstants.isLocationReady = true;
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        sending = false;
                        price.set(View.GONE);
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onLoginExpired() {
                        sending = false;
                        price.set(View.GONE);
                        Toast.makeText(activity, R.string.re_login, Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
