/*
 * Backs a profile edit screen in one of three modes fixed at construction: editing the signed-in
 * user, editing an existing friend, or adding a new friend. The constructor fills the editable
 * fields and bound ObservableFields from UserManager, from the passed values, or through
 * loadFriendInfo. Click handlers either hand off to the WebBridgeCallback listener (gallery, city
 * search, nickname and constellation pickers, close) or drive the inline sex picker. Results come
 * back through the on*Changed methods and setAvatarBitmap, which all end in updateSaveState.
 * onSaveClick uploads a picked avatar first and then chains that mode's save request, and the
 * uploading flag blocks further saves until a request callback clears it.
 */
package app.viewmodel;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.FileEntity;
import cn.teldero.xingyunweather.model.entity.FriendEntity;
import cn.teldero.xingyunweather.model.entity.StatusEntity;
import cn.teldero.xingyunweather.model.entity.UserEntity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.databinding.NavigationBarBinding;
import app.device.util.DeviceUtils;
import app.device.util.JsonBodies;
import app.device.util.StatsTracker;
import app.service.ApiClient;
import app.service.UserManager;
import app.ui.callback.WebBridgeCallback;
import app.viewmodel.observer.ResponseObserver;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.net.URLEncoder;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 修改用户信息界面ViewModel
 */
public class ProfileEditViewModel {

    /**
     * Mode flags, set once by the constructor. isSelf is checked first everywhere, so
     * isEditingFriend only matters when isSelf is false. When both are false the screen adds a new
     * friend.
     */
    public boolean isSelf = false;
    public boolean isEditingFriend = false;
    public ObservableField<Integer> loadingVisibility;
    public WebBridgeCallback listener;
    /**
     * The friend-only, share and delete visibilities are set only in the constructor, according to
     * the mode.
     */
    public ObservableField<Integer> friendOnlyVisibility;
    public ObservableField<Boolean> saveEnabled;
    public ObservableField<Integer> deleteFriendVisibility;
    public ObservableField<Integer> shareVisibility;
    public ObservableField<Integer> sexPickerVisibility;
    /**
     * Current editable values, read by the save requests and by updateSaveState. In add mode
     * clearFields starts them as empty strings. In self mode refreshFromUserInfo copies them from
     * userInfo.
     */
    public String constellation;
    public String location;
    public String locationCode;
    public String nickname;
    public String sex;
    /**
     * The friend's values as first received, used by updateSaveState as the baseline when editing
     * a friend. Self mode compares against userInfo instead.
     */
    public String originalConstellation;
    public String originalLocation;
    public String originalLocationCode;
    public String originalNickname;
    public String originalSex;
    /**
     * Pending choice inside the sex picker. onSexClick resets it to null, a male or female tap
     * sets it, and onSexConfirm applies it to sex.
     */
    public String selectedSex;
    /**
     * Remote avatar URL sent with every save. uploadAvatar replaces it with the uploaded image's
     * URL before chaining the save.
     */
    public String avatarUrl;
    /**
     * Local path of an image picked but not yet uploaded. A non-null value makes onSaveClick
     * upload first, and in the two edit modes it alone enables saving.
     */
    public String avatarPath;
    public String friendId;
    public NavigationBarBinding binding;
    public Context context;
    public ObservableField<String> titleText;
    public ObservableField<String> locationText;
    public ObservableField<String> constellationText;
    public ObservableField<String> sexText;
    public ObservableField<String> nicknameText;
    public ObservableField<Drawable> sexIcon;
    public ObservableField<Drawable> maleIcon;
    public ObservableField<Drawable> femaleIcon;

    /**
     * Created lazily by the first request method that needs it, and shared by all of them.
     */
    public CompositeDisposable disposables;
    public AlertDialog dialog;
    /**
     * Uptime in milliseconds of the last accepted debounced click. It is shared by every handler
     * that calls isClickAllowed.
     */
    public long lastClickTime;

    /**
     * Signed-in user's info, set only in self mode and only when UserManager has one. It is the
     * baseline for self-mode change detection.
     */
    public UserEntity.InfoEntity userInfo;
    /**
     * True while a save, or an avatar upload and its chained save, is running. The failure and
     * completion callbacks of those requests reset it.
     */
    public boolean uploading;

    /**
     * 设置用户头像Bitmap
     *
     * @param avatarBitmap 头像Bitmap
     * @param avatarPath 图片路径
     */
    public void setAvatarBitmap(Bitmap avatarBitmap, String avatarPath) {
        // Returns without touching the view or avatarPath when no context is held.
        if (context == null) {
            return;
        }
        // Clearing the Glide target first cancels any avatar load still pending for this view, so
        // a late network result cannot replace the picked bitmap.
        Glide.with(context)
                .clear(binding.avatarView);
        binding.avatarView.setImageBitmap(avatarBitmap);
        this.avatarPath = avatarPath;
        // With avatarPath now non-null, the two edit modes enable saving unless a save is already
        // running. Add mode ignores avatarPath, so it still needs all five text fields.
        updateSaveState();
    }

