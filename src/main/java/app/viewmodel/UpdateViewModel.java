/*
 * On construction, loads the province list from an asset into AdConstants and then requests the
 * channel status from the share service. The response sets the ad slot IDs and review flag in
 * AdConstants and may persist an audited flag. When the server reports a newer version code than
 * the installed one, it shows a non-cancelable update dialog whose confirm button hands the
 * download URL and version to the navigator. startWeatherService separately starts WeatherService
 * in the form the API level requires.
 */
package app.viewmodel;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.ChannelEntity;
import cn.teldero.xingyunweather.service.WeatherService;

import app.config.AdConstants;
import app.config.PrefKeys;
import app.databinding.TabHostBindingBase;
import app.service.ApiClient;
import app.device.util.AssetReader;
import app.device.util.DeviceInfo2;
import app.device.util.DeviceUtils;
import app.device.util.JsonBodies;
import app.device.util.PrefsUtil;
import app.ui.callback.OnUrlLoadListener;
import app.viewmodel.observer.ResponseObserver;

import java.util.TreeMap;

public class UpdateViewModel {
    public io.reactivex.disposables.CompositeDisposable disposables;
    public OnUrlLoadListener navigator;
    public Context context;

    /**
     * The province list is read on the calling thread before the network request starts; the
     * binding argument is not stored.
     */
    public UpdateViewModel(Context context, OnUrlLoadListener navigator, TabHostBindingBase binding) {
        this.context = context;
        this.navigator = navigator;
        loadProvinces();
        loadChannel();
    }

    public void loadChannel() {
        // An empty sorted parameter map is passed through JsonBodies.signParams to build the
        // request body.
        io.reactivex.Observable observable = ApiClient.getShareService().getChannelStatus(JsonBodies.signParams(new TreeMap<>()));
        // Created lazily so the subscription has a container to join.
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add((io.reactivex.disposables.Disposable) observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver() {
                    @Override
                    public void onFailure(String msg, int code) {
                        // On failure the server message is shown as a toast; AdConstants keeps
                        // whatever values it already held and nothing is retried.
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }

                    // Login expiry is ignored here, leaving AdConstants and the dialog state
                    // unchanged.
                    @Override
                    public void onLoginExpired() {
                    }

                    @Override
                    public void onSuccess(BaseEntity data) {
                        ChannelEntity channel = (ChannelEntity) data.getData();
                        // The zeroed branch runs only when the status is not "AUDITED" and no
                        // audited flag is stored. For example, status "PENDING" with no flag
                        // zeroes the slots, while status "PENDING" with a stored flag takes the
                        // other branch.
                        Boolean audited = PrefsUtil.getBoolean(context,PrefKeys.auditedKey, false);
                        if (!channel.getStatus().equals("AUDITED")&&!audited) {
                            AdConstants.rewardSlotId = "0";
                            AdConstants.splashSlotId = "0";
                            AdConstants.feedSlotId = "0";
                            AdConstants.bannerSlotId = "0";
                            AdConstants.interstitialSlotId = "0";
                            AdConstants.nativeSlotId = "0";
                            AdConstants.isUnderReview = true;
                            // This return also skips the version check, so no update dialog
                            // appears while this branch applies.
                            return;
                        } else {
                            // The flag is persisted, so later responses take this branch even if
                            // the status is no longer "AUDITED".
                            PrefsUtil.putBoolean(context,PrefKeys.auditedKey, true);
                            AdConstants.isUnderReview = false;
                            AdConstants.rewardSlotId = "YOUR_REWARD_SLOT_ID";
                            AdConstants.splashSlotId = "YOUR_SPLASH_SLOT_ID";
                            AdConstants.feedSlotId = "YOUR_FEED_SLOT_ID";
                            AdConstants.bannerSlotId = "YOUR_BANNER_SLOT_ID";
                            AdConstants.interstitialSlotId = "YOUR_INTERSTITIAL_SLOT_ID";
                            AdConstants.nativeSlotId = "YOUR_NATIVE_SLOT_ID";
                        }

                        // The dialog appears only for a strictly higher code: latest 12 against
                        // installed 11 shows it, equal codes do not.
                        int lastVersion = channel.getLatest().getVersionCode();
                        if (lastVersion > DeviceInfo2.getVersionCode(context)) {
                            final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(context, R.style.dialogNoBg).create();
                            View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_title_two_choose, null);
                            TextView dialog_title = (TextView) viewDialog.findViewById(R.id.dialog_title);
                            dialog_title.setText(context.getResources().getString(R.string.update_title)+channel.getLatest().getVersion());
                            TextView dialog_text = (TextView) viewDialog.findViewById(R.id.dialog_text);
                            dialog_text.setText(channel.getLatest().getUpdateInfo());
                            Button dialog_no_button = (Button) viewDialog.findViewById(R.id.dialog_no_button);
                            dialog_no_button.setText(R.string.later);
                            Button dialog_yes_button = (Button) viewDialog.findViewById(R.id.dialog_yes_button);
                            dialog_yes_button.setText(R.string.now_update);
                            // setContentView is called after show because AlertDialog installs its
                            // own layout when shown; calling it earlier would let that layout
                            // replace the custom view. setCancelable(false) means only the two
                            // buttons can close the dialog.
                            dialog.show();
                            dialog.setCancelable(false);
                            dialog.setContentView(viewDialog);
                            dialog_no_button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog_yes_button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // Dismisses first, then hands the update URL and version name
                                    // to the navigator.
                                    navigator.onUpdateDownloadRequested(channel.getLatest().getUpdateUrl(), channel.getLatest().getVersion());
                                }
                            });
                            // The window exists only after show. It is sized to 320 dp wide, and
                            // -2 is WRAP_CONTENT for the height.
                            Window window = dialog.getWindow();
                            window.setLayout(DeviceUtils.dipToPx(context, 320), -2);
                        }

                    }
                }));

    }

    public final void loadProvinces() {
        // Reads provinceChina.json from assets and stores the parsed list in AdConstants.cityList
        // for shared use.
        String provinceString = new AssetReader().readAsset(context, "provinceChina.json");
        AdConstants.cityList = DeviceUtils.parseCityList(provinceString);
    }

    /**
     * Uses startForegroundService on API 26 and above and startService below that. Exceptions from
     * either call are swallowed, so a refused start gives no signal to the caller.
     */
    public void startWeatherService() {
        Intent intent = new Intent(context, WeatherService.class);
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                context.startForegroundService(intent);
            } catch (Exception e) {

            }
        } else {
            try {
                context.startService(intent);
            } catch (Exception e) {

            }
        }
    }
}
