/*
 * Robolectric tests of `DevicesActivity` against the `Ble` singleton, which here exposes
 * `TOY_NAME`, `TOY_ADDRESS`, `pressButton` and `insertCard` to drive one toy. `setUp` grants
 * location permissions and enables the default adapter. `tearDown` stops scanning and disconnects
 * every connected device, because the singleton outlives each test. Scanning and connecting finish
 * off the main thread, so `idle` alternates main-looper time with short real sleeps, and `row`
 * forces a layout before reading the list.
 */
package com.evretec.playimageclient.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.control.ToyEventListener;
import app.media.StringUtils;
import app.play.ButtonWatchTask;

import cn.com.heaton.blelibrary.ble.Ble;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.data.ToyDevice;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 8: the devices screen finds the simulated toy, connects it, and its buttons reach the game's listener. */
@RunWith(RobolectricTestRunner.class)
public class DevicesActivityTest {
    /**
     * Kept in a field so a test can drive the screen's lifecycle after `open()`.
     */
    private ActivityController<DevicesActivity> screen;

    @Before
    public void setUp() {
        // Bluetooth LE scanning on Android needs location permission; without it no toy would be
        // listed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter.getDefaultAdapter().enable();
    }

    @After
    public void tearDown() {
        Ble.getInstance().stopScan();
        for (Object d : Ble.getInstance().getConnectedDevices()) {
            Ble.getInstance().disconnect((ToyDevice) d, null);
        }
        idle(500);
    }

    private static void idle(long ms) {
        // Each 100 ms step advances the main looper by 100 ms of virtual time, then sleeps 10 ms
        // of real time so background threads can progress. For example, `idle(1000)` is 10 steps:
        // one second of looper time and about 100 ms of real time.
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Rethrown unchecked so the helpers need not declare `InterruptedException`.
                throw new IllegalStateException(e);
            }
        }
    }

    private DevicesActivity open() {
        screen = Robolectric.buildActivity(DevicesActivity.class).setup();
        idle(1000);
        return screen.get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(DevicesActivity a) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // A `RecyclerView` creates no child views until it is measured and laid out, so this
        // forces a 1000x1000 layout before `getChildAt`. Exactly one row means exactly one toy was
        // found.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(1, list.getChildCount());
        return list.getChildAt(0);
    }

    @Test
    public void findsConnectsAndReportsButtons() throws Exception {
        DevicesActivity a = open();
        View row = row(a);
        assertEquals(Ble.TOY_NAME, text(row, R.id.tv_name));
        row.findViewById(R.id.tv_connect).performClick();
        idle(3000);
        assertEquals(a.getString(R.string.device_is_connected), text(a.getWindow().getDecorView(), R.id.status_title));
        assertEquals(a.getString(R.string.disconnect), text(row(a), R.id.tv_connect));

        // A thread-safe list, because the listener is called on the task's pool thread while the
        // test thread reads the list.
        List<String> events = new CopyOnWriteArrayList<>();
        ToyDevice toy = (ToyDevice) Ble.getInstance().getConnectedDevices().get(0);
        // Run on the thread-pool executor so the watch task does not wait behind other
        // `AsyncTask`s on the default serial executor.
        new ButtonWatchTask(toy, new ToyEventListener() {
            @Override
            public void onLeft() {
                events.add("left");
            }

            @Override
            public void onReadNewCard(int id) {
                events.add("card " + id);
            }

            @Override
            public void onChangeToAppPlay() {
                events.add("app");
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // Per the asserted list, button 6 is reported as `onLeft` and card 300 as
        // `onReadNewCard(300)`; the "app" event must come after both.
        Ble.getInstance().pressButton(6);
        idle(500);
        Ble.getInstance().insertCard(300);
        idle(500);

        row(a).findViewById(R.id.tv_connect).performClick();
        idle(1000);
        assertEquals(a.getString(R.string.connect), text(row(a), R.id.tv_connect));
        assertEquals("[left, card 300, app]", events.toString());
    }

    @Test
    public void reconnectsToRememberedToy() {
        // A remembered address makes the screen connect on its own, without a tap on the row.
        StringUtils.putString(RuntimeEnvironment.getApplication(), "CONNECTED_DEVICE_ADDRESS", Ble.TOY_ADDRESS);
        DevicesActivity a = open();
        idle(2000);
        assertEquals(a.getString(R.string.device_is_connected), text(a.getWindow().getDecorView(), R.id.status_title));
        assertEquals(a.getString(R.string.disconnect), text(row(a), R.id.tv_connect));
    }

    @Test
    public void failedConnectCanBeRetried() {
        DevicesActivity a = open();
        // With the adapter off the first connect fails; after enabling it and waiting, the same
        // row must accept a second tap and connect.
        BluetoothAdapter.getDefaultAdapter().disable();
        row(a).findViewById(R.id.tv_connect).performClick();
        idle(1000);
        BluetoothAdapter.getDefaultAdapter().enable();
        idle(4000);
        row(a).findViewById(R.id.tv_connect).performClick();
        idle(2000);
        assertEquals(a.getString(R.string.disconnect), text(row(a), R.id.tv_connect));
    }

    @Test
    public void scansOnceLocationIsTurnedOn() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With location off, the screen sends the user to the GPS screen and lists nothing.
        shadowOf(lm).setLocationEnabled(false);
        DevicesActivity a = open();
        assertEquals(OpenGPSActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        shadowOf(lm).setLocationEnabled(true);
        // Includes `restart()` as when returning from another activity; with location back on,
        // that path must start the scan.
        screen.pause().stop().restart().start().resume();
        idle(1000);
        assertEquals(Ble.TOY_NAME, text(row(a), R.id.tv_name));
    }
}
