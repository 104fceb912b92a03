package core.client.app.sync.callback;

import android.content.Context;

import app.sync.callback.Callback2;
import rx.Subscriber;

/**
 * Subscriber of a network call that hands its events on to a Callback2.
 */
public class Callback<T> extends Subscriber<T> {
    private final Callback2<T> callback;

    public Callback(Callback2<T> callback, Context context) {
        this.callback = callback;
    }

    @Override
    public void onNext(T t) {
        callback.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        callback.onError(e);
    }

    @Override
    public void onCompleted() {
        callback.onComplete();
    }
}