    /**
     * 初始化
     */
    public final void initObservables() {
        // Every ObservableField is created here, and the constructor calls this before any set(),
        // so this must stay first. Fields without an explicit default start holding null.
        loadingVisibility = new ObservableField<>();
        locationText = new ObservableField<>();
        sexText = new ObservableField<>();
        constellationText = new ObservableField<>();
        nicknameText = new ObservableField<>();
        sexIcon = new ObservableField<>();
        saveEnabled = new ObservableField<>();
        sexPickerVisibility = new ObservableField<>();
        maleIcon = new ObservableField<>();
        femaleIcon = new ObservableField<>();
        friendOnlyVisibility = new ObservableField<>();
        shareVisibility = new ObservableField<>();
        deleteFriendVisibility = new ObservableField<>();
        titleText = new ObservableField<>();
        // The loading indicator and sex picker start hidden, and saving starts disabled until an
        // edit makes updateSaveState enable it.
        loadingVisibility.set(View.GONE);
        sexPickerVisibility.set(View.GONE);
        saveEnabled.set(false);
    }

    /**
     * 头像点击事件
     *
     * @param view 头像view
     */
    public void onAvatarClick(View view) {
        // The debounce timestamp is shared, so a tap on the avatar followed by a tap on location
        // within one second ignores the second tap as well.
        if (!isClickAllowed()) {
            return;
        }
        listener.onGalleryRequested();
    }

    /**
     * 返回按钮点击事件，关闭页面
     *
     * @param view 返回按钮view
     */
    public void onBackClick(View view) {
        if (!isClickAllowed()) {
            return;
        }
        listener.onCloseRequested();
    }

    /**
     * 所在地点击事件
     *
     * @param view 所在地view
     */
    public void onLocationClick(View view) {
        if (!isClickAllowed()) {
            return;
        }
        listener.onCitySearchRequested();
    }

    /**
     * 选择男性
     *
     * @param view 性别界面男性view
     */
    public void onMaleSelected(View view) {
        // Only marks the pending choice and swaps the picker icons. Nothing is applied until
        // onSexConfirm. This and onFemaleSelected skip the debounce.
        maleIcon.set(context.getResources().getDrawable(R.drawable.male));
        femaleIcon.set(context.getResources().getDrawable(R.drawable.female_off));
        selectedSex = context.getResources().getString(R.string.male);
    }

    /**
     * 选择女性
     *
     * @param view 性别界面女性view
     */
    public void onFemaleSelected(View view) {
        maleIcon.set(context.getResources().getDrawable(R.drawable.male_off));
        femaleIcon.set(context.getResources().getDrawable(R.drawable.female));
        selectedSex = context.getResources().getString(R.string.female);
    }

    /**
     * 昵称点击事件
     *
     * @param view 昵称view
     */
    public void onNicknameClick(View view) {
        if (!isClickAllowed()) {
            return;
        }
        listener.onNicknameEditRequested(nickname);

    }

    /**
     * 性别点击事件
     *
     * @param view 性别view
     */
    public void onSexClick(View view) {
        if (!isClickAllowed()) {
            return;
        }
        // Opens the inline picker rather than calling the listener. The icons are preset from the
        // current sex so the picker shows the value in effect.
        sexPickerVisibility.set(View.VISIBLE);
        // Cleared so that confirming without tapping an option leaves sex unchanged.
        selectedSex = null;
        // sex must be non-null here. In add mode it is the empty string, matches neither option,
        // and both icons show as off.
        if (sex.equals(context.getResources().getString(R.string.male))) {
            maleIcon.set(context.getResources().getDrawable(R.drawable.male));
            femaleIcon.set(context.getResources().getDrawable(R.drawable.female_off));
        } else if (sex.equals(context.getResources().getString(R.string.female))) {
            maleIcon.set(context.getResources().getDrawable(R.drawable.male_off));
            femaleIcon.set(context.getResources().getDrawable(R.drawable.female));
        } else {
            maleIcon.set(context.getResources().getDrawable(R.drawable.male_off));
            femaleIcon.set(context.getResources().getDrawable(R.drawable.female_off));
        }

    }

    /**
     * 星座点击事件
     *
     * @param view 星座view
     */
    public void onConstellationClick(View view) {
        if (!isClickAllowed()) {
            return;
        }
        listener.onStarPickerRequested(constellation);
    }

    /**
     * 性别选择框确认按钮点击事件
     *
     * @param view 性别选择框view
     */
    public void onSexConfirm(View view) {
        // The picker is hidden first, so it closes whatever happens inside the try block.
        sexPickerVisibility.set(View.GONE);
        try {
            // If no option was tapped, selectedSex is null and this comparison throws. The catch
            // then skips the assignments and sexText, leaving the shown sex as it was.
            if (selectedSex.equals(context.getResources().getString(R.string.male))) {
                sex = context.getResources().getString(R.string.male);
                sexIcon.set(context.getResources().getDrawable(R.drawable.male));
            } else if (selectedSex.equals(context.getResources().getString(R.string.female))) {
                sex = context.getResources().getString(R.string.female);
                sexIcon.set(context.getResources().getDrawable(R.drawable.female));
            }
            // Runs after a male or female match, so the label and sexIcon change together.
            sexText.set(sex);
        } catch (Exception e) {
        }
        // Runs on both paths, after the catch as well, so the save button always reflects the
        // current sex.
        updateSaveState();
    }

