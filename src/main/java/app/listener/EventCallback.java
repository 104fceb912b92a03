/*
 * Declares five no-argument callbacks for open, close, read, write and error events.
 */
package app.listener;

public interface EventCallback {
    void onOpen();
    void onClose();
    void onRead();
    void onWrite();
    void onError();
}
