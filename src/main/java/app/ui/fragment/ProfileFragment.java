/*
 * Runs the profile page: it implements CalendarCallbacks so its view model can ask for navigation,
 * and each callback builds an Intent and starts an activity, with most of them gated by a
 * one-second click debounce kept in lastClickTime. onCreateView inflates and binds the layout,
 * takes the view's context, creates or rebinds the UserCenterViewModel, and offsets several views
 * by the status bar height. onResume asks the view model to refresh, passing true as the second
 * argument only on the first accepted resume. checkNotificationsEnabled checks app-level
 * notifications and shows a dialog that links to the system settings when they are off. When they
 * are on, it hands a channel id that depends on the device brand to checkChannelEnabled.
 */
package app.ui.fragment;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.view.activity.FeedBackActivity;
import cn.teldero.xingyunweather.view.activity.FriendNotifyActivity;
import cn.teldero.xingyunweather.view.activity.LoginActivity;
import cn.teldero.xingyunweather.view.activity.MessageListActivity;
import cn.teldero.xingyunweather.view.activity.PersonDataActivity;
import cn.teldero.xingyunweather.view.activity.SettingActivity;
import cn.teldero.xingyunweather.view.activity.EvvitraRewardFragmentActivity;
import cn.teldero.xingyunweather.view.activity.WebActivity;
import cn.teldero.xingyunweather.view.activity.WidgetActivity;

import app.config.AdConstants;
import app.databinding.ProfileBinding;
import app.service.ApiClient;
import app.device.util.DeviceInfo2;
import app.device.util.DeviceUtils;
import app.device.util.StatsTracker;
import app.ui.callback.CalendarCallbacks;
import app.viewmodel.UserCenterViewModel;

import evvitra.cn.game.core.EvvitraGameManager;

/**
 * Fragment hosting the user's profile ("Mine") page.
 */

public class ProfileFragment extends Fragment implements CalendarCallbacks {

    /**
     * Context of the inflated view, set in onCreateView. It stays null until then, yet the
     * callbacks, stats tracking and dialogs all use it.
     */
    public Context context;
    /**
     * MVVM presenter that drives the profile screen.
     */
    public UserCenterViewModel presenter;

    /**
     * Generated binding for the fragment_profile layout.
     */
    public ProfileBinding binding;
    /**
     * Uptime in milliseconds of the last accepted click. Every debounced callback shares it, so a
     * tap on one entry also blocks a tap on another entry for the next second.
     */
    public long lastClickTime;
    /**
     * Uptime of the most recent onResume. isResumeAllowed updates it on every call, including
     * rejected ones.
     */
    public long lastResumeTime;
    /**
     * Cleared after the first accepted resume so that only that refresh passes true as its second
     * argument.
     */
    public boolean firstResume = true;
    /**
     * Kept in a field so a repeated check while the dialog is still showing does not stack a
     * second dialog.
     */
    public AlertDialog notifyDialog;

    /**
     * Debounced. getActivity() is non-null only while the fragment is attached, so this must run
     * while the page is on screen.
     */
    @Override
    public void onLoginRequested() {
        if (isClickAllowed()) {
            Intent intent;
            intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
        }
    }

