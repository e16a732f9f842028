/*
 * Hosts the profile screen. onCreate reads from the intent which profile is shown and, in edit
 * mode, its current fields, then builds a ProfileEditViewModel that calls back here through
 * WebBridgeCallback. Each edit request opens another screen under a fixed request code, and
 * onActivityResult sends the returned value back to the view model by that code. An avatar change
 * goes through a storage-permission check, the gallery, a MediaStore path lookup and Luban
 * compression on an IO thread before the bitmap reaches the view model. Sharing sends a webpage
 * card to a WeChat chat through the open SDK.
 */
package cn.teldero.xingyunweather.view.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.application.WeatherApplication;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.databinding.NavigationBarBinding;
import app.device.util.DeviceUtils;
import app.viewmodel.ProfileEditViewModel;
import app.ui.callback.WebBridgeCallback;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;

public class PersonDataActivity extends BaseActivity implements WebBridgeCallback,
        EasyPermissions.PermissionCallbacks {
    public NavigationBarBinding binding;
    public ProfileEditViewModel presenter;
    /**
     * Both storage permissions are checked together before the gallery opens. If either is
     * missing, both are requested under code 10003.
     */
    public static final String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * This is read once, when the class loads, so the application context must already be
     * available at that point.
     */
    public static final String permissionTip = WeatherApplication.getAppContext().getString(R.string.need_permission_photo);
    /**
     * These profile values are taken from the intent only in edit mode. Otherwise they stay null
     * and are passed to the view model as they are.
     */
    public String sex;
    public String star;
    public String userId;
    public String nickname;
    public String location;
    public String locationCode;
    public String iconUrl;
    /**
     * is_mine and is_edit are false when the key or the whole bundle is absent. SettingActivity
     * opens this screen with is_mine true and is_edit false.
     */
    public boolean isMine;
    public boolean isEdit;
    /**
     * This is replaced on every share. The refresh receiver reads the field, so it re-registers
     * whichever instance the latest share created.
     */
    public IWXAPI wxApi;
    /**
     * This is set on the first share made while WeChat is installed and cleared in onDestroy. Null
     * means no receiver is registered.
     */
    private BroadcastReceiver wxReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_data);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_person_data);
        Bundle bundle = getIntent().getExtras();
        // Without extras, both flags stay false and every profile field stays null.
        if (bundle != null) {
            isMine = bundle.getBoolean("is_mine");
            isEdit = bundle.getBoolean("is_edit");
            // Only edit mode carries the existing profile, read under the keys id, nickname,
            // icon_url, sex, star, loc and loc_code.
            if (isEdit) {
                userId = bundle.getString("id");
                nickname = bundle.getString("nickname");
                iconUrl = bundle.getString("icon_url");
                try {
                    sex = bundle.getString("sex");
                    star = bundle.getString("star");
                    location = bundle.getString("loc");
                    locationCode = bundle.getString("loc_code");
                } catch (Exception e) {
                }
            }
        }
        // This must run after the fields are filled, because the view model receives their values
        // when it is constructed.
        initPresenter();
    }

    @Override
    public void onDestroy() {
        // The null check skips screens where no share happened, so unregisterReceiver is only
        // called for a receiver that was registered.
        if (wxReceiver != null) {
            unregisterReceiver(wxReceiver);
            wxReceiver = null;
        }
        super.onDestroy();
    }

    public final void initPresenter() {
        // The arguments are positional, so the profile values must keep the constructor's order:
        // user id, nickname, sex, star, location, location code, icon URL.
        presenter = new ProfileEditViewModel(
                this,
                this,
                binding,
                isMine,
                isEdit,
                userId,
                nickname,
                sex,
                star,
                location,
                locationCode,
                iconUrl);
        binding.setViewModel(presenter);
    }

    @Override
    public void onStarPickerRequested(String star) {
        Intent intent = new Intent(this, ChooseStarActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("star", star);
        intent.putExtras(bundle);
        // Code 102 comes back through onActivityResult, which reads the star key and passes it to
        // onConstellationChanged.
        startActivityForResult(intent, 102);
    }

    @Override
    public void onNicknameEditRequested(String nickName) {
        Intent intent = new Intent(this, NickNameActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("nick_name", nickName);
        intent.putExtras(bundle);
        // Code 101 comes back through onActivityResult, which reads the result under the same
        // nick_name key.
        startActivityForResult(intent, 101);
    }

    @Override
    public void onGalleryRequested() {
        // When both permissions are already held, the gallery opens at once. Otherwise
        // onPermissionsGranted opens it once the grant for code 10003 arrives.
        if (EasyPermissions.hasPermissions(this, storagePermissions)) {
            pickImageFromGallery();
        } else {
            EasyPermissions.requestPermissions(
                    this,
                    permissionTip,
                    10003,
                    storagePermissions);
        }
    }

    @Override
    public void onCitySearchRequested() {
        Intent intent = new Intent(this, SearchActivity.class);
        Bundle bundle = new Bundle();
        // With is_home false, SearchActivity returns loc and loc_code as a result instead of
        // saving a home city.
        bundle.putBoolean("is_home", false);
        intent.putExtras(bundle);
        // Code 103 is matched in onActivityResult, which reads loc and loc_code from the returned
        // intent.
        startActivityForResult(intent, 103);
    }

    @Override
    public void onCloseRequested() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case matches the request code used when that screen was started. A result other
        // than RESULT_OK, or an unknown code, changes nothing.
        switch (requestCode) {
            case 101:
                if (resultCode == RESULT_OK) {
                    String nickName = data.getStringExtra("nick_name");
                    presenter.onNicknameChanged(nickName);
                }
                break;
            case 102:
                if (resultCode == RESULT_OK) {
                    String star = data.getStringExtra("star");
                    presenter.onConstellationChanged(star);
                }
                break;
            case 103:
                if (resultCode == RESULT_OK) {
                    String loc = data.getStringExtra("loc");
                    String locCode = data.getStringExtra("loc_code");
                    presenter.onLocationChanged(loc, locCode);
                }
                break;
            // Code 6663 is the gallery pick. data.getData() is the content URI of the chosen
            // image.
            case 6663:
                if (resultCode == RESULT_OK) {
                    loadImagePath(data.getData());
                }
                break;
            default:
                break;
        }
    }

    public final void loadImagePath(Uri uri) {
        // Luban writes into this directory, so it is created here if it is missing.
        String targetDir = getCacheDir() + "cropped";
        File targetFile = new File(targetDir);
        if (!targetFile.isDirectory()) {
            targetFile.mkdir();
        }
        try {
            // This asks MediaStore for the DATA column, which holds a file path, because
            // compressImage loads images by path.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
            // Only the first row is read. Any exception from the query or the cursor is caught
            // below and printed, and the avatar stays unchanged.
            cursor.moveToFirst();
            int columntIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.getString(columntIndex);
            cursor.close();
            compressImage(picturePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Compresses the picked image off the main thread, then hands the result to the presenter.
    public final void compressImage(String path) {
        String targetDir = getCacheDir() + "cropped";
        // Luban takes a list, so the single path is wrapped in one. The result list then holds one
        // file, which is read at index 0.
        List<String> paths = new ArrayList<>();
        paths.add(path);
        Flowable.just(paths)
                .subscribeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> list) throws Exception {
                        // This runs on an IO scheduler thread, because compression reads and
                        // writes files.
                        return Luban.with(PersonDataActivity.this).load(paths).setTargetDir(targetDir).get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> list) throws Exception {
                        // Back on the main thread, the compressed file is decoded. Its bitmap and
                        // its path are both handed to the view model.
                        Bitmap bitmap = BitmapFactory.decodeFile(list.get(0).getAbsolutePath());
                        presenter.setAvatarBitmap(bitmap, list.get(0).getAbsolutePath());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure is only printed, and the view model is not told about it.
                        throwable.printStackTrace();
                    }
                });
    }

    public final void pickImageFromGallery() {
        Intent gallery =
                new Intent(
                        Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        // The picked image comes back to onActivityResult under code 6663.
        startActivityForResult(gallery, 6663);
    }

    @Override
    public void onShareCard(String url, String title, String description, Bitmap bitmap) {
        // A new API object is created on every share, and the app is registered on it before the
        // message is sent.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // If WeChat is not installed, only a toast is shown and nothing is sent.
        if (DeviceUtils.isWeChatInstalled(this, wxApi)) {
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            // The receiver is registered once per activity. When the refresh broadcast arrives, it
            // repeats registerApp.
            if (wxReceiver == null) {
                wxReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        wxApi.registerApp("YOUR_WECHAT_APP_ID");
                    }
                };
                registerReceiver(wxReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
            }
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            final WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = description;
            // Without a bitmap from the caller, the share_add_friend drawable becomes the card's
            // thumbnail.
            if (bitmap == null) {
                Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.share_add_friend);
                msg.thumbData = DeviceUtils.bitmapToSquareJpeg(thumb, true);
            } else {
                msg.thumbData = DeviceUtils.bitmapToSquareJpeg(bitmap, true);
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = createTransactionId("webpage");
            req.message = msg;
            // WXSceneSession sends the card to a chat session.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            wxApi.sendReq(req);
        } else {
            Toast.makeText(this, R.string.not_install_wx, Toast.LENGTH_SHORT).show();
        }
    }

    public final String createTransactionId(String type) {
        // The current time in milliseconds is appended to the type. For example, "webpage" at
        // 12345 ms gives "webpage12345", and a null type gives just "12345".
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only code 10003, the gallery storage request, is handled here.
        if (requestCode == 10003) {
            pickImageFromGallery();
        }
    }

    /**
     * A denial does nothing, so the gallery is not opened.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
