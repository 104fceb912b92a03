// Stand-in for the BGABadgeView annotation (BGABadge, kept under the name the app uses): holds only the members this app calls.
package b.a.a.h;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Lists the view classes that get a badge variant; read only by an annotation processor, which
 * this build does not run (the served library already ships the badge views the app uses).
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface a {
    Class<?>[] value();
}
