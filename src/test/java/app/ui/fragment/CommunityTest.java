/*
 * Drives the community screens from the app's launcher under Robolectric, against the rule's local
 * server: writing, commenting, liking, deleting, reporting, editing, topic posts and comment
 * messages. Posts a test needs up front are made by call, a direct signed multipart request,
 * before openFeed starts the app and waits for the first feed page. Screens are reached by tapping
 * views and taking the next activity from rule.open. Results of finished activities are handed
 * back by hand through the Robolectric shadows. row lays a list out so its bound rows exist and
 * can be tapped.
 */
package app.ui.fragment;

import static cn.teldero.xingyunweather.view.activity.AppRule.await;
import static cn.teldero.xingyunweather.view.activity.AppRule.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AdConstants;
import app.databinding.CardDetailBinding;
import app.databinding.CommentViewBinding;
import app.databinding.ItemYuzhouBinding;
import app.databinding.UserInfoBaseBinding;
import app.databinding.WeatherDetailBinding5;
import app.device.util.JsonBodies;
import app.service.ApiClient;
import app.service.UserManager;
import app.ui.adapter.FeedAdapter;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.view.activity.AppRule;
import cn.teldero.xingyunweather.view.activity.MessageListActivity;
import cn.teldero.xingyunweather.view.activity.MyYuzhouListActivity;
import cn.teldero.xingyunweather.view.activity.PostDetailActivity;
import cn.teldero.xingyunweather.view.activity.TopActivity;
import cn.teldero.xingyunweather.view.activity.TopicActivity;
import cn.teldero.xingyunweather.view.activity.WritePostActivity;

import com.youth.banner.Banner;

