// Stand-in for AndroidAutoSize (me.jessyan.autosize): holds only the members this app calls.
package me.jessyan.autosize.internal;

/**
 * Implemented by an activity or fragment that gives its own design size: the screen width (or
 * height) is made to measure {@link #getSizeInDp()} dp.
 */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
