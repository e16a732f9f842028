/*
 * Backs the mood editor screen. The constructor copies the caller's extras into plain fields, then
 * builds the bound observables from them, sets up the topic grid and picture slots, and starts the
 * topic request; each step reads what the previous one set. The pictures list and the content,
 * topicId and id fields are shared state: click handlers edit them, showPictures redraws all nine
 * slots after each change, and submit reads them to choose one of six upload calls. Both requests
 * run on an io thread, report back on the main thread and are held in one CompositeDisposable that
 * onDestroy disposes.
 */
package app.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.SpreadEntity;
import cn.teldero.xingyunweather.model.entity.StatusEntity;

import com.bumptech.glide.Glide;

import app.config.AdConstants;
import app.databinding.MainScreenBinding;
import app.device.util.JsonBodies;
import app.service.ApiClient;
import app.ui.adapter.SpreadAdapter;
import app.ui.callback.OnItemClickListener;
import app.ui.callback.OnPhotoActionListener;
import app.viewmodel.observer.ResponseObserver;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 写心情: today's mood with a topic, its text and up to nine pictures, created or (with an id)
 * updated through MoodApi with the weather snapshot the caller passes. The navigator's onPrev
 * leaves, onNext opens the gallery, onSave reports a saved mood.
 */
public class AwardViewModel {

    /**
     * Matches the nine picture slots in the layout; addPicture, onAddPictureClick and showPictures
     * all stop at this count.
     */
    public static final int MAX_PICTURES = 9;

    public ObservableField<String> subtitle;
    public ObservableField<String> title;
    public ObservableField<Integer> progressVisibility;
    public ObservableField<Integer> topicListVisibility;
    public ObservableField<String> heading;
    public ObservableField<String> subheading;
    public ObservableField<Integer> coinVisibility;
    public ObservableField<Drawable> topicIcon;
    public ObservableField<String> contentText;
    public ObservableField<Integer> cancelVisibility;

    /**
     * Receives screen changes: onPrev from back and cancel, onNext from the add-picture clicks,
     * and onSave after a successful upload.
     */
    public OnPhotoActionListener navigator;
    public Context context;
    public MainScreenBinding binding;
    public SpreadAdapter adapter;

    // 天气快照与日期, 编辑时还有心情 id
    public String airQualityText, temperatureLow, temperatureHigh, totalIndex, weatherCode, date;
    /**
     * Set only when editing an existing mood. When it is null, submit uses the create calls and
     * the coin badge is shown.
     */
    public String id;
    public String topicId;
    /**
     * Kept in step with the text field by onContentChanged. submit reads this field, not
     * contentText, which is set only once at start.
     */
    public String content = "";
    // 已有图片的链接或新选图片的本地路径
    public ArrayList<String> pictures = new ArrayList<>();
    /**
     * True from the moment a request is sent until one of its callbacks runs. submit returns early
     * while it is set, so repeated taps send one request.
     */
    public boolean uploading = false;

    /**
     * Created on first use by either loadTopics or submit.
     */
    public CompositeDisposable disposables;

    public AwardViewModel(OnPhotoActionListener navigator, Context context, MainScreenBinding binding, Bundle extras) {
        this.navigator = navigator;
        this.context = context;
        this.binding = binding;

        // Without extras every field stays null, the topic list opens and the content starts
        // empty.
        if (extras != null) {
            airQualityText = extras.getString("air_quality_text");
            temperatureLow = extras.getString("temperature_low");
            temperatureHigh = extras.getString("temperature_high");
            totalIndex = extras.getString("total_index");
            weatherCode = extras.getString("weather_code");
            date = extras.getString("date");
            id = extras.getString("id");
            // NoteListActivity sends the topic id through string concatenation, so a missing one
            // arrives as "null".
            topicId = extras.getString("topic_id");
            if ("null".equals(topicId) || "".equals(topicId)) {
                topicId = null;
            }
            if (extras.getString("mood") != null) {
                content = extras.getString("mood");
            }
            if (extras.getStringArrayList("pic") != null) {
                pictures.addAll(extras.getStringArrayList("pic"));
            }
        }

        // initObservables must run first, because the adapter's click handler and the topic
        // request's callback write to title and topicIcon.
        initObservables();
        initViews();
        loadTopics();
    }

