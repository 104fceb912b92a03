// Stand-in for AndroidPicker (kept under the names the app uses): holds only the members this app calls.
package c.c.a.c.q;

import java.util.ArrayList;
import java.util.List;

/**
 * A city with its counties.
 */
public class b_2 {

    private final String name;
    private final List<c_2> counties = new ArrayList<>();

    public b_2(String name) {
        this.name = name;
    }

    /** The city's name. */
    public String c() {
        return name;
    }

    /** The county named {@code name}, added if missing. */
    public c_2 county(String name) {
        for (c_2 c : counties) {
            if (c.c().equals(name)) {
                return c;
            }
        }
        c_2 c = new c_2(name);
        counties.add(c);
        return c;
    }

    public List<c_2> counties() {
        return counties;
    }
}
