/*
 * Draws a clamped share from 0 to 1 as a rounded track filling the content area, a filled bar
 * whose width follows the share, and the rounded percentage centered over both. setPercentage
 * stores the value and asks for a redraw; onDraw works out all sizes from the current size and
 * padding on every frame.
 */
package com.evretec.playimageclient.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar: a rounded track, the filled share and the percentage written on it.
 */
public class ProgressBarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float percentage;

    public ProgressBarView(Context context) {
        this(context, null);
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Sets the share from 0 to 1; values outside are clamped.
     */
    public void setPercentage(float percentage) {
        this.percentage = Math.max(0f, Math.min(1f, percentage));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width takes what the parent allows; height defaults to 16 dp.
        int h = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // A corner radius of half the height gives fully round ends.
        float r = h / 2;
        rect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h);
        paint.setColor(0xFFE6E6E6);
        canvas.drawRoundRect(rect, r, r, paint);
        if (percentage > 0) {
            // The fill is at least one height wide so a small share still shows a round cap: a
            // 300-pixel track 16 pixels high at 2% gets 16 pixels instead of 6.
            rect.right = rect.left + Math.max(h, w * percentage);
            paint.setColor(0xFFFF9800);
            canvas.drawRoundRect(rect, r, r, paint);
        }
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(h * 0.6f);
        // The percentage is rounded, so 0.996 shows 100%; the text is 60% of the bar height and
        // centered in it.
        canvas.drawText(Math.round(percentage * 100) + "%", getPaddingLeft() + w / 2,
                getPaddingTop() + r - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
