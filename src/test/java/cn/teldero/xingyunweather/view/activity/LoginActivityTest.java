package cn.teldero.xingyunweather.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
import cn.teldero.xingyunweather.wxapi.WXEntryActivity;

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
        ((ProfileFragment) top.getSupportFragmentManager().findFragmentByTag("profile_tab")).presenter.onLoggedOutClick(null);
        ActivityController<LoginActivity> login =
                Robolectric.buildActivity(LoginActivity.class, app.next(LoginActivity.class)).setup();
        login.get().presenter.onWechatLoginClick(null);
        assertEquals(top.getString(R.string.not_install_wx), ShadowToast.getTextOfLatestToast());

        // WeChat answers the auth request through the callback activity, then the login page resumes
        login.pause();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = app.server.wechatCode("wx-user-1");
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        login.resume();

        AppRule.await(() -> login.get().isFinishing());
        assertTrue(UserManager.getInstance(top).getUserInfo().getId() != null);
    }
}
