/*
 * Drives the mood calendar from the launcher to the love tab's calendar under Robolectric, against
 * one local server shared by the whole class. Before each test a new user is logged in and stored,
 * the first-run flags and home city are set, and the app is launched until today's cell shows its
 * initial mark. Tests tap today's cell by computing its place in the month grid and read the
 * calendar's marks by reflection. They move between activities by catching the intent each one
 * starts and building that activity, and hand results back through AppDriver.result.
 */
package app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;

import java.time.Duration;
import java.util.Calendar;
import java.util.Map;
import java.util.TreeMap;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.config.AdConstants;
import app.config.PrefKeys;
import app.databinding.CardItemBinding;
import app.databinding.MainScreenBinding;
import app.device.util.JsonBodies;
import app.device.util.PrefsUtil;
import app.device.util.StatsTracker;
import app.service.ApiClient;
import app.service.UserManager;
import app.ui.adapter.NoteAdapter;
import cn.teldero.xingyunweather.AppDriver;
import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.view.activity.AppRule;
import cn.teldero.xingyunweather.view.activity.DelNoteActivity;
import cn.teldero.xingyunweather.view.activity.NoteListActivity;
import cn.teldero.xingyunweather.view.activity.TopActivity;
import cn.teldero.xingyunweather.view.activity.WriteNoteActivity;
import server.ApiServer;

/**
 * The mood calendar from the app's start (launcher, main screen, love tab) against stubs/server:
 * writing today's note, editing and deleting it from the month's list.
 */
@RunWith(RobolectricTestRunner.class)
public class MoodNotesTest {

    private static ApiServer server;
    /**
     * Raised for each test, so each logs in with a new number: 13900000000, then 13900000001.
     */
    private static int phone = 0;

    private TopActivity top;
    private MyHeartFragment heart;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A signed-in user who agreed to the policy earlier, then the app from its launcher to the love tab. */
    @Before
    public void startApp() throws Exception {
        // Cleared so that a tracker set up by an earlier test is not reused.
        StatsTracker.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        PrefsUtil.saveLoginUser(app, server.login("1390000000" + (phone++)), true);
        // blockingFirst waits for the signed reply, so the user is stored before the app launches.
        UserManager.getInstance(app).saveUserInfo(ApiClient.getWeatherService()
                .getUserInfo(JsonBodies.signParams(new TreeMap<>())).blockingFirst().getData());
        // Both flags are stored before launch, so the app starts as if the policy had been agreed
        // and the note help already shown.
        PrefsUtil.putBoolean(app, PrefKeys.agreePolicyKey, true);
        PrefsUtil.putBoolean(app, PrefKeys.hasShowNoteHelpKey, true);
        AppDriver.homeCity("110000", "北京市");

        Activity welcome = AppDriver.launch();
        // The welcome screen is expected to start TopActivity, which is then built and brought up.
        top = (TopActivity) AppDriver.build(waitStarted(welcome, TopActivity.class));
        AppDriver.startedService();
        // the weather tab's snapshot goes with each note
        assertTrue(AppDriver.waitUntil(() -> !AdConstants.weatherCode.isEmpty()));
        // Tab index 2 is the one found below under the love_tab tag.
        top.binding.tabHost.setCurrentTab(2);
        AppDriver.idle();
        HeartTabsFragment tabs = (HeartTabsFragment) top.getSupportFragmentManager().findFragmentByTag("love_tab");
        heart = (MyHeartFragment) tabs.getChildFragmentManager().findFragmentByTag("mine_tab");
        // Before any note exists, today is expected to be marked 今天, and seeing that mark means
        // the calendar has loaded.
        assertTrue(AppDriver.waitUntil(() -> "今天".equals(todayScheme())));
    }

    @Test
    public void writingTodaysNoteMarksTheDay() throws Exception {
        String topic = writeToday("晴天心情好");
        // The chosen topic's id becomes today's mark.
        assertEquals(topic, todayScheme());
    }

    @Test
    public void editingANoteChangesItsText() throws Exception {
        writeToday("第一稿");
        NoteListActivity list = openList();
        AppRule.tap(firstRow(list).headerLayout);
        WriteNoteActivity edit = (WriteNoteActivity) open(list, WriteNoteActivity.class);
        edit.binding.descriptionInput.setText("第二稿");
        AppRule.tap(edit.binding.confirmButton);
        assertTrue(AppDriver.waitUntil(edit::isFinishing));
        // Handing the edit's result to the list makes it reload, which the wait on the first mood
        // text observes.
        AppDriver.result(list, edit);
        assertTrue(AppDriver.waitUntil(() -> "第二稿".equals(list.presenter.moods.get(0).getMood())));
    }

