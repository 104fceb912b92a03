/*
 * Declares one callback that receives a single int, passed as id.
 */
package app.listener;

public interface IntCallback {
    void onValue(int id);
}
