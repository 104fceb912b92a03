/*
 * Draws a progress ring as an arc whose start and sweep come from the arc_start_angle and
 * arc_draw_angle attributes, defaulting to 0 and 360. On each onDraw it works out currentAngle
 * from M, L and drawAngle. It then strokes the full sweep with G, draws the partial sweep with H
 * on top, and hands the canvas to q.
 */
package com.cydavik.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;

/**
 * ArcProView 环形进度条 <br>
 * 特点：可动态设置颜色 <br>
 */

public class ArcProView extends SquareProView {
    /** 起始角度 **/
    public int startAngle = 0;
    /** 绘制角度 默认360度 **/
    public int drawAngle = 360;
    /** 当前绘制的角度 **/
    public int currentAngle = 0;

    public ArcProView(Context context) {
        this(context, null);
    }

    public ArcProView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attrs null, as from the one-argument constructor, both lookups fall back to their
        // defaults.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArcProView);
        startAngle = typedArray.getInteger(R.styleable.ArcProView_arc_start_angle, 0);
        drawAngle = typedArray.getInteger(R.styleable.ArcProView_arc_draw_angle, 360);
        typedArray.recycle();
    }

    /**
     * Both paints get width t, round caps and STROKE style after m() runs, so the two arcs drawn
     * in onDraw are outlines of equal width with rounded ends.
     */
    @Override
    public void f() {
        if (t == s) {
            t = b(10.0F);
        }
        N = b(4.0F);

        m();
        H.setStrokeWidth(t);
        H.setStrokeCap(Paint.Cap.ROUND);
        H.setStyle(Paint.Style.STROKE);
        G.setStrokeWidth(t);
        G.setStrokeCap(Paint.Cap.ROUND);
        G.setStyle(Paint.Style.STROKE);
    }

    /**
     * 获取当前进度绘制的角度
     */
    public int getCurrentAngle() {
        return currentAngle;
    }

    /**
     * 获取默认宽度
     */
    public int getDefaultWidth() {
        return O;
    }

    /**
     * 获取绘制角度
     */
    public int getDrawAngle() {
        return drawAngle;
    }

    /**
     * 获取起始角度
     */
    public int getStartAngle() {
        return startAngle;
    }

    @Override
    public void o(boolean isInnnerCircle, final @ColorInt int... colors) {
        // Deferred with post, so the gradient is built on the UI thread using r and s as they are
        // when the task runs, not at call time.
        post(new Runnable() {
            @Override
            public void run() {
                int[] colorCopy = new int[colors.length];
                for (int i = 0; i < colors.length; i++) {
                    colorCopy[i] = colors[i];
                }
                // With null positions the colours are spread evenly over a full turn starting at
                // the positive x-axis, whatever startAngle is.
                SweepGradient sweepGradient = new SweepGradient(r / 2, s / 2, colorCopy, null);
                H.setShader(sweepGradient);
            }
        });
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        // Recomputed on every draw, so a value from setCurrentAngle lasts only until the next
        // redraw. For example, M 50, L 100 and drawAngle 270 give 135, and the cast drops any
        // fraction.
        currentAngle = (int) ((M * drawAngle)/L);
        int realStrokeWidth = t / 2;
        // The stroke is centred on the path, so insetting by N plus half of t keeps it inside the
        // bounds. With r 200, N 8 and t 20, the rectangle spans 18 to 182.
        RectF arcRectF = new RectF(N + realStrokeWidth, N + realStrokeWidth, r - N - realStrokeWidth, s - N - realStrokeWidth);
        drawProgressArc(canvas, arcRectF);
        drawCurrentArc(canvas, arcRectF);
        q(canvas);
    }

    /**
     * 绘制背景圆弧
     */
    private void drawBackgroundArc(Canvas canvas, RectF rectF) {
        canvas.drawArc(rectF, startAngle, drawAngle, false, J);
    }

    /**
     * 绘制进度圆弧
     */
    public void drawProgressArc(Canvas canvas, RectF rectF) {
        canvas.drawArc(rectF, startAngle, drawAngle, false, G);
    }

    /**
     * 绘制当前进度圆弧
     */
    public void drawCurrentArc(Canvas canvas, RectF rectF) {
        // Clamped so the partial arc never sweeps past the full one, for example when M exceeds L.
        if (currentAngle > drawAngle) {
            currentAngle = drawAngle;
        }
        canvas.drawArc(rectF, startAngle, currentAngle, false, H);
    }

    /**
     * 设置当前进度绘制的角度
     */
    public void setCurrentAngle(int currentAngle) {
        this.currentAngle = currentAngle;
    }

    /**
     * 设置默认宽度
     */
    public void setDefaultWidth(int defaultWidth) {
        O = defaultWidth;
    }

    /**
     * 设置绘制角度
     *
     * @param drawAngle 绘制角度
     */
    public void setDrawAngle(int drawAngle) {
        this.drawAngle = drawAngle;
        // Only this setter redraws; new values from setStartAngle or setCurrentAngle appear at the
        // next redraw.
        invalidate();
    }

    /**
     * 设置起始角度
     * @param startAngle 起始角度
     */
    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
    }
}
