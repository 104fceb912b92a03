/*
 * Drives SyncManager against the AppServer and waits for results instead of callbacks. The sync
 * calls return before their work ends, so each test polls with until: it advances the main
 * looper's clock and sleeps real time until stored sync time keys are set, files exist or the
 * server reports uploads. One test downloads the catalogue; the other logs in, creates user data,
 * uploads it, wipes the local database and preferences, and downloads it again. It then checks
 * that edits made before a later download are still uploaded.
 */
package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.config.AppConstants;
import app.db.entity.Address;
import app.db.entity.Music;
import app.db.entity.UnitStudyWord;
import app.db.entity.UnitUserPlay;
import app.media.DateUtils;
import app.media.StringUtils;
import app.network.service.AccountService;
import app.repository.AddressRepository;
import app.repository.CategoryRepository;
import app.repository.ItemRepository;
import app.repository.ProductRepository;
import app.repository.Session;
import app.repository.StudyWordRepository;
import app.repository.UnitFreeImageRepository;
import app.repository.UnitRepository;
import app.repository.UserPlayRepository;
import app.repository.WordRepository;

import com.evretec.playimageclient.MyApplication;
import com.google.gson.JsonArray;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;

import rx.Subscriber;
import stubs.server.AppServer;

/** Sync up and down with the server stand-in through SyncManager. */
@RunWith(RobolectricTestRunner.class)
public class SyncManagerTest {
    /**
     * A fixed time string used as both the study time and the update time of the first study word.
     */
    private static final String NOW = "2030-01-01 00:00:00";

    @BeforeClass
    public static void server() throws Exception {
        // Started once for the class, before any test sends a request.
        AppServer.shared();
    }

    @Test
    public void catalogueIsDownloadedIntoTheDatabaseAndFiles() throws Exception {
        // syncAll only starts the downloads; the test learns they ended by waiting until all five
        // download time keys are non-empty.
        SyncManager.syncAll();
        until(() -> !key("DOWNLOAD_CATEGORY_TIME_STR").isEmpty() && !key("DOWNLOAD_MUSIC_TIME_STR").isEmpty()
                && !key("DOWNLOAD_WORD_TIME_STR").isEmpty() && !key("DOWNLOAD_UNIT_TIME_STR").isEmpty()
                && !key("DOWNLOAD_PRODUCT_TIME_STR").isEmpty());
        // The downloaded files are waited for separately from the time keys.
        until(() -> new File(AppConstants.StringKeys.TEMP_DIR, "intro.wav").isFile());

        assertEquals(2, CategoryRepository.getInstance().getCategories().size());
        // The unit fruit_1 is looked up by its mark, and its id leads to six path action items.
        assertEquals(6, UnitRepository.getInstance().getPathActionItems(
                UnitRepository.getInstance().getUnitByUniqueMark("fruit_1").getId()).size());
        assertTrue(new File(UnitRepository.getInstance().getUnitByUniqueMark("animal_1").getShowPicturePath()).isFile());
        assertTrue(new File(WordRepository.getInstance().getWordByNum(1).getFilePath()).isFile());
        Music slogan = ItemRepository.getInstance().listByCode("SLOGAN").get(0);
        assertTrue(new File(slogan.getFilePath()).isFile());
        assertNotNull(ProductRepository.getInstance().findProduct("pkg_animal"));
    }

