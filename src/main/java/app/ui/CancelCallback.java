/*
 * Notified by LoadingHandler when the user cancels its progress dialog.
 */
package app.ui;

public interface CancelCallback {
    void onCancelled();
}
