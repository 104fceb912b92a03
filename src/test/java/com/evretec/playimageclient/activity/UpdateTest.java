/*
 * Tests of the software update check and download against the shared AppServer, plus the customer
 * service and about screens. The server's app record is a JsonObject that tests change in place,
 * and @After resets it to version 1, "1.0", not forced, so later tests see no update. A newer
 * server version starts DownloadSoftwareActivity; the test downloads the APK and then checks the
 * install intent.
 */
package com.evretec.playimageclient.activity;

import static com.evretec.playimageclient.activity.ProfileTest.batteryState;
import static com.evretec.playimageclient.activity.ProfileTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.MyApplication;
import com.google.gson.JsonObject;

import java.io.File;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.AppServer;

/** Jobs 14 and 15: the software update from the server stand-in; customer service and about. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppServer.shared();
    }

    @After
    public void sameVersionAgain() {
        // addProperty replaces any existing key, so these three calls undo whatever a test set.
        server.app().addProperty("version_code", 1);
        server.app().addProperty("version_name", "1.0");
        server.app().addProperty("is_forced", false);
    }

    private static Intent nextStarted() {
        // Reads started intents at application level, because the update check may not start its
        // screen from an activity.
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void onlyNewerVersionOffersTheForcedDownloadAndInstall() {
        // Clearing the tables removes any stored app record; until then waits for the main
        // screen's check to store a new one.
        MyApplication.getInstance().getDatabase().clearAllTables();
        batteryState(false);
        Robolectric.buildActivity(MainActivity.class).setup();
        until(() -> MyApplication.getInstance().getDatabase().getUnitAppDao().findFirst() != null);
        shadowOf(Looper.getMainLooper()).idle();
        // The server's version 1 matches the installed version, so there is no toast and no
        // download screen.
        assertNull(ShadowToast.getTextOfLatestToast()); // same version: the main screen says nothing
        assertNull(nextStarted());

        SoftwareUpdateActivity a = Robolectric.buildActivity(SoftwareUpdateActivity.class).setup().get();
        assertEquals(a.getString(R.string.now_version, "1.0"), text(a.getWindow().getDecorView(), R.id.now_version));
        // A server version of 0 is lower than the installed version, so the check reports the app
        // is already the latest.
        server.app().addProperty("version_code", 0);
        a.findViewById(R.id.check_update).performClick();
        until(() -> a.getString(R.string.now_is_latest_app_verion).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted()); // an older server version is no update

        // Version 2 marked as forced must start the download screen without the later option.
        server.app().addProperty("version_code", 2);
        server.app().addProperty("version_name", "1.1");
        server.app().addProperty("is_forced", true);
        a.findViewById(R.id.check_update).performClick();
        // A one-slot array lets the lambda keep the intent it polled, since a lambda can only
        // capture effectively final locals.
        Intent[] started = {null};
        until(() -> (started[0] = nextStarted()) != null);
        assertEquals(DownloadSoftwareActivity.class.getName(), started[0].getComponent().getClassName());
        DownloadSoftwareActivity d = Robolectric.buildActivity(DownloadSoftwareActivity.class, started[0]).setup().get();
        until(() -> d.findViewById(R.id.update_later).getVisibility() == View.INVISIBLE); // forced: no "later"
        d.findViewById(R.id.update_now).performClick();
        until(() -> d.findViewById(R.id.install).isClickable()); // downloaded: "install" turns on
        File apk = new File(MyApplication.getInstance().getDatabase().getUnitAppDao().findFirst().getLocalFilePath());
        // The downloaded file must have the same length as the APK the server serves, found by a
        // path relative to the working directory.
        assertEquals(new File("stubs/server/files/app-release.apk").length(), apk.length());

        d.findViewById(R.id.install).performClick();
        // Install must be a VIEW intent with the APK MIME type and a content URI carrying a read
        // grant; the flag is checked by a bitwise AND with a nonzero result.
        Intent install = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertNotEquals(0, install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    @Test
    public void aboutOpensPrivacyAndServiceTexts() {
        CustomerServiceActivity service = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        assertEquals(service.getString(R.string.customer_service), text(service.getWindow().getDecorView(), R.id.title));

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        about.findViewById(R.id.privacy).performClick();
        // Each link click starts a PrivacyActivity, built here from the intent that was actually
        // started.
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();
        assertTrue(text(privacy.getWindow().getDecorView(), R.id.content).startsWith("Privacy Policy\n\nThis notice"));
        about.findViewById(R.id.service).performClick();
        PrivacyActivity terms = Robolectric.buildActivity(PrivacyActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();
        assertTrue(text(terms.getWindow().getDecorView(), R.id.content).startsWith("Terms of Service"));
    }
}