    @Test
    public void uploadsReachTheServerAndComeBackOnTheNextDownload() throws Exception {
        // The user id is read after login, because every per-user key and row below is tied to it.
        login("13800000031");
        int user = Session.getUserId();
        Address address = new Address();
        address.setUserName("Li Lei");
        address.setPhoneNumber("13800000031");
        address.setProvince("P");
        address.setCity("C");
        address.setRegion("R");
        address.setAddress("1 Road");
        AddressRepository.getInstance().saveAddress(user, address);
        UnitStudyWord word = new UnitStudyWord();
        word.setUserId(user);
        word.setUniqueMark("animal_1");
        word.setWord("cat");
        word.setType("UNIT");
        word.setStudyCode("s1");
        word.setStudyTimeStr(NOW);
        word.setUpdateTimeStr(NOW);
        StudyWordRepository.getInstance().insertStudyWords(word);
        UnitUserPlay play = new UnitUserPlay();
        play.setUserId(user);
        play.setUniqueMark("animal_1");
        play.setPlayCode("p1");
        play.setFinishTimeStr("2020-01-01 00:00:00"); // played before the picture below is uploaded
        play.setUpdateTimeStr("2020-01-01 00:00:00");
        UserPlayRepository.getInstance().insertPlays(play);
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "screenshot1.png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // A real file with three bytes is saved as animal_1's picture so that the upload has
        // something to send.
        UnitFreeImageRepository.getInstance().updatePicturePath(user, "animal_1", picture.getPath());

        SyncManager.uploadUserPlayTime("fruit_1"); // no picture saved for it: nothing is sent
        // Sends animal_1's picture; the wait below polls until the server holds one freeImage
        // entry for this user.
        SyncManager.uploadUserPlayTime("animal_1");
        AppServer server = AppServer.shared();
        until(() -> server.uploaded(user, "freeImage").size() == 1);
        // Half a second of real time lets the background answer arrive before the main looper is
        // idled to handle it.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle(); // the picture's answer is handled
        SyncManager.uploadUserData(); // the earlier play is still sent
        // Done when each kind reached the server once, freeImage is still at one, and every upload
        // time key, prefixed with the user id, has been set.
        until(() -> server.uploaded(user, "address").size() == 1 && server.uploaded(user, "studyWord").size() == 1
                && server.uploaded(user, "play").size() == 1 && server.uploaded(user, "freeImage").size() == 1
                && !key(user + "UPLOAD_ADDRESS_TIME_STR").isEmpty() && !key(user + "UPLOAD_STUDY_WORD_TIME_STR").isEmpty()
                && !key(user + "UPLOAD_UNIT_USER_PLAY_TIME_STR").isEmpty());
        // The one uploaded picture carries animal_1 as its unique mark.
        JsonArray images = server.uploaded(user, "freeImage");
        assertEquals("animal_1", images.get(0).getAsJsonObject().get("unique_mark").getAsString());

        // the same user on a new device
        MyApplication.getInstance().getDatabase().clearAllTables();
        // Clearing the database and the app_preferences file removes both the local rows and the
        // per-user sync time keys, so the next download starts from nothing.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().clear().commit();
        login("13800000031");
        // Done when all three per-user download time keys have been set again.
        SyncManager.downloadUserData();
        until(() -> !key(user + "DOWNLOAD_ADDRESS_TIME_STR").isEmpty() && !key(user + "DOWNLOAD_STUDY_WORD_TIME_STR").isEmpty()
                && !key(user + "DOWNLOAD_UNIT_USER_PLAY_TIME_STR").isEmpty());
        assertEquals("1 Road", AddressRepository.getInstance().getAddressList(user).get(0).getAddress());
        assertEquals("cat", StudyWordRepository.getInstance().getStudyWord(user, "s1").getWord());
        assertEquals("animal_1", UserPlayRepository.getInstance().getPlay(user, "p1").getUniqueMark());

        // edits made here before a later download ends are still sent by the next upload
        address.setId(0);
        // Each edited object has its id reset to 0 and is saved again, and the word and the play
        // get new codes, so the server is expected to end up with a second entry of each kind.
        address.setAddress("2 Road");
        AddressRepository.getInstance().saveAddress(user, address);
        String now = DateUtils.currentTime("yyyy-MM-dd HH:mm:ss");
        word.setId(0);
        word.setStudyCode("s2");
        word.setUpdateTimeStr(now);
        StudyWordRepository.getInstance().insertStudyWords(word);
        play.setId(0);
        play.setPlayCode("p2");
        play.setUpdateTimeStr(now);
        UserPlayRepository.getInstance().insertPlays(play);
        // The three download time keys are rewound, so the next download covers a range that
        // includes the data already on the server; the upload after it must still carry the local
        // edits.
        for (String kind : new String[]{"ADDRESS", "STUDY_WORD", "UNIT_USER_PLAY"}) {
            StringUtils.putString(RuntimeEnvironment.getApplication(), user + "DOWNLOAD_" + kind + "_TIME_STR", "2020-01-01 00:00:00");
        }
        SyncManager.downloadUserData();
        // Done once none of the three keys still starts with the rewound value's prefix.
        until(() -> !key(user + "DOWNLOAD_ADDRESS_TIME_STR").startsWith("2020") && !key(user + "DOWNLOAD_STUDY_WORD_TIME_STR").startsWith("2020")
                && !key(user + "DOWNLOAD_UNIT_USER_PLAY_TIME_STR").startsWith("2020"));
        SyncManager.uploadUserData();
        // A second entry of each kind on the server shows that the edits were sent.
        until(() -> server.uploaded(user, "address").size() == 2 && server.uploaded(user, "studyWord").size() == 2
                && server.uploaded(user, "play").size() == 2);
    }

    /**
     * Reads a stored preference string, or empty when it is unset, which the waits treat as not
     * done yet.
     */
    private static String key(String name) {
        return StringUtils.getString(RuntimeEnvironment.getApplication(), name, "");
    }

    private static void login(String phone) throws Exception {
        // The Subscriber's callbacks are left empty; the wait on Session.isLoggedIn is what tells
        // that the login finished.
        AccountService.getInstance().login(phone, new Subscriber<Boolean>() {
            public void onCompleted() {}
            public void onError(Throwable e) {}
            public void onNext(Boolean ok) {}
        });
        until(Session::isLoggedIn);
    }

    /**
     * Runs at most 300 rounds, each advancing the main looper's clock 100 ms and sleeping 20 ms of
     * real time, so about 30 s of app time; the final assertTrue turns a timeout into a test
     * failure.
     */
    private static void until(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.call());
    }
}
