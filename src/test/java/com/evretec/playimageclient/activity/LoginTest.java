/*
 * Drives the login, logout and scan screens end to end under Robolectric against the shared
 * AppServer, checking what the user sees and what gets stored. A fresh database, an unplugged
 * battery broadcast and short fake media are set before each test. Each test starts activities
 * through start, which records their controllers so tearDown can destroy them in order. Background
 * work is awaited with waitFor, which alternates real sleeps with draining the main looper,
 * because server calls finish on other threads but post their results to the main thread.
 */
package com.evretec.playimageclient.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.media.StringUtils;
import app.network.service.AccountService;
import app.repository.Session;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.MyApplication;
import com.evretec.playimageclient.database.AppDatabase;
import com.google.zxing.client.android.Intents;
import com.google.zxing.integration.android.IntentIntegrator;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import rx.observers.TestSubscriber;
import stubs.server.AppServer;

/**
 * Login with the texted code, its refusals, logout, and activation by a scanned code (refused by the server).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Controllers of every activity built by start, in start order; tearDown walks it so no
     * activity from one test stays resumed into the next.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @BeforeClass
    public static void server() throws Exception {
        // Started once for the whole class; the tests read SMS codes and uploads back from this
        // same shared instance.
        AppServer.shared();
    }

    @Before
    public void setUp() {
        // Room's clearAllTables empties every table, so a login or download row from an earlier
        // test cannot leak into this one.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
        // The broadcast is sticky, so any receiver registered later for ACTION_BATTERY_CHANGED
        // still gets a "plugged" value of 0, meaning not charging.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("plugged", 0));
        // Every media source reports a 500 ms duration with no preparation delay, so anything
        // played while activities start finishes quickly in looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void loginWithTheTextedCodeShowsTheUser() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.tv_login).performClick();
        // Clicking the login label on the main screen only records an intent; building
        // LoginActivity from that intent is what actually opens it.
        LoginActivity login = start(LoginActivity.class, shadowOf(main).getNextStartedActivity());
        type(login, R.id.username, "13800000001");
        login.findViewById(R.id.tv_count_down).performClick();
        // The SMS is sent from a background call, so the code only shows up at AppServer after
        // some real time has passed.
        waitFor(() -> AppServer.lastSms("13800000001") != null);
        // Every non-digit is stripped from the message, leaving just the numeric code to type.
        type(login, R.id.check_code, AppServer.lastSms("13800000001").replaceAll("\\D", ""));
        login.findViewById(R.id.iv_privacy_check).performClick();
        login.findViewById(R.id.login).performClick();
        // Both conditions must hold: the login screen closes and the main screen's label switches
        // to the phone number.
        waitFor(() -> login.isFinishing() && "13800000001".equals(text(main, R.id.tv_login)));
        int user = Session.getUserId();
        // After login one download time is stored for each of these five kinds; for user 7 and
        // ADDRESS the key is "7DOWNLOAD_ADDRESS_TIME_STR".
        for (String key : new String[]{"UNIT_BUY_PACKAGE", "STUDY_WORD", "ADDRESS", "UNIT_USER_PLAY", "PACKAGE_ACTIVATION"}) {
            waitFor(() -> !StringUtils.getString(main, user + "DOWNLOAD_" + key + "_TIME_STR", "").isEmpty());
        }
    }

    @Test
    public void loginIsRefusedWithoutTickPhoneOrRightCode() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        ViewGroup pane = login.findViewById(R.id.ll_login_pane);
        // The warning is taken to be the last child of the login pane; it appears while the
        // privacy box is unticked.
        View warn = pane.getChildAt(pane.getChildCount() - 1);
        // With no phone typed, asking for a code is refused with a toast and nothing is sent.
        login.findViewById(R.id.tv_count_down).performClick();
        assertToast(R.string.please_enter_right_phone_number);
        login.findViewById(R.id.login).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(warn.isShown());
        login.findViewById(R.id.iv_privacy_check).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(warn.isShown());
        // Checks are applied in this order: privacy tick, then code, then phone format, then the
        // code against the server.
        login.findViewById(R.id.login).performClick();
        assertToast(R.string.please_enter_check_code);
        type(login, R.id.check_code, "123456");
        login.findViewById(R.id.login).performClick();
        assertToast(R.string.please_enter_right_phone_number);
        type(login, R.id.username, "13800000002");
        login.findViewById(R.id.login).performClick();
        assertToast(R.string.wrong_check_code);
        assertFalse(Session.isLoggedIn());
        // No SMS ever went to this phone, because a code was never requested after it was typed,
        // so any code is wrong.
        assertNull(AppServer.lastSms("13800000002"));
        // The first close only switches back to the go_login view; a second close is needed to
        // finish the activity.
        login.findViewById(R.id.close).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(login.findViewById(R.id.go_login).isShown() && !login.isFinishing());
        login.findViewById(R.id.close).performClick();
        assertTrue(login.isFinishing());
    }

    @Test
    public void logoutAsksThenSignsTheUserOut() throws Exception {
        logIn("13800000003");
        MainActivity main = start(MainActivity.class, null);
        // Drops intents queued while MainActivity started, so the next one taken is the logout
        // screen opened by the click.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.tv_login).performClick();
        LogoutActivity logout = start(LogoutActivity.class, shadowOf(main).getNextStartedActivity());
        logout.findViewById(R.id.cancel).performClick();
        // Cancel only closes the question; the session is kept.
        assertTrue(logout.isFinishing() && Session.isLoggedIn());
        main.findViewById(R.id.tv_login).performClick();
        logout = start(LogoutActivity.class, shadowOf(main).getNextStartedActivity());
        logout.findViewById(R.id.confirm).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(Session.isLoggedIn());
        assertEquals(main.getString(R.string.default_user_name), text(main, R.id.tv_login));
    }

    @Test
    public void scannedCodeIsSentAndRefusedUnlockingNothing() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.scan).performClick();
        // While nobody is logged in, scanning sends the user to LoginActivity instead of the
        // scanner.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        logIn("13800000004");
        main.findViewById(R.id.scan).performClick();
        Intent scanner = shadowOf(main).getNextStartedActivity();
        assertEquals(SmallCaptureActivity.class.getName(), scanner.getComponent().getClassName());
        // Delivers a scan result as though SmallCaptureActivity had returned it to MainActivity.
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, "PKG-0001"));
        // A dialog is expected to show at once while the code is being sent, and to close once the
        // server answers.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("未知错误", ShadowToast.getTextOfLatestToast());
        // The refusal must leave no local activation row, and nothing may reach AppServer as an
        // activation upload.
        try (Cursor rows = MyApplication.getInstance().getDatabase().query("SELECT * FROM unit_package_activation", null)) {
            assertEquals(0, rows.getCount());
        }
        assertEquals(0, AppServer.shared().uploaded(Session.getUserId(), "activation").size());
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() runs the activity through create, start, resume and visible, so its views can be
        // clicked right away.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        return c.get();
    }

    private static void logIn(String phone) throws Exception {
        // The subscriber's result is not used; Session is polled instead, because login ends on
        // another thread.
        AccountService.getInstance().login(phone, new TestSubscriber<>());
        waitFor(Session::isLoggedIn);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void assertToast(int resId) {
        // A toast posted by a click shows only after the main looper runs, so it is drained before
        // reading the latest one.
        shadowOf(getMainLooper()).idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(resId), ShadowToast.getTextOfLatestToast());
    }

    /** Runs the main looper, giving io threads real time, until done (5 s at most). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of 50 ms real sleep give about 5 s; the condition is checked again
        // before each round.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        // Checks one last time so a timeout fails the test instead of returning quietly.
        assertTrue(done.getAsBoolean());
    }
}
