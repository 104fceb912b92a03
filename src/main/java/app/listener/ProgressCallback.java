/*
 * Declares one callback that reports progress as a float.
 */
package app.listener;

public interface ProgressCallback {
    void onProgress(float progress);
}
