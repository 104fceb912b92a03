/*
 * Robolectric tests of the main screen, the lesson hub and the report, fed by categories and units
 * downloaded from `AppServer`. Before each test the database is cleared and the download repeated,
 * so every test starts from the same rows. The uncaught-exception handler stores any crash of the
 * test thread, and `@After` rethrows it. The helpers sign user 7 in with a chosen account age,
 * find shown text by walking the view tree, and poll with `await` while real time passes for
 * background work.
 */
package com.evretec.playimageclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.db.entity.UserLogin;
import app.db.entity.UserProfile;
import app.repository.CategoryRepository;
import app.repository.Session;
import app.repository.UserProfileRepository;
import app.sync.SyncManager;
import app.sync.callback.Callback2;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.data.MessageEvent;
import com.evretec.playimageclient.MyApplication;
import com.evretec.playimageclient.fragment.ShopFragment;
import com.evretec.playimageclient.viewmodel.PlayUnitViewModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import stubs.server.AppServer;

/**
 * Jobs 2 and 3: browsing the lessons downloaded from the server stand-in on the main screen, the lesson hub and
 * the report, and leaving the app.
 */
@RunWith(RobolectricTestRunner.class)
public class LessonBrowseTest {
    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.shared();
    }

    /**
     * Set by the handler installed in `download()` and rethrown by `noCrash()`.
     */
    private Throwable crash;

    @Before
    public void download() {
        // Covers only the test thread; exceptions on other threads are not captured here.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash = e); // what would end the app
        // A sticky battery intent with plugged 0 means any later read of the battery state sees
        // the device unplugged.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("plugged", 0));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // Emptying every table means the rows each test sees come only from this download.
        MyApplication.getInstance().getDatabase().clearAllTables();
        SyncManager.downloadCategory();
        AtomicBoolean unitsSaved = new AtomicBoolean(); // every unit and its files, not only the first rows
        SyncManager.downloadUnit(new Callback2<Boolean>() {
            public void onNext(Boolean ok) {}
            public void onError(Throwable e) {}
            public void onComplete() { unitsSaved.set(true); }
        });
        // Waits for exactly two categories and for the unit download's `onComplete`.
        await(() -> CategoryRepository.getInstance().getCategories().size() == 2 && unitsSaved.get());
    }

    @After
    public void noCrash() throws Throwable {
        if (crash != null) {
            // Rethrows the stored crash so the test fails even when its assertions passed.
            throw crash;
        }
    }

    @Test
    public void downloadedLessonsAreRowsAndAFreeOneOpensTheHub() {
        // An account made 3 days ago.
        logIn(3);
        UserProfile profile = new UserProfile();
        profile.setNickname("Lily");
        UserProfileRepository.getInstance().saveUserProfile(profile);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        // Rows fill in asynchronously, so the test waits for a title before checking the rest.
        await(() -> find(root, "苹果和香蕉") != null);
        for (String shown : new String[]{"动物", "小猫和小狗", "小鸟和小鱼", "水果", "Lily"}) {
            assertTrue(shown, find(root, shown) != null);
        }
        click(find(root, "小猫和小狗"));
        Intent hub = shadowOf(main).getNextStartedActivity();
        assertEquals(LessonPageActivity.class.getName(), hub.getComponent().getClassName());
        // The hub is told which lesson to show through the "UNIQUE_MARK" extra.
        assertEquals("animal_1", hub.getStringExtra("UNIQUE_MARK"));
    }

    /** LessonLauncher: logged out → login; logged in but not bought → the shop tab. */
    @Test
    public void aLessonAsksForLoginThenForThePackage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        await(() -> find(root, "小鸟和小鱼") != null);
        click(find(root, "小猫和小狗"));
        idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(main.getString(R.string.login_before_play), ShadowToast.getTextOfLatestToast());
        // After signing in, the LOGIN event is posted so the screen updates the way it does after
        // a real login.
        logIn(0);
        EventBus.getDefault().post(new MessageEvent(MessageEvent.Message.LOGIN));
        click(find(root, "小鸟和小鱼"));
        idle();
        // A lesson not yet bought starts no activity and shows the shop fragment instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(ShopFragment.class.getName()).isVisible());
    }

    @Test
    public void twoBackPressesWithinTwoSecondsLeave() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // `idle()` runs pending tasks without moving the clock forward, so the second press falls
        // inside the two-second window.
        main.onBackPressed();
        idle();
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.click_again_to_exit), ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aRecordedPlayUnlocksTheReportWithTheCountsFromTheDatabase() {
        logIn(3);
        LessonPageActivity page = Robolectric.buildActivity(LessonPageActivity.class,
                new Intent().putExtra("UNIQUE_MARK", "animal_1")).setup().get();
        await(() -> "小猫和小狗".contentEquals(page.binding.tvName.getText()));
        page.binding.ivReport.performClick();
        // Before any recorded play the report stays locked, and tapping it starts nothing.
        assertNull(shadowOf(page).getNextStartedActivity());

        // Records a play of "animal_1" through the view model, idling between reading the items
        // and finishing.
        PlayUnitViewModel play = new PlayUnitViewModel();
        play.readMapItemsToDataRecord("animal_1");
        idle();
        play.updateFinish();
        // A new hub from the same intent must read the recorded play and drop the report's cover.
        LessonPageActivity again = Robolectric.buildActivity(LessonPageActivity.class, page.getIntent()).setup().get();
        await(() -> !again.binding.ivReport.getNeedCover());
        again.binding.ivReport.performClick();
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        await(() -> "小猫和小狗".contentEquals(report.binding.tvLessonName.getText()));
        assertEquals("Words learned\n2", report.binding.tvHasLearnedWords.getText().toString());
        // Three days matches the account age that `logIn(3)` set.
        assertEquals("Days learned\n3", report.binding.tvHasLearnedDays.getText().toString());
        assertEquals("Words in free puzzles\n0", report.binding.tvFreePuzzleStudyWord.getText().toString());
        // Only two words were learned, so the third view is empty and the joined text ends in a
        // space.
        assertEquals("cat dog ", report.binding.word1.getText() + " " + report.binding.word2.getText() + " " + report.binding.word3.getText());
    }

    /** Signs user 7 in, account made the given number of days ago, as LoginActivity stores it. */
    private static void logIn(int daysAgo) {
        UserLogin login = new UserLogin();
        login.setUserId(7);
        login.setCreateTimeStr(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new java.util.Date(System.currentTimeMillis() - daysAgo * 86400000L - 60000)));
        Session.getInstance().update(login);
    }

    private static void click(View v) {
        // Climbs to the nearest clickable ancestor, since `find` returns the text view itself.
        // Precondition: some ancestor is clickable.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View find(View v, String text) {
        // Depth-first, first match wins; only views actually shown count, and `contentEquals`
        // compares against any `CharSequence` text.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper and gives io threads real time until the condition holds (at most 10 s). */
    private static void await(BooleanSupplier condition) {
        // At most 500 rounds of 20 ms looper time and 20 ms real sleep, about 10 s. The final
        // assert turns a timeout into a failure.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
