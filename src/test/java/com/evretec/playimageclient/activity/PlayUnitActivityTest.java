/*
 * Plays the animal_1 unit from start to end with the on-screen gamepad and checks that the play
 * and its studied words are stored and uploaded. setUp logs the user in through AccountService and
 * waits for three downloads to finish, since the game needs them. The test loop watches the cat
 * and dog cards, presses the pad opposite to a highlighted card's offset, and advances the looper
 * until the activity finishes. Uncaught exceptions from any thread are kept in a static field so
 * state can report them when the game fails to reach the free puzzle.
 */
package com.evretec.playimageclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.audio.AudioController;
import app.network.service.AccountService;
import app.network.service.UnitDownloader;
import app.repository.Session;
import app.repository.StudyWordRepository;
import app.repository.UnitRepository;
import app.repository.UserPlayRepository;
import app.settings.AppSettings;
import app.sync.callback.Callback2;

import cn.com.heaton.blelibrary.ble.Ble;

import com.evretec.playimageclient.StartApp;
import com.richpath.RichPath;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Subscriber;
import stubs.server.AppServer;

/** The guided unit game (PlayUnitActivity) played with the on-screen gamepad. */
@RunWith(RobolectricTestRunner.class)
public class PlayUnitActivityTest {
    private int user;
    /**
     * Written by the default uncaught-exception handler on whatever thread fails, and read by the
     * test thread in state; volatile makes the write visible across threads.
     */
    private static volatile String failure;

    @BeforeClass
    public static void server() throws Exception {
        AppServer.shared();
    }

    @Before
    public void setUp() throws Exception {
        // Installed for every thread so a crash off the main thread is recorded for the failure
        // message instead of being lost.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            failure = thread.getName() + " " + e + " " + e.getCause();
            e.printStackTrace();
        });
        StartApp.sounds();
        Session.logout(); // the database outlives a test
        AccountService.getInstance().login("13800000012", new Subscriber<Boolean>() {
            public void onCompleted() {}
            public void onError(Throwable e) {}
            public void onNext(Boolean ok) {}
        });
        until(Session::isLoggedIn);
        user = Session.getUserId();
        // Each of the three downloads below calls onComplete once, so a count of 3 means all have
        // ended; onError does not count, so a failed download ends in the timeout.
        AtomicInteger done = new AtomicInteger(); // the game starts only after every download has ended
        Callback2<Boolean> ended = new Callback2<Boolean>() {
            public void onNext(Boolean ok) {}
            public void onError(Throwable e) {}
            public void onComplete() { done.incrementAndGet(); }
        };
        UnitDownloader.getInstance().downloadSounds(user, "", ended);
        UnitDownloader.getInstance().syncSoundEffects(user, "", ended);
        UnitDownloader.getInstance().downloadUnit(user, "animal_1", ended);
        until(() -> done.get() == 3);
    }

    private void until(Callable<Boolean> done) throws Exception {
        // Up to 600 rounds, each advancing the main looper 100 ms of virtual time and sleeping 20
        // ms of real time, so about 60 s of looper time and 12 s of real waiting.
        for (int i = 0; i < 600 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.call());
    }

    /** Where the game stood when it ended without the free puzzle: its screen, its cards and the threads in app code. */
    private static String state(PlayUnitActivity a, int steps) {
        // Only builds the failure message: finishing flag, latest toast, the three binding flags,
        // whether audio plays and any recorded failure.
        StringBuilder b = new StringBuilder("steps=" + steps + " finishing=" + a.isFinishing() + " toast=" + ShadowToast.getTextOfLatestToast()
                + " ui=" + a.binding.getIsPlaying() + "/" + a.binding.getIsTesting() + "/" + a.binding.getIsGameEnd()
                + " audio=" + AudioController.getInstance().isPlaying() + " failed=" + failure);
        for (String w : Arrays.asList("cat", "dog")) {
            RichPath card = a.binding.animatorImage.findPathByName(w + "_card");
            if (card != null) b.append(" " + w + "=" + card.getFillAlpha() + "," + Integer.toHexString(card.getFillColor()) + "," + card.getTranslationX() + "," + card.getTranslationY());
        }
        // For each live thread, up to two stack frames from classes under "app." are added, to
        // show where background work was still running.
        Thread.getAllStackTraces().forEach((thread, frames) -> Arrays.stream(frames).filter(f -> f.getClassName().startsWith("app.")).limit(2)
                .forEach(f -> b.append(" | " + thread.getName() + " " + f)));
        return b.toString();
    }

    @Test
    public void unitPlayedToItsEndWithTheGamepadIsStored() throws Exception {
        // Offline mode is switched on before the activity starts, so the game runs from local
        // data.
        AppSettings.enableOffLineMode();
        Ble.getInstance().getConnectedDevices().clear(); // no toy: the gamepad plays
        // the unit's files are gone: the game fetches them again
        new File(UnitRepository.getInstance().getUnitByUniqueMark("animal_1").getBGMFilePath()).delete();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayUnitActivity.class)
                .putExtra("DATA_UNIQUE_MARK", "animal_1");
        ActivityController<PlayUnitActivity> controller = Robolectric.buildActivity(PlayUnitActivity.class, intent).setup();
        PlayUnitActivity a = controller.get();
        int i = 0;
        // At most 3000 ticks of 100 ms looper time each, about 300 s of game time.
        for (; i < 3000 && !a.isFinishing(); i++) {
            for (String w : Arrays.asList("cat", "dog")) {
                RichPath card = a.binding.animatorImage.findPathByName(w + "_card");
                // A card counts as highlighted when its fill is mostly opaque and its color is
                // exactly 0xFFFFEB3B.
                if (card != null && card.getFillAlpha() > 0.5f && card.getFillColor() == 0xFFFFEB3B) {
                    // the highlighted card goes back to its place
                    float x = card.getTranslationX(), y = card.getTranslationY();
                    // The larger offset picks the axis, and the opposite pad is pressed: x=120,
                    // y=-30 gives |x|>=|y| with x>0, so left; x=0, y=-50 gives up is not chosen
                    // and down is pressed.
                    View pad = Math.abs(x) >= Math.abs(y) ? (x > 0 ? a.binding.includeGamepad.left : a.binding.includeGamepad.right)
                            : y > 0 ? a.binding.includeGamepad.up : a.binding.includeGamepad.down;
                    // Presses go only to a visible gamepad; during other phases the card is left
                    // alone.
                    if (a.binding.includeGamepad.getRoot().isShown()) pad.performClick();
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        Intent next;
        // Skips any other started activities until FreePuzzleActivity is found; next is null if
        // none was started.
        while ((next = shadowOf(a).getNextStartedActivity()) != null && !next.getComponent().getClassName().equals(FreePuzzleActivity.class.getName())) {
        }
        assertNotNull(state(a, i), next);
        assertNotNull(UserPlayRepository.getInstance().getPlayByUniqueMark(user, "animal_1"));
        assertEquals(Arrays.asList("cat", "dog"), StudyWordRepository.getInstance().getDistinctWords(user, "animal_1", "UNIT"));
        // Uploads are awaited because they run after the game ends: one play row and one
        // study-word row for each of the two words.
        until(() -> AppServer.shared().uploaded(user, "play").size() == 1 && AppServer.shared().uploaded(user, "studyWord").size() == 2);
    }
}
