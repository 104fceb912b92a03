/*
 * Opens a warning page while the device is charging and tracks whether it is showing. register
 * attaches a battery receiver and keeps the sticky battery intent that registerReceiver returns.
 * isPluggedIn reads that intent, so register must run first. A shown warning ends when the user
 * dismisses it, which records the time and mutes warnings for 60 minutes. It also ends when power
 * is disconnected, which posts POWER_DISCONNECTED.
 */
package app.monitor;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;

import cn.com.heaton.blelibrary.ble.Ble;

import app.media.Logger;
import app.media.DateUtils;
import app.media.StringUtils;

import com.evretec.playimageclient.MyApplication;
import com.evretec.playimageclient.activity.PowerWarningActivity;
import com.evretec.playimageclient.data.MessageEvent;
import com.evretec.playimageclient.receiver.BatteryBroadcastReceiver;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;
import org.greenrobot.eventbus.EventBus;

//充电时播放的提示管理类，连接充电器时展示提示页面，断开充电器后通知关闭
public class PowerWarningManager {
    private static final String TAG = "d";

    private static volatile PowerWarningManager instance;

    private static final String CHOOSE_TO_PLAY_KEY = "CHOOSE_TO_PLAY_EVEN_CONNECTED";

    /**
     * True from opening the page until dismissal or disconnect; keeps a second page from opening.
     */
    private AtomicBoolean warningShown = new AtomicBoolean(false);

    /**
     * Set only in register.
     */
    private Intent batteryIntent;

    private BatteryBroadcastReceiver batteryReceiver = new BatteryBroadcastReceiver();

    public WeakReference<Activity> activityRef;

    private PowerWarningManager() {
    }

    public static PowerWarningManager getInstance() {
        if (instance == null) {
            synchronized (Ble.class) {
                if (instance == null) {
                    instance = new PowerWarningManager();
                }
            }
        }

        return instance;
    }

    /**
     * 用户选择继续播放，记录选择的时刻
     */

    public void onWarningDismissed() {
        if (warningShown.get()) {
            warningShown.set(false);
            StringUtils.putString(MyApplication.getInstance(), CHOOSE_TO_PLAY_KEY, DateUtils.currentTime("yyyy-MM-dd HH:mm:ss"));
        }
    }

    public boolean isPluggedIn() {
        //是否连接上充电器
        int plugState = batteryIntent.getIntExtra("plugged", -1);
        // The plugged extra is 0 on battery power; a missing extra gives -1 and counts as plugged
        // in.
        return plugState != 0;
    }

    public void showPowerWarning() {

        if (warningShown.get()) {
            return;
        }

        // For example, if minutesSince yields 45 for the stored choice, 45 < 60 and the warning is
        // skipped; from 60 on it can show again.
        String chooseTime = StringUtils.getString(MyApplication.getInstance(), CHOOSE_TO_PLAY_KEY, "");

        //一小时内选择过继续播放就不再提示
        if (!StringUtils.isEmpty(chooseTime) && DateUtils.minutesSince(DateUtils.parseDate(chooseTime, "yyyy-MM-dd HH:mm:ss")) < 60) {
            return;
        }

        // The flag is set only once a page actually opens, so with no current activity a later
        // call tries again.
        if (!warningShown.get()) {
            Activity activity = MyApplication.getInstance().getComponent().getCurrentActivity();
            if (activity != null) {
                PowerWarningActivity.startActivity(activity);
                warningShown.set(true);
            }
        }
    }

    public void onPowerDisconnected() {
        if (warningShown.get()) {
            EventBus.getDefault().post(new MessageEvent(MessageEvent.Message.POWER_DISCONNECTED));
            warningShown.set(false);
        }
    }

    public void register(Activity activity) {
        Logger.logVerbose(TAG, "register");
        if (batteryReceiver != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
            intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
            intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
            // Registering for ACTION_BATTERY_CHANGED returns the current sticky battery intent,
            // which isPluggedIn reads.
            batteryIntent = activity.registerReceiver(batteryReceiver, intentFilter);
            activityRef = new WeakReference<>(activity);
        }

        if (isPluggedIn()) {
            showPowerWarning();
        }
    }

    public void unregister() {
        Logger.logVerbose(TAG, "unregister");
        // Uses the activity from the last register; activityRef is null until register has run.
        if (batteryReceiver != null && activityRef.get() != null) {
            activityRef.get().unregisterReceiver(batteryReceiver);
        }
    }
}
