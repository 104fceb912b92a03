/*
 * Draws a five-way control pad on top of the WheelView disc and maps a press to one of five
 * EventCallback calls. onTouchEvent passes ACTION_DOWN to handleTouch, which measures the touch's
 * angle and distance from the wheel centre. The centre area calls onOpen, and the top, right,
 * bottom and left quarters call onRead, onWrite, onClose and onError. Each press sets the matching
 * flag and invalidates, and onDraw then lights that quarter's arc and chevron, or the centre ring,
 * in highlightColor. ACTION_UP clears every flag, so the highlight lasts only while the finger is
 * down.
 */
package com.evretec.playimageclient.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import app.listener.EventCallback;

import com.evretec.playimageclient.R;

public class SteeringWheelView extends WheelView {
    /**
     * Length in px of each chevron arm, measured on both axes from the tip.
     */
    private static final int HANDLE_OFFSET = 25;

    private static final int OFFSET_SMALL = 2;
    /**
     * onDraw shifts every shape 2 px right (OFFSET_SMALL) and 4 px down (OFFSET_LARGE).
     */
    private static final int OFFSET_LARGE = OFFSET_SMALL * 2;

    private static final float STROKE_WIDTH = 6f;

    /**
     * Written by handleTouch and onTouchEvent and read by onDraw; resetState runs before any flag
     * is set, so at most one is true at a time.
     */
    private boolean topActive = false;
    private boolean bottomActive = false;
    private boolean leftActive = false;
    private boolean rightActive = false;
    private boolean centerActive = false;

    private int accentColor = getResources().getColor(R.color.purple_500);

    private Paint topArcPaint, bottomArcPaint, leftArcPaint, rightArcPaint;
    private Paint centerPaint;
    private Paint centerRingPaint;
    private RectF centerRect;
    private RectF arcBounds;
    private Path topArrowPath, bottomArrowPath, leftArrowPath, rightArrowPath;
    private EventCallback wheelListener;


    public SteeringWheelView(Context context) {
        super(context);
        initPaints(context);
    }

