/*
 * Two tests of the person-data screen against the stub server, each with its own logged-in phone.
 * In the first, a friend is added from the friend list with the picker values handed straight to
 * the presenter and save tapped twice; once the list reloads it must hold exactly one friend with
 * that nickname. In the second, the user's own nickname is changed through the nickname screen,
 * whose result is delivered back by hand. After saving, the profile tab must show the new name
 * once it has been paused and resumed.
 */
package cn.teldero.xingyunweather.view.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.databinding.MineFragmentBinding;
import cn.teldero.xingyunweather.AppDriver;
import app.ui.fragment.ProfileFragment;
import app.ui.fragment.StarFragment;

/** Adding a friend from the friend list and editing the own profile, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class PersonDataActivityTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void anAddedFriendShowsInTheFriendList() throws Exception {
        app.logIn("13900000011");
        TopActivity top = app.start().get();
        top.binding.tabHost.setCurrentTabByTag("star_tab");
        shadowOf(Looper.getMainLooper()).idle();
        ((StarFragment) top.getSupportFragmentManager().findFragmentByTag("star_tab")).presenter.onClickFriendsButton(null);
        // The controller is kept so the list can be paused and resumed once the friend is saved.
        ActivityController<FriendListActivity> friends =
                Robolectric.buildActivity(FriendListActivity.class, app.next(FriendListActivity.class)).setup();
        friends.get().presenter.onAddFriendClick(null);
        PersonDataActivity add = app.open(PersonDataActivity.class);

        // what the nickname, sign and city pickers hand back, and the sex picker
        add.presenter.onNicknameChanged("阿青");
        // The pickers' results are passed straight to the presenter, with the city given as both
        // name and code.
        add.presenter.onConstellationChanged("白羊座");
        add.presenter.onLocationChanged("北京市", "110000");
        // The sex picker is clicked only after two seconds, since taps less than a second apart
        // are dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        add.presenter.onSexClick(null);
        add.presenter.onFemaleSelected(null);
        add.presenter.onSexConfirm(null);
        add.presenter.onSaveClick(null);
        // a second tap while the first save is on its way adds no second friend
        add.presenter.onSaveClick(null);
        // The add screen finishes when the save has gone through.
        AppRule.await(add::isFinishing);

        // Pausing and resuming the list makes it load its friends again from the server.
        friends.pause().resume();
        // A size of exactly 1 shows that the second save tap did not add a duplicate friend.
        AppRule.await(() -> friends.get().presenter.friendList != null
                && friends.get().presenter.friendList.getItems().size() == 1);
        // AppDriver.describe renders the list's contents, so the new nickname must appear in the
        // shown rows and not only in the data.
        assertTrue(AppDriver.describe(friends.get().binding.recyclerView).contains("阿青"));
    }

    @Test
    public void aSavedNicknameShowsInTheProfileCentre() throws Exception {
        app.logIn("13900000012");
        // The controller is kept for the pause and resume at the end.
        ActivityController<TopActivity> main = app.start();
        main.get().binding.tabHost.setCurrentTabByTag("profile_tab");
        shadowOf(Looper.getMainLooper()).idle();
        ProfileFragment profile = (ProfileFragment) main.get().getSupportFragmentManager().findFragmentByTag("profile_tab");
        // The header click needs the loaded user, so the test waits for it.
        AppRule.await(() -> profile.presenter.userInfo != null);
        profile.presenter.onHeaderClick(null);
        PersonDataActivity mine = app.open(PersonDataActivity.class);

        // Two seconds pass before the nickname click, because of the tap throttle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        mine.presenter.onNicknameClick(null);
        NickNameActivity name = app.open(NickNameActivity.class);
        name.binding.nicknameInput.setText("新名字");
        name.presenter.onSubmitClick(null);
        // The nickname screen's result code and intent are passed to the person-data screen by
        // hand, as if it had returned to it.
        shadowOf(mine).receiveResult(name.getIntent(), shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        mine.presenter.onSaveClick(null);
        // Saving is done once the save button is off and no upload is running.
        AppRule.await(() -> !mine.presenter.saveEnabled.get() && !mine.presenter.uploading);

        // Pausing, waiting two seconds and resuming makes the profile tab load the user again, so
        // it shows the saved nickname.
        main.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main.resume();
        MineFragmentBinding shown = (MineFragmentBinding) profile.binding;
        AppRule.await(() -> "新名字".equals(shown.loginText.getText().toString()));
    }
}
