/*
 * Backs the post editor. The constructor copies the passed post into fields, then setTopic and
 * showPictures bring the bound fields and the nine picture slots in line with them. The pictures
 * list, content and topic fields are shared state that the click handlers edit and sendPost reads
 * when publishing. onPublishClick checks the input and sets sending, then sendPost builds the
 * multipart request and picks one of four calls by whether postId and topicId are set. Every
 * callback clears sending on the main thread, and requests are held in one CompositeDisposable
 * created with the object.
 */
package app.viewmodel;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.SpreadEntity;
import cn.teldero.xingyunweather.model.entity.StatusEntity;
import cn.teldero.xingyunweather.view.activity.ShowImageActivity;
import cn.teldero.xingyunweather.view.components.CustomImageView;

import com.bumptech.glide.Glide;

import app.databinding.DetailBindingBase;
import app.device.util.JsonBodies;
import app.service.ApiClient;
import app.ui.callback.OnSheetListener;
import app.viewmodel.observer.ResponseObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Write or edit a post: text, one topic and up to nine pictures. Pictures that start with http
 * are the post's old ones (sent back as picture), the others are local files uploaded as parts.
 * navigator: onOpen = pick a picture, onCancel = leave, onSelect = published.
 */
public class DetailViewModel {

    /**
     * Equals the nine picture slots in the layout; adding stops here, and the counter shows it as
     * the denominator.
     */
    public static final int MAX_PICTURES = 9;

    /**
     * The chosen topic as "#name", shown while one is chosen (topicVisibility,
     * removeTopicVisibility).
     */
    public ObservableField<String> title = new ObservableField<>();
    /**
     * Gone when no topic id is set; setTopic drives it together with removeTopicVisibility.
     */
    public ObservableField<Integer> topicVisibility = new ObservableField<>();
    /** Pictures chosen, "n/9". */
    public ObservableField<String> pictureCount = new ObservableField<>();
    /** Progress bar while sending. */
    public ObservableField<Integer> progressVisibility = new ObservableField<>();
    /** The add-picture area, gone at nine pictures. */
    public ObservableField<Integer> addPictureVisibility = new ObservableField<>();
    /** The text. */
    public ObservableField<String> contentText = new ObservableField<>();
    public ObservableField<Integer> removeTopicVisibility = new ObservableField<>();

    public OnSheetListener navigator;
    public Context context;
    public DetailBindingBase binding;
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Empty or null means a new post; otherwise sendPost uses the update calls with this id.
     */
    public String postId;
    /**
     * Updated on every keystroke by onContentChanged; sendPost sends this string untrimmed.
     */
    public String content = "";
    public String topicId;
    public String topicTitle;
    public ArrayList<String> pictures = new ArrayList<>();
    /**
     * Set by onPublishClick and cleared by each response callback; while it is set, further
     * publish taps are ignored.
     */
    public boolean sending = false;

    public DetailViewModel(OnSheetListener navigator, Context context, DetailBindingBase binding, String postId,
                           String mood, String topicId, String topicTitle, ArrayList<String> pic) {
        this.navigator = navigator;
        this.context = context;
        this.binding = binding;
        this.postId = postId;
        progressVisibility.set(View.GONE);
        addPictureVisibility.set(View.VISIBLE);
        // The text field gets the old text only when a mood is passed; otherwise content stays
        // empty.
        if (mood != null) {
            content = mood;
            contentText.set(mood);
        }
        if (pic != null) {
            pictures.addAll(pic);
        }
        setTopic(topicId, topicTitle);
        showPictures();
    }

    public final void setTopic(String id, String name) {
        topicId = id;
        topicTitle = name;
        // Visibility follows the id and the text follows the name. setTopic(null, null) hides the
        // chip and clears the text, while a name without an id is set but stays hidden.
        int visibility = TextUtils.isEmpty(id) ? View.GONE : View.VISIBLE;
        title.set(TextUtils.isEmpty(name) ? "" : "#" + name);
        topicVisibility.set(visibility);
        removeTopicVisibility.set(visibility);
    }