    /**
     * 隐藏性别选择框
     *
     * @param view 性别选择框view
     */
    public void hideSexPicker(View view) {
        // Dismisses the picker without applying selectedSex; sex and its label stay unchanged.
        sexPickerVisibility.set(View.GONE);
    }

    /**
     * 地区变化事件
     *
     * @param location     地区名称
     * @param locationCode 地区Code
     */
    public void onLocationChanged(String location, String locationCode) {
        // The name and code are stored as a pair. updateSaveState compares both, so a changed code
        // with the same name still counts as an edit.
        this.location = location;
        this.locationCode = locationCode;
        locationText.set(location);
        updateSaveState();
    }

    /**
     * 昵称改变事件
     *
     * @param nickname 昵称
     */
    public void onNicknameChanged(String nickname) {
        this.nickname = nickname;
        nicknameText.set(nickname);
        updateSaveState();
    }

    /**
     * 星座变化
     *
     * @param constellation 星座名称
     */
    public void onConstellationChanged(String constellation) {
        this.constellation = constellation;
        constellationText.set(constellation);
        updateSaveState();
    }

    /**
     * 刷新保存状态
     */
    public final void updateSaveState() {
        // In both edit branches && binds tighter than ||, so the condition reads (all five fields
        // unchanged && no avatar picked) || uploading. Saving is enabled only when something
        // differs and no request is running. For example, changing only the nickname enables it,
        // and a running upload disables it whatever was edited. The five fields must be non-null
        // here, because .equals is called on them.
        if (isSelf) {
            //更新自己的信息
            if (sex.equals(userInfo.getSex()) &&
                    nickname.equals(userInfo.getNickname()) &&
                    constellation.equals(userInfo.getConstellation()) &&
                    location.equals(userInfo.getLocation()) &&
                    locationCode.equals(userInfo.getLocation_code()) &&
                    avatarPath == null || uploading) {
                saveEnabled.set(false);
            } else {
                saveEnabled.set(true);
            }
        } else {
            // Editing a friend uses the same rule as self mode, but against the original* values
            // captured in the constructor or by loadFriendInfo.
            if (isEditingFriend) {
                //更新朋友信息
                if (sex.equals(originalSex) &&
                        nickname.equals(originalNickname) &&
                        constellation.equals(originalConstellation) &&
                        location.equals(originalLocation) &&
                        locationCode.equals(originalLocationCode) &&
                        avatarPath == null || uploading) {
                    saveEnabled.set(false);
                } else {
                    saveEnabled.set(true);
                }
            } else {
                //添加新朋友
                if (!TextUtils.isEmpty(sex) &&
                        !TextUtils.isEmpty(nickname) &&
                        !TextUtils.isEmpty(constellation) &&
                        !TextUtils.isEmpty(location) &&
                        !TextUtils.isEmpty(locationCode) &&
                        !uploading) {
                    // Add mode ignores the originals and the avatar: all five text fields must be
                    // non-empty and no request may be running. A friend with only a nickname, for
                    // example, cannot be saved yet.
                    saveEnabled.set(true);
                } else {
                    saveEnabled.set(false);
                }
            }
        }
    }


    /**
     * 保存按钮点击事件
     *
     * @param view 保存按钮view
     */
    public void onSaveClick(View view) {
        // Ignores taps while a save or an upload chain is running.
        if (uploading) {
            return;
        }
        // A picked avatar is uploaded first. The matching save request is then started from the
        // upload's success callback, never directly here.
        if (avatarPath != null) {
            //上传头像
            uploadAvatar(avatarPath, isSelf, isEditingFriend);
            // Set after uploadAvatar returns. This is still before any result, because this click
            // runs on the main thread and results are delivered to the main thread after it.
            uploading = true;
        } else {
            // Set before the request starts. Only that request's success, failure or login-expired
            // callback clears it.
            uploading = true;
            if (isSelf) {
                //保存用户信息
                sendProfileUpdate();
            } else {
                if (isEditingFriend) {
                    //保存朋友信息
                    sendFriendUpdate();
                } else {
                    //添加朋友
                    sendAddFriend();
                }
            }
        }
    }

