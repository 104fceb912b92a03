/*
 * Draws a round speed pad on top of the WheelView disc and turns a press into a step value.
 * onTouchEvent hands ACTION_DOWN to handleTouch, which works out the touch's angle and distance
 * from the wheel centre and sets a press flag. A press in the upper quarter reports +0.05 to the
 * ProgressCallback and one in the lower quarter reports -0.05. invalidate then makes onDraw
 * repaint the matching arc and dot, or the centre ring, in highlightColor. ACTION_UP clears the
 * flags and repaints, so the highlight lasts only while the finger is down.
 */
package com.evretec.playimageclient.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import app.listener.ProgressCallback;

import com.evretec.playimageclient.R;

public class ScaleWheelView extends WheelView {

    private static final int PADDING_SMALL = 2;
    private static final int PADDING_LARGE = PADDING_SMALL * 2;
    private static final float STROKE_WIDTH = 6f;

    /**
     * Press flags shared by handleTouch, onTouchEvent and onDraw; resetState runs before any is
     * set, so at most one is true at a time.
     */
    private boolean topActive = false;
    private boolean bottomActive = false;
    private boolean centerActive = false;

    private int accentColor = getResources().getColor(R.color.purple_500);
    private Paint topPaint, topArcPaint;
    private Paint centerPaint;
    private Paint bottomPaint;
    private RectF arcBounds;
    private ProgressCallback scaleListener;


    public ScaleWheelView(Context context) {
        super(context);
        // The WheelView constructor already ran this override before this class's field
        // initializers, when accentColor was still 0; this second call rebuilds every paint with
        // the resolved color.
        initPaints(context);
    }

    public ScaleWheelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public ScaleWheelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    @TargetApi(21)
    public ScaleWheelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaints(context);
    }

    private void resetState() {
        topActive = false;
        bottomActive = false;
        centerActive = false;
    }

    @Override
    public void initPaints(Context context) {
        super.initPaints(context);

        //上下变速提示
        topPaint = new Paint();
        topPaint.setAntiAlias(true);
        topPaint.setDither(true);
        topPaint.setStyle(Paint.Style.FILL);
        topPaint.setStrokeWidth(3f);
        topPaint.setStrokeCap(Paint.Cap.ROUND);
        topPaint.setColor(ringColor);

        //上下变速提示 弧形
        topArcPaint = new Paint();
        topArcPaint.setAntiAlias(true);
        topArcPaint.setDither(true);
        topArcPaint.setStyle(Paint.Style.STROKE);
        topArcPaint.setStrokeWidth(STROKE_WIDTH);
        topArcPaint.setStrokeCap(Paint.Cap.ROUND);
        topArcPaint.setColor(ringColor);

        //中心提示
        centerPaint = new Paint();
        centerPaint.setAntiAlias(true);
        centerPaint.setDither(true);
        centerPaint.setStyle(Paint.Style.STROKE);
        centerPaint.setStrokeWidth(STROKE_WIDTH);
        centerPaint.setStrokeCap(Paint.Cap.ROUND);
        centerPaint.setColor(accentColor);

        bottomPaint = new Paint();
        bottomPaint.setAntiAlias(true);
        bottomPaint.setDither(true);
        bottomPaint.setStyle(Paint.Style.STROKE);
        bottomPaint.setStrokeWidth(STROKE_WIDTH);
        bottomPaint.setStrokeCap(Paint.Cap.ROUND);
        bottomPaint.setColor(highlightColor);

        // The arc box is a wheelSize square with its corner at (4, 8); it is sized only here, so a
        // later change to wheelSize does not move the arcs.
        arcBounds = new RectF(PADDING_LARGE, PADDING_LARGE * 2, wheelSize + PADDING_LARGE, wheelSize + PADDING_LARGE * 2);
    }

    public void handleTouch(MotionEvent event) {
        //触摸点相对中心的角度（度）和距离
        double angle = Math.atan2(event.getY() - getPaddingTop() - (wheelSize / 2), event.getX() - getPaddingLeft() - (wheelSize / 2)) * 180 / Math.PI;
        double distance = Math.sqrt(Math.pow(event.getX() - getPaddingLeft() - (wheelSize / 2), 2) + Math.pow(event.getY() - getPaddingTop() - (wheelSize / 2), 2));

        resetState();
        // Dead-zone radius is 20 + wheelSize/15; with wheelSize 300 that is 40 px, so a press 30
        // px from the centre lights only the centre ring and sends no step.
        if (distance > (20 + (wheelSize / 15))) {
            // Screen y grows downward, so a point 100 px straight above the centre gives
            // atan2(-100, 0) = -90 degrees, which falls in this upper quarter and sends +0.05.
            if (angle < -45 && angle > -135) {
                topActive = true;
                if (scaleListener != null) {
                    scaleListener.onProgress(0.05f);
                }
            } else if (angle > -45 && angle < 45) {
            } else if (angle > 45 && angle < 135) {
                bottomActive = true;
                if (scaleListener != null) {
                    scaleListener.onProgress(-0.05f);
                }
            }
        } else {
            centerActive = true;
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Canvas arc angles run clockwise from 3 o'clock, as the y-down atan2 does, so start 225
        // with sweep 90 covers the same upper quarter that handleTouch tests.
        if (topActive) {
            topArcPaint.setColor(highlightColor);
            topPaint.setColor(highlightColor);
            canvas.drawArc(arcBounds, 225, 90, false, topArcPaint);
        } else {
            topPaint.setColor(ringColor);
        }
        // Each dot is drawn right after its color is set, which lets both dots share topPaint; the
        // upper dot has radius wheelSize/13 and the lower one wheelSize/19.
        canvas.drawCircle((wheelSize / 2) + PADDING_SMALL, ((wheelSize / 6)) + PADDING_LARGE, wheelSize / 13, topPaint);


        if (bottomActive) {
            topArcPaint.setColor(highlightColor);
            topPaint.setColor(highlightColor);
            canvas.drawArc(arcBounds, 45, 90, false, topArcPaint);
        } else {
            topPaint.setColor(ringColor);
        }
        canvas.drawCircle((wheelSize / 2) + PADDING_SMALL, (wheelSize - (wheelSize / 6)) + PADDING_LARGE, wheelSize / 19, topPaint);

        // The pressed centre ring switches from accentColor to highlightColor; it has radius
        // wheelSize/6 and a 6 px stroke.
        if (centerActive) {
            centerPaint.setColor(highlightColor);
            bottomPaint.setColor(accentColor);
        } else {
            centerPaint.setColor(accentColor);
            bottomPaint.setColor(highlightColor);
        }
        canvas.drawCircle((wheelSize / 2) + PADDING_SMALL, (wheelSize / 2) + PADDING_LARGE, wheelSize / 6, centerPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only DOWN and UP are acted on; ACTION_MOVE does not re-run handleTouch, so sliding to
        // another quarter keeps the first choice and sends no further step.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handleTouch(event);
                break;
            case MotionEvent.ACTION_UP:
                resetState();
                invalidate();
                break;
        }
        // Returning true for every event keeps the rest of the gesture coming to this view, which
        // the UP branch needs to clear the highlight.
        return true;
    }

    //外部接口：设置变速回调接口
    public void setScaleChangeListener(ProgressCallback listener) {
        scaleListener = listener;
    }
}
