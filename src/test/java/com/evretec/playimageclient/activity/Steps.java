package com.evretec.playimageclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.network.service.AccountService;
import app.repository.ProductRepository;
import app.repository.Session;
import app.sync.SyncManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import rx.Subscriber;

/** What the shop, order and address tests do as a user and as the app's host: log in, wait, open, read. */
final class Steps {
    private Steps() {
    }

    /** Signs the phone in at the server stand-in as LoginActivity does. */
    static void login(String phone) throws InterruptedException {
        AccountService.getInstance().login(phone, new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Boolean ok) {
            }
        });
        await(Session::isLoggedIn);
    }

    /** Fetches the shop's products as the first start does. */
    static void syncProducts() throws InterruptedException {
        SyncManager.downloadProduct();
        await(() -> ProductRepository.getInstance().findProduct("pkg_fruit") != null);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        assertTrue(waitFor(done));
    }

    /** Runs the main looper and gives io threads real time until the condition holds (at most 20 s). */
    static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    /** Lets the app run for this much real time. */
    static void pass(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    static void expectToast(int text) throws InterruptedException {
        String expected = RuntimeEnvironment.getApplication().getString(text);
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    /** The activity that {@code from} started last, created and resumed. */
    static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks the visible view showing the text (or its clickable parent). */
    static void clickText(View root, String text) {
        View v = find(root, text);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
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
}
