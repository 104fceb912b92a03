/*
 * Edits the profile on SettingActivity, including a picture picked and cropped, and checks the
 * main screen's title, the stored profile and the upload at AppServer. The static helpers log in
 * with a cleared database, wait on the main looper, set the battery state and write a small JPEG
 * file. The picture flow is driven by hand: the gallery and crop activities are never built, their
 * intents are captured and their results delivered straight back to SettingActivity. The crop
 * output file is written by the test before that result is delivered, because no crop actually
 * runs.
 */
package com.evretec.playimageclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.db.entity.UserProfile;
import app.network.service.AccountService;
import app.repository.Session;
import app.repository.UserProfileRepository;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.dialog.PictureSelectorDialog;
import com.evretec.playimageclient.MyApplication;
import com.google.gson.JsonObject;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import rx.Subscriber;
import stubs.server.AppServer;

/** Job 12: the profile edited on SettingActivity, shown on the main screen and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Cached by startServer so the test can read this user's profile uploads.
     */
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppServer.shared();
    }

    /** Signs the phone in through the server stand-in, as LoginActivity does after the SMS code. */
    static void login(String phone) {
        // All tables are emptied before the login, so the session and profile start fresh each
        // time.
        MyApplication.getInstance().getDatabase().clearAllTables();
        boolean[] done = {false};
        AccountService.getInstance().login(phone, new Subscriber<Boolean>() {
            public void onCompleted() { done[0] = true; }
            // The error is thrown inside the subscriber's callback, on the thread that reports it.
            public void onError(Throwable e) { throw new AssertionError(e); }
            public void onNext(Boolean ok) { }
        });
        // Waits for onCompleted rather than onNext, so the whole login call has ended.
        until(() -> done[0]);
    }

    /** Runs the main looper (and gives io threads real time) until the condition holds. */
    static void until(BooleanSupplier condition) {
        boolean met = false;
        // Up to 300 rounds of 50 ms virtual looper time plus 10 ms real sleep, so about 15 s of
        // looper time and 3 s of real waiting; met holds the last result checked.
        for (int i = 0; i < 300 && !(met = condition.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(met);
    }

    static void batteryState(boolean plugged) {
        // Sticky, so receivers registered afterwards still get the state: 1 means plugged, 0
        // unplugged.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("plugged", plugged ? 1 : 0));
    }

    static File jpeg(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 2x2 all-red bitmap compressed as JPEG at quality 90 is enough for any reader to
            // decode a valid image.
            Bitmap.createBitmap(new int[]{Color.RED, Color.RED, Color.RED, Color.RED}, 2, 2, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void profileSavedShownAndUploaded() throws IOException {
        login("13813813813");
        int user = Session.getUserId();
        batteryState(false);
        TextView title = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.tv_login);
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The profile loads asynchronously; the masked phone in the username field shows that it
        // is loaded.
        until(() -> "138****3813".contentEquals(a.binding.username.getText()));

        // A nickname of spaces only is refused, so blank input counts as empty.
        a.binding.etNickname.setText("  ");
        a.binding.save.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.getString(R.string.nickname_can_not_be_null), ShadowToast.getTextOfLatestToast());

        a.binding.etNickname.setText("Tom");
        a.binding.etBirthday.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's first child group holds number pickers at indexes 0, 2 and 4 for year,
        // month and day; the button at index 1 of its second group applies them.
        ViewGroup picker = (ViewGroup) ((ViewGroup) a.datePickerDialogFragment.getView()).getChildAt(0);
        ((NumberPicker) picker.getChildAt(0)).setValue(2018);
        ((NumberPicker) picker.getChildAt(2)).setValue(5);
        ((NumberPicker) picker.getChildAt(4)).setValue(6);
        ((ViewGroup) ((ViewGroup) a.datePickerDialogFragment.getView()).getChildAt(1)).getChildAt(1).performClick();
        // The chosen values are joined with hyphens and no zero padding, so month 5 stays "5".
        assertEquals("2018-5-6", a.binding.etBirthday.getText().toString());
        a.binding.genderGirl.performClick();

        // The picture: the gallery's answer goes to the crop, whose output is what gets saved.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Storage permission is granted first, so the picker goes straight to the gallery instead
        // of asking for it.
        a.binding.cvProfile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((PictureSelectorDialog) a.getSupportFragmentManager().findFragmentByTag("PictureSelectorDialog"))
                .getView().findViewById(R.id.picture_selector_pick_picture_btn).performClick();
        Intent gallery = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        Uri picked = Uri.fromFile(jpeg(new File(a.getCacheDir(), "picked.jpg")));
        // Answering the gallery makes the activity start the crop with the picked file as input.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(a).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(picked, crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The crop never runs, so the test writes a valid JPEG at its output path before reporting
        // success.
        jpeg(new File(cropped.getPath()));
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        // The crop's output path is what the activity keeps until save.
        assertEquals(cropped.getPath(), a.tmpFilePath);
        a.binding.save.performClick();

        // Waits for the main screen's title to show the new nickname, since the save finishes
        // asynchronously.
        until(() -> "Tom".contentEquals(title.getText()));
        assertEquals(a.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        UserProfile saved = UserProfileRepository.getInstance().getUserProfile(user);
        assertEquals("2018-5-6", saved.getBirthdayStr());
        // The girl option is stored as gender 1.
        assertEquals(1, saved.getGender());
        // The saved picture must be a separate, existing file, not the crop's temporary output.
        assertNotEquals(cropped.getPath(), saved.getProfileImagePath());
        assertTrue(new File(saved.getProfileImagePath()).isFile());
        until(() -> server.uploaded(user, "profile").size() == 1);
        JsonObject sent = server.uploaded(user, "profile").get(0).getAsJsonObject();
        assertEquals("Tom", sent.get("nickname").getAsString());
        assertEquals("2018-5-6", sent.get("birthday_str").getAsString());
        // The uploaded image path ends with the user's id, for user 5 "avatar_5.png".
        assertTrue(sent.get("profile_image_path").getAsString().endsWith("avatar_" + user + ".png"));
    }
}
