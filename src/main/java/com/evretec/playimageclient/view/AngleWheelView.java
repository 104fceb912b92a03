/*
 * Draws a dial of radial ticks every stepAngle degrees over the base WheelView, with a filled
 * center dot, and lets a tap choose an angle. When a finger lifts, onTouchEvent calls
 * updateAngleFromTouch, which rounds the touch direction up to a multiple of stepAngle, stores it
 * in selectedAngle, notifies angleChangeListener and invalidates. onDraw then highlights the two
 * ticks and the arc that bound that sector. Every constructor calls initPaints after the
 * superclass constructor, so initPaints can use the inherited colors and wheel geometry.
 */
package com.evretec.playimageclient.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import app.listener.IntCallback;

public class AngleWheelView extends WheelView {
    private Paint centerPaint;
    private Paint tickPaint;
    /**
     * Degrees clockwise from the top, between stepAngle and 360 once a touch has set it; the
     * initial 0 matches no tick, so nothing is highlighted before the first tap.
     */
    private int selectedAngle;
    private RectF arcBounds;
    private int stepAngle = 30;
    private IntCallback angleChangeListener;

    private static final float STROKE_WIDTH = 6f;
    private static final int HALF_DIVISOR = 2;

    public AngleWheelView(Context context) {
        super(context);
        initPaints(context);
    }


    // 根据触摸点计算角度，并对齐到下一个刻度
    private void updateAngleFromTouch(MotionEvent event) {
        double dx = event.getX() - this.wheelSize / HALF_DIVISOR - this.margin - getPaddingLeft();
        double dy = event.getY() - this.wheelSize / HALF_DIVISOR - this.margin - getPaddingTop();
        // Screen y points down, so atan2 runs clockwise from +x; multiplying by 180/PI gives
        // degrees in (-180, 180], and adding 450 then taking %360 puts zero at the top. A touch
        // straight above the center gives -90 + 450 = 360, and 360 % 360 = 0.
        double touchAngle = (Math.atan2(dy, dx) * HALF_DIVISOR * 90 / Math.PI + 360.0 + 90) % 360.0;
        // Integer division plus one always rounds up, even on an exact tick: with step 30, 0
        // becomes 30, 45 becomes 60 and 90 becomes 120.
        selectedAngle = ((int) touchAngle / this.stepAngle + 1) * this.stepAngle;
        if(angleChangeListener != null){
            angleChangeListener.onValue(selectedAngle);
        }
        invalidate();
    }

    @Override
    public void initPaints(Context context) {
        super.initPaints(context);
        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setDither(true);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(STROKE_WIDTH);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setColor(this.ringColor);

        centerPaint = new Paint();
        centerPaint.setAntiAlias(true);
        centerPaint.setDither(true);
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setStrokeWidth(STROKE_WIDTH);
        centerPaint.setStrokeCap(Paint.Cap.ROUND);
        centerPaint.setColor(this.highlightColor);

        arcBounds = new RectF(
                margin,
                margin,
                wheelSize + margin,
                wheelSize + margin);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for(int i = 0; i < 360 / this.stepAngle; ++i) {
            canvas.save();
                // Tick i bounds the sector ending at selectedAngle when (i+1)*step or i*step
                // equals it, so step 30 with 90 selected highlights ticks 2 and 3. Tick 0, the top
                // line, is tested on its own because it bounds both the first sector (30) and the
                // last (360).
                if(i == 0 && (this.selectedAngle == this.stepAngle || this.selectedAngle == 360))
                {
                    this.tickPaint.setColor(this.highlightColor);
                }
                else if(((i + 1) * this.stepAngle == this.selectedAngle ||
                        i*this.stepAngle == this.selectedAngle) && i != 0) {
                    this.tickPaint.setColor(this.highlightColor);
                }

                canvas.rotate(i*this.stepAngle,
                        this.wheelSize / HALF_DIVISOR + this.margin,
                        this.wheelSize / HALF_DIVISOR + this.margin);
                canvas.drawLine(this.wheelSize / HALF_DIVISOR + this.margin,
                        this.wheelSize / HALF_DIVISOR + this.margin,
                        this.wheelSize / HALF_DIVISOR + this.margin,
                        this.margin, this.tickPaint);

            canvas.restore();
            // tickPaint is shared by every tick and the arc, so its color is reset after each use;
            // otherwise a highlight would carry into later ticks.
            this.tickPaint.setColor(this.ringColor);
            if((i + 1) * this.stepAngle == this.selectedAngle){
                this.tickPaint.setColor(this.highlightColor);
                // Canvas arcs start at +x, so adding 270 begins the arc at the top, and it covers
                // the span from tick i to tick i+1 clockwise.
                canvas.drawArc(
                        this.arcBounds,
                        i*this.stepAngle + 270,
                        this.stepAngle,
                        false, this.tickPaint
                );
            }
            this.tickPaint.setColor(this.ringColor);
        }

        canvas.drawCircle(
                this.wheelSize / HALF_DIVISOR + this.margin,
                this.wheelSize / HALF_DIVISOR + this.margin,
                this.wheelSize / 20,
                this.centerPaint);
    }

    /**
     * 设置角度变化监听
     */
    public void setAngleChangeListener(IntCallback listener) {
        this.angleChangeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lift sets the angle; returning true for every action, ACTION_DOWN
        // included, keeps the rest of the gesture coming to this view until ACTION_UP.
        if(event.getAction() == MotionEvent.ACTION_UP){
            updateAngleFromTouch(event);
        }
        return true;
    }

    public AngleWheelView(Context context,  @Nullable AttributeSet attrs){
        super(context,attrs);
        initPaints(context);
    }

    public AngleWheelView(Context context,  @Nullable AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
        initPaints(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AngleWheelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes){
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaints(context);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
