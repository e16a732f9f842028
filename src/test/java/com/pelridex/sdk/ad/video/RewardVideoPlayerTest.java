/*
 * Plays a cached reward video in RewardVideoLandscapeActivity with Robolectric's VideoView shadow
 * and records the ad listener's callbacks as text. openAd caches a five-second ad and its
 * three-byte video under the cache path derived from the video URL, then starts the activity with
 * the index that AdHelper.cacheAd returns. The tests fire the player's prepared and completion
 * listeners by hand and advance the main looper clock to check when the show, reward and complete
 * events fire and when the cover shows.
 */
package com.pelridex.sdk.ad.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pelridex.sdk.R;
import com.pelridex.sdk.WNRewardVideoAd;
import com.pelridex.sdk.ad.AdHelper;
import com.pelridex.sdk.ad.model.AdCacheItem;
import com.pelridex.sdk.ad.model.AdData;
import com.pelridex.sdk.ad.utils.HttpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardVideoPlayerTest {

    @Test
    public void playsTheAdVideoAndRewardsAtTheEndOfTheCountdown() throws Exception {
        final List<String> events = new ArrayList<>();
        // A load timeout of 30 s is well beyond the 5 s video, so only the countdown can end the
        // ad here.
        RewardVideoLandscapeActivity activity = openAd(30, events);
        // Derives the same path openAd wrote to, so the player must be reading the cached file.
        File video = HttpUtil.cacheFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "ad_cache"), "http://localhost/video.mp4");

        ShadowVideoView player = shadowOf((UniversalVideoView) activity.findViewById(R.id.reward_ad_video));
        assertEquals(video.getAbsolutePath(), player.getVideoPath());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        // the countdown runs from the moment the video is ready
        player.getOnPreparedListener().onPrepared(null);
        // At 4.5 s of the 5 s countdown only the show event has fired, and the cover is hidden
        // while the video plays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        assertEquals("[show]", events.toString());
        assertEquals(View.GONE, activity.findViewById(R.id.reward_ad_cover).getVisibility());

        // One more second passes the 5 s duration, so the reward and complete events fire and the
        // cover with its info returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("[show, reward true, complete]", events.toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.reward_ad_cover).getVisibility());
        assertTrue(activity.findViewById(R.id.reward_ad_cover_info).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aVideoThatPlaysToItsEndRewardsAndOutlastsTheLoadTimeout() throws Exception {
        final List<String> events = new ArrayList<>();
        // A load timeout of 3 s is shorter than the 3.5 s idled below, so the activity staying
        // open shows the timeout stopped once the video was ready.
        RewardVideoLandscapeActivity activity = openAd(3, events);
        ShadowVideoView player = shadowOf((UniversalVideoView) activity.findViewById(R.id.reward_ad_video));

        // the load timeout no longer counts once the video is ready
        player.getOnPreparedListener().onPrepared(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertFalse(activity.isFinishing());
        assertEquals("[show]", events.toString());

        // Completion fires the reward and complete events at once, before the countdown would have
        // ended.
        player.getOnCompletionListener().onCompletion(null);
        assertEquals("[show, reward true, complete]", events.toString());
    }

    /**
     * Every listener callback appends one word to events, so a test can compare the whole sequence
     * as a single string; the reward entry carries only the verify flag.
     */
    private static RewardVideoLandscapeActivity openAd(int loadTimeout, final List<String> events) throws Exception {
        AdData ad = new AdData();
        ad.adId = "ad-1";
        ad.slotId = "slot-1";
        AdData.Material material = new AdData.Material();
        material.title = "title";
        material.description = "description";
        material.videoUrl = "http://localhost/video.mp4";
        material.duration = 5;
        material.loadTimeout = loadTimeout;
        ad.content.materials.add(material);
        // the video is in the ad cache, so it plays from there
        File video = HttpUtil.cacheFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "ad_cache"), material.videoUrl);
        // The ad_cache folder may not exist yet, and FileOutputStream needs its parent folder.
        video.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The returned index is the key the activity reads from the ad_cache_index extra to find
        // this ad and listener.
        String index = AdHelper.cacheAd(new AdCacheItem(ad, new WNRewardVideoAd.InteractionListener() {
            @Override public void onAdShow() { events.add("show"); }
            @Override public void onAdClick() { events.add("click"); }
            @Override public void onAdClose() { events.add("close"); }
            @Override public void onVideoComplete() { events.add("complete"); }
            @Override public void onRewardVerify(boolean verify, int amount, String name) { events.add("reward " + verify); }
        }, null));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardVideoLandscapeActivity.class)
                .putExtra("ad_cache_index", index);
        return Robolectric.buildActivity(RewardVideoLandscapeActivity.class, intent).setup().get();
    }
}
