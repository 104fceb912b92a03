/*
 * Declares three callbacks for the started, stopped and cleared states.
 */
package app.listener;

public interface StateCallback {
    void onStarted();
    void onStopped();
    void onCleared();
}
