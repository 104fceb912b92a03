// Stand-in for the RichPath library's animation listener: holds only the members this app calls.
package lib.pathanim;

/**
 * Told when a {@link PathAnim} starts and when it stops (ended or cancelled).
 */
public interface AnimListener {
    void onStart();

    void onStop();
}
