// Stand-in for AndroidPicker (kept under the names the app uses): holds only the members this app calls.
package c.c.a.c.q;

/**
 * A county (district) of a city.
 */
public class c_2 {

    private final String name;

    public c_2(String name) {
        this.name = name;
    }

    /** The county's name. */
    public String c() {
        return name;
    }
}