import java.io.File;
import java.nio.file.Files;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/** The community screens, from the app's launcher, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    /**
     * Small byte array used as picture contents, both for uploads sent by call and for the file
     * the picker returns.
     */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G'};

    @Rule
    public AppRule rule = new AppRule();
    private String token;
    private TopActivity top;
    private HeartTabsFragment heart;

    @Before
    public void logIn() throws Exception {
        // The returned token is the one call sends as the current user's token.
        token = rule.logIn("13900000001");
        // The user as the login stores it.
        ApiClient.getWeatherService().getUserInfo(JsonBodies.signParams(new TreeMap<>()))
                .subscribe(user -> UserManager.getInstance(rule.app).saveUserInfo(user.getData()));
    }

    /** A call of a user, signed as the app signs it, with one picture. */
    private void call(String userToken, String path, String... fields) throws Exception {
        // Every request carries one picture part, so a post made this way is expected to have one
        // picture.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "a.png", RequestBody.create(MediaType.parse("image/png"), PNG));
        // Only the text fields go into the signed map, not the picture, and the TreeMap hands them
        // to ApiServer.sign sorted by name.
        TreeMap<String, String> signed = new TreeMap<>();
        // fields alternates names and values: ("post_id", id, "content", "好美") gives two form
        // parts and two signed entries. An odd count throws at fields[i + 1].
        for (int i = 0; i < fields.length; i += 2) {
            body.addFormDataPart(fields[i], fields[i + 1]);
            signed.put(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(rule.server.baseUrl() + path).post(body.build())
                .header("token", userToken).header("Sign", ApiServer.sign(signed, ApiServer.DEFAULT_SECRET)).build();
        // execute blocks until the server replies, so the post exists before the app is opened;
        // close frees the response.
        new OkHttpClient().newCall(request).execute().close();
    }

    /** Starts the app and returns the feed (love tab, "all" sub-tab). */
    private YuzhouFragment openFeed() throws Exception {
        top = rule.start().get();
        top.binding.tabHost.setCurrentTabByTag("love_tab");
        // Idling runs the main thread's pending work from the tab switch, so the fragment can then
        // be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        heart = (HeartTabsFragment) top.getSupportFragmentManager().findFragmentByTag("love_tab");
        heart.binding.tabHost.setCurrentTabByTag("all_tab");
        shadowOf(Looper.getMainLooper()).idle();
        YuzhouFragment feed = (YuzhouFragment) heart.getChildFragmentManager().findFragmentByTag("all_tab");
        // The feed counts as loaded once postList is non-null.
        await(() -> feed.presenter.postList != null);
        return feed;
    }

    /** A shown row of a list, laid out and bound. */
    private static <T extends ViewDataBinding> T row(RecyclerView list, Class<T> type, int index) {
        // A RecyclerView creates child rows only on layout, so it is first measured and laid out
        // at a fixed 1080 by 4000.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            Object binding = DataBindingUtil.getBinding(list.getChildAt(i));
            // n counts only rows of the wanted binding type, so other row types are skipped: with
            // a header row of another type first, index 0 gives the second child.
            if (type.isInstance(binding) && n++ == index) {
                shadowOf(Looper.getMainLooper()).idle();
                return type.cast(binding);
            }
        }
        // Thrown when fewer than index + 1 rows of that type are laid out.
        throw new AssertionError("no row " + index);
    }

    private WritePostActivity writePost(YuzhouFragment feed, String text) throws Exception {
        // Does not wait for the write screen to finish, so callers can check both an accepted post
        // and a refused one.
        tap(feed.binding.publishButton);
        WritePostActivity write = rule.open(WritePostActivity.class);
        write.binding.inputField.setText(text);
        tap(write.binding.publishButton);
        return write;
    }

    /** Opens the feed's first post from its row. */
    private PostDetailActivity openFirstPost(YuzhouFragment feed) throws Exception {
        tap(row(feed.binding.recyclerView, ItemYuzhouBinding.class, 0).itemRoot);
        PostDetailActivity detail = rule.open(PostDetailActivity.class);
        await(() -> detail.presenter.comments != null);
        return detail;
    }

    @Test
    public void aWrittenPostTopsTheFeedAndMyPosts() throws Exception {
        YuzhouFragment feed = openFeed();
        WritePostActivity write = writePost(feed, "晴天出门");
        await(write::isFinishing);
        // Robolectric does not return a finished activity's result on its own, so it is handed to
        // top, matched by the intent write was started with.
        shadowOf(top).receiveResult(write.getIntent(), shadowOf(write).getResultCode(), null);
        await(() -> !feed.presenter.postList.isEmpty());
        assertEquals("晴天出门", feed.presenter.postList.get(0).getContent());

        tap(heart.binding.submitButton);
        MyYuzhouListActivity mine = rule.open(MyYuzhouListActivity.class);
        await(() -> mine.presenter.posts != null);
        assertEquals("晴天出门", mine.presenter.posts.get(0).getContent());
    }

    @Test
    public void anEmptyPostIsRefused() throws Exception {
        // Text made only of spaces is expected to count as empty.
        WritePostActivity write = writePost(openFeed(), "  ");
        assertFalse(write.isFinishing());
        assertEquals(rule.app.getString(R.string.post_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCommentShowsUnderThePostAndItsCountsRise() throws Exception {
        // Made through the server before the app starts, so the feed's first page already holds
        // this post.
        call(token, "post/create", "content", "下雨了");
        YuzhouFragment feed = openFeed();
        PostDetailActivity detail = openFirstPost(feed);

        detail.binding.commentInput.setText("带伞");
        tap(detail.binding.sendCommentButton);
        await(() -> detail.presenter.comments.size() == 1);
        assertEquals("带伞", detail.presenter.comments.get(0).getContent());
        assertEquals("1", detail.presenter.commentCount.get());

        // The result intent from the detail screen carries the change, and the feed's count is
        // checked at once, without waiting.
        shadowOf(top).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertEquals(1, feed.presenter.postList.get(0).getComment_num());
    }

    @Test
    public void likingTwiceUnlikesAndDeletingRemovesThePost() throws Exception {
        call(token, "post/create", "content", "起风了");
        YuzhouFragment feed = openFeed();
        // Each tap fetches the first row anew through row, which lays the list out again.
        tap(row(feed.binding.recyclerView, ItemYuzhouBinding.class, 0).likeLayout);
        await(() -> feed.presenter.postList.get(0).getIs_like() == 1);
        // like holds the count as text, while is_like is 1 or 0.
        assertEquals("1", feed.presenter.postList.get(0).getLike());
        tap(row(feed.binding.recyclerView, ItemYuzhouBinding.class, 0).likeLayout);
        await(() -> feed.presenter.postList.get(0).getIs_like() == 0);
        assertEquals("0", feed.presenter.postList.get(0).getLike());

        // The row's delete button is followed by the feed's own deleteButton, which confirms the
        // deletion.
        tap(row(feed.binding.recyclerView, ItemYuzhouBinding.class, 0).deleteButton);
        tap(feed.binding.deleteButton);
        await(() -> feed.presenter.postList.isEmpty());
    }

    @Test
    public void deletingOnesOwnPostFromItsPageRemovesIt() throws Exception {
        call(token, "post/create", "content", "雾散了");
        YuzhouFragment feed = openFeed();
        PostDetailActivity detail = openFirstPost(feed);
        tap(detail.binding.deletePostButton);
        tap(detail.binding.confirmDeleteButton);
        await(detail::isFinishing);
        // Deleting on the detail screen sets this shared flag, and the feed is then reloaded
        // through refreshIfStale.
        assertTrue(AdConstants.isPostListStale);
        feed.presenter.refreshIfStale(false);
        await(() -> feed.presenter.postList.isEmpty());
    }

    @Test
    public void aReportOnAnothersPostNeedsAReasonAndReachesTheServer() throws Exception {
        // The post belongs to a second user, so the current user may report it but not delete it.
        call(rule.server.login("13900000002"), "post/create", "content", "看日落");
        YuzhouFragment feed = openFeed();
        PostDetailActivity detail = openFirstPost(feed);
        assertFalse(detail.binding.deletePostButton.isShown());
        tap(detail.binding.reportButton);
        // Confirming with no reason chosen shows jubao_toast and sends nothing, as the empty
        // report store shows.
        tap(((CommentViewBinding) detail.binding).mLayoutReportDialog);
        assertEquals(rule.app.getString(R.string.jubao_toast), ShadowToast.getTextOfLatestToast());
        assertTrue(rule.server.store.reports.isEmpty());

        // Reason rows appear in the container after loading, so the test waits for the first one.
        await(() -> detail.binding.reportReasonContainer.getChildCount() > 0);
        View reason = detail.binding.reportReasonContainer.getChildAt(0).findViewById(R.id.txt_jubao);
        tap(reason);
        tap(((CommentViewBinding) detail.binding).mLayoutReportDialog);
        await(() -> !rule.server.store.reports.isEmpty());
        assertEquals(1, rule.server.store.reports.size());
        assertEquals(detail.presenter.post.getId(), rule.server.store.reports.get(0).get("id"));
        // The reason view's tag is what the server receives as type, and content_type is 1 for
        // this report on a post.
        assertEquals(reason.getTag(), rule.server.store.reports.get(0).get("type"));
        assertEquals("1", rule.server.store.reports.get(0).get("content_type"));
        await(() -> rule.app.getString(R.string.jubao_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anEditKeepsTheOldPicturesLeftAndUploadsPickedOnes() throws Exception {
        call(token, "post/create", "content", "有图");
        openFeed();
        tap(heart.binding.submitButton);
        MyYuzhouListActivity mine = rule.open(MyYuzhouListActivity.class);
        await(() -> mine.presenter.posts != null);
        // URL of the one picture that call uploaded, which the edit is expected to drop.
        String old = mine.presenter.posts.get(0).getPicture().get(0);
        // Tapping a card in the user's own list opens the writer with the post's text filled in.
        tap(row(mine.binding.recyclerView, CardDetailBinding.class, 0).container);
        WritePostActivity write = rule.open(WritePostActivity.class);
        assertEquals("有图", write.binding.inputField.getText().toString());

        // Removes the first existing picture, the only one this post has.
        tap(write.binding.deletePictureButton1);
        File picked = new File(rule.app.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), PNG);
        tap(((WeatherDetailBinding5) write.binding).addPictureLayout);
        // The picker started by the add tap is answered with RESULT_OK and the file's URI, as a
        // gallery would answer.
        shadowOf(write).receiveResult(shadowOf(write).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        tap(write.binding.publishButton);
        await(write::isFinishing);
        // Reloads page 1 so the edited post is read again from the server.
        mine.presenter.loadPosts(1);
        await(() -> !mine.presenter.posts.get(0).getPicture().contains(old));
        // With the old picture gone and one picture left, that one is the newly picked upload.
        assertEquals(1, mine.presenter.posts.get(0).getPicture().size());
    }

    @Test
    public void aPostWrittenOnATopicPageShowsThere() throws Exception {
        YuzhouFragment feed = openFeed();
        // The feed header holding the topic banner is added after loading, so the test waits for
        // it.
        await(() -> ((FeedAdapter) feed.binding.recyclerView.getAdapter()).headerView != null);
        Banner<?, ?> banner = ((FeedAdapter) feed.binding.recyclerView.getAdapter()).headerView.findViewById(R.id.banner);
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, which needs a
        // layout before any page exists.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 400);
        tap(pages.getChildAt(0));
        TopicActivity topic = rule.open(TopicActivity.class);
        await(() -> topic.presenter.posts != null);

        tap(topic.binding.publishButton);
        WritePostActivity write = rule.open(WritePostActivity.class);
        // A post written from a topic page starts with its title prefilled as # plus the topic's
        // title.
        assertEquals("#" + topic.topicTitle, write.presenter.title.get());
        write.binding.inputField.setText("今天的天气");
        tap(write.binding.publishButton);
        await(write::isFinishing);
        shadowOf(topic).receiveResult(write.getIntent(), shadowOf(write).getResultCode(), null);
        await(() -> !topic.presenter.posts.isEmpty());
        assertEquals("今天的天气", topic.presenter.posts.get(0).getContent());
        // The new post is tied to this topic through the first entry of its topic info.
        assertEquals(topic.topicId, topic.presenter.posts.get(0).getTopic_info().get(0).getId());
    }

    @Test
    public void aCommentMessageOpensItsPost() throws Exception {
        call(token, "post/create", "content", "看星星");
        YuzhouFragment feed = openFeed();
        String postId = feed.presenter.postList.get(0).getId();
        // A second user's comment on the first user's post gives the first user a message.
        call(rule.server.login("13900000002"), "comment/create", "post_id", postId, "content", "好美");

        // After switching to the profile tab, the messages screen is requested by calling
        // onMessagesRequested directly rather than by a tap.
        top.binding.tabHost.setCurrentTabByTag("profile_tab");
        shadowOf(Looper.getMainLooper()).idle();
        ((ProfileFragment) top.getSupportFragmentManager().findFragmentByTag("profile_tab")).onMessagesRequested();
        MessageListActivity messages = rule.open(MessageListActivity.class);
        await(() -> messages.presenter.messages != null);
        // The first message row's header opens the post it refers to.
        tap(row(messages.binding.recyclerView, UserInfoBaseBinding.class, 0).headerLayout);
        PostDetailActivity detail = rule.open(PostDetailActivity.class);
        await(() -> detail.presenter.post != null);
        assertEquals(postId, detail.presenter.post.getId());
        assertEquals("看星星", detail.presenter.post.getContent());
    }
}
