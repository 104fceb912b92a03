// Stand-in for AndroidPicker (kept under the names the app uses): holds only the members this app calls.
package c.c.a.c.p;

import c.c.a.c.q.b_2;
import c.c.a.c.q.c_2;
import c.c.a.c.q.h_2;

/**
 * Told the province, city and county picked in an address picker.
 */
public interface g_2 {
    void a(h_2 province, b_2 city, c_2 county);
}
