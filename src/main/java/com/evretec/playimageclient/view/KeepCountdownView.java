/*
 * Draws a five-second countdown ring driven by a Runnable that reposts itself on the view's
 * handler. start sets the end time on the uptime clock and posts the tick; each tick redraws and
 * reposts itself every 100 ms until remaining reaches zero, then clears running and calls onEnd.
 * onDraw reads remaining on every frame, so the ring and number follow the clock rather than the
 * count of ticks. stop and detaching remove the pending tick, so onEnd is not called for them.
 */
package com.evretec.playimageclient.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Countdown of the reading test: a ring that empties over five seconds with the seconds left in
 * its middle. start() reports onStart and, when the time is up, onEnd; stop() ends it silently.
 */
public class KeepCountdownView extends View {
    /**
     * Full countdown length in milliseconds; both the arc sweep and the shown number are measured
     * against it.
     */
    private static final long DURATION = 5000L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private CountdownListener countdownListener;
    private long endTime;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            invalidate();
            // Polling every 100 ms keeps the ring smooth; onEnd can come up to that much after the
            // five seconds.
            if (remaining() > 0) {
                postDelayed(this, 100);
                return;
            }
            running = false;
            if (countdownListener != null) {
                countdownListener.onEnd();
            }
        }
    };

    public KeepCountdownView(Context context) {
        this(context, null);
    }

    public KeepCountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeepCountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCountdownListener(CountdownListener countdownListener) {
        this.countdownListener = countdownListener;
    }

    /**
     * Starts over from the full time, also while running.
     */
    public void start() {
        // Removing any pending tick first keeps a restart from running two tick chains at once.
        removeCallbacks(tick);
        endTime = SystemClock.uptimeMillis() + DURATION;
        running = true;
        if (countdownListener != null) {
            countdownListener.onStart();
        }
        post(tick);
    }

    public void stop() {
        removeCallbacks(tick);
        running = false;
        invalidate();
    }

    private long remaining() {
        // Gives 0 whenever not running, so after stop the ring is drawn empty with the number 0.
        return running ? Math.max(0, endTime - SystemClock.uptimeMillis()) : 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        running = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 48 dp each way, which resolveSize cuts down to the parent's limit or replaces
        // with an exact size.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The stroke is a tenth of the shorter side, and the oval is inset by one stroke width so
        // the thick line stays inside the view.
        float stroke = size / 10;
        rect.set((getWidth() - size) / 2 + stroke, (getHeight() - size) / 2 + stroke,
                (getWidth() + size) / 2 - stroke, (getHeight() + size) / 2 - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0x33000000);
        canvas.drawOval(rect, paint);
        long left = remaining();
        paint.setColor(0xFFFF5722);
        // Sweeps clockwise from the top; for example 2500 ms left gives 360 × 2500 / 5000 = 180
        // degrees.
        canvas.drawArc(rect, -90, 360f * left / DURATION, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size / 3);
        // Seconds are rounded up, so 4001 ms shows 5 and 1 ms shows 1; subtracting half of ascent
        // plus descent puts the text's middle on the ring's center.
        canvas.drawText(String.valueOf((left + 999) / 1000), rect.centerX(),
                rect.centerY() - (paint.descent() + paint.ascent()) / 2, paint);
    }

    /**
     * Told when a countdown starts and when its time is up.
     */
    public interface CountdownListener {
        void onStart();

        void onEnd();
    }
}
