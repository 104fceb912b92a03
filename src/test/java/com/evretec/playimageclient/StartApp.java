/*
 * Keeps its own back stack of ActivityControllers, bottom first, in place of the system's. launch
 * builds and sets up an activity and pushes it; run advances the main looper in 100 ms slices and
 * calls follow after each one. follow turns every recorded start into a new or reused stack entry,
 * stops opaque screens below it, pops finished screens and hands their results to the caller. step
 * turns each entry of the steps property into one action on the top activity or on the showing
 * dialog, after which start gives the app 3 s. report prints the texts of shown views and draws
 * the window into a PNG numbered by shot, so the files sort in the order they were reached.
 */
package com.evretec.playimageclient;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.zxing.client.android.Intents;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.com.heaton.blelibrary.ble.Ble;

import stubs.server.AppServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The start command (README): Robolectric, the app's host here, creates the application from the manifest and
 * this launches the manifest's launcher activity, lets it run against the server stand-in, follows every
 * activity it starts, and reports each screen and dialog it reaches (name and visible texts), saving a PNG of each
 * in target/screens, and each toast. `-Dsteps=` names what a person does next, comma separated (README lists them).
 * `-Dnetwork=off` starts it without network.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = StartApp.MediaDecoder.class)
public class StartApp {
    /** Decodes the picture as Android does, where Robolectric's own MediaStore shadow answers a blank one. */
    @Implements(MediaStore.Images.Media.class)
    public static class MediaDecoder {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // The bytes are read through the ContentResolver, so any uri it can open works, and
            // the stream is closed by try-with-resources; decodeStream gives null when the bytes
            // are not an image.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /**
     * The top screen is the last element, which is what top() returns.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Screens stopped because an opaque screen started above them; only these get restart() when
     * they are on top again.
     */
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();
    private final File screens = new File("target/screens");
    /**
     * shot numbers the PNG files, and toasts counts how many toasts have already been printed.
     */
    private int shot, toasts;
    /**
     * The last dialog reported, so that each dialog is reported once and steps act on it while it
     * shows.
     */
    private Dialog dialog;
    /**
     * The last intent sent to a system screen; the pick and photo steps answer it.
     */
    private ShadowActivity.IntentForResult outside;

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.shared();
    }