    public void addPicture(String path) {
        if (pictures.size() < MAX_PICTURES) {
            pictures.add(path);
            showPictures();
        }
    }

    /** Fills the nine slots in order; empty slots are hidden. */
    public final void showPictures() {
        // Parallel arrays: index i is the frame, image and delete button of slot i+1.
        View[] panels = {binding.pictureLayout1, binding.pictureLayout2, binding.pictureLayout3,
                binding.pictureLayout4, binding.pictureLayout5, binding.pictureLayout6,
                binding.pictureLayout7, binding.pictureLayout8, binding.pictureLayout9};
        CustomImageView[] icons = {binding.pictureImage1, binding.pictureImage2, binding.pictureImage3,
                binding.pictureImage4, binding.pictureImage5, binding.pictureImage6,
                binding.pictureImage7, binding.pictureImage8, binding.pictureImage9};
        View[] deletes = {binding.deletePictureButton1, binding.deletePictureButton2, binding.deletePictureButton3,
                binding.deletePictureButton4, binding.deletePictureButton5, binding.deletePictureButton6,
                binding.deletePictureButton7, binding.deletePictureButton8, binding.deletePictureButton9};
        for (int i = 0; i < MAX_PICTURES; i++) {
            // Filled slots show all three views and empty ones hide all three; four pictures show
            // slots 1 to 4.
            int visibility = i < pictures.size() ? View.VISIBLE : View.GONE;
            panels[i].setVisibility(visibility);
            icons[i].setVisibility(visibility);
            deletes[i].setVisibility(visibility);
            if (i < pictures.size()) {
                String picture = pictures.get(i);
                // Links load as strings and local paths as File objects.
                Glide.with(context).load(picture.startsWith("http") ? picture : new File(picture)).into(icons[i]);
            }
        }
        // Four pictures show "4/9"; at nine the add area is hidden.
        pictureCount.set(pictures.size() + "/" + MAX_PICTURES);
        addPictureVisibility.set(pictures.size() < MAX_PICTURES ? View.VISIBLE : View.GONE);
    }

    public void onContentChanged(CharSequence s, int start, int before, int count) {
        content = s.toString();
    }

    /** Back. */
    public void onBackClick(View view) {
        navigator.onCancel();
    }

    /** Removes picture n (the button's tag "1".."9"). */
    public void onDeletePictureClick(View view) {
        // Tags "1" to "9" map to indexes 0 to 8. Removing a picture shifts the later ones down a
        // slot, then the slots are redrawn.
        int i = Integer.parseInt((String) view.getTag()) - 1;
        if (i < pictures.size()) {
            pictures.remove(i);
            showPictures();
        }
    }

    /** Shows picture n full screen. */
    public void onViewPictureClick(View view) {
        int i = Integer.parseInt((String) view.getTag()) - 1;
        if (i < pictures.size()) {
            // The viewer gets the whole list together with the tapped index.
            context.startActivity(ShowImageActivity.createIntent(context, pictures, i));
        }
    }

    /** Adds a picture. */
    public void onAddPictureClick(View view) {
        // At nine pictures no picker is opened.
        if (pictures.size() < MAX_PICTURES) {
            navigator.onOpen();
        }
    }

