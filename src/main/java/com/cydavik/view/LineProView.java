/*
 * Reshapes SquareProView's flat bar into a thin bar with rounded ends by changing the stroke setup
 * and the measuring.
 */
package com.cydavik.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * Line progress bar with round ends, as high as the view (8dp when wrapped), filled by
 * setProgress(0..100).
 */
public class LineProView extends SquareProView {

    public LineProView(Context context) {
        this(context, null);
    }

    public LineProView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineProView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void f() {
        super.f();
        // Round caps make SquareProView.onDraw inset both ends by half the stroke, so the caps
        // stay inside the view.
        H.setStrokeCap(Paint.Cap.ROUND);
        G.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width takes the whole spec size, or 100dp when unspecified; height wraps to 8dp, and the
        // stroke is as thick as that height.
        setMeasuredDimension(getDefaultSize(O, widthMeasureSpec), resolveSize(b(8f), heightMeasureSpec));
    }
}
