/*
 * Collects feedback text and a contact string and posts them once on submit. The submit button is
 * enabled only while both are non-empty and no request is in flight. onSubmitClick sets the
 * submitting flag before calling submitFeedback, so updateSubmitEnabled keeps the button off
 * during the request. Each of the three response callbacks clears the flag, and success also
 * closes the screen.
 */
package app.viewmodel;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.BaseEntity;

import app.service.ApiClient;
import app.device.util.JsonBodies;
import app.ui.callback.OnPageLoadListener;
import app.viewmodel.observer.ResponseObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Feedback 
 */
public class FeedbackViewModel {

    public ObservableField<String> feedbackText;

    public ObservableField<String> contactText;

    public ObservableField<Boolean> submitEnabled;

    public CompositeDisposable disposables;
    public OnPageLoadListener navigator;
    public Context context;

    /**
     * True from a submit tap until a response callback runs. While it is set, typing cannot
     * re-enable the button.
     */
    public boolean submitting = false;
    public FeedbackViewModel(OnPageLoadListener navigator, Context context) {
        this.navigator = navigator;
        this.context = context;
        initFields();
    }


    public void onBackClick(View view) {
        navigator.onCloseRequested();
    }

    /**
     * Null and empty text both count as missing. For example, feedback "slow" with contact ""
     * gives false, and both non-empty with submitting false gives true.
     */
    public final void updateSubmitEnabled() {
        if (feedbackText.get() != null && feedbackText.get().length() > 0 &&
                contactText.get() != null && contactText.get().length() > 0 &&
                ! submitting) {
            submitEnabled.set(true);
        } else {
            submitEnabled.set(false);
        }
    }


    public final void initFields() {
        feedbackText = new ObservableField<>();
        contactText = new ObservableField<>();
        submitEnabled = new ObservableField<>();
        // Starts false, so the button is off before the first keystroke.
        submitEnabled.set(false);
    }

    public void onContactChanged(CharSequence s, int start, int before, int count) {
        contactText.set(s.toString());
        updateSubmitEnabled();
    }


    public void onFeedbackChanged(CharSequence s, int start, int before, int count) {
        feedbackText.set(s.toString());
        updateSubmitEnabled();
    }

    public final void submitFeedback() {

        // The same two values are sent twice: as multipart parts, and inside the sorted map handed
        // to JsonBodies.signParams.
        RequestBody feedback = RequestBody.create(MediaType.parse("multipart/form-data"), feedbackText.get());
        RequestBody contact = RequestBody.create(MediaType.parse("multipart/form-data"), contactText.get());

        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("feedback", feedbackText.get());
        treeMap.put("contact", contactText.get());
        Observable<BaseEntity<Object>> observable = ApiClient.getNewsService().submitFeedback(feedback, contact, JsonBodies.signParams(treeMap));
        // The CompositeDisposable is created on the first submit and reused for later ones.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ResponseObserver<Object>() {
                        @Override
                        public void onSuccess(BaseEntity<Object> response) {
                            navigator.onCloseRequested();
                            submitting = false;
                            Toast.makeText(context, R.string.feedback_success, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFailure(String error_msg, int error_code) {
                            Toast.makeText(context, error_msg, Toast.LENGTH_SHORT).show();
                            submitting = false;
                            // Failure and expired login re-enable the button directly, without
                            // checking again that both fields are still non-empty.
                            submitEnabled.set(true);
                        }

                        @Override
                        public void onLoginExpired() {
                            submitting = false;
                            submitEnabled.set(true);
                        }
                    })
        );
    }


    public void onSubmitClick(View view) {
        // The flag and the disabled button are set before the request starts, so a second tap
        // cannot start another submit.
        submitting = true;
        submitEnabled.set(false);
        submitFeedback();
    }
}
