/*
 * Starts the app logged out and opens the login screen from the profile tab. The WeChat button
 * shows the not-installed toast, because the test device has no WeChat app. The test then builds
 * the callback intent the WeChat SDK would send, carrying an auth code from the stub server, and
 * runs the package's callback activity with it. After the login page resumes, the test waits for
 * it to finish and checks that a user with an id is stored.
 */
package cn.teldero.xingyunweather.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.service.UserManager;
import app.ui.fragment.ProfileFragment;
import cn.teldero.xingyunweather.R;

/** WeChat login: with no WeChat app the login says so; the code WeChat hands back logs in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void theCodeFromWeChatsCallbackLogsIn() throws Exception {
        TopActivity top = app.start().get();
        top.binding.tabHost.setCurrentTabByTag("profile_tab");
        shadowOf(Looper.getMainLooper()).idle();
        ((ProfileFragment) top.getSupportFragmentManager().findFragmentByTag("profile_tab")).presenter.onLoginClick(null);
        // app.next returns the intent of the last LoginActivity that was started. The controller
        // is kept so the page can be paused and resumed around the callback.
        ActivityController<LoginActivity> login =
                Robolectric.buildActivity(LoginActivity.class, app.next(LoginActivity.class)).setup();
        login.get().presenter.onWechatLoginClick(null);
        // The toast text must match the app's not-installed string resource.
        assertEquals(top.getString(R.string.not_install_wx), ShadowToast.getTextOfLatestToast());

        // WeChat answers the auth request through the callback activity, then the login page resumes
        login.pause();
        // The auth response carries a code that the stub server issued for the user "wx-user-1",
        // so exchanging it logs that user in.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = app.server.wechatCode("wx-user-1");
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The response bundle is wrapped with the message fields the SDK's callback handler reads:
        // token key, content, SDK version, sender package and checksum.
        String content = "weixin://sendresp";
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        extras.putString("_mmessage_content", content);
        extras.putInt("_mmessage_sdkVersion", Build.SDK_INT);
        extras.putString("_mmessage_appPackage", "com.tencent.mm");
        extras.putByteArray("_mmessage_checksum",
                com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
        // The intent is addressed by name to the package's wxapi.WXEntryActivity. Resolving it
        // first fails with a clear message if the manifest does not declare that activity.
        Intent callback = new Intent().setClassName(top.getPackageName(), top.getPackageName() + ".wxapi.WXEntryActivity")
                .putExtras(extras);
        ResolveInfo entry = top.getPackageManager().resolveActivity(callback, 0);
        assertNotNull("WeChat's callback activity is declared", entry);
        // The class is loaded from the resolved name, so the test does not compile against the
        // callback activity.
        Robolectric.buildActivity(Class.forName(entry.activityInfo.name).asSubclass(Activity.class), callback).setup();
        login.resume();

        // The page finishes once the code has been exchanged and the user saved, so the user check
        // runs after this wait.
        AppRule.await(() -> login.get().isFinishing());
        assertTrue(UserManager.getInstance(top).getUserInfo().getId() != null);
    }
}
