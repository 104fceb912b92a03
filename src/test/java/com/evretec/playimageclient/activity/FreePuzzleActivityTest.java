/*
 * Robolectric tests of `FreePuzzleActivity` for the lesson "animal_1". The `@Before` method logs
 * in, downloads categories, words and units, and polls until word 5, the session and the unit
 * download are all ready. It then opens the screen from the intent that
 * `FreePuzzleActivity.startActivity` builds on a plain host activity. Tests tap cards through
 * `binding`, count the views on `rlContent`, and check saved records both locally and in the
 * uploads `AppServer` recorded. `run` gives background work real time between slices of
 * main-looper time.
 */
package com.evretec.playimageclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import app.network.service.AccountService;
import app.repository.Session;
import app.repository.StudyWordRepository;
import app.repository.UnitFreeImageRepository;
import app.repository.WordRepository;
import app.sync.SyncManager;
import app.sync.callback.Callback2;

import com.evretec.playimageclient.R;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import rx.Subscriber;
import stubs.server.AppServer;

/**
 * The free puzzle of the free lesson (cards fish, apple and six locked ones), signed in, catalogue downloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class FreePuzzleActivityTest {
    private ActivityController<FreePuzzleActivity> controller;

    @BeforeClass
    public static void server() throws Exception {
        AppServer.shared();
    }

    @Before
    public void open() throws Exception {
        // Every media source is reported with a 500 ms duration and no preparation delay, so
        // sounds end quickly without real files.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // The result is ignored here; the polling loop below checks `Session.isLoggedIn()`
        // instead.
        AccountService.getInstance().login("13800000013", new Subscriber<Boolean>() {
            public void onCompleted() {
            }

            public void onError(Throwable e) {
            }

            public void onNext(Boolean b) {
            }
        });
        SyncManager.downloadCategory();
        SyncManager.downloadWord();
        AtomicBoolean unitsSaved = new AtomicBoolean(); // every unit and its files, not only the first rows
        SyncManager.downloadUnit(new Callback2<Boolean>() {
            public void onNext(Boolean ok) {}
            public void onError(Throwable e) {}
            public void onComplete() { unitsSaved.set(true); }
        });
        // At most 100 rounds of 100 ms. The loop does not assert, so if data never arrive the test
        // goes on and fails at a later assertion.
        for (int i = 0; i < 100 && (WordRepository.getInstance().getWordByNum(5) == null || !Session.isLoggedIn() || !unitsSaved.get()); i++) {
            run(100);
        }
        Activity host = Robolectric.setupActivity(Activity.class);
        FreePuzzleActivity.startActivity(host, "animal_1", "animator_pets", "", null);
        // Builds from the intent the host actually started, so the extras are exactly those
        // `startActivity` set.
        controller = Robolectric.buildActivity(FreePuzzleActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        run(500);
    }

    private static void run(long ms) throws InterruptedException {
        // Each 50 ms slice of looper time is followed by 10 ms of real sleep for worker threads.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Taps a card and waits (bounded) until the canvas holds {@code children} views. */
    private static void place(FreePuzzleActivity a, View card, int children) throws InterruptedException {
        card.performClick();
        // Bounded at 40 rounds of 50 ms; it never fails by itself, and callers assert the count.
        for (int i = 0; i < 40 && a.binding.rlContent.getChildCount() < children; i++) {
            run(50);
        }
    }

    @Test
    public void placesMovesDeletesAndSavesThePicture() throws Exception {
        controller.recreate(); // the screen is turned: the lesson's mark survives
        run(500);
        // `recreate()` replaces the instance, so the activity is fetched only after it.
        FreePuzzleActivity a = controller.get();
        assertEquals("fish", a.binding.wordLeft.iv1.word.getText().toString());
        place(a, a.binding.wordRight.iv1.image, 3); // apple
        place(a, a.binding.wordLeft.iv1.image, 4); // fish, now selected
        assertEquals(4, a.binding.rlContent.getChildCount()); // picture, preview, two words
        a.binding.includeGamepad.right.performClick();
        run(300);
        // The gamepad moves the selected item, the last-placed fish at child 3, by 20 px.
        assertEquals(20f, a.binding.rlContent.getChildAt(3).getTranslationX(), 0.1f);
        a.binding.btnDeleteItem.performClick();
        run(1000);
        // Deleting the selected fish leaves the picture, the preview and the apple.
        assertEquals(3, a.binding.rlContent.getChildCount());

        a.binding.btnScreenshot.performClick();
        run(3000);
        assertTrue(a.isFinishing());
        int user = Session.getUserId();
        // The product is zero while either upload list is empty, so the loop waits for both kinds.
        for (int i = 0; i < 100 && AppServer.shared().uploaded(user, "freeImage").size() * AppServer.shared().uploaded(user, "studyWord").size() == 0; i++) {
            run(50);
        }
        assertTrue(new File(UnitFreeImageRepository.getInstance().findFreeImage(user, "animal_1").getFilePath()).isFile());
        // Only "apple" remains, because the fish was deleted before saving.
        assertEquals(Collections.singletonList("apple"), StudyWordRepository.getInstance().getDistinctWords(user, "animal_1", "FREE_PUZZLE"));
        assertEquals("apple", AppServer.shared().uploaded(user, "studyWord").get(0).getAsJsonObject().get("word").getAsString());
        assertTrue(AppServer.shared().uploaded(user, "freeImage").get(0).getAsJsonObject().has("file_path"));
    }

    @Test
    public void placesAtMostTenWordsAndLockedCardsLeadToTheShop() throws Exception {
        FreePuzzleActivity a = controller.get();
        for (int i = 0; i < 11; i++) {
            // Expected children are min(i, 9) + 3: i = 0 waits for 3, i = 9 for 12, and i = 10
            // still waits for 12 because the eleventh word is refused.
            place(a, a.binding.wordLeft.iv1.image, Math.min(i, 9) + 3);
        }
        run(100);
        assertEquals(12, a.binding.rlContent.getChildCount());
        assertTrue(ShadowToast.showedToast(a.getString(R.string.has_inserted_ten_picture)));

        // The second left card is one of the locked cards, so tapping it opens the shop.
        a.binding.wordLeft.iv2.image.performClick();
        assertEquals(GoToShopActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void quickTapsStillPlaceAtMostTenWords() throws Exception {
        FreePuzzleActivity a = controller.get();
        for (int i = 0; i < 11; i++) {
            // Taps arrive before earlier lookups return; the ten-word limit must still hold.
            a.binding.wordLeft.iv1.image.performClick(); // no wait: the lookups are still running
        }
        run(2000);
        assertEquals(12, a.binding.rlContent.getChildCount()); // picture, preview, ten words
        assertTrue(ShadowToast.showedToast(a.getString(R.string.has_inserted_ten_picture)));
    }

    @Test
    public void backDuringTheCaptureSavesOnce() throws Exception {
        FreePuzzleActivity a = controller.get();
        place(a, a.binding.wordRight.iv1.image, 3); // apple
        a.binding.btnScreenshot.performClick();
        // Back arrives while the capture is running; exactly one record must be written.
        a.onBackPressed();
        run(3000);
        assertTrue(a.isFinishing());
        long saved = 0;
        for (int i = 0; i < 40 && saved == 0; i++) { // the records are written off the main thread
            run(50);
            // Only records of type `FREE_PUZZLE` for "animal_1" are counted.
            saved = StudyWordRepository.getInstance().getUpdatedStudyWords(Session.getUserId(), "").stream()
                    .filter(w -> "FREE_PUZZLE".equals(w.getType()) && "animal_1".equals(w.getUniqueMark())).count();
        }
        assertEquals(1, saved);
    }
}