    /**
     * 防止重复点击
     *
     * @return true 可以点击
     */
    public boolean isClickAllowed() {
        // Accepts a click only when more than 1000 ms of uptime have passed since the last
        // accepted one, then records the new time. Example: lastClickTime 5000 and a tap at 5600
        // gives 5000 < 4600, which is false, so the tap is rejected. A tap at 6001 gives 5000 <
        // 5001, which is true. Because the field starts at 0, the very first click is accepted
        // once uptime exceeds one second.
        boolean flag;
        if (lastClickTime < SystemClock.uptimeMillis() - 1000) {
            flag = true;
            lastClickTime = SystemClock.uptimeMillis();
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * 分享按钮点击事件
     *
     * @param view 分享按钮view
     */
    public void onShareClick(View view) {
        // Records a tracking event with the current wall-clock time before building the share
        // card.
        StatsTracker.getInstance(context).track("1003", "xy_tq", null, null,
                System.currentTimeMillis() + "");
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_add_friend);
        // Stays empty if building the link throws, for example when UserManager holds no user
        // info. The share is still offered with that empty URL.
        String url = "";
        try {
            // Only the inner auth URL with the user id and "&name=" nickname is URL-encoded as
            // UTF-8. groupShareUrl before it and weChatAuthSuffix after it are appended as they
            // are.
            url = ApiClient.groupShareUrl + URLEncoder.encode(ApiClient.weChatAuthUrl + UserManager
                    .getInstance(context).getUserInfo().getId() + "&name=" + UserManager
                    .getInstance(context).getUserInfo().getNickname(), "UTF-8") + ApiClient.weChatAuthSuffix;
        } catch (Exception e) {
        }
        // The listener performs the actual share, using the encoded link, the title and
        // description strings, and the decoded logo bitmap.
        listener.onShareCard(url, context.getResources().getString(R.string.share_add_title),
                context.getResources().getString(R.string.share_add_description), logo);
    }

    /**
     * 删除朋友
     *
     * @param view 删除按钮view
     */
    public void onDeleteFriendClick(View view) {
        if (!isClickAllowed()) {
            return;
        }
        // A new dialog is built on each accepted click and kept in the dialog field, so the button
        // callbacks can dismiss it.
        dialog = new AlertDialog.Builder(context, R.style.dialogNoBg).create();
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_two_choose, null);
        TextView text = v.findViewById(R.id.dialog_text);
        text.setText(R.string.confirm_del_friend);
        Button btn1 = v.findViewById(R.id.dialog_no_button);
        Button btn2 = v.findViewById(R.id.dialog_yes_button);
        // show() comes before setContentView because AlertDialog installs its own layout when
        // first shown, which would replace a view set earlier.
        dialog.show();
        dialog.setCancelable(false);
        dialog.setContentView(v);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Confirming starts the delete request and closes the dialog at once. The result arrives
        // later as a toast, and on success the screen closes.
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestDeleteFriend();
                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        // The window size is applied after show(), with a width of 320 dp converted to pixels and
        // a height that wraps the content.
        dialogWindow.setLayout(DeviceUtils.dipToPx(context, 320), LinearLayout.LayoutParams.WRAP_CONTENT);

    }