    /**
     * The device's sounds: each lasts 500 ms, the background music (bgm…, which the app loops) an hour, as
     * Robolectric's media player doubles its pending events at each loop.
     */
    public static void sounds() {
        // The length is read from the player's dataSource field by reflection: a source whose text
        // contains bgm gets 3,600,000 ms, and every other sound gets 500 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(
                ReflectionHelpers.getField(source, "dataSource").toString().contains("bgm") ? 3600000 : 500, 0));
    }

    @Test
    public void start() throws Exception {
        // mkdirs comes first so that listFiles returns the directory's entries rather than null on
        // the first run.
        screens.mkdirs();
        for (File old : screens.listFiles()) { // this run's screens only
            old.delete();
        }
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("plugged", 0)); // Android always holds one
        sounds();
        // With network off, the connectivity manager reports no active network before the first
        // screen starts.
        if ("off".equals(System.getProperty("network"))) {
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        }
        launch(launcherIntent());
        // The launcher screen gets 8 s of app time before the first step, and each step gets 3 s
        // after it.
        run(8000);
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(",")) {
            // Empty entries, such as an empty property or a trailing comma, are skipped.
            if (!step.trim().isEmpty()) {
                step(step.trim());
                run(3000);
            }
        }
        System.out.println("[start] done on " + (stack.isEmpty() ? "no screen" : top().getClass().getSimpleName()));
    }

    private Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The package manager's launch intent is preferred; the bare MAIN and LAUNCHER intent is
        // only a fallback.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return intent != null ? intent : main;
    }

    private void step(String step) throws Exception {
        System.out.println("[start] step " + step);
        if (step.equals("restart")) {
            // Every screen is torn down, top first, before the launcher starts again, so no old
            // controller stays on the stack.
            while (!stack.isEmpty()) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
            }
            launch(launcherIntent());
            return;
        }
        Activity a = top();
        // Everything after the first colon is the argument, so wait:500 gives 500 and click:x#2
        // gives x#2.
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        // A showing dialog's window is searched instead of the activity's, because it lies over
        // the activity.
        View shown = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : a.getWindow().getDecorView();
        if (step.startsWith("click:")) {
            String[] at = arg.split("#"); // click:<id>#<n>: the n-th view with that id
            int id = a.getResources().getIdentifier(at[0], "id", a.getPackageName());
            // With #n, views with that id are counted in tree order and the n-th is clicked;
            // without it, the first match is used, and when the shown window has none, the
            // activity's views are searched.
            View v = at.length > 1 ? nth(shown, id, new int[]{Integer.parseInt(at[1])}) : shown.findViewById(id);
            v = v != null ? v : a.findViewById(id);
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true); // scrolled into sight
            v.performClick();
        } else if (step.startsWith("text:")) {
            View v = findText(shown, arg, false);
            if (v == null) {
                throw new IllegalStateException("no view shows " + arg);
            }
            // The matched text may sit inside a clickable row, so the click goes to the nearest
            // clickable ancestor, or to the topmost view reached when there is none.
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            v.performClick();
        } else if (step.startsWith("link:")) {
            // link steps always search the activity window, not a dialog, and call the span's
            // onClick directly.
            View v = findText(a.getWindow().getDecorView(), arg, true);
            link(((TextView) v).getText(), arg).onClick(v);
        } else if (step.startsWith("type:")) {
            // Only the first = splits the argument, so the typed text may itself contain =.
            String[] kv = arg.split("=", 2);
            EditText e = a.findViewById(a.getResources().getIdentifier(kv[0], "id", a.getPackageName()));
            e.setText(kv[1]);
        } else if (step.startsWith("sms:")) { // types the code of the last SMS the gateway stand-in got for the number
            // Only the digits of the last SMS are typed: code 123456 becomes 123456.
            String[] kv = arg.split("=", 2);
            ((EditText) a.findViewById(a.getResources().getIdentifier(kv[0], "id", a.getPackageName()))).setText(AppServer.lastSms(kv[1]).replaceAll("\\D", ""));
        } else if (step.startsWith("scan:")) { // the scanner screen returns the code as zxing does (no camera here)
            a.setResult(Activity.RESULT_OK, new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, arg));
            a.finish();
        } else if (step.equals("allow")) { // the person allows what the permission screen asks
            ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
            // Every requested permission is granted and the activity is told so; a new int array
            // holds zeros, which equals PackageManager.PERMISSION_GRANTED.
            shadowOf(a.getApplication()).grantPermissions(r.requestedPermissions);
            a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[r.requestedPermissions.length]);
        } else if (step.equals("back")) {
            a.onBackPressed();
        } else if (step.startsWith("wait:")) {
            // Runs the app for the given number of milliseconds of its clock, following screens as
            // usual.
            run(Long.parseLong(arg));
        } else if (step.equals("show")) {
            report(a);
        } else if (step.equals("bluetooth")) { // the person allows location and turns Bluetooth on
            shadowOf(a.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION);
            BluetoothAdapter.getDefaultAdapter().enable();
        } else if (step.startsWith("toy:")) { // a button of the connected toy (Ble.pressButton codes)
            Ble.getInstance().pressButton(Integer.parseInt(arg));
        } else if (step.startsWith("card:")) { // a word card put on the toy's reader
            Ble.getInstance().insertCard(Integer.parseInt(arg));
        } else if (step.startsWith("power:")) {
            power(arg.equals("on"));
        } else if (step.startsWith("wheel:")) { // turns the n-th wheel (from 0) of the dialog or screen to a value
            String[] kv = arg.split("=", 2);
            List<NumberPicker> wheels = new ArrayList<>();
            wheels(shown, wheels);
            // Wheels are counted from 0 in tree order within the shown window.
            wheels.get(Integer.parseInt(kv[0])).setValue(Integer.parseInt(kv[1]));
        } else if (step.startsWith("allow:")) { // the person allows the permission when Android asks
            // allow:NAME grants android.permission.NAME without sending any permission result to
            // the activity.
            shadowOf(a.getApplication()).grantPermissions("android.permission." + arg);
        } else if (step.equals("parent")) { // the parent taps the letter missing from the row (A B _ D: C)
            // The row is built from four text views, and an empty one becomes _.
            StringBuilder row = new StringBuilder();
            for (int i = 1; i <= 4; i++) {
                CharSequence t = ((TextView) a.findViewById(a.getResources().getIdentifier("upper" + i, "id", a.getPackageName()))).getText();
                row.append(t.length() > 0 ? t : "_");
            }
            // known is a filled position (0, or 1 when the blank comes first), and the answer is
            // that letter moved by blank minus known: for A B _ D, blank is 2 and known is 0, so A
            // plus 2 gives C; for _ B C D, B minus 1 gives A.
            int blank = row.indexOf("_"), known = blank == 0 ? 1 : 0;
            findText(shown, String.valueOf((char) (row.charAt(known) - known + blank)), false).performClick();
        } else if (step.startsWith("pick:")) { // the gallery (a system screen) returns the picture file
            // The file's uri is delivered as the answer to the last intent sent to a system
            // screen.
            shadowOf(a).receiveResult(outside.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(arg))));
        } else if (step.startsWith("photo:")) { // the camera (a system screen) writes the photo where asked, with no data back
            // The file is written to the uri the app put in EXTRA_OUTPUT, then RESULT_OK is
            // answered with no data intent.
            try (OutputStream out = a.getContentResolver().openOutputStream(outside.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                out.write(java.nio.file.Files.readAllBytes(new File(arg).toPath()));
            }
            shadowOf(a).receiveResult(outside.intent, Activity.RESULT_OK, null);
        }
    }

    /**
     * Collects NumberPickers depth first, and a picker's own children are not searched.
     */
    private static void wheels(View v, List<NumberPicker> found) {
        if (v instanceof NumberPicker) {
            found.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), found);
            }
        }
    }

    /** `power:on|off`: the charger plugged in or out (the sticky battery state and the power broadcast). */
    private static void power(boolean on) {
        Application app = RuntimeEnvironment.getApplication();
        // plugged is 1 for on and 0 for off; the sticky intent holds the state for receivers
        // registered later, and the second broadcast tells the current ones.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("plugged", on ? 1 : 0));
        app.sendBroadcast(new Intent(on ? Intent.ACTION_POWER_CONNECTED : Intent.ACTION_POWER_DISCONNECTED));
    }

    /** Lets the app run for the given time of its clock, following the activities it starts and finishes. */
    private void run(long millis) throws Exception {
        // Runs in 100 ms slices, so 3000 ms gives 30 rounds.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20); // background threads (network, database) get real time to answer
            follow();
            // Only a dialog that is newly showing is reported, and only while a screen is on the
            // stack, since top() needs one.
            if (!stack.isEmpty() && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing()) {
                dialog = ShadowDialog.getLatestDialog();
                report("dialog on " + top().getClass().getSimpleName(), dialog.getWindow().getDecorView());
            }
            // Only the latest toast's text is printed, so several toasts within one slice show as
            // a single line.
            if (toasts < ShadowToast.shownToastCount()) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("[start] toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
    }

    private void follow() {
        ShadowActivity.IntentForResult next;
        // Drains every start recorded on the current top; a launched or reused screen becomes the
        // new top, and its own starts are drained in the same loop.
        while (!stack.isEmpty() && (next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
            if (next.intent.getComponent() == null) { // a system screen (permission, settings): not hosted here
                System.out.println("[start] system screen " + next.intent.getAction());
                outside = next;
                // The stack is unchanged, so the next start is read from the same top.
                continue;
            }
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            // The screen on top is paused before the next one takes over.
            below.pause();
            int at = reusedAt(next.intent);
            if (at >= 0) { // a singleTask screen or CLEAR_TOP: the screens above it close and it gets the intent
                while (stack.size() - 1 > at) {
                    stack.remove(stack.size() - 1).stop().destroy();
                }
                // Screens above the reused one are destroyed top first, then it receives the
                // intent, is resumed and is reported.
                stack.get(at).newIntent(next.intent).resume();
                report(top());
                continue;
            }
            launch(next.intent);
            Activity started = top();
            // The request code is kept on the new screen's intent so that its result can be routed
            // back when it finishes; -1, the default read back then, means no result is sent.
            started.getIntent().putExtra("start.requestCode", next.requestCode);
            TypedValue translucent = new TypedValue();
            started.getTheme().resolveAttribute(android.R.attr.windowIsTranslucent, translucent, true);
            // A translucent theme or a floating window keeps the screen below started.
            if (translucent.data == 0 && !started.getWindow().isFloating()) {
                below.stop(); // an opaque screen hides the one below, as on a device
                stopped.add(below);
            }
        }
        // Screens below the top that called finish are destroyed without a result; going downwards
        // keeps the indexes still to be checked from shifting.
        for (int i = stack.size() - 2; i >= 0; i--) { // a screen below the top that finished itself
            if (stack.get(i).get().isFinishing()) {
                stack.remove(i).stop().destroy();
            }
        }
        // Pops finished screens from the top one at a time; a screen uncovered this way may itself
        // be finishing and is handled in the next round.
        while (!stack.isEmpty() && top().isFinishing()) {
            ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
            Activity finished = done.get();
            int requestCode = finished.getIntent().getIntExtra("start.requestCode", -1);
            done.pause().stop().destroy();
            if (stack.isEmpty()) {
                System.out.println("[start] the app closed");
                return;
            }
            ActivityController<? extends Activity> back = stack.get(stack.size() - 1);
            // Only a screen that an opaque screen had stopped is restarted.
            if (stopped.remove(back)) {
                back.restart();
            }
            if (requestCode >= 0) { // to the caller, not to a screen that is closing above it
                // The result goes to the nearest screen below that is not finishing, and index 0
                // is used as a last resort.
                int caller = stack.size() - 1;
                while (caller > 0 && stack.get(caller).get().isFinishing()) {
                    caller--;
                }
                shadowOf(stack.get(caller).get()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                        shadowOf(finished).getResultIntent());
            }
            back.resume();
            report(back.get());
        }
    }

    /**
     * Returns the index of the first stack entry of the intent's class when that screen is
     * singleTask or the intent carries CLEAR_TOP, and -1 otherwise, so a new instance is launched;
     * only that first entry is examined.
     */
    private int reusedAt(Intent intent) {
        for (int i = 0; i < stack.size(); i++) {
            Activity a = stack.get(i).get();
            if (a.getComponentName().equals(intent.getComponent())) {
                try {
                    boolean singleTask = a.getPackageManager().getActivityInfo(a.getComponentName(), 0).launchMode
                            == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK;
                    return singleTask || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 ? i : -1;
                } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                    return -1;
                }
            }
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) {
        try {
            // The intent must name a component; the class is loaded by name, and setup() brings
            // the activity through creation to resumed and visible before it is pushed and
            // reported.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            stack.add(c);
            report(c.get());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Activity top() {
        // Only valid while the stack is non-empty, so callers check that first.
        return stack.get(stack.size() - 1).get();
    }

    private static View nth(View v, int id, int[] n) {
        // n is a one-element array so that one count is shared across the recursion: each match
        // lowers it, and the match that brings it to 0 is returned, so n=2 skips the first match.
        if (v.getId() == id && --n[0] == 0) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = nth(((ViewGroup) v).getChildAt(i), id, n);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void report(Activity a) {
        report("screen " + a.getClass().getSimpleName(), a.getWindow().getDecorView());
    }

    private void report(String name, View root) {
        // Texts are kept once each in first-seen order and joined with a bar.
        Set<String> texts = new LinkedHashSet<>();
        collect(root, texts);
        System.out.println("[start] " + name + ": " + String.join(" | ", texts));
        try {
            // A view that has not been laid out yet has zero size and gets no picture.
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                // The name joins the two-digit counter with the report name, without its screen
                // prefix and with spaces as dashes, so a third shot of a dialog on A becomes
                // 03-dialog-on-A.png.
                File file = new File(screens, String.format("%02d-%s.png", ++shot, name.replaceFirst("^screen ", "").replace(' ', '-')));
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
        } catch (Exception | LinkageError e) {
            // A drawing failure, linkage errors included, only skips the picture, since the texts
            // have already been printed.
            System.out.println("[start] no picture of this screen: " + e);
        }
    }

    private static void collect(View v, Set<String> texts) {
        // A hidden view is skipped together with its whole subtree.
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }

    /** The link (clickable span) over the given part of a shown text, or null. */
    private static ClickableSpan link(CharSequence text, String part) {
        int at = text.toString().indexOf(part);
        // Text without the given part, or text with no spans, gives no spans; otherwise the first
        // span overlapping the matched range is returned.
        ClickableSpan[] spans = at < 0 || !(text instanceof Spanned) ? new ClickableSpan[0]
                : ((Spanned) text).getSpans(at, at + part.length(), ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }

    private static View findText(View v, String text, boolean part) {
        // Searches depth first and returns the first match: exact mode compares the whole text,
        // and part mode needs a link over the given words.
        if (v.isShown() && v instanceof TextView && (part ? link(((TextView) v).getText(), text) != null
                : text.contentEquals(((TextView) v).getText()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text, part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
