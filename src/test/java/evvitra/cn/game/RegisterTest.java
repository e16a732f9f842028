/*
 * Drives the SMS sign-up screen under Robolectric against the game server that the rule provides.
 * It enters a phone number, requests a code, types the code the server holds for that number and
 * taps register. Once the screen finishes, it checks three things: the result code is 1001, the
 * returned user has the same uid as EvvitraGameUtil.userInfo, and the server has a wallet for that
 * uid.
 */
package evvitra.cn.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.EditText;

import evvitra.cn.game.reward.EvvitraRegisterActivity;
import evvitra.cn.game.reward.javabean.EvvitraGameUserInfo;
import evvitra.cn.game.utils.EvvitraGameUtil;

import cn.teldero.xingyunweather.view.activity.AppRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegisterTest {
    @Rule
    public final GameServerRule game = new GameServerRule();

    @After
    public void forgetUser() {
        // userInfo is a static field, so clearing it after each test keeps a signed-in user from
        // carrying over into the next test.
        EvvitraGameUtil.userInfo = null;
    }

    @Test
    public void smsSignUpOpensTheWallet() throws Exception {
        final EvvitraRegisterActivity activity = Robolectric.buildActivity(EvvitraRegisterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.phone_edt)).setText("13800000003");
        AppRule.tap(activity.findViewById(R.id.get_code_btn));
        GameServerRule.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) activity.findViewById(R.id.code_edt)).setText(game.server.smsCode("13800000003"));
        AppRule.tap(activity.findViewById(R.id.register_btn));
        GameServerRule.await(activity::isFinishing);

        assertEquals(1001, shadowOf(activity).getResultCode());
        EvvitraGameUserInfo user = (EvvitraGameUserInfo) shadowOf(activity).getResultIntent().getSerializableExtra("evvitraGameUserInfo");
        assertEquals(user.getData().getUid(), EvvitraGameUtil.userInfo.getData().getUid());
        assertNotNull(game.server.wallet(user.getData().getUid()));
    }
}
