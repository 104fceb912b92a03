/*
 * Checks one pass over the network layer against the AppServer running in the test process.
 * ApiClient builds a UnitApi whose results pass through ResultUnwrapper, and SmsRepository's send
 * reports back through a Callback that forwards to a Callback2. Each call goes through await,
 * which subscribes on the io scheduler, observes on the main looper, and idles that looper until a
 * value or an error lands in an AtomicReference. The server is stopped only after the successful
 * send, so that the last send has to fail.
 */
package app.network.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.api.UnitApi;
import app.db.entity.Category;
import app.sync.callback.Callback2;

import com.evretec.playimageclient.network.entity.ApiException;

import core.client.app.sync.callback.Callback;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import stubs.server.AppServer;

/**
 * The server stand-in answers ApiClient through the real Retrofit interface, unwrapped by ResultUnwrapper, and
 * records what SmsRepository sends; a failed send reaches SmsRepository's caller.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest {
    @Test
    public void reachesServer() throws Exception {
        AppServer.shared();
        UnitApi api = ApiClient.getInstance().createService(UnitApi.class);

        // The unwrapper turns the server's result into the category list, and the assertions read
        // its size and first code.
        List<Category> categories = await(api.getNewerCategories("").map(new ApiClient.ResultUnwrapper<>()));
        assertEquals(2, categories.size());
        assertEquals("animal", categories.get(0).getCode());

        // A refused result reaches await as an error rather than a value, and await stores that
        // Throwable in the same reference, so the ApiException comes back as the returned object.
        Object refused = await(api.activateCode(1, "code", "bearer none").map(new ApiClient.ResultUnwrapper<>()));
        assertTrue(refused instanceof ApiException);

        // This call has no unwrapper, so await returns the whole response and its headers can be
        // read.
        String header = await(api.getUnitFile("C:\\tempFiles\\word_cat.wav")).headers().get("Content-Disposition");
        assertEquals("attachment; filename*=UTF-8''word_cat.wav", header);

        // Both outcomes land in sent: completion stores true and a failure stores the Throwable,
        // while onNext stores nothing.
        AtomicReference<Object> sent = new AtomicReference<>();
        Callback<Boolean> caller = new Callback<>(new Callback2<Boolean>() {
            public void onNext(Boolean result) {}
            public void onError(Throwable e) { sent.set(e); }
            public void onComplete() { sent.set(true); }
        }, null);
        SmsRepository.getInstance().sendSms("13800000000", "code 123456", caller);
        assertEquals(true, await(sent));
        assertEquals("code 123456", AppServer.lastSms("13800000000"));

        AppServer.shared().stop(); // the gateway can't be reached: the caller hears of it
        // Cleared so that await waits for this send's own outcome instead of returning the earlier
        // true at once.
        sent.set(null);
        SmsRepository.getInstance().sendSms("13800000000", "code 654321", caller);
        assertTrue(await(sent) instanceof java.io.IOException);
    }

    /** Runs the call as the app does (io thread, result on the main looper) and returns its value or error. */
    private static <T> T await(Observable<T> call) throws InterruptedException {
        // Holds either the value or the Throwable, and null means nothing has arrived yet.
        AtomicReference<Object> result = new AtomicReference<>();
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result::set, result::set);
        return await(result);
    }

    @SuppressWarnings("unchecked")
    private static <T> T await(AtomicReference<Object> result) throws InterruptedException {
        // Stops after at most 500 rounds of idling the looper and sleeping 10 ms, which is about
        // five seconds of real time; on a timeout it returns null and the caller's assertion
        // fails.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return (T) result.get();
    }
}
