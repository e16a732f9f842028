/*
 * Opens the fragment-card screen with a type and a name, then checks the screen's behaviour. It
 * checks the title, that one ad view is in the container, and that back is swallowed while the
 * close button is hidden. Once two seconds of main-looper time pass, the button shows and a tap on
 * it finishes the screen.
 */
package cn.teldero.xingyunweather.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GetSuipianActivityTest {

    @Test
    public void theCardScreenNamesTheFragmentShowsAnAdAndCanBeClosedAfterTwoSeconds() {
        // The title is the name followed by "碎片", so the name "云朵" gives "云朵碎片".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetSuipianActivity.class)
                .putExtra("type", "C").putExtra("name", "云朵");
        GetSuipianActivity activity = Robolectric.buildActivity(GetSuipianActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("云朵碎片", activity.binding.titleText.getText().toString());
        // Exactly one child view, the ad, is placed in the container.
        assertEquals(1, activity.binding.container.getChildCount());
        assertEquals(View.INVISIBLE, activity.binding.closeButton.getVisibility());
        // onKeyDown returns true for back, so the key is consumed and the screen does not close
        // while the button is hidden.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        // Advancing the main looper's clock by two seconds runs the delayed task that shows the
        // close button.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, activity.binding.closeButton.getVisibility());
        assertFalse(activity.isFinishing());
        AppRule.tap(activity.binding.closeButton);
        assertTrue(activity.isFinishing());
    }
}
