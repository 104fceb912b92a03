package app.sync.callback;

/**
 * Result callback of a background job: onNext for each result, then onComplete, or onError.
 */
public interface Callback2<T> {
    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
