package com.evretec.playimageclient.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Text view that counts down: it shows the normal text until startCountDown, then prefix, time
 * left and suffix once per interval unit, then the normal text again. With close-keep on, the end
 * time is kept, so a screen opened again goes on counting. Follows its lifecycle owner through
 * CountDownTextView_LifecycleAdapter.
 */
public class CountDownTextView extends AppCompatTextView implements LifecycleObserver {
    private static final String PREFS = "CountDownTextView";

    private String normalText = "";
    private String prefix = "";
    private String suffix = "";
    private boolean closeKeepCountDown;
    private boolean countDownClickable = true;
    private boolean showFormatTime = true;
    private TimeUnit intervalUnit = TimeUnit.SECONDS;
    private long endTime;
    private boolean counting;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                finish();
                return;
            }
            long interval = intervalUnit.toMillis(1);
            long units = (left + interval - 1) / interval;
            setText(prefix + (showFormatTime ? format(intervalUnit.toSeconds(units)) : String.valueOf(units)) + suffix);
            postDelayed(this, left - (units - 1) * interval);
        }
    };

    public CountDownTextView(Context context) {
        this(context, null);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
    }

    public CountDownTextView setNormalText(String normalText) {
        this.normalText = normalText;
        if (!counting) {
            setText(normalText);
        }
        return this;
    }

    public CountDownTextView setCountDownText(String prefix, String suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
        return this;
    }

    /**
     * When true, a countdown goes on after its screen closes and is picked up again on the next
     * resume (after the other settings are made).
     */
    public CountDownTextView setCloseKeepCountDown(boolean closeKeepCountDown) {
        this.closeKeepCountDown = closeKeepCountDown;
        return this;
    }

    public CountDownTextView setCountDownClickable(boolean countDownClickable) {
        this.countDownClickable = countDownClickable;
        return this;
    }

    /**
     * When true the time left is shown as mm:ss (hh:mm:ss from an hour), else as a count of units.
     */
    public CountDownTextView setShowFormatTime(boolean showFormatTime) {
        this.showFormatTime = showFormatTime;
        return this;
    }

    public CountDownTextView setIntervalUnit(TimeUnit intervalUnit) {
        this.intervalUnit = intervalUnit;
        return this;
    }

    /**
     * Counts down the given number of interval units.
     */
    public void startCountDown(long time) {
        if (time <= 0) {
            return;
        }
        run(SystemClock.elapsedRealtime() + intervalUnit.toMillis(time));
        if (closeKeepCountDown) {
            prefs().edit().putLong(key(), System.currentTimeMillis() + intervalUnit.toMillis(time)).apply();
        }
    }

    private void run(long end) {
        removeCallbacks(tick);
        endTime = end;
        counting = true;
        if (!countDownClickable) {
            setClickable(false);
        }
        tick.run();
    }

    private void finish() {
        removeCallbacks(tick);
        counting = false;
        setClickable(true);
        setText(normalText);
        if (closeKeepCountDown) {
            prefs().edit().remove(key()).apply();
        }
    }

    private void resumeKept() {
        if (!closeKeepCountDown || counting) {
            return;
        }
        long left = prefs().getLong(key(), 0) - System.currentTimeMillis();
        if (left > 0) {
            run(SystemClock.elapsedRealtime() + left);
        }
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private String key() {
        return getContext().getClass().getName() + "_" + getId();
    }

    private static String format(long seconds) {
        if (seconds >= 3600) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    void onResume() {
        resumeKept();
    }

    void onDestroy() {
        removeCallbacks(tick);
        counting = false;
    }
}