    /** Hides the keyboard. */
    public void onHideKeyboardClick(View view) {
        ((android.view.inputmethod.InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(binding.inputField.getWindowToken(), 0);
    }

    /** Drops the topic. */
    public void onRemoveTopicClick(View view) {
        // With the topic cleared, sendPost picks the topic-less create or update call.
        setTopic(null, null);
    }

    /** Chooses the topic among the topics of the banner. */
    public void onChooseTopicClick(View view) {
        // The topic list is fetched again on every tap and signed over an empty parameter map.
        disposables.add(ApiClient.getCashService().getTopicBanner(JsonBodies.signParams(new TreeMap<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<ArrayList<SpreadEntity>>() {
                    @Override
                    public void onSuccess(BaseEntity<ArrayList<SpreadEntity>> entity) {
                        ArrayList<SpreadEntity> topics = entity.getData();
                        // Names are built in list order, so the dialog's which index picks the
                        // matching topic's id and name.
                        String[] names = new String[topics.size()];
                        for (int i = 0; i < names.length; i++) {
                            names[i] = topics.get(i).getName();
                        }
                        new AlertDialog.Builder(context)
                                .setItems(names, (dialog, which) -> setTopic(topics.get(which).getId(), topics.get(which).getName()))
                                .show();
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

    /** Publish: a post needs text or a picture. */
    public void onPublishClick(View view) {
        if (sending) {
            return;
        }
        // Whitespace-only text counts as empty; a picture alone is enough.
        if (TextUtils.isEmpty(content.trim()) && pictures.isEmpty()) {
            Toast.makeText(context, R.string.post_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // sending and the progress bar are set before the request is built, so a quick second tap
        // is dropped.
        sending = true;
        progressVisibility.set(View.VISIBLE);
        sendPost();
    }

    public final void sendPost() {
        // The signed map always holds content and, depending on the case, topic_id, id and
        // picture, matching the text parts sent with each call.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("content", content);
        StringBuilder kept = new StringBuilder();
        List<MultipartBody.Part> files = new ArrayList<>();
        for (String picture : pictures) {
            if (picture.startsWith("http")) {
                // Kept links are joined with commas and no trailing comma; links a and b give
                // "a,b".
                kept.append(kept.length() == 0 ? "" : ",").append(picture);
            } else {
                File file = new File(picture);
                // Each local file goes up as its own file[] part under its own file name.
                files.add(MultipartBody.Part.createFormData("file[]", file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), file)));
            }
        }
        RequestBody contentBody = part(content);
        Observable<BaseEntity<StatusEntity>> observable;
        // New posts send no picture field, only the uploaded files; the topic decides between the
        // two create calls.
        if (TextUtils.isEmpty(postId)) {
            if (TextUtils.isEmpty(topicId)) {
                observable = ApiClient.getCouponService().createPostContent(contentBody, files, JsonBodies.signParams(treeMap));
            } else {
                treeMap.put("topic_id", topicId);
                observable = ApiClient.getCouponService().createPost(contentBody, part(topicId), files, JsonBodies.signParams(treeMap));
            }
        } else {
            treeMap.put("id", postId);
            // On update the picture field is always present and signed, as an empty string when no
            // old picture is kept.
            treeMap.put("picture", kept.toString());
            if (TextUtils.isEmpty(topicId)) {
                observable = ApiClient.getCouponService().updatePostWithPicture(part(postId), contentBody,
                        part(kept.toString()), files, JsonBodies.signParams(treeMap));
            } else {
                treeMap.put("topic_id", topicId);
                observable = ApiClient.getCouponService().updatePostContentPicture(part(postId), contentBody,
                        part(topicId), part(kept.toString()), files, JsonBodies.signParams(treeMap));
            }
        }
        disposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<StatusEntity>() {
                    @Override
                    public void onSuccess(BaseEntity<StatusEntity> entity) {
                        // Success clears the flag and hands control to the navigator. The failure
                        // callbacks only clear it and show a message, so the user can publish
                        // again.
                        sending = false;
                        progressVisibility.set(View.GONE);
                        navigator.onSelect();
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        sending = false;
                        progressVisibility.set(View.GONE);
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onLoginExpired() {
                        sending = false;
                        progressVisibility.set(View.GONE);
                        Toast.makeText(context, R.string.re_login, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    public static RequestBody part(String value) {
        // Wraps a text value as a form-data body for one multipart field.
        return RequestBody.create(MediaType.parse("multipart/form-data"), value);
    }
}
