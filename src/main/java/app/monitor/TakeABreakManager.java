/*
 * Opens a break page once the app has been in use for the configured number of minutes. Entry and
 * exit moments are saved in preferences as formatted times. Going to background saves the exit
 * time and cancels the timer. Coming to foreground uses the minutes since both saved times to
 * either continue the last session or start a full one. BreakTimerTask opens the page and drops
 * the timer, and onBreakFinished restarts the session clock and, while in foreground, a
 * full-length timer. A limit of 0 or less schedules nothing.
 */
package app.monitor;

import android.app.Activity;

import app.media.Logger;
import app.media.DateUtils;
import app.media.StringUtils;
import app.settings.AppSettings;

import cn.com.heaton.blelibrary.ble.Ble;

import com.evretec.playimageclient.MyApplication;
import com.evretec.playimageclient.activity.TakeABreakActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 按使用时长限制定时展示休息页面的管理类。
 */

public class TakeABreakManager {

    private static final String TAG = "b";

    private static volatile TakeABreakManager instance;

    /**
     * Replaced on each scheduling, since a cancelled Timer cannot schedule again; null after a
     * break task has run.
     */
    private Timer timer;

    private static final String BACKGROUND_TIME_KEY = "APP_BACKGROUND_TIME";

    private static final String FOREGROUND_TIME_KEY = "APP_FOREGROUND_TIME";

    /**
     * 前后台切换的时间差阀值（分钟）
     */
    public static final int CHECK_THRESHOLD_MINUTES = 5;


    private TakeABreakManager() {
    }

    public static TakeABreakManager getInstance() {
        if (instance == null) {
            synchronized (Ble.class) {
                if (instance == null) {
                    instance = new TakeABreakManager();
                }
            }
        }

        return instance;
    }


    /**
     * 应用进入后台
     */
    public void onAppBackground() {
        Logger.logVerbose(TAG, "go to back ground");
        //记录app进入后台的时刻
        StringUtils.putString(MyApplication.getInstance(), BACKGROUND_TIME_KEY, DateUtils.currentTime("yyyy-MM-dd HH:mm:ss"));
        // Stops a pending break from firing while the app is in background.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 应用进入前台
     */
    public void onAppForeground() {
        //使用时长限制，单位分钟
        int timeLimit = AppSettings.getAppUseTimeLimit();
        Logger.logVerbose(TAG, "go to fore ground" + timeLimit);

        // With no saved background time backMin stays 0, which counts as a short background stay.
        int backMin = 0;
        String dateSt = StringUtils.getString(MyApplication.getInstance(), BACKGROUND_TIME_KEY, "");
        if (!StringUtils.isEmpty(dateSt)) {
            backMin = DateUtils.minutesSince(DateUtils.parseDate(dateSt, "yyyy-MM-dd HH:mm:ss"));
        }

        int foreMin = 0;
        boolean continueSession = false;
        String foreTimeSt = StringUtils.getString(MyApplication.getInstance(), FOREGROUND_TIME_KEY, "");
        if (!StringUtils.isEmpty(foreTimeSt)) {
            // Math.abs makes foreMin non-negative whatever sign minutesSince returns.
            foreMin = Math.abs(DateUtils.minutesSince(DateUtils.parseDate(foreTimeSt, "yyyy-MM-dd HH:mm:ss")));
        }

        if (timeLimit > 0) {
            if (backMin < CHECK_THRESHOLD_MINUTES && foreMin < timeLimit + CHECK_THRESHOLD_MINUTES) {
                Logger.logVerbose(TAG, "begin time check1" + backMin + ";" + foreMin);
                continueSession = true;
                timer = new Timer();
                // A short background stay continues the previous session instead of granting a
                // fresh limit. For example, timeLimit 30, backMin 2 and foreMin 10 give (30 + 2 -
                // 10 + 1) = 23 minutes; a session already past its limit gets the break at once.
                timer.schedule(new BreakTimerTask(), Math.max(0, timeLimit + backMin - foreMin + 1) * 60 * 1000);
            } else {
                // Reached after a background stay of 5 minutes or more, or a session older than
                // the limit plus 5 minutes: for example timeLimit 30, backMin 2 and foreMin 40
                // give 40 >= 35, so a full 30 minute timer starts.
                Logger.logVerbose(TAG, "begin time check2" + backMin + ";" + foreMin);
                //开启一个定时器
                timer = new Timer();
                timer.schedule(new BreakTimerTask(), timeLimit * 60 * 1000);
            }
        }
        // Stored after scheduling, only when a fresh session starts; a continued session keeps its start.
        if (!continueSession || StringUtils.isEmpty(foreTimeSt)) {
            // With a limit of 0 or less continueSession stays false, so each foreground entry
            // restarts the session clock.
            StringUtils.putString(MyApplication.getInstance(), FOREGROUND_TIME_KEY, DateUtils.currentTime("yyyy-MM-dd HH:mm:ss"));
        }

    }


    /**
     * take a break显示完成
     */
    public void onBreakFinished() {

        int timeLimit = AppSettings.getAppUseTimeLimit();
        if (timer != null) {
            timer.cancel();
        }
        Logger.logVerbose(TAG, "finish show take a break view");
        // The break restarts the session clock, so the next foreground entry measures from here.
        StringUtils.putString(MyApplication.getInstance(), FOREGROUND_TIME_KEY, DateUtils.currentTime("yyyy-MM-dd HH:mm:ss"));
        // In background nothing is scheduled; onAppForeground schedules the next timer.
        if (MyApplication.getInstance().isForeground()) {
            if (timeLimit > 0) { //如果设置中要求要限制时间
                Logger.logVerbose(TAG, "dismiss show take a break view reset a timer" + timeLimit);
                timer = new Timer();
                timer.schedule(new BreakTimerTask(), timeLimit * 60 * 1000);
            }
        }
    }

    /**
     * 定时器回调
     */
    public class BreakTimerTask extends TimerTask {
        @Override
        public void run() {
            //timer回调
            Logger.logVerbose(TAG, "timer task run");
            // Runs on the Timer thread, so the page is started on the UI thread; with no current
            // activity no page opens.
            Activity activity = MyApplication.getInstance().getComponent().getCurrentActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    TakeABreakActivity.startActivity(activity);
                });
            }
            // Cancelling ends the Timer's thread, and the null tells onAppBackground and
            // onBreakFinished there is nothing to cancel.
            if (timer != null) {
                timer.cancel();
            }
            timer = null;
        }
    }


}