    /**
     * 删除朋友
     */
    public final void requestDeleteFriend() {
        // The request carries no signed fields other than the path id, so the signature is derived
        // from an empty map.
        TreeMap<String, String> params = new TreeMap<>();
        io.reactivex.Observable observable = ApiClient.getMessageService().deleteFriend(friendId,
                JsonBodies.signParams(params));
        // The same lazy creation appears in each request method, so any of them may be the first
        // request to run.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        // The request runs on the io scheduler and its callbacks run on the main thread, which
        // lets them touch views, toasts and ObservableFields directly.
        disposables.add((io.reactivex.disposables.Disposable) observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver() {
                    @Override
                    public void onSuccess(BaseEntity result) {
                        StatusEntity data = (StatusEntity) result.getData();
                        Toast.makeText(getContext(ProfileEditViewModel.this), R.string.del_success, Toast.LENGTH_SHORT).show();
                        uploading = false;
                        // A successful delete closes the screen, because the friend no longer
                        // exists.
                        listener.onCloseRequested();
                    }

                    @Override
                    public void onFailure(String errMsg, int code) {
                        Toast.makeText(getContext(ProfileEditViewModel.this), errMsg, Toast.LENGTH_SHORT).show();
                        uploading = false;
                    }

                    @Override
                    public void onLoginExpired() {
                        uploading = false;
                    }
                }));
    }

    /**
     * 保存朋友信息
     */
    public final void sendFriendUpdate() {
        // The same six values go both into the request and into a TreeMap. The TreeMap's key
        // ordering fixes the order in which JsonBodies.signParams sees them.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("nickname", nickname);
        params.put("avatar_url", avatarUrl);
        params.put("sex", sex);
        params.put("constellation", constellation);
        params.put("location", location);
        params.put("location_code", locationCode);
        // The friend id goes in the path argument and is not part of the signed map, unlike in
        // loadFriendInfo.
        io.reactivex.Observable observable = ApiClient.getMessageService().updateFriendProfile(friendId, nickname,
                avatarUrl, sex, constellation, location, locationCode, JsonBodies.signParams(params));
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add((io.reactivex.disposables.Disposable) observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver() {
                    @Override
                    public void onSuccess(BaseEntity result) {
                        StatusEntity data = (StatusEntity) result.getData();
                        Toast.makeText(getContext(ProfileEditViewModel.this), R.string.save_success, Toast.LENGTH_SHORT).show();
                        uploading = false;
                        // In friend modes a successful save closes the screen instead of
                        // refreshing it.
                        listener.onCloseRequested();
                    }

                    @Override
                    public void onFailure(String errMsg, int code) {
                        Toast.makeText(getContext(ProfileEditViewModel.this), errMsg, Toast.LENGTH_SHORT).show();
                        uploading = false;
                    }

                    @Override
                    public void onLoginExpired() {
                        uploading = false;
                    }
                }));
    }

    /**
     * 用当前用户信息刷新字段
     */
    public final void refreshFromUserInfo() {
        // Requires a non-null userInfo, and overwrites any unsaved edits with its current values.
        sex = userInfo.getSex();
        nickname = userInfo.getNickname();
        constellation = userInfo.getConstellation();
        location = userInfo.getLocation();
        locationCode = userInfo.getLocation_code();
        avatarUrl = userInfo.getAvatar_url();
    }

    /**
     * 保存用户信息
     */
    public final void sendProfileUpdate() {
        // Each value is wrapped as a multipart text part. The same values are also signed from a
        // sorted map, as in the other requests.
        RequestBody requestNickName = RequestBody.create(MediaType.parse("multipart/form-data"),
                nickname);
        RequestBody requestAvatarUrl = RequestBody.create(MediaType.parse("multipart/form-data"),
                avatarUrl);
        RequestBody requestSex = RequestBody.create(MediaType.parse("multipart/form-data"),
                sex);
        RequestBody requestConstellation = RequestBody.create(MediaType.parse("multipart/form-data"),
                constellation);
        RequestBody requestLocation = RequestBody.create(MediaType.parse("multipart/form-data"),
                location);
        RequestBody requestLocationCode = RequestBody.create(MediaType.parse("multipart/form-data"),
                locationCode);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("nickname", nickname);
        params.put("avatar_url", avatarUrl);
        params.put("sex", sex);
        params.put("constellation", constellation);
        params.put("location", location);
        params.put("location_code", locationCode);
        io.reactivex.Observable observable = ApiClient.getWeatherService().editUserProfile(requestNickName,
                requestAvatarUrl, requestSex, requestConstellation,
                requestLocation, requestLocationCode, JsonBodies.signParams(params));
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add((io.reactivex.disposables.Disposable) observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver() {
                    @Override
                    public void onSuccess(BaseEntity result) {
                        StatusEntity data = (StatusEntity) result.getData();
                        Toast.makeText(getContext(ProfileEditViewModel.this), R.string.save_success, Toast.LENGTH_SHORT).show();
                        // The cached user info in UserManager is updated field by field, so other
                        // screens that read it see the saved values without reloading.
                        UserManager.getInstance(getContext(ProfileEditViewModel.this).getApplicationContext())
                                   .getUserInfo().setNickname(nickname);
                        UserManager.getInstance(getContext(ProfileEditViewModel.this).getApplicationContext())
                                   .getUserInfo().setAvatar_url(avatarUrl);
                        UserManager.getInstance(getContext(ProfileEditViewModel.this).getApplicationContext())
                                   .getUserInfo().setSex(sex);
                        UserManager.getInstance(getContext(ProfileEditViewModel.this).getApplicationContext())
                                   .getUserInfo().setConstellation(constellation);
                        UserManager.getInstance(getContext(ProfileEditViewModel.this).getApplicationContext())
                                   .getUserInfo().setLocation(location);
                        UserManager.getInstance(getContext(ProfileEditViewModel.this).getApplicationContext())
                                   .getUserInfo().setLocation_code(locationCode);
                        // This order matters. Fields are reloaded from userInfo, the picked avatar
                        // is dropped, and the flag is cleared before updateSaveState runs, so the
                        // comparison sees the saved state and the save button turns off when
                        // nothing differs.
                        refreshFromUserInfo();
                        avatarPath = null;
                        uploading = false;
                        updateSaveState();
                    }

                    @Override
                    public void onFailure(String errMsg, int code) {
                        Toast.makeText(getContext(ProfileEditViewModel.this), errMsg, Toast.LENGTH_SHORT).show();
                        uploading = false;
                    }

                    @Override
                    public void onLoginExpired() {
                        uploading = false;
                    }
                }));
    }

    /**
     * 上传头像
     *
     * @param imagePath 图片路径
     * @param isSelf 用户是否为自己
     * @param isEditFriend 是否为编辑朋友
     */
    public final void uploadAvatar(String imagePath, boolean isSelf, boolean isEditFriend) {
        // The multipart file name is the current millisecond timestamp plus ".jpg", independent of
        // the local file's name.
        String ts = System.currentTimeMillis() + "";
        String filePath = ts + ".jpg";

        File file = new File(imagePath);
        //创建RequestBody
        RequestBody reqFile = RequestBody.create(MediaType.parse("image/jpeg"),
                file);
        //包装
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", filePath, reqFile);
        // The image is sent as a single "file" part with the image/jpeg type.
        io.reactivex.Observable observable = ApiClient.getOrderService().uploadImage(body);
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add((io.reactivex.disposables.Disposable) observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver() {
                    @Override
                    public void onSuccess(BaseEntity result) {
                        FileEntity data = (FileEntity) result.getData();
                        // On success the uploading flag stays true. The returned URL replaces
                        // avatarUrl, and the chained request's own callbacks clear the flag.
                        setAvatarUrl(ProfileEditViewModel.this, data.getImgUrl());
                        // Routing uses the flags passed by onSaveClick, which are the instance's
                        // mode flags at that moment.
                        if (isSelf) {
                            submitProfile(ProfileEditViewModel.this);
                        } else {
                            if (isEditFriend) {
                                updateFriend(ProfileEditViewModel.this);
                            } else {
                                addFriend(ProfileEditViewModel.this);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, int code) {
                        Toast.makeText(getContext(ProfileEditViewModel.this), errMsg, Toast.LENGTH_SHORT).show();
                        // Failure or an expired login ends the chain here, so the flag must be
                        // cleared to allow another save. avatarPath is kept, so the next save
                        // retries the upload.
                        loadingVisibility.set(View.GONE);
                        uploading = false;
                    }

                    @Override
                    public void onLoginExpired() {
                        loadingVisibility.set(View.GONE);
                        uploading = false;
                    }
                }));
    }

    /**
     * 添加朋友
     */
    public final void sendAddFriend() {
        // Used only in add mode. It builds the same multipart parts and signed map as
        // sendProfileUpdate, but calls the friend-creation endpoint.
        RequestBody requestNickName = RequestBody.create(MediaType.parse("multipart/form-data"),
                nickname);
        RequestBody requestAvatarUrl = RequestBody.create(MediaType.parse("multipart/form-data"),
                avatarUrl);
        RequestBody requestSex = RequestBody.create(MediaType.parse("multipart/form-data"),
                sex);
        RequestBody requestConstellation = RequestBody.create(MediaType.parse("multipart/form-data"),
                constellation);
        RequestBody requestLocation = RequestBody.create(MediaType.parse("multipart/form-data"),
                location);
        RequestBody requestLocationCode = RequestBody.create(MediaType.parse("multipart/form-data"),
                locationCode);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("nickname", nickname);
        params.put("avatar_url", avatarUrl);
        params.put("sex", sex);
        params.put("constellation", constellation);
        params.put("location", location);
        params.put("location_code", locationCode);
        io.reactivex.Observable observable = ApiClient.getMessageService().createFriend(requestNickName,
                requestAvatarUrl, requestSex, requestConstellation,
                requestLocation, requestLocationCode, JsonBodies.signParams(params));
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add((io.reactivex.disposables.Disposable) observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver() {
                    @Override
                    public void onSuccess(BaseEntity result) {
                        StatusEntity data = (StatusEntity) result.getData();
                        Toast.makeText(getContext(ProfileEditViewModel.this), R.string.add_friend_success, Toast.LENGTH_SHORT).show();
                        uploading = false;
                        listener.onCloseRequested();
                    }

                    @Override
                    public void onFailure(String errMsg, int code) {
                        Toast.makeText(getContext(ProfileEditViewModel.this), errMsg, Toast.LENGTH_SHORT).show();
                        uploading = false;
                    }

                    @Override
                    public void onLoginExpired() {
                        uploading = false;
                    }
                }));
    }

    /**
     * 请求朋友详情
     */
    public final void loadFriendInfo() {
        // The loading indicator stays visible until one of the three callbacks hides it.
        loadingVisibility.set(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        // Unlike the other friend requests, the friend id is also part of the signed map.
        params.put("id", friendId);
        io.reactivex.Observable observable = ApiClient.getMessageService().getFriend(friendId, JsonBodies.signParams(params));
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add((io.reactivex.disposables.Disposable) observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver() {
                    @Override
                    public void onSuccess(BaseEntity result) {
                        FriendEntity data = (FriendEntity) result.getData();
                        // The response supplies sex, constellation and location. The nickname is
                        // not read from it, so originalNickname keeps the value passed to the
                        // constructor.
                        setOriginalSex(ProfileEditViewModel.this, data.getSex());
                        setOriginalConstellation(ProfileEditViewModel.this, data.getConstellation());
                        setOriginalLocation(ProfileEditViewModel.this, data.getLocation());
                        setOriginalLocationCode(ProfileEditViewModel.this, data.getLocationCode());
                        sexText.set(getOriginalSex(ProfileEditViewModel.this));
                        constellationText.set(getOriginalConstellation(ProfileEditViewModel.this));
                        locationText.set(getOriginalLocation(ProfileEditViewModel.this));
                        // originalSex must be non-null here. A value matching neither string
                        // leaves sexIcon as it was.
                        if (getOriginalSex(ProfileEditViewModel.this).equals(getContext(ProfileEditViewModel.this).getResources().getString(R.string.male))) {
                            sexIcon.set(getContext(ProfileEditViewModel.this).getResources().getDrawable(R.drawable.male));
                        } else {
                            if (getOriginalSex(ProfileEditViewModel.this).equals(getContext(ProfileEditViewModel.this).getResources().getString(R.string.female))) {
                                sexIcon.set(getContext(ProfileEditViewModel.this).getResources().getDrawable(R.drawable.female));
                            }
                        }
                        // The editable fields copy the originals, so updateSaveState sees no
                        // difference until the user edits something.
                        setSex(ProfileEditViewModel.this, getOriginalSex(ProfileEditViewModel.this));
                        setConstellation(ProfileEditViewModel.this, getOriginalConstellation(ProfileEditViewModel.this));
                        setLocation(ProfileEditViewModel.this, getOriginalLocation(ProfileEditViewModel.this));
                        setLocationCode(ProfileEditViewModel.this, getOriginalLocationCode(ProfileEditViewModel.this));
                        loadingVisibility.set(View.GONE);
                    }

                    @Override
                    public void onFailure(String errMsg, int code) {
                        Toast.makeText(getContext(ProfileEditViewModel.this), errMsg, Toast.LENGTH_SHORT).show();
                        loadingVisibility.set(View.GONE);
                        // Without the friend's details the screen cannot edit, so any failure or
                        // expired login closes it.
                        listener.onCloseRequested();
                    }

                    @Override
                    public void onLoginExpired() {
                        Toast.makeText(getContext(ProfileEditViewModel.this), R.string.re_login, Toast.LENGTH_SHORT).show();
                        loadingVisibility.set(View.GONE);
                        listener.onCloseRequested();
                    }
                }));

    }

    /**
     * 构造函数
     *
     * @param listener        监听器
     * @param context         上下文
     * @param binding         ViewBinding
     * @param isSelf          用户是否是自己
     * @param isEditFriend    是否是编辑朋友
     * @param friendId        朋友ID
     * @param originalNickName 朋友昵称
     * @param sex             性别
     * @param constellation   星座
     * @param location        地点
     * @param locationCode    locationCode
     * @param avatarUrl       头像url
     */
    public ProfileEditViewModel(WebBridgeCallback listener, Context context, NavigationBarBinding binding,
                                boolean isSelf, boolean isEditFriend, String friendId, String originalNickName,
                                String sex, String constellation, String location, String locationCode,
                                String avatarUrl) {
        // context, listener and binding are assigned before initObservables and before any branch,
        // because the branches read them and may call listener.onCloseRequested.
        this.context = context;
        this.listener = listener;
        this.binding = binding;
        this.isSelf = isSelf;
        this.isEditingFriend = isEditFriend;
        // Must run before the mode branches, which set the observables it creates.
        initObservables();
        if (isSelf) {
            friendOnlyVisibility.set(View.INVISIBLE);
            shareVisibility.set(View.INVISIBLE);
            deleteFriendVisibility.set(View.INVISIBLE);
            titleText.set(context.getResources().getString(R.string.person_data));
            // Without a signed-in user the screen asks to close, and userInfo and the editable
            // fields stay null.
            if (UserManager.getInstance(context.getApplicationContext()).getUserInfo() == null) {
                listener.onCloseRequested();
            } else {
                userInfo = UserManager.getInstance(context.getApplicationContext())
                                      .getUserInfo();
                nicknameText.set(userInfo.getNickname());
                sexText.set(userInfo.getSex());
                constellationText.set(userInfo.getConstellation());
                locationText.set(userInfo.getLocation());
                if (userInfo.getSex().equals(context.getResources().getString(R.string.male))) {
                    sexIcon.set(context.getResources().getDrawable(R.drawable.male));
                } else {
                    if (userInfo.getSex().equals(context.getResources().getString(R.string.female))) {
                        sexIcon.set(context.getResources().getDrawable(R.drawable.female));
                    }
                }
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.default_user);
                Glide.with(context)
                        .load(userInfo.getAvatar_url())
                        .apply(options)
                        .into(binding.avatarView);
                // This runs last in self mode, so the editable fields match userInfo and saving
                // starts disabled.
                refreshFromUserInfo();
            }
        } else {
            // Both friend modes show the friend-only rows and the delete control; add mode hides
            // delete again below.
            friendOnlyVisibility.set(View.VISIBLE);
            deleteFriendVisibility.set(View.VISIBLE);
            if (isEditFriend) {
                //修改朋友信息
                this.friendId = friendId;
                this.originalNickname = originalNickName;
                shareVisibility.set(View.INVISIBLE);
                titleText.set(context.getResources().getString(R.string.edit_friend_info));
                nicknameText.set(originalNickName);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.default_user);
                Glide.with(context)
                        .load(avatarUrl)
                        .apply(options)
                        .into(binding.avatarView);
                this.nickname = originalNickName;
                this.avatarUrl = avatarUrl;
                // A null sex is taken to mean the caller has no details, so they are fetched with
                // loadFriendInfo. Otherwise all four passed values are used together as both
                // originals and current values.
                if (sex != null) {
                    this.originalSex = sex;
                    this.originalConstellation = constellation;
                    this.originalLocation = location;
                    this.originalLocationCode = locationCode;

                    sexText.set(sex);
                    constellationText.set(constellation);
                    locationText.set(location);
                    if (sex.equals(context.getResources().getString(R.string.male))) {
                        sexIcon.set(context.getResources().getDrawable(R.drawable.male));
                    } else {
                        if (sex.equals(context.getResources().getString(R.string.female))) {
                            sexIcon.set(context.getResources().getDrawable(R.drawable.female));
                        }
                    }
                    // Current values equal the originals, so nothing counts as edited yet.
                    this.sex = sex;
                    this.constellation = constellation;
                    this.location = location;
                    this.locationCode = locationCode;
                } else {
                    // Until this fetch succeeds, sex, constellation, location and their originals
                    // stay null.
                    loadFriendInfo();
                }
            } else {
                //添加新朋友
                deleteFriendVisibility.set(View.INVISIBLE);
                shareVisibility.set(View.VISIBLE);
                titleText.set(context.getResources().getString(R.string.add_friend));
                // Starts every field as an empty string, which matches the isEmpty checks in
                // updateSaveState and gives sex a non-null value for onSexClick.
                clearFields();
            }
        }
    }

    /**
     * 清空性别、星座、地区、昵称等缓存数据
     */
    public final void clearFields() {
        // Uses empty strings rather than null, so the add-mode checks and string comparisons have
        // a value to work with.
        this.sex = "";
        this.constellation = "";
        this.location = "";
        this.locationCode = "";
        this.nickname = "";
        this.avatarUrl = "";
    }

    /**
     * Static accessors that take the instance explicitly. The observer callbacks above use several
     * of them (getContext, setAvatarUrl, the original* and field setters) to reach this instance.
     * Each setter returns the value it stored.
     */
    public static String getSex(ProfileEditViewModel e) {
        return e.sex;
    }

    public static String setSex(ProfileEditViewModel e, String sex) {
        e.sex = sex;
        return e.sex;
    }

    /**
     * Static forwarders to the request methods. uploadAvatar's success callback starts the chained
     * save through submitProfile, updateFriend or addFriend.
     */
    public static void submitProfile(ProfileEditViewModel e) {
        e.sendProfileUpdate();
    }

    public static void updateFriend(ProfileEditViewModel e) {
        e.sendFriendUpdate();
    }

    public static void addFriend(ProfileEditViewModel e) {
        e.sendAddFriend();
    }

    /**
     * Returns the context held by the instance, with no null check.
     */
    public static Context getContext(ProfileEditViewModel e) {
        return e.context;
    }

    public static String getOriginalSex(ProfileEditViewModel e) {
        return e.originalSex;
    }

    public static String setOriginalSex(ProfileEditViewModel e, String originalSex) {
        e.originalSex = originalSex;
        return e.originalSex;
    }

    public static String getOriginalConstellation(ProfileEditViewModel e) {
        return e.originalConstellation;
    }

    public static void deleteFriend(ProfileEditViewModel e) {
        e.requestDeleteFriend();
    }

    public static String getOriginalLocation(ProfileEditViewModel e) {
        return e.originalLocation;
    }

    public static String setOriginalLocation(ProfileEditViewModel e, String originalLocation) {
        e.originalLocation = originalLocation;
        return e.originalLocation;
    }

    public static String getOriginalLocationCode(ProfileEditViewModel e) {
        return e.originalLocationCode;
    }

    public static String setOriginalLocationCode(ProfileEditViewModel e, String originalLocationCode) {
        e.originalLocationCode = originalLocationCode;
        return e.originalLocationCode;
    }

    public static String setOriginalConstellation(ProfileEditViewModel e, String originalConstellation) {
        e.originalConstellation = originalConstellation;
        return e.originalConstellation;
    }

    public static String setConstellation(ProfileEditViewModel e, String constellation) {
        e.constellation = constellation;
        return e.constellation;
    }

    public static String getConstellation(ProfileEditViewModel e) {
        return e.constellation;
    }

    public static WebBridgeCallback getListener(ProfileEditViewModel e) {
        return e.listener;
    }

    public static String getLocation(ProfileEditViewModel e) {
        return e.location;
    }

    public static String setLocation(ProfileEditViewModel e, String location) {
        e.location = location;
        return e.location;
    }

    public static String getLocationCode(ProfileEditViewModel e) {
        return e.locationCode;
    }

    public static String setLocationCode(ProfileEditViewModel e, String locationCode) {
        e.locationCode = locationCode;
        return e.locationCode;
    }

    public static String getNickname(ProfileEditViewModel e) {
        return e.nickname;
    }

    public static String getAvatarUrl(ProfileEditViewModel e) {
        return e.avatarUrl;
    }

    /**
     * Forwards to updateSaveState on the given instance.
     */
    public static void refreshSaveState(ProfileEditViewModel e) {
        e.updateSaveState();
    }

    public static String setAvatarUrl(ProfileEditViewModel e, String avatarUrl) {
        e.avatarUrl = avatarUrl;
        return e.avatarUrl;
    }

    public static AlertDialog getDialog(ProfileEditViewModel e) {
        return e.dialog;
    }

    /**
     * Setting the flag directly bypasses the request callbacks that normally clear it. The flag
     * alone decides whether onSaveClick accepts a tap.
     */
    public static boolean setUploading(ProfileEditViewModel e, boolean uploading) {
        e.uploading = uploading;
        return e.uploading;
    }

    /**
     * Reloads the editable fields from userInfo, with the same non-null requirement as
     * refreshFromUserInfo.
     */
    public static void reloadUserFields(ProfileEditViewModel e) {
        e.refreshFromUserInfo();
    }

}
