/*
 * Holds a stroke color and a fill color as ints, both 0 until assigned.
 */
package com.evretec.playimageclient.data.unit;

public class PathColor {
    public int strokeColor;
    public int fillColor;
}