    @Test
    public void deletingANoteRemovesItFromTheList() throws Exception {
        writeToday("要删掉的");
        NoteListActivity list = openList();
        assertEquals(1, list.binding.recyclerView.getAdapter().getItemCount());
        AppRule.tap(firstRow(list).deleteButton);
        AppDriver.idle();
        // The confirm button inside the dialog the list shows.
        AppRule.tap(list.presenter.dialog.findViewById(R.id.dialog_yes_button));
        open(list, DelNoteActivity.class);
        // The adapter is read as soon as the delete activity opens, and the note is expected to be
        // gone by then.
        assertEquals(0, list.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void writingNothingIsRefused() throws Exception {
        WriteNoteActivity write = openWrite();
        // A topic is chosen, so only the empty text can be the reason for the refusal.
        chooseTopic(write);
        AppRule.tap(write.binding.confirmButton);
        AppDriver.idle();
        assertEquals(write.getString(R.string.write_mood_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(!write.isFinishing());
    }

    // ---- the steps ----

    /** Taps today on the calendar, writes the text with the first topic and comes back; the topic's id. */
    private String writeToday(String text) throws Exception {
        WriteNoteActivity write = openWrite();
        String topic = chooseTopic(write);
        write.binding.descriptionInput.setText(text);
        AppRule.tap(write.binding.confirmButton);
        assertTrue(AppDriver.waitUntil(write::isFinishing));
        // The writer must end with RESULT_OK; top then gets that result, and the calendar is
        // expected to mark today with the topic.
        assertEquals(Activity.RESULT_OK, shadowOf(write).getResultCode());
        AppDriver.result(top, write);
        assertTrue(AppDriver.waitUntil(() -> topic.equals(todayScheme())));
        return topic;
    }

    private WriteNoteActivity openWrite() throws Exception {
        tapToday();
        return (WriteNoteActivity) open(top, WriteNoteActivity.class);
    }

    private String chooseTopic(WriteNoteActivity write) throws Exception {
        MainScreenBinding binding = write.binding;
        // Waits both for topics from the server and for their rows to be laid out, since
        // getChildAt needs a laid-out row.
        assertTrue(AppDriver.waitUntil(() -> binding.listView.getAdapter().getItemCount() > 0 && binding.listView.getChildCount() > 0));
        AppRule.tap(binding.listView.getChildAt(0));
        AppDriver.idle();
        return write.presenter.topicId;
    }

    /** Today again, now that it has a note: the month's list. */
    private NoteListActivity openList() throws Exception {
        tapToday();
        return (NoteListActivity) open(top, NoteListActivity.class);
    }

    /** The first note's row of the list. */
    private CardItemBinding firstRow(NoteListActivity list) throws Exception {
        RecyclerView recycler = list.binding.recyclerView;
        assertTrue(AppDriver.waitUntil(() -> recycler.findViewHolderForAdapterPosition(0) != null));
        return ((NoteAdapter.NoteViewHolder) recycler.findViewHolderForAdapterPosition(0)).binding;
    }

    private void tapToday() throws Exception {
        CalendarView calendar = heart.binding.calendarView;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // the fragment takes one tap a second
        Calendar now = Calendar.getInstance();
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The weekday of the 1st gives the number of leading blank cells in a Sunday-first grid. A
        // month starting on Wednesday (DAY_OF_WEEK 4) has 3 of them, so the 10th is cell 3 + 9 =
        // 12.
        int cell = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + now.get(Calendar.DAY_OF_MONTH) - 1;
        // Centre of the cell in a grid of 7 columns and 6 rows spread over the view: cell 12 is
        // column 5, row 1, so x = 5.5 × width / 7.
        float x = (cell % 7 + 0.5f) * calendar.getWidth() / 7f;
        float y = (cell / 7 + 0.5f) * calendar.getHeight() / 6f;
        // A down and an up at the same time and point make one tap.
        long t = SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.idle();
    }

    /** What the calendar marks today with. */
    private String todayScheme() {
        // schemeDates is a private field of the library's CalendarView, read by reflection and
        // keyed by the library Calendar's toString.
        Map<String, com.haibin.calendarview.Calendar> schemes = ReflectionHelpers.getField(heart.binding.calendarView, "schemeDates");
        Calendar now = Calendar.getInstance();
        com.haibin.calendarview.Calendar today = new com.haibin.calendarview.Calendar();
        today.setYear(now.get(Calendar.YEAR));
        // java.util.Calendar counts months from 0, while the library's Calendar counts from 1.
        today.setMonth(now.get(Calendar.MONTH) + 1);
        today.setDay(now.get(Calendar.DAY_OF_MONTH));
        com.haibin.calendarview.Calendar marked = schemes.get(today.toString());
        // null when today carries no mark.
        return marked == null ? null : marked.getScheme();
    }

    // ---- the system's part ----

    /** The first activity of that type that from starts (others it starts are passed over), now in front of it. */
    private static Activity open(Activity from, Class<?> type) throws Exception {
        Activity next = AppDriver.build(waitStarted(from, type));
        // The opener goes to the background after the new activity is built, as when one activity
        // covers another.
        AppDriver.background(from);
        return next;
    }

    /** The first activity of that type that from starts (others it starts are passed over). */
    private static Intent waitStarted(Activity from, Class<?> type) throws Exception {
        // A one-element array carries the match out of the lambda, which can capture only
        // effectively final locals.
        Intent[] found = new Intent[1];
        assertTrue(type.getSimpleName(), AppDriver.waitUntil(() -> {
            Intent intent;
            // Each started intent is taken off the queue as it is read, so intents for other
            // activity types are dropped.
            while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
                // Intents without an explicit component are passed over.
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        }));
        // Non-null here, because the assertion above fails unless a match was found within
        // AppDriver.waitUntil.
        return found[0];
    }
}
