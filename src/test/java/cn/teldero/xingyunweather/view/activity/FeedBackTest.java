/*
 * Robolectric tests of the feedback screen against the fresh stub server that AppRule sets up for
 * each test. One test checks that the text and contact typed in reach the server when sent. The
 * other checks that the submit button stays disabled while the feedback text is empty.
 */
package cn.teldero.xingyunweather.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.databinding.ActivityFeedBackBinding2;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {
    @Rule
    public final AppRule app = new AppRule();

    /**
     * The one-element array hands the built activity back to the caller alongside the binding. The
     * caller needs the activity to wait for it to finish.
     */
    private ActivityFeedBackBinding2 open(FeedBackActivity[] activity) {
        activity[0] = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (ActivityFeedBackBinding2) activity[0].binding;
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        app.logIn("13800000041");
        FeedBackActivity[] feedBack = new FeedBackActivity[1];
        ActivityFeedBackBinding2 binding = open(feedBack);
        binding.feedbackInput.setText("小组件不刷新");
        binding.contactInput.setText("qq 10001");
        // Idling lets the text watchers run, which update the submit button's state.
        shadowOf(Looper.getMainLooper()).idle();

        AppRule.tap(binding.submitButton);
        // The screen finishes only after its send completes, so the server has the entry once this
        // wait returns.
        AppRule.await(feedBack[0]::isFinishing);

        // Index 0 is used because each test gets a new server from the rule, so this is the only
        // feedback stored.
        Map<String, Object> sent = app.server.store.feedback.get(0);
        assertEquals("小组件不刷新", sent.get("feedback"));
        assertEquals("qq 10001", sent.get("contact"));
    }

    @Test
    public void emptyFeedbackCannotBeSent() {
        ActivityFeedBackBinding2 binding = open(new FeedBackActivity[1]);
        binding.contactInput.setText("qq 10001");
        shadowOf(Looper.getMainLooper()).idle();

        // A contact alone does not enable sending.
        assertFalse(binding.submitButton.isEnabled());
        binding.feedbackInput.setText("小组件不刷新");
        // Typing text and then clearing it checks that the button turns back off, not just that it
        // starts disabled.
        binding.feedbackInput.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.submitButton.isEnabled());
    }
}