    public SteeringWheelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public SteeringWheelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    @TargetApi(21)
    public SteeringWheelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The WheelView constructor already dispatched to this override before this class's field
        // initializers ran, when accentColor was still 0; calling it again rebuilds the paints
        // with the real color.
        initPaints(context);
    }

    private void resetState() {
        topActive = false;
        rightActive = false;
        bottomActive = false;
        leftActive = false;
        centerActive = false;
    }

    @Override
    public void initPaints(Context context) {
        super.initPaints(context);

        // Each direction has its own paint because onDraw recolors it every frame and also strokes
        // that direction's chevron with it.
        topArcPaint = new Paint();
        topArcPaint.setAntiAlias(true);
        topArcPaint.setDither(true);
        topArcPaint.setStyle(Paint.Style.STROKE);
        topArcPaint.setStrokeWidth(STROKE_WIDTH);
        topArcPaint.setStrokeCap(Paint.Cap.ROUND);
        topArcPaint.setColor(ringColor);

        bottomArcPaint = new Paint();
        bottomArcPaint.setAntiAlias(true);
        bottomArcPaint.setDither(true);
        bottomArcPaint.setStyle(Paint.Style.STROKE);
        bottomArcPaint.setStrokeWidth(STROKE_WIDTH);
        bottomArcPaint.setStrokeCap(Paint.Cap.ROUND);
        bottomArcPaint.setColor(ringColor);

        leftArcPaint = new Paint();
        leftArcPaint.setAntiAlias(true);
        leftArcPaint.setDither(true);
        leftArcPaint.setStyle(Paint.Style.STROKE);
        leftArcPaint.setStrokeWidth(STROKE_WIDTH);
        leftArcPaint.setStrokeCap(Paint.Cap.ROUND);
        leftArcPaint.setColor(ringColor);

        rightArcPaint = new Paint();
        rightArcPaint.setAntiAlias(true);
        rightArcPaint.setDither(true);
        rightArcPaint.setStyle(Paint.Style.STROKE);
        rightArcPaint.setStrokeWidth(STROKE_WIDTH);
        rightArcPaint.setStrokeCap(Paint.Cap.ROUND);
        rightArcPaint.setColor(ringColor);

        centerPaint = new Paint();
        centerPaint.setAntiAlias(true);
        centerPaint.setDither(true);
        centerPaint.setStyle(Paint.Style.STROKE);
        centerPaint.setStrokeWidth(STROKE_WIDTH);
        centerPaint.setStrokeCap(Paint.Cap.ROUND);
        centerPaint.setColor(accentColor);

        centerRingPaint = new Paint();
        centerRingPaint.setAntiAlias(true);
        centerRingPaint.setDither(true);
        centerRingPaint.setStyle(Paint.Style.STROKE);
        centerRingPaint.setStrokeWidth(STROKE_WIDTH);
        centerRingPaint.setStrokeCap(Paint.Cap.ROUND);
        centerRingPaint.setColor(highlightColor);

        centerRect = new RectF((wheelSize / 2) - (wheelSize / 15) + OFFSET_SMALL, (wheelSize / 2) - (wheelSize / 15) + OFFSET_SMALL + OFFSET_LARGE, (wheelSize / 2) + (wheelSize / 15) + OFFSET_SMALL, (wheelSize / 2) + (wheelSize / 15) + OFFSET_SMALL + OFFSET_LARGE);
        // The arc box is a wheelSize square with its corner at (4, 8); it is sized only here, so a
        // later change to wheelSize does not move the arcs.
        arcBounds = new RectF(OFFSET_LARGE, OFFSET_LARGE * 2, wheelSize + OFFSET_LARGE, wheelSize + OFFSET_LARGE * 2);
        topArrowPath = new Path();
        bottomArrowPath = new Path();
        leftArrowPath = new Path();
        rightArrowPath = new Path();
    }

    public void handleTouch(MotionEvent event) {
        //触摸点相对中心的角度（度）和距离
        double angle = Math.atan2(event.getY() - getPaddingTop() - (wheelSize / 2), event.getX() - getPaddingLeft() - (wheelSize / 2)) * 180 / Math.PI;
        double distance = Math.sqrt(Math.pow(event.getX() - getPaddingLeft() - (wheelSize / 2), 2) + Math.pow(event.getY() - getPaddingTop() - (wheelSize / 2), 2));

        resetState();
        // Dead-zone radius is 20 + wheelSize/15; with wheelSize 300 that is 40 px, so any press
        // within 40 px of the centre calls onOpen whatever its angle.
        if (distance > (20 + (wheelSize / 15))) {
            // Screen y grows downward, so a point straight above the centre gives atan2 = -90
            // degrees, and -135 < -90 < -45 selects the top quarter.
            if (angle < -45 && angle > -135) {
                topActive = true;
                if (wheelListener != null) {
                    wheelListener.onRead();
                }
            } else if (angle > -45 && angle < 45) {
                rightActive = true;
                if (wheelListener != null) {
                    wheelListener.onWrite();
                }
            } else if (angle > 45 && angle < 135) {
                bottomActive = true;
                if (wheelListener != null) {
                    wheelListener.onClose();
                }
            } else {
                leftActive = true;
                if (wheelListener != null) {
                    wheelListener.onError();
                }
            }
        } else {
            centerActive = true;
            if (wheelListener != null) {
                wheelListener.onOpen();
            }
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //上
        if (topActive) {
            topArcPaint.setColor(highlightColor);
            canvas.drawArc(arcBounds, 225, 90, false, topArcPaint);
        } else {
            topArcPaint.setColor(ringColor);
        }
        // The top chevron has its tip wheelSize/8 below the top edge and its arms 25 px down and
        // 25 px to each side, so it points up; with wheelSize 300 the tip is at (152, 41) and the
        // arm ends at (127, 66) and (177, 66).
        topArrowPath.moveTo((wheelSize / 2) - HANDLE_OFFSET + OFFSET_SMALL, (wheelSize / 8) + HANDLE_OFFSET + OFFSET_LARGE);
        topArrowPath.lineTo((wheelSize / 2) + OFFSET_SMALL, (wheelSize / 8) + OFFSET_LARGE);
        topArrowPath.lineTo((wheelSize / 2) + HANDLE_OFFSET + OFFSET_SMALL, (wheelSize / 8) + HANDLE_OFFSET + OFFSET_LARGE);
        // A bevel join flattens the chevron tip where the two 6 px strokes meet.
        topArcPaint.setStrokeJoin(Paint.Join.BEVEL);
        canvas.drawPath(topArrowPath, topArcPaint);



        //下
        if (bottomActive) {
            bottomArcPaint.setColor(highlightColor);
            canvas.drawArc(arcBounds, 45, 90, false, bottomArcPaint);
        } else {
            bottomArcPaint.setColor(ringColor);
        }
        // The bottom chevron mirrors the top one: its tip sits wheelSize/8 above the bottom edge
        // and its arms rise 25 px, so it points down.
        bottomArrowPath.moveTo((wheelSize / 2) - HANDLE_OFFSET + OFFSET_SMALL, wheelSize - (wheelSize / 8) - HANDLE_OFFSET + OFFSET_LARGE);
        bottomArrowPath.lineTo((wheelSize / 2) + OFFSET_SMALL, wheelSize - (wheelSize / 8) + OFFSET_LARGE);
        bottomArrowPath.lineTo((wheelSize / 2) + HANDLE_OFFSET + OFFSET_SMALL, wheelSize - (wheelSize / 8) - HANDLE_OFFSET + OFFSET_LARGE);
        bottomArcPaint.setStrokeJoin(Paint.Join.BEVEL);
        canvas.drawPath(bottomArrowPath, bottomArcPaint);

        //左
        if (leftActive) {
            leftArcPaint.setColor(highlightColor);
            canvas.drawArc(arcBounds, 135, 90, false, leftArcPaint);
        } else {
            leftArcPaint.setColor(ringColor);
        }
        // The left chevron's tip sits wheelSize/8 from the left edge with its arms 25 px to the
        // right, so it points left; the right chevron mirrors it from the right edge.
        leftArrowPath.moveTo((wheelSize / 8) + HANDLE_OFFSET + OFFSET_SMALL, (wheelSize / 2) - HANDLE_OFFSET + OFFSET_LARGE);
        leftArrowPath.lineTo((wheelSize / 8) + OFFSET_SMALL, (wheelSize / 2) + OFFSET_LARGE);
        leftArrowPath.lineTo((wheelSize / 8) + HANDLE_OFFSET + OFFSET_SMALL, (wheelSize / 2) + HANDLE_OFFSET + OFFSET_LARGE);
        leftArcPaint.setStrokeJoin(Paint.Join.BEVEL);
        canvas.drawPath(leftArrowPath, leftArcPaint);

        //右
        if (rightActive) {
            rightArcPaint.setColor(highlightColor);
            canvas.drawArc(arcBounds, -45, 90, false, rightArcPaint);
        } else {
            rightArcPaint.setColor(ringColor);
        }
        rightArrowPath.moveTo(wheelSize - (wheelSize / 8) - HANDLE_OFFSET + OFFSET_SMALL, (wheelSize / 2) - HANDLE_OFFSET + OFFSET_LARGE);
        rightArrowPath.lineTo(wheelSize - (wheelSize / 8) + OFFSET_SMALL, (wheelSize / 2) + OFFSET_LARGE);
        rightArrowPath.lineTo(wheelSize - (wheelSize / 8) - HANDLE_OFFSET + OFFSET_SMALL, (wheelSize / 2) + HANDLE_OFFSET + OFFSET_LARGE);
        rightArcPaint.setStrokeJoin(Paint.Join.BEVEL);
        canvas.drawPath(rightArrowPath, rightArcPaint);

        // The pressed centre ring switches from accentColor to highlightColor; it has radius
        // wheelSize/6 and a 6 px stroke.
        if (centerActive) {
            centerPaint.setColor(highlightColor);
            centerRingPaint.setColor(accentColor);
        } else {
            centerPaint.setColor(accentColor);
            centerRingPaint.setColor(highlightColor);
        }
        canvas.drawCircle((wheelSize / 2) + OFFSET_SMALL, (wheelSize / 2) + OFFSET_LARGE, wheelSize / 6, centerPaint);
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
        // Only DOWN and UP are acted on; ACTION_MOVE does not re-run handleTouch, so each press
        // sends exactly one callback even if the finger slides into another quarter.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handleTouch(event);
                break;
            case MotionEvent.ACTION_UP:
                resetState();
                invalidate();
                break;
        }
        // Returning true for every event keeps the rest of the gesture coming to this view, so the
        // UP branch can clear the highlight.
        return true;
    }

    public void setWheelTouch(EventCallback listener) {
        // handleTouch checks the listener for null before each call, so passing null silences the
        // pad.
        wheelListener = listener;
    }
}
