package com.cydavik.view;

/**
 * Resource ids of the progress views, taken from the app's resources (attrs_views.xml).
 */
public final class R {
    public static final class styleable {
        public static final int[] ArcProView = com.evretec.playimageclient.R.styleable.ArcProView;
        public static final int ArcProView_arc_start_angle = com.evretec.playimageclient.R.styleable.ArcProView_arc_start_angle;
        public static final int ArcProView_arc_draw_angle = com.evretec.playimageclient.R.styleable.ArcProView_arc_draw_angle;
    }
}
