package app.client.core;

import android.app.Activity;
import android.content.Context;

import com.evretec.playimageclient.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Application-wide component: keeps the screens registered by BaseActivity so that managers can
 * reach the one in front.
 */
public class AppComponent {
    private final List<Activity> activities = new ArrayList<>();

    public static AppComponent create() {
        return new AppComponent();
    }

    public synchronized void registerActivity(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    public synchronized void unregisterActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The last registered screen that is not finishing, or null.
     */
    public synchronized Activity getCurrentActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    public Context getContext() {
        return MyApplication.getInstance().getApplicationContext();
    }

    /**
     * Without consent the app is left: every registered screen is finished.
     */
    public synchronized void onPrivacyDenied() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