    public final void initObservables() {
        subtitle = new ObservableField<>();
        title = new ObservableField<>();
        progressVisibility = new ObservableField<>();
        topicListVisibility = new ObservableField<>();
        heading = new ObservableField<>();
        subheading = new ObservableField<>();
        coinVisibility = new ObservableField<>();
        topicIcon = new ObservableField<>();
        contentText = new ObservableField<>();
        cancelVisibility = new ObservableField<>();

        // These texts are built once from the extras here and are not refreshed later.
        heading.set(date);
        subtitle.set(airQualityText + " " + temperatureLow + "~" + temperatureHigh + "℃");
        subheading.set(context.getResources().getString(R.string.star_tab) + " " + totalIndex);
        contentText.set(content);
        progressVisibility.set(View.GONE);
        cancelVisibility.set(View.VISIBLE);
        // 未选心情时先展开心情列表
        topicListVisibility.set(topicId == null ? View.VISIBLE : View.GONE);
        // 写新心情有奖励, 审核中不显示
        coinVisibility.set(AdConstants.isUnderReview || id != null ? View.GONE : View.VISIBLE);
        // Shows the cached icon for a topic passed in by the caller, if one was passed.
        showTopic(topicId);
    }

    public final void initViews() {
        // Picking a grid item makes it the chosen topic, shows its name and icon, and folds the
        // list away.
        adapter = new SpreadAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, SpreadViewModel model) {
                topicId = model.getSpread().getId();
                title.set(model.getTitle());
                showTopic(topicId);
                topicListVisibility.set(View.GONE);
            }
        });
        // Four topics per row.
        binding.listView.setLayoutManager(new GridLayoutManager(context, 4));
        binding.listView.setAdapter(adapter);
        // Draws the slots for any pictures passed in the extras.
        showPictures();
    }

    // 心情图标来自日历缓存的图片
    public final void showTopic(String id) {
        // The icon changes only when the cache holds a bitmap for this id; otherwise the previous
        // icon stays, which at start is none.
        if (id != null && AdConstants.bitmapCache != null && AdConstants.bitmapCache.get(id) != null) {
            Bitmap bitmap = AdConstants.bitmapCache.get(id);
            topicIcon.set(new BitmapDrawable(context.getResources(), bitmap));
        }
    }

    public final void loadTopics() {
        // The topic list request signs an empty parameter map.
        Observable<BaseEntity<ArrayList<SpreadEntity>>> observable =
                ApiClient.getFeedbackService().getMoodTopics(JsonBodies.signParams(new TreeMap<>()));
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<ArrayList<SpreadEntity>>() {
                    @Override
                    public void onSuccess(BaseEntity<ArrayList<SpreadEntity>> entity) {
                        ArrayList<SpreadEntity> list = entity.getData();
                        adapter.setItems(list);
                        // Names the preselected topic once the list arrives. With a null topicId
                        // equals never matches, so the title stays unset until the user picks a
                        // topic.
                        for (SpreadEntity spread : list) {
                            if (spread.getId().equals(topicId)) {
                                title.set(spread.getName());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onLoginExpired() {
                        Toast.makeText(context, R.string.re_login, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Slot n (1 to 9) shows the n-th picture with its delete button; the slot after the last
     * picture shows the add placeholder, later slots are hidden.
     */
    public final void showPictures() {
        // The three arrays are parallel: index i holds the image, delete button and frame of slot
        // i+1.
        ImageView[] images = {binding.pictureImage1, binding.pictureImage2, binding.pictureImage3, binding.pictureImage4,
                binding.pictureImage5, binding.pictureImage6, binding.pictureImage7, binding.pictureImage8, binding.pictureImage9};
        View[] buttons = {binding.deletePictureButton1, binding.deletePictureButton2, binding.deletePictureButton3, binding.deletePictureButton4,
                binding.deletePictureButton5, binding.deletePictureButton6, binding.deletePictureButton7, binding.deletePictureButton8, binding.deletePictureButton9};
        View[] layouts = {binding.pictureLayout1, binding.pictureLayout2, binding.pictureLayout3, binding.pictureLayout4,
                binding.pictureLayout5, binding.pictureLayout6, binding.pictureLayout7, binding.pictureLayout8, binding.pictureLayout9};
        // With two pictures, slots 1 and 2 load them with delete buttons, slot 3 (i equals size)
        // shows the placeholder without a button, and slots 4 to 9 are gone. With nine pictures
        // every slot holds a picture and no placeholder remains.
        for (int i = 0; i < MAX_PICTURES; i++) {
            if (i < pictures.size()) {
                // Glide gets the string as it is, whether it is a remote link or a local path.
                Glide.with(context).load(pictures.get(i)).into(images[i]);
            } else {
                images[i].setImageResource(R.drawable.image_placeholder);
            }
            images[i].setVisibility(i <= pictures.size() ? View.VISIBLE : View.GONE);
            layouts[i].setVisibility(i <= pictures.size() ? View.VISIBLE : View.GONE);
            buttons[i].setVisibility(i < pictures.size() ? View.VISIBLE : View.GONE);
        }
    }

    public void addPicture(String path) {
        // Paths beyond the ninth are ignored.
        if (pictures.size() < MAX_PICTURES) {
            pictures.add(path);
            showPictures();
        }
    }

    public void onNavBackClick(View view) {
        navigator.onPrev();
    }

    public void onCancelClick(View view) {
        navigator.onPrev();
    }

    public void onNavForwardClick(View view) {
        submit();
    }

    public void onConfirmClick(View view) {
        submit();
    }

    // 添加图片
    public void onAddPictureClick(View view) {
        // At nine pictures the gallery is not opened.
        if (pictures.size() < MAX_PICTURES) {
            navigator.onNext();
        }
    }

    public void onAddPictureImageClick(View view) {
        onAddPictureClick(view);
    }

    // 删除第 n 张图片
    public void onNumberedButtonClick(View view) {
        // The view's tag holds the slot number as a string, "1" to "9", and index is zero-based.
        // Tag "3" removes the third picture, and later pictures shift down one slot.
        int index = Integer.parseInt((String) view.getTag()) - 1;
        if (index < pictures.size()) {
            pictures.remove(index);
            showPictures();
        }
    }

    // 点击空位添加图片
    public void onNumberedLayoutClick(View view) {
        int index = Integer.parseInt((String) view.getTag()) - 1;
        // Only the placeholder slot, the one right after the last picture, opens the gallery. With
        // three pictures only tag "4" does; taps on filled slots do nothing.
        if (index == pictures.size()) {
            onAddPictureClick(view);
        }
    }

    // 展开心情列表
    public void onActionLayoutClick(View view) {
        topicListVisibility.set(View.VISIBLE);
    }

    /**
     * Hides both the topic list and the coin badge.
     */
    public void onBadgeLayoutClick(View view) {
        topicListVisibility.set(View.GONE);
        coinVisibility.set(View.GONE);
    }

    public void onContentChanged(CharSequence s, int start, int before, int count) {
        content = s.toString();
    }

    public static RequestBody toBody(String value) {
        // Null in gives null out; any other string becomes a form-data text body.
        return value == null ? null : RequestBody.create(MediaType.parse("multipart/form-data"), value);
    }

    public final void submit() {
        // A second tap while a request is in flight is ignored.
        if (uploading) {
            return;
        }
        // A topic is required, so the list is reopened for the user to pick one.
        if (topicId == null) {
            Toast.makeText(context, R.string.choose_mood, Toast.LENGTH_SHORT).show();
            topicListVisibility.set(View.VISIBLE);
            return;
        }
        // Text that is only whitespace counts as empty, so a mood needs some visible text or at
        // least one picture.
        if (TextUtils.isEmpty(content.trim()) && pictures.size() == 0) {
            Toast.makeText(context, R.string.write_mood_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        // 已上传的图片以链接保留, 新图片作为文件上传
        ArrayList<String> kept = new ArrayList<>();
        List<MultipartBody.Part> files = new ArrayList<>();
        // One timestamp for the whole request, with the picture's list index appended, gives each
        // file a distinct name; ts "1000" and index 2 give "10002.jpg".
        String ts = System.currentTimeMillis() + "";
        for (int i = 0; i < pictures.size(); i++) {
            String picture = pictures.get(i);
            // Links are pictures the mood already has; anything else is treated as a local file
            // path.
            if (picture.startsWith("http")) {
                kept.add(picture);
            } else {
                RequestBody reqFile = RequestBody.create(MediaType.parse("image/jpeg"), new File(picture));
                files.add(MultipartBody.Part.createFormData("file", ts + i + ".jpg", reqFile));
            }
        }
        // hasText tests the trimmed text, but the mood part and its signed value carry content
        // untrimmed.
        boolean hasText = !TextUtils.isEmpty(content.trim());
        String picture = TextUtils.join(",", kept);

        // The Sign covers every text part sent.
        TreeMap<String, String> params = new TreeMap<>();
        // TreeMap iterates its keys in sorted order, independent of the order of the puts below.
        params.put("topic_id", topicId);
        if (hasText) {
            params.put("mood", content);
        }

        Observable<BaseEntity<StatusEntity>> observable;
        // Creating a mood sends the weather snapshot and date with it. Text decides between the
        // two create calls, and the only pictures sent are new files.
        if (id == null) {
            params.put("air_quality_text", airQualityText);
            params.put("temperature_low", temperatureLow);
            params.put("temperature_high", temperatureHigh);
            params.put("total_index", totalIndex);
            params.put("weather_code", weatherCode);
            params.put("date", date);
            String sign = JsonBodies.signParams(params);
            if (hasText) {
                observable = ApiClient.getFeedbackService().createMoodWithMood(toBody(airQualityText), toBody(temperatureLow),
                        toBody(temperatureHigh), toBody(totalIndex), toBody(weatherCode), toBody(date), toBody(content),
                        toBody(topicId), files, sign);
            } else {
                observable = ApiClient.getFeedbackService().createMood(toBody(airQualityText), toBody(temperatureLow),
                        toBody(temperatureHigh), toBody(totalIndex), toBody(weatherCode), toBody(date),
                        toBody(topicId), files, sign);
            }
        } else {
            params.put("id", id);
            // The picture field is signed and sent only when links remain. The four update calls
            // cover each mix of text present and links present; no text and no links leaves
            // updateMoodTopic with only id, files and topic.
            if (kept.size() > 0) {
                params.put("picture", picture);
            }
            String sign = JsonBodies.signParams(params);
            if (hasText && kept.size() > 0) {
                observable = ApiClient.getFeedbackService().updateMoodWithPicture(toBody(id), toBody(content), toBody(picture),
                        files, toBody(topicId), sign);
            } else if (hasText) {
                observable = ApiClient.getFeedbackService().updateMood(toBody(id), toBody(content), files, toBody(topicId), sign);
            } else if (kept.size() > 0) {
                observable = ApiClient.getFeedbackService().updateMoodPicture(toBody(id), toBody(picture), files, toBody(topicId), sign);
            } else {
                observable = ApiClient.getFeedbackService().updateMoodTopic(toBody(id), files, toBody(topicId), sign);
            }
        }

        // Set only after all validation has passed, so an early return never leaves the screen
        // locked.
        uploading = true;
        progressVisibility.set(View.VISIBLE);
        // Cancel is hidden while sending; the failure and login-expired callbacks bring it back so
        // the user can leave or retry.
        cancelVisibility.set(View.GONE);
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<StatusEntity>() {
                    @Override
                    public void onSuccess(BaseEntity<StatusEntity> entity) {
                        uploading = false;
                        progressVisibility.set(View.GONE);
                        // 心情列表在返回时刷新
                        AdConstants.isMoodListStale = true;
                        navigator.onSave();
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // Clearing the flag lets the user submit again.
                        uploading = false;
                        progressVisibility.set(View.GONE);
                        cancelVisibility.set(View.VISIBLE);
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onLoginExpired() {
                        uploading = false;
                        progressVisibility.set(View.GONE);
                        cancelVisibility.set(View.VISIBLE);
                        Toast.makeText(context, R.string.re_login, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Disposing drops any pending response, so no callback touches the views or the navigator
     * after the screen closes.
     */
    public void onDestroy() {
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
