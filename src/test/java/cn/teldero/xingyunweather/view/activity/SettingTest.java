/*
 * Checks the settings screen and its neighbours: logout, clearing the cache, the update check and
 * download, the about page links, and closing the widget help. Confirmation dialogs are answered
 * through answer and read through dialogText, which both act on the most recently shown dialog.
 * Work that ends on the server or on another thread is awaited before the tests assert.
 */
package cn.teldero.xingyunweather.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.config.PrefKeys;
import app.databinding.AboutUsBinding;
import app.databinding.ActivitySettingBinding;
import app.databinding.MineFragmentBinding;
import app.device.util.ApkDownloadHelper;
import app.device.util.PrefsUtil;
import app.service.ApiClient;
import app.service.UserManager;
import app.ui.fragment.ProfileFragment;

import cn.teldero.xingyunweather.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    @Rule
    public final AppRule app = new AppRule();

    /**
     * Works only when the latest dialog is a yes/no dialog that holds these two button ids, and
     * otherwise findViewById gives null to tap.
     */
    private static void answer(boolean yes) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppRule.tap(dialog.findViewById(yes ? R.id.dialog_yes_button : R.id.dialog_no_button));
    }

    /**
     * The view with this id in the latest dialog must be a TextView, or the cast throws.
     */
    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void logoutClearsTheUserAndTheProfileCentreShowsTheLoginEntry() throws Exception {
        app.logIn("13800000031");
        // The controller is kept so the top activity can be paused while settings is open and
        // resumed after logout, as happens when one screen covers another.
        ActivityController<TopActivity> top = app.start();
        top.get().binding.tabHost.setCurrentTabByTag("profile_tab");
        shadowOf(Looper.getMainLooper()).idle();
        ProfileFragment profile = (ProfileFragment) top.get().getSupportFragmentManager().findFragmentByTag("profile_tab");
        AppRule.await(() -> profile.presenter.userInfo != null);
        AppRule.tap(((MineFragmentBinding) profile.binding).settingLayout);
        top.pause();
        SettingActivity setting = app.open(SettingActivity.class);

        AppRule.tap(((ActivitySettingBinding) setting.binding).logoutRow);
        answer(true);
        // A confirmed logout finishes the settings screen, and waiting for that keeps the resume
        // below after the logout.
        AppRule.await(setting::isFinishing);
        // The profile fragment shows the logged-out entry only once the top activity has resumed
        // and the main looper has run.
        top.resume();
        shadowOf(Looper.getMainLooper()).idle();

        // getString returns the null default when the key is absent, so "" shows the token was
        // overwritten with an empty string rather than removed.
        assertEquals("", PrefsUtil.getString(app.app, PrefKeys.tokenKey, null));
        assertNull(UserManager.getInstance(app.app).getUserInfo());
        assertEquals(app.app.getString(R.string.click_login),
                ((MineFragmentBinding) profile.binding).loginText.getText().toString());
    }

    @Test
    public void clearingTheCacheMakesItsSizeZero() throws Exception {
        // 3 × 1024 × 1024 = 3,145,728 bytes, which the screen shows as "3.0MB" when this file is
        // all the cache holds.
        Files.write(new File(app.app.getCacheDir(), "page.bin").toPath(), new byte[3 * 1024 * 1024]);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ActivitySettingBinding binding = (ActivitySettingBinding) setting.binding;
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3.0MB", binding.cacheSizeText.getText().toString());

        AppRule.tap(binding.clearCacheRow);
        answer(true);
        AppRule.await(() -> "0.0MB".equals(binding.cacheSizeText.getText().toString()));

        // An empty listing shows the file itself was deleted, not just emptied.
        assertEquals(0, app.app.getCacheDir().list().length);
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloaded() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View update = ((ActivitySettingBinding) setting.binding).updateRow;
        AppRule.tap(update);
        // The version check answers after a round trip, so the dialog is awaited before it is
        // read.
        AppRule.await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(app.app.getString(R.string.update_no), dialogText(R.id.dialog_text));
        answer(true);

        // The server now offers version 2 with a changelog and a three-byte package, so the second
        // check finds an update.
        app.server.store.publishVersion(2, "2.0", "更快", new byte[]{1, 2, 3});
        // With the update permissions granted, the flow goes straight to the offer dialog instead
        // of asking for them.
        shadowOf(app.app).grantPermissions(SettingActivity.updatePermissions);
        AppRule.tap(update);
        AppRule.await(() -> ShadowDialog.getLatestDialog().isShowing());
        assertEquals(app.app.getString(R.string.update_title) + "2.0", dialogText(R.id.dialog_title));
        assertEquals("更快", dialogText(R.id.dialog_text));
        answer(true);

        DownloadManager downloads = (DownloadManager) app.app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The download request that was queued under ApkDownloadHelper.downloadId points at this
        // server.
        assertTrue(shadowOf(shadowOf(downloads).getRequest(ApkDownloadHelper.downloadId)).getUri().toString()
                .startsWith(app.server.baseUrl()));
    }

    @Test
    public void aboutOpensTheAgreementAndThePrivacyPolicy() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AppRule.tap(((ActivitySettingBinding) setting.binding).aboutRow);
        // The about screen's views have no ids, so the test reaches them through the mboundView
        // fields that data binding generates.
        AboutUsBinding about = (AboutUsBinding) app.open(AboutUsActivity.class).binding;
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("V 1.0", about.mboundView1.getText().toString());
        AppRule.tap(about.mboundView2);
        assertEquals(ApiClient.userAgreementUrl, app.next(WebActivity.class).getStringExtra("url"));
        AppRule.tap(about.mboundView3);
        assertEquals(ApiClient.privacyUrl, app.next(WebActivity.class).getStringExtra("url"));
    }

    @Test
    public void widgetHelpClosesOnItsButton() {
        WidgetActivity widget = Robolectric.buildActivity(WidgetActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AppRule.tap(widget.binding.closeButton);
        assertTrue(widget.isFinishing());
    }
}
