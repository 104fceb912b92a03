// Stand-in for AndroidPicker (kept under the names the app uses): holds only the members this app calls.
package c.c.a.c.q;

import java.util.ArrayList;
import java.util.List;

/**
 * A province with its cities.
 */
public class h_2 {

    private final String name;
    private final List<b_2> cities = new ArrayList<>();

    public h_2(String name) {
        this.name = name;
    }

    /** The province's name. */
    public String c() {
        return name;
    }

    /** The city named {@code name}, added if missing. */
    public b_2 city(String name) {
        for (b_2 c : cities) {
            if (c.c().equals(name)) {
                return c;
            }
        }
        b_2 c = new b_2(name);
        cities.add(c);
        return c;
    }

    public List<b_2> cities() {
        return cities;
    }
}
