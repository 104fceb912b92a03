/*
 * Robolectric tests of the splash start. On a first start the privacy popup appears; agreeing
 * downloads the lessons and opens MainActivity, refusing closes both screens, and with no network
 * the app reports it and closes. setUp makes each test look like a fresh install on battery power,
 * with every MediaPlayer source 300 ms long. The helpers build the next started activity, click
 * link spans, and advance the main looper in 100 ms steps with short real sleeps so that
 * background downloads can progress.
 */
package com.evretec.playimageclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.config.AppConstants;
import app.network.service.UnitDownloader;
import app.repository.CategoryRepository;
import app.repository.UnitRepository;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.MyApplication;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import stubs.server.AppServer;

/** Job 1: consent on the first start, the first download, and the later starts. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        // Called only for its effect; the instance it returns is not kept here.
        AppServer.shared();
    }

    @Before
    public void setUp() {
        // A sticky ACTION_BATTERY_CHANGED broadcast with plugged set to 0 means not charging, and
        // any receiver registered later gets it at once.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("plugged", 0));
        // MediaInfo(300, 0) makes every source 300 ms long and prepared with no delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        MyApplication.getInstance().getDatabase().clearAllTables(); // a fresh install: other tests share the database and folders
        // listFiles gives null when the folder does not exist, which the loop condition guards.
        // delete does not remove folders that still have content.
        File[] old = new File(AppConstants.StringKeys.TEMP_DIR).listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
    }

    @Test
    public void agreeDownloadsTheLessonsAndOpensMainThenLaterStartsSkipThePopup() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PopupPrivacyActivity popup = (PopupPrivacyActivity) startedBy(splash);
        popup.findViewById(R.id.btn_agree).performClick();
        assertTrue(popup.isFinishing());
        // The popup was built separately, so its result is delivered to the splash by hand.
        shadowOf(splash).receiveResult(popup.getIntent(), shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());

        // Allows up to 20 s, plus the 2 s margin inside waitForStart, for the download to finish.
        Intent main = waitForStart(splash, 20000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The counts match what the server serves: two units in the animal category and two
        // categories in all.
        assertEquals(100f, UnitDownloader.getInstance().getProgress(), 0.01f);
        assertEquals(2, UnitRepository.getInstance().getUnitsByCategoryCode("animal").size());
        assertEquals(2, CategoryRepository.getInstance().getCategories().size());
        Activity mainScreen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        run(1000);
        // The lesson title must be on screen in a visible TextView once the main screen has loaded
        // its content.
        assertNotNull(shown(mainScreen.getWindow().getDecorView(), "小猫和小狗"));

        // a later start, left and come back to during the splash wait: no popup, the main screen once after the wait
        while (shadowOf(mainScreen).getNextStartedActivity() != null) {
        }
        // Pausing, stopping, starting and resuming imitates leaving and coming back during the
        // splash wait.
        Activity later = Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().start().resume().get();
        run(1000);
        // Nothing is started in the first second: no popup, because consent is already stored, and
        // no main screen before the wait ends.
        assertNull(shadowOf(later).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), waitForStart(later, 4000).getComponent().getClassName());
        run(2000);
        // Two more quiet seconds show that coming back to the splash did not schedule a second
        // launch.
        assertNull(shadowOf(later).getNextStartedActivity());
    }

    @Test
    public void popupLinksOpenTheTextsAndNotAgreeLeaves() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity popup = startedBy(splash);
        TextView links = popup.findViewById(R.id.privacy_and_service);
        tap(links, "Services");
        assertEquals(PrivacyActivity.SERVICE, shadowOf(popup).getNextStartedActivity().getIntExtra("TYPE", -1));
        tap(links, "Privacy");
        assertEquals(PrivacyActivity.PRIVACY, shadowOf(popup).getNextStartedActivity().getIntExtra("TYPE", -1));

        popup.findViewById(R.id.btn_not_agree).performClick();
        // Not agreeing finishes the popup and the splash together.
        assertTrue(popup.isFinishing() && splash.isFinishing());
    }

    @Test
    public void firstStartWithoutNetworkSaysSoAndCloses() {
        // With no active network, the first start cannot download.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity popup = startedBy(splash);
        popup.findViewById(R.id.btn_agree).performClick();
        shadowOf(splash).receiveResult(popup.getIntent(), shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());
        // Idling runs the posted work that shows the toast and finishes the screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertEquals(splash.getString(R.string.check_network), ShadowToast.getTextOfLatestToast());
    }

    /** The screen the activity started, as the system would create it. */
    private static Activity startedBy(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        try {
            // The class is loaded by name so that any activity type can be built. A missing class
            // fails the test as an AssertionError.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the link over the first place the text shows. */
    private static void tap(TextView view, String text) {
        Spanned spanned = (Spanned) view.getText();
        // The text must be present and covered by a ClickableSpan; otherwise indexOf gives -1 or
        // the span array is empty, and the [0] access throws.
        int at = spanned.toString().indexOf(text);
        spanned.getSpans(at, at + text.length(), ClickableSpan.class)[0].onClick(view);
    }

    private static Intent waitForStart(Activity activity, long millis) throws InterruptedException {
        Intent next = null;
        // The loop stops early once an intent appears. For example, millis 4000 allows up to 60
        // rounds of 100 ms, and null comes back if nothing was started.
        for (long t = 0; t < millis + 2000 && next == null; t += 100) {
            run(100);
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    private static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            // idleFor moves the looper's fake clock by 100 ms, while the 20 ms real sleep lets io
            // threads run. run(1000) therefore takes 10 steps and about 200 ms of real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static View shown(View v, String text) {
        // isShown also requires every ancestor to be visible and attached. The search is
        // depth-first and returns the first match.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