    /**
     * Unlike most callbacks here, this one does not call isClickAllowed, so every call starts a
     * WebActivity. It passes the localized title and ApiClient.cashWithdrawUrl under the keys
     * "title" and "url".
     */
    @Override
    public void onCashWithdrawRequested() {
        Intent intent;
        intent = new Intent(context, WebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", getResources().getString(R.string.get_cash));
        bundle.putString("url", ApiClient.cashWithdrawUrl);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    /**
     * Sends is_mine=true and is_edit=false to PersonDataActivity. WeatherFragment's
     * onAddFriendRequested opens the same activity with is_mine=false.
     */
    @Override
    public void onProfileRequested() {
        if (isClickAllowed()) {
            Intent intent;
            intent = new Intent(getActivity(), PersonDataActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_mine", true);
            bundle.putBoolean("is_edit", false);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onFeedbackRequested() {
        if (isClickAllowed()) {
            Intent intent = new Intent(getActivity(), FeedBackActivity.class);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onNotificationSettingsRequested() {
        if (isClickAllowed()) {
            Intent intent = new Intent(getActivity(), FriendNotifyActivity.class);
            getActivity().startActivity(intent);
        }
    }

    /**
     * Tracks event "1001" under "xy_wd" before opening the widget page. The same pattern is used
     * with "1003" for welfare and "1004" for the game center.
     */
    @Override
    public void onWidgetRequested() {
        if (isClickAllowed()) {
            // Appending "" turns the current epoch time in milliseconds into a decimal string,
            // which is what the last track argument takes.
            StatsTracker.getInstance(context).track("1001", "xy_wd", null, null,
                    System.currentTimeMillis() + "");
            Intent intent = new Intent(getActivity(), WidgetActivity.class);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onWelfareRequested() {
        // Debounced. It opens ApiClient.scratchTicketUrl in WebActivity, titled with the welfare
        // string.
        if (isClickAllowed()) {
            StatsTracker.getInstance(context).track("1003", "xy_wd", null, null,
                    System.currentTimeMillis() + "");
            Intent intent;
            intent = new Intent(getActivity(), WebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.super_welfear));
            bundle.putString("url", ApiClient.scratchTicketUrl);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        }
    }

    /**
     * Not debounced. The media scene id must be set on the game manager before the activity
     * starts, which is why the setter comes first.
     */
    @Override
    public void onGameCenterRequested() {
        StatsTracker.getInstance(context).track("1004", "xy_wd", null, null,
                System.currentTimeMillis() + "");
        EvvitraGameManager.getInstance().setMediaSceneID(AdConstants.mediaSceneId);
        Intent intent = new Intent(getActivity(), EvvitraRewardFragmentActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public void onSettingsRequested() {
        if (isClickAllowed()) {
            Intent intent = new Intent(getActivity(), SettingActivity.class);
            getActivity().startActivity(intent);
        }
    }

    /**
     * Not debounced, so each call opens another MessageListActivity.
     */
    @Override
    public void onMessagesRequested() {
        Intent intent = new Intent(getActivity(), MessageListActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_profile, container,
                false);
        binding = ProfileBinding.bindProfileView(view);
        // The context must be set before initPresenter, because the view model constructor
        // receives it.
        context = view.getContext();
        initPresenter();
        // Each of these margins adds AdConstants.statusBarHeight to a converted dp value. For
        // example, if dipToPx(context, 22) returns 66, the argument is 66 + statusBarHeight. The
        // calls below follow the same pattern.
        DeviceUtils.setViewMargins(binding.messageButton, 0, DeviceUtils.dipToPx(context, 6.0F), DeviceUtils.dipToPx(context, 22.0F) + AdConstants.statusBarHeight, 0);
        DeviceUtils.setViewMargins(binding.feedbackButton, 0, 0, DeviceUtils.dipToPx(context, 22.0F) + AdConstants.statusBarHeight, 0);
        DeviceUtils.setViewMargins(binding.messageText, 0, DeviceUtils.dipToPx(context, 16.0F), DeviceUtils.dipToPx(context, 30.0F) + AdConstants.statusBarHeight, 0);
        DeviceUtils.setViewMargins(binding.bottomLayout, DeviceUtils.dipToPx(context, 17.0F), 0, DeviceUtils.dipToPx(context, 22.0F) + AdConstants.statusBarHeight, 0);
        DeviceUtils.setViewMargins(binding.topLayout, DeviceUtils.dipToPx(context, 7.0F), 0, DeviceUtils.dipToPx(context, 22.0F) + AdConstants.statusBarHeight, 0);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume within one second of the previous one skips the refresh entirely. The first
        // accepted resume calls refresh(true, true) and later ones call refresh(true, false).
        if (isResumeAllowed()) {
            if (firstResume) {
                presenter.refresh(true, true);
                firstResume = false;
            } else {
                presenter.refresh(true, false);
            }
        }
    }

    /**
     * Check if we should respond to the pressed event.
     *
     * @return False if clicked within the last second, true otherwise.
     */
    public boolean isClickAllowed() {
        // Any exception counts as a rejected click.
        try {
            // For example, with lastClickTime at 10,000, a tap at 10,800 fails because 10,000 <
            // 9,800 is false, while a tap at 11,200 passes because 10,000 < 10,200. The initial 0
            // lets the first tap through once uptime passes 1,000.
            if (lastClickTime < (SystemClock.uptimeMillis() - 1000)) {
                // The time is stored only when a click is accepted, so rejected taps do not extend
                // the window.
                lastClickTime = SystemClock.uptimeMillis();
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Check if we should respond to the onResume event.
     *
     * @return False if resumed within the last second, true otherwise.
     */
    public boolean isResumeAllowed() {
        try {
            boolean flag = true;
            // For example, after a resume at 5,000, a resume at 5,600 is rejected because 5,000 >=
            // 4,600.
            if (lastResumeTime >= (SystemClock.uptimeMillis() - 1000)) {
                flag = false;
            }
            // The stamp is updated even when the resume is rejected, so resumes arriving less than
            // a second apart keep being rejected.
            lastResumeTime = SystemClock.uptimeMillis();
            return flag;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Checks whether notifications are enabled and asks the user to turn them on if not.
     *
     * @return True if notifications and the brand's push channel are enabled, false otherwise.
     */
    @Override
    public boolean checkNotificationsEnabled() {
        // This is the app-wide switch; individual channels are checked separately in
        // checkChannelEnabled.
        boolean isEnable = NotificationManagerCompat.from(context)
                .areNotificationsEnabled();
        //Check whether notifications are turned on in the settings.
        if (!isEnable) {
            // A new dialog is built only when there is none or the previous one is no longer
            // showing.
            if (notifyDialog == null || !notifyDialog.isShowing()) {
                notifyDialog = new AlertDialog.Builder(
                        context, R.style.dialogNoBg).create();
                View dialogView = LayoutInflater.from(context)
                        .inflate(R.layout.dialog_title_two_choose, null);
                Button button = dialogView.findViewById(R.id.dialog_no_button);
                Button button2 = dialogView.findViewById(R.id.dialog_yes_button);

                // show() runs the dialog's creation, which installs the default alert layout.
                // setContentView is therefore called afterwards so the custom view is not
                // overwritten.
                notifyDialog.show();
                // Back and outside taps do not close the dialog; only its two buttons do.
                notifyDialog.setCancelable(false);
                notifyDialog.setContentView(dialogView);

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        notifyDialog.dismiss();
                    }
                });

                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //Prompt the user to open system notifications.
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);

                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                            intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.getApplicationInfo().uid);

                            // These are plain string keys sent alongside the Settings constants in
                            // the same intent.
                            intent.putExtra("app_package", context.getPackageName());
                            intent.putExtra("app_uid", context.getApplicationInfo().uid);
                            intent.putExtra("extra_prefs_show_button_bar", true);
                            // This is the fragment's startActivity. If it throws, for example
                            // because no activity handles the action, the catch opens the app
                            // details page instead.
                            startActivity(intent);
                        } catch (Exception e) {
                            // Fall back to the app's details page.
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                        // Reached after either branch, so the dialog closes whether or not a
                        // settings page opened.
                        notifyDialog.dismiss();
                    }
                });

                // The window exists once show() has run. Its width is fixed at 320 dp converted to
                // pixels, and its height wraps the content.
                Window dialogWindow = notifyDialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = DeviceUtils.dipToPx(context, 320.0F);
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialogWindow.setLayout(lp.width, lp.height);
            }
            // This is false on this path whatever the user chooses, because the dialog does not
            // change isEnable.
            return isEnable;
        } else {
            //Depending on the platform(brand), we will ask user to confirm the notification channel.
            if (Build.VERSION.SDK_INT >= 26 && DeviceInfo2.getBrand().equalsIgnoreCase("oppo")) {
                return checkChannelEnabled("channelIdWiseWeatherPush");
            } else {
                return checkChannelEnabled("mobpush_notify");
            }
        }
    }

    /**
     * Asks the user to enable the given notification channel if it is blocked.
     *
     * @param ChannelId The id of the target channel.
     * @return True if the target channel is enabled, false otherwise.
     */
    public final boolean checkChannelEnabled(String ChannelId) {
        // Below API 26 there are no channels, so the method returns true without any prompt.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            NotificationChannel channel = notificationManager.getNotificationChannel(ChannelId);
            int userChoice = channel.getImportance();
            // IMPORTANCE_NONE means the user has blocked this channel.
            if (userChoice == NotificationManager.IMPORTANCE_NONE) {
                // Unlike notifyDialog, this dialog is not stored, so each blocked check builds and
                // shows a new one.
                AlertDialog dialog2 = new AlertDialog.Builder(
                        context, R.style.dialogNoBg).create();
                View dialogView2 = LayoutInflater.from(context)
                        .inflate(R.layout.dialog_title_two_choose, null);
                TextView dialogText = dialogView2.findViewById(R.id.dialog_text);
                // The layout's text is replaced with a channel-specific message; the app-level
                // dialog keeps the layout's own text.
                dialogText.setText(getResources().getString(R.string.notification_open_msg_vivo));
                Button button = dialogView2.findViewById(R.id.dialog_no_button);
                Button button2 = dialogView2.findViewById(R.id.dialog_yes_button);

                dialog2.show();
                dialog2.setCancelable(false);
                dialog2.setContentView(dialogView2);

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog2.dismiss();
                    }
                });

                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //Prompt the user to open the channel's notification settings.
                        try {
                            Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                            intent.putExtra(Settings.EXTRA_CHANNEL_ID, ChannelId);
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                        dialog2.dismiss();
                    }
                });

                Window dialogWindow2 = dialog2.getWindow();
                WindowManager.LayoutParams lp2 = dialogWindow2.getAttributes();
                lp2.width = DeviceUtils.dipToPx(context, 320.0F);
                lp2.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialogWindow2.setLayout(lp2.width, lp2.height);
                // Returns false as soon as the dialog is shown, without waiting for the user's
                // choice.
                return false;
            }
        }
        return true;
    }

    /**
     * When the fragment instance survives a view rebuild, the existing view model is kept with its
     * state and only given the new binding. The binding's viewModel variable is set in both cases.
     */
    public final void initPresenter() {
        if (presenter == null) {
            presenter = new UserCenterViewModel(this, context, binding);
        } else {
            presenter.setBinding(binding);
        }
        binding.setViewModel(presenter);
    }
}
