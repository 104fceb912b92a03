/*
 * Robolectric tests that drive the settings, rest-break and charging-warning screens through real
 * activity lifecycles and check what `AppSettings` and `StringUtils` store per user. `login`,
 * `until` and `batteryState` come from `ProfileTest`, and `AppServer` is brought up once for the
 * class. `nextStarted` takes intents from the application's queue of started activities, and
 * `start` turns each one into a running activity after checking its target. `pickTime` and
 * `answer` read the time dialog and the parent-check puzzle by view position, so they depend on
 * those layouts' child order.
 */
package com.evretec.playimageclient.activity;

import static com.evretec.playimageclient.activity.ProfileTest.batteryState;
import static com.evretec.playimageclient.activity.ProfileTest.login;
import static com.evretec.playimageclient.activity.ProfileTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import app.media.DateUtils;
import app.media.StringUtils;
import app.settings.AppSettings;

import com.evretec.playimageclient.R;

import java.time.Duration;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.AppServer;

/** Jobs 13, 16, 17: app settings behind the parent check, the rest break at the use-time limit, the charging warning. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // Creates or fetches the shared server before any test runs; the return value is ignored,
        // so the call is made only for its start-up effect.
        AppServer.shared();
    }

    private static Intent nextStarted() {
        // Reads the application shadow, so it sees starts made from any activity or from the
        // application context. Each call removes one queued intent and returns null once the queue
        // is empty, which lets a loop drain it.
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Checking the target first makes a test fail at the wrong screen instead of building an
        // unrelated activity; a null intent fails here too. `setup()` takes the activity through
        // create, start and resume.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void pickTime(int index) {
        // Walks the latest dialog by child index: the first child of the content holds a row at
        // child 0, whose second child is clicked, and a `NumberPicker` at child 1. The value is
        // the picker's index, not minutes: index 3 leads to the 30-minute limit asserted in the
        // first test.
        ViewGroup root = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup content = (ViewGroup) root.getChildAt(0);
        ((NumberPicker) content.getChildAt(1)).setValue(index);
        ((ViewGroup) content.getChildAt(0)).getChildAt(1).performClick();
    }

    /** Seconds left on an "m:ss" countdown. */
    private static int seconds(TextView countDown) {
        String[] t = countDown.getText().toString().split(":");
        // Example: "4:59" splits into 4 and 59, giving 4*60+59 = 299. Text without a colon fails
        // on `t[1]`.
        return Integer.parseInt(t[0]) * 60 + Integer.parseInt(t[1]);
    }

    /** The letter missing from the upper row (A B _ D: C). */
    private static String answer(ParentCheckActivity check) {
        int[] upper = {R.id.upper1, R.id.upper2, R.id.upper3, R.id.upper4};
        // Precondition: one of the four upper slots is empty, because the loop stops only at an
        // empty text.
        int blank = 0;
        while (((TextView) check.findViewById(upper[blank])).getText().length() > 0) blank++;
        // The reference slot must hold a letter: slot 1 when the blank is first, otherwise slot 0.
        int known = blank == 0 ? 1 : 0;
        // Assumes consecutive letters, so the answer is the reference letter shifted by the
        // distance between the slots. "A B _ D": blank 2, known 0, 'A'-0+2 = 'C'. "_ F G H": blank
        // 0, known 1, 'F'-1+0 = 'E'.
        return String.valueOf((char) (((TextView) check.findViewById(upper[known])).getText().charAt(0) - known + blank));
    }

    @Test
    public void limitVolumeAndModeKeptPerUser() {
        login("13900000001");
        ActivityController<AppSettingActivity> c = Robolectric.buildActivity(AppSettingActivity.class).setup();
        AppSettingActivity a = c.get();
        a.findViewById(R.id.view_user_time).performClick();
        pickTime(3);
        assertEquals(30, AppSettings.getAppUseTimeLimit());
        SeekBar volume = a.findViewById(R.id.sb_bgm_volume_setting);
        volume.setProgress(40);
        // `setProgress` alone does not save; calling the listener's stop-tracking callback does
        // what releasing a drag would, and 40 is stored as 0.4.
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
        assertEquals(0.4f, AppSettings.getBgmVolume(), 0.001f);

        // Cycling from pause back to resume makes the labels below show values the screen read
        // back after a restart, not only the ones just set.
        c.pause().stop().start().resume();
        assertEquals("30分钟", ((TextView) a.findViewById(R.id.tv_user_time)).getText().toString());
        assertEquals("40%", ((TextView) a.findViewById(R.id.tv_volume)).getText().toString());
        a.findViewById(R.id.view_user_time).performClick();
        ViewGroup content = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(3, ((NumberPicker) content.getChildAt(1)).getValue()); // reopens at the saved limit

        // online with no toy: the toy screen opens
        a.findViewById(R.id.view_app_mode).performClick();
        ChooseAppModeActivity mode = start(ChooseAppModeActivity.class, nextStarted());
        mode.findViewById(R.id.online_mode).performClick();
        assertFalse(AppSettings.isOffLineMode());
        assertEquals(a.getString(R.string.app_mode_online), ((TextView) a.findViewById(R.id.tv_app_mode)).getText().toString());
        // Choosing online mode with no connected toy opens the devices screen.
        assertEquals(DevicesActivity.class.getName(), nextStarted().getComponent().getClassName());

        // offline: only after the parent check; a wrong letter gives a new puzzle, the answer moves between slots
        a.findViewById(R.id.view_app_mode).performClick();
        mode = start(ChooseAppModeActivity.class, nextStarted());
        mode.findViewById(R.id.offline_mode).performClick();
        // The parent check is started for a result from the settings activity, not from the mode
        // screen, so results are later delivered to `a`.
        ParentCheckActivity check = start(ParentCheckActivity.class, shadowOf(a).getNextStartedActivityForResult().intent);
        int[] down = {R.id.down1, R.id.down2, R.id.down3, R.id.down4};
        Set<Integer> slots = new HashSet<>();
        // Each of the 40 rounds records which lower slot holds the right letter, then taps a wrong
        // one (slot 1 when slot 0 is right, otherwise slot 0), which must leave the check open. If
        // placement were uniform, a given slot would miss the answer in every round with chance
        // (3/4)^40, about 1e-5.
        for (int round = 0; round < 40; round++) {
            String right = answer(check);
            for (int i = 0; i < 4; i++) {
                if (((TextView) check.findViewById(down[i])).getText().toString().equals(right)) slots.add(i);
            }
            check.findViewById(down[((TextView) check.findViewById(down[0])).getText().toString().equals(right) ? 1 : 0]).performClick();
            assertFalse(check.isFinishing());
        }
        assertEquals(4, slots.size());
        // A cancelled result is delivered first to show that cancelling keeps online mode.
        shadowOf(a).receiveResult(check.getIntent(), Activity.RESULT_CANCELED, null);
        assertFalse(AppSettings.isOffLineMode());
        String right = answer(check);
        // Taps whichever lower slot shows the correct letter.
        for (int id : down) {
            if (((TextView) check.findViewById(id)).getText().toString().equals(right)) check.findViewById(id).performClick();
        }
        assertTrue(check.isFinishing());
        // Forwards the check's own result code and data, so the switch to offline depends on what
        // the check returned.
        shadowOf(a).receiveResult(check.getIntent(), shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        assertTrue(AppSettings.isOffLineMode());
        assertEquals(a.getString(R.string.app_mode_offline), ((TextView) a.findViewById(R.id.tv_app_mode)).getText().toString());

        // A fresh login reads 20 minutes and volume 0.5, not the 30 minutes and 0.4 saved for the
        // first user.
        login("13900000002"); // another user keeps their own settings
        assertEquals(20, AppSettings.getAppUseTimeLimit());
        assertEquals(0.5f, AppSettings.getBgmVolume(), 0.001f);
    }

    @Test
    public void breakOpensAtTheLimitAndLeavesOnlyThroughTheParentCheck() {
        login("13900000003");
        AppSettings.setAppUseTimeLimit(1);
        // used 11 of 10 minutes, then a short stay in the background: the break is due when the app comes back
        String format = "yyyy-MM-dd HH:mm:ss";
        // With foreground 12 minutes ago and background 1 minute ago, the stored times show 11
        // minutes of use. The strings use the "yyyy-MM-dd HH:mm:ss" format under these keys.
        StringUtils.putString(RuntimeEnvironment.getApplication(), "APP_FOREGROUND_TIME", DateUtils.formatDate(new Date(new Date().getTime() - 12 * 60000), format));
        StringUtils.putString(RuntimeEnvironment.getApplication(), "APP_BACKGROUND_TIME", DateUtils.formatDate(new Date(new Date().getTime() - 60000), format));
        // Bringing a screen up is what makes the app compare the stored times. The break screen is
        // not queued at once, so the next line polls with `until`.
        Robolectric.buildActivity(CustomerServiceActivity.class).setup();
        // A one-element array lets the lambda hand back the intent it found, since a lambda can
        // only capture effectively final locals.
        Intent[] started = {null};
        until(() -> (started[0] = nextStarted()) != null);
        TakeABreakActivity rest = start(TakeABreakActivity.class, started[0]);
        TextView countDown = rest.findViewById(R.id.tv_count_down);
        int left = seconds(countDown);
        // Above 295 means the countdown started close to five minutes.
        assertTrue(left > 295);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // Sixty seconds of main-looper time must take 60 off the countdown, with one second of
        // tolerance for tick rounding.
        assertEquals(left - 60, seconds(countDown), 1);
        // Back must not leave the break.
        rest.onBackPressed();
        assertFalse(rest.isFinishing());

        rest.findViewById(R.id.skip).performClick();
        Intent check = shadowOf(rest).getNextStartedActivityForResult().intent;
        assertEquals(ParentCheckActivity.class.getName(), check.getComponent().getClassName());
        // A cancelled check keeps the break open; only `RESULT_OK` carrying `CHECK_RESULT` true
        // finishes it.
        shadowOf(rest).receiveResult(check, Activity.RESULT_CANCELED, null);
        assertFalse(rest.isFinishing());
        shadowOf(rest).receiveResult(check, Activity.RESULT_OK, new Intent().putExtra(ParentCheckActivity.CHECK_RESULT, true));
        assertTrue(rest.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5)); // the break's countdown has stopped
        assertEquals(left - 60, seconds(countDown), 1);
    }

    @Test
    public void returnAfterAShortAbsenceContinuesTheUseTimeSession() {
        login("13900000004");
        AppSettings.setAppUseTimeLimit(3);
        // 6 of 30 minutes used, then a minute in the background: the session goes on from its first start
        String format = "yyyy-MM-dd HH:mm:ss";
        // Foreground 6 minutes ago and background 1 minute ago: 5 minutes in the foreground, then
        // a short absence.
        String started = DateUtils.formatDate(new Date(new Date().getTime() - 6 * 60000), format);
        StringUtils.putString(RuntimeEnvironment.getApplication(), "APP_FOREGROUND_TIME", started);
        StringUtils.putString(RuntimeEnvironment.getApplication(), "APP_BACKGROUND_TIME", DateUtils.formatDate(new Date(new Date().getTime() - 60000), format));
        Robolectric.buildActivity(CustomerServiceActivity.class).setup();
        // The unchanged foreground time shows that the app did not start a new session on return.
        assertEquals(started, StringUtils.getString(RuntimeEnvironment.getApplication(), "APP_FOREGROUND_TIME", ""));
    }

    @Test
    public void chargingWarningOnPlugInClosedOnUnplugSilencedAfterSkip() {
        batteryState(false);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Drains every start queued while `MainActivity` came up, so later reads see only what the
        // power broadcasts cause.
        while (nextStarted() != null) { }
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        // Broadcasts are handled on the main looper, so it is idled before looking for the
        // warning.
        shadowOf(Looper.getMainLooper()).idle();
        PowerWarningActivity warning = start(PowerWarningActivity.class, nextStarted());
        // Back alone does not dismiss the warning; unplugging does.
        warning.onBackPressed();
        assertFalse(warning.isFinishing());
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(warning.isFinishing());

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        warning = start(PowerWarningActivity.class, nextStarted());
        // Skip closes the warning and turns on the quiet period checked below.
        warning.findViewById(R.id.skip).performClick();
        assertTrue(warning.isFinishing());
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStarted()); // silenced for an hour
    }
}
