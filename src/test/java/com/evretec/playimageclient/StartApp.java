package com.evretec.playimageclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.AppServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The start command (README): Robolectric, the app's host here, creates the application from the manifest and
 * this launches the manifest's launcher activity, lets it run against the server stand-in, follows every
 * activity it starts, and reports each screen it reaches (activity name and visible texts), saving a PNG of each
 * in target/screens. `-Dsteps=` names what a person does next, comma separated: `click:<view id>`,
 * `text:<shown text>` (click the view showing it), `type:<view id>=<text>`, `back`, `wait:<ms>`, `show`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final File screens = new File("target/screens");
    private int shot;

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.shared();
    }

    /**
     * The device's sounds: each lasts 300 ms, the background music (bgm…, which the app loops) an hour, as
     * Robolectric's media player doubles its pending events at each loop.
     */
    public static void sounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(
                ReflectionHelpers.getField(source, "dataSource").toString().contains("bgm") ? 3600000 : 300, 0));
    }

    @Test
    public void start() throws Exception {
        screens.mkdirs();
        sounds();
        launch(launcherIntent());
        run(8000);
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(",")) {
            if (!step.trim().isEmpty()) {
                step(step.trim());
                run(3000);
            }
        }
        System.out.println("[start] done on " + top().getClass().getSimpleName());
    }

    private Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return intent != null ? intent : main;
    }

    private void step(String step) throws Exception {
        Activity a = top();
        System.out.println("[start] step " + step);
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        if (step.startsWith("click:")) {
            View v = a.findViewById(a.getResources().getIdentifier(arg, "id", a.getPackageName()));
            v.performClick();
        } else if (step.startsWith("text:")) {
            View v = findText(a.getWindow().getDecorView(), arg);
            if (v == null) {
                throw new IllegalStateException("no view shows " + arg);
            }
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            v.performClick();
        } else if (step.startsWith("type:")) {
            String[] kv = arg.split("=", 2);
            EditText e = a.findViewById(a.getResources().getIdentifier(kv[0], "id", a.getPackageName()));
            e.setText(kv[1]);
        } else if (step.equals("back")) {
            a.onBackPressed();
        } else if (step.startsWith("wait:")) {
            run(Long.parseLong(arg));
        } else if (step.equals("show")) {
            report(a);
        }
    }

    /** Lets the app run for the given time of its clock, following the activities it starts and finishes. */
    private void run(long millis) throws Exception {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20); // background threads (network, database) get real time to answer
            follow();
        }
    }

    private void follow() {
        ShadowActivity.IntentForResult next;
        while (!stack.isEmpty() && (next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            below.pause();
            launch(next.intent);
            stack.get(stack.size() - 1).get().getIntent().putExtra("start.requestCode", next.requestCode);
        }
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
            if (requestCode >= 0) {
                shadowOf(back.get()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                        shadowOf(finished).getResultIntent());
            }
            back.resume();
            report(back.get());
        }
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            stack.add(c);
            report(c.get());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private void report(Activity a) {
        View root = a.getWindow().getDecorView();
        Set<String> texts = new LinkedHashSet<>();
        collect(root, texts);
        System.out.println("[start] screen " + a.getClass().getSimpleName() + ": " + String.join(" | ", texts));
        try {
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                File file = new File(screens, String.format("%02d-%s.png", ++shot, a.getClass().getSimpleName()));
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
        } catch (Exception | LinkageError e) {
            System.out.println("[start] no picture of this screen: " + e);
        }
    }

    private static void collect(View v, Set<String> texts) {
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

    private static View findText(View v, String text) {
        if (v.isShown() && v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
