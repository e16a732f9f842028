package app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.config.PrefKeys;
import app.databinding.CardDetailBinding;
import app.databinding.ItemYuzhouBinding;
import app.databinding.WeatherDetailBinding5;
import app.ui.adapter.FeedAdapter;
import app.databinding.UserInfoBaseBinding;
import app.device.util.PrefsUtil;
import app.device.util.JsonBodies;
import app.service.ApiClient;
import app.service.UserManager;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.view.activity.MessageListActivity;
import cn.teldero.xingyunweather.view.activity.MyYuzhouListActivity;
import cn.teldero.xingyunweather.view.activity.PostDetailActivity;
import cn.teldero.xingyunweather.view.activity.TopActivity;
import cn.teldero.xingyunweather.view.activity.TopicActivity;
import cn.teldero.xingyunweather.view.activity.WelComeActivity;
import cn.teldero.xingyunweather.view.activity.WritePostActivity;

import com.bumptech.glide.request.target.ViewTarget;
import com.youth.banner.Banner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/** The community screens, from the app's launcher, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G'};
    private static ApiServer server;
    private static long phone = 13900000000L;
    private Application app;
    private String token;
    private TopActivity top;
    private HeartTabsFragment heart;
    private Intent lastIntent;

    /**
     * The application sets Glide's view tag id once per process; the tests create one application
     * each in the same process, so Glide is told before each that no request has used the tag yet.
     */
    @After
    public void forgetGlideTag() throws Exception {
        Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        used.setBoolean(null, false);
    }

    @BeforeClass
    public static void startServer() throws Exception {
        new CommunityTest().forgetGlideTag();
        server = ApiServer.start(0);
        ApiClient.baseUrl = server.baseUrl();
        ApiClient.appSecret = ApiServer.DEFAULT_SECRET;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void logIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        token = server.login(String.valueOf(++phone));
        PrefsUtil.saveLoginUser(app, token, true);
        // Logged in: the token and the user as the login stores them.
        ApiClient.getWeatherService().getUserInfo(JsonBodies.signParams(new TreeMap<>()))
                .subscribe(user -> UserManager.getInstance(app).saveUserInfo(user.getData()));
        // A device whose id is already stored (the statistics upload reads it).
        PrefsUtil.putString(app, PrefKeys.deviceIdKey, "device-1");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A call of another user, signed as the app signs it; a field "file" carries a picture. */
    private static void call(String userToken, String path, String... fields) throws Exception {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        body.addFormDataPart("file", "a.png", RequestBody.create(MediaType.parse("image/png"), PNG));
        TreeMap<String, String> signed = new TreeMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            body.addFormDataPart(fields[i], fields[i + 1]);
            signed.put(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(server.baseUrl() + path).post(body.build())
                .header("token", userToken).header("Sign", ApiServer.sign(signed, ApiServer.DEFAULT_SECRET)).build();
        new OkHttpClient().newCall(request).execute().close();
    }

    /** Starts the launcher and returns the feed (love tab, "all" sub-tab). */
    private YuzhouFragment openFeed() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(WelComeActivity.class, launch).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        top = Robolectric.buildActivity(TopActivity.class, next).setup().get();
        top.binding.tabHost.setCurrentTabByTag("love_tab");
        shadowOf(Looper.getMainLooper()).idle();
        heart = (HeartTabsFragment) top.getSupportFragmentManager().findFragmentByTag("love_tab");
        heart.binding.tabHost.setCurrentTabByTag("all_tab");
        shadowOf(Looper.getMainLooper()).idle();
        YuzhouFragment feed = (YuzhouFragment) heart.getChildFragmentManager().findFragmentByTag("all_tab");
        waitFor(() -> feed.presenter.postList != null);
        // The screens take one tap a second, counted from the device's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return feed;
    }

    /** The screen last asked for (the others the start opened stay unopened). */
    private <T extends Activity> T started(Class<T> type) {
        Intent found = null;
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                found = i;
            }
        }
        assertNotNull(type.getSimpleName() + " opened", found);
        lastIntent = found;
        return Robolectric.buildActivity(type, found).setup().get();
    }

    /** The binding of a shown row of a list, bound and ready for a tap (taps come a second apart). */
    private static <T extends ViewDataBinding> T row(RecyclerView list, Class<T> type, int index) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            Object binding = DataBindingUtil.getBinding(list.getChildAt(i));
            if (type.isInstance(binding) && n++ == index) {
                shadowOf(Looper.getMainLooper()).idle();
                return type.cast(binding);
            }
        }
        throw new AssertionError("no row " + index);
    }

    private WritePostActivity writePost(YuzhouFragment feed, String text) throws Exception {
        feed.binding.menuButton.performClick();
        WritePostActivity write = started(WritePostActivity.class);
        write.binding.inputField.setText(text);
        write.binding.okButton.performClick();
        waitFor(write::isFinishing);
        return write;
    }

    @Test
    public void aWrittenPostTopsTheFeedAndMyPosts() throws Exception {
        YuzhouFragment feed = openFeed();
        WritePostActivity write = writePost(feed, "晴天出门");
        assertEquals(Activity.RESULT_OK, shadowOf(write).getResultCode());
        shadowOf(top).receiveResult(lastIntent, Activity.RESULT_OK, null);
        waitFor(() -> !feed.presenter.postList.isEmpty());
        assertEquals("晴天出门", feed.presenter.postList.get(0).getContent());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        heart.binding.submitButton.performClick();
        MyYuzhouListActivity mine = started(MyYuzhouListActivity.class);
        waitFor(() -> mine.presenter.posts != null);
        assertEquals("晴天出门", mine.presenter.posts.get(0).getContent());
    }

    @Test
    public void anEmptyPostIsRefused() throws Exception {
        WritePostActivity write = writePost(openFeed(), "  ");
        assertFalse(write.isFinishing());
        assertEquals(app.getString(R.string.post_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCommentShowsUnderThePostAndItsCountsRise() throws Exception {
        call(token, "post/create", "content", "下雨了");
        YuzhouFragment feed = openFeed();
        row(feed.binding.recyclerView, ItemYuzhouBinding.class, 0).header.performClick();
        PostDetailActivity detail = started(PostDetailActivity.class);
        waitFor(() -> detail.presenter.comments != null);

        detail.binding.searchInput.setText("带伞");
        detail.binding.closeButton.performClick();
        waitFor(() -> detail.presenter.comments.size() == 1);
        assertEquals("带伞", detail.presenter.comments.get(0).getContent());
        assertEquals("1", detail.presenter.commentCount.get());

        Intent result = shadowOf(detail).getResultIntent();
        shadowOf(top).receiveResult(lastIntent, shadowOf(detail).getResultCode(), result);
        assertEquals(1, feed.presenter.postList.get(0).getComment_num());
    }

    @Test
    public void likingTwiceUnlikesAndDeletingRemovesThePost() throws Exception {
        call(token, "post/create", "content", "起风了");
        YuzhouFragment feed = openFeed();
        row(feed.binding.recyclerView, ItemYuzhouBinding.class, 0).rootLayout.performClick();
        waitFor(() -> feed.presenter.postList.get(0).getIs_like() == 1);
        assertEquals("1", feed.presenter.postList.get(0).getLike());
        row(feed.binding.recyclerView, ItemYuzhouBinding.class, 0).rootLayout.performClick();
        waitFor(() -> feed.presenter.postList.get(0).getIs_like() == 0);
        assertEquals("0", feed.presenter.postList.get(0).getLike());

        // The feed shows everyone's posts, newest first.
        String id = feed.presenter.postList.get(0).getId();
        row(feed.binding.recyclerView, ItemYuzhouBinding.class, 0).refreshButton.performClick();
        feed.binding.thirdButton.performClick();
        waitFor(() -> feed.presenter.postList.stream().noneMatch(p -> p.getId().equals(id)));
        assertTrue(feed.presenter.postList.stream().noneMatch(p -> p.getId().equals(id)));
    }

    @Test
    public void anEditKeepsTheOldPicturesLeftAndUploadsPickedOnes() throws Exception {
        call(token, "post/create", "content", "有图");
        openFeed();
        heart.binding.submitButton.performClick();
        MyYuzhouListActivity mine = started(MyYuzhouListActivity.class);
        waitFor(() -> mine.presenter.posts != null);
        String old = mine.presenter.posts.get(0).getPicture().get(0);
        row(mine.binding.recyclerView, CardDetailBinding.class, 0).container.performClick();
        WritePostActivity write = started(WritePostActivity.class);
        assertEquals("有图", write.binding.inputField.getText().toString());

        write.binding.homeButton.performClick();
        File picked = new File(app.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), PNG);
        ((WeatherDetailBinding5) write.binding).layoutBody.performClick();
        shadowOf(write).receiveResult(shadowOf(write).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        write.binding.okButton.performClick();
        waitFor(write::isFinishing);
        mine.presenter.loadPosts(1);
        waitFor(() -> !mine.presenter.posts.get(0).getPicture().contains(old));
        assertEquals(1, mine.presenter.posts.get(0).getPicture().size());
        assertTrue(mine.presenter.posts.get(0).getPicture().get(0).endsWith(".png"));
    }

    @Test
    public void aPostWrittenOnATopicPageShowsThere() throws Exception {
        YuzhouFragment feed = openFeed();
        waitFor(() -> ((FeedAdapter) feed.binding.recyclerView.getAdapter()).headerView != null);
        Banner<?, ?> banner = ((FeedAdapter) feed.binding.recyclerView.getAdapter()).headerView.findViewById(R.id.banner);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 400);
        pages.getChildAt(0).performClick();
        TopicActivity topic = started(TopicActivity.class);
        waitFor(() -> topic.presenter.posts != null);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        topic.binding.helpButton.performClick();
        WritePostActivity write = started(WritePostActivity.class);
        assertEquals("#" + topic.topicTitle, write.presenter.title.get());
        write.binding.inputField.setText("今天的天气");
        write.binding.okButton.performClick();
        waitFor(write::isFinishing);
        shadowOf(topic).receiveResult(lastIntent, shadowOf(write).getResultCode(), null);
        waitFor(() -> !topic.presenter.posts.isEmpty());
        assertEquals("今天的天气", topic.presenter.posts.get(0).getContent());
        assertEquals(topic.topicId, topic.presenter.posts.get(0).getTopic_info().get(0).getId());
    }

    @Test
    public void aCommentMessageOpensItsPost() throws Exception {
        call(token, "post/create", "content", "看星星");
        String other = server.login(String.valueOf(++phone));
        openFeed();
        // The post's id, as the feed has it.
        YuzhouFragment feed = (YuzhouFragment) heart.getChildFragmentManager().findFragmentByTag("all_tab");
        String postId = feed.presenter.postList.get(0).getId();
        call(other, "comment/create", "post_id", postId, "content", "好美");

        top.binding.tabHost.setCurrentTabByTag("profile_tab");
        shadowOf(Looper.getMainLooper()).idle();
        ((ProfileFragment) top.getSupportFragmentManager().findFragmentByTag("profile_tab")).onClearSelection();
        MessageListActivity messages = started(MessageListActivity.class);
        waitFor(() -> messages.presenter.messages != null);
        row(messages.binding.recyclerView, UserInfoBaseBinding.class, 0).headerLayout.performClick();
        PostDetailActivity detail = started(PostDetailActivity.class);
        waitFor(() -> detail.presenter.post != null);
        assertEquals(postId, detail.presenter.post.getId());
        assertEquals("看星星", detail.presenter.post.getContent());
    }
}
