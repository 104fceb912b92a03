// Stand-in for CountDownTimerSupport (support.timer.countdown): holds only the members this app calls.
package support.timer.countdown;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Countdown on the main looper: ticks at start and every interval with the time left, finishes at
 * zero; stop cancels, reset makes it ready to start again from the full time.
 */
public class CountDownTimerSupport {

    private final long millisInFuture;
    private final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CountDownListener listener;
    private long remaining;
    private long endTime;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining = endTime - SystemClock.elapsedRealtime();
            if (remaining <= 0) {
                remaining = 0;
                running = false;
                if (listener != null) {
                    listener.onFinish();
                }
                return;
            }
            if (listener != null) {
                listener.onTick(remaining);
            }
            handler.postDelayed(this, Math.min(interval, remaining));
        }
    };

    public CountDownTimerSupport(long millisInFuture, long interval) {
        this.millisInFuture = millisInFuture;
        this.interval = interval;
        this.remaining = millisInFuture;
    }

    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (running || remaining <= 0) {
            return;
        }
        running = true;
        endTime = SystemClock.elapsedRealtime() + remaining;
        handler.post(tick);
    }

    public void stop() {
        if (!running) {
            return;
        }
        handler.removeCallbacks(tick);
        running = false;
        if (listener != null) {
            listener.onCancel();
        }
    }

    public void reset() {
        handler.removeCallbacks(tick);
        running = false;
        remaining = millisInFuture;
    }
}
