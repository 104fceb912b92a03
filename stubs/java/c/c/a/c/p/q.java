// Stand-in for AndroidPicker (kept under the names the app uses): holds only the members this app calls.
package c.c.a.c.p;

/**
 * Told the position and item picked in an option picker.
 */
public interface q {
    void a(int position, Object item);
}
