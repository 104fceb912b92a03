/*
 * Static helpers that reach the app through MyApplication.getInstance() when no context is passed.
 * Toasts go through one main-looper Handler. Every preference read and write uses the same private
 * file, and the typed get and put pick the SharedPreferences method by the runtime type of the
 * value.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.evretec.playimageclient.MyApplication;

/**
 * Small helpers used across the app: empty checks, toasts, the network state, the app's one
 * preferences file and its package facts.
 */
public class StringUtils {
    /**
     * All keys share this one file, so two features using the same key overwrite each other.
     */
    private static final String PREFERENCES_NAME = "app_preferences";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getInstance().getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager and a missing active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showToast(int resId) {
        showToast(MyApplication.getInstance().getString(resId));
    }

    /**
     * Safe from any thread: the toast is shown on the main thread.
     */
    public static void showToast(final String text) {
        // The toast appears on a later main-loop turn, not before this call returns.
        MAIN.post(() -> Toast.makeText(MyApplication.getInstance().getApplicationContext(), text, Toast.LENGTH_SHORT).show());
    }

    private static SharedPreferences preferences(Context context) {
        // Uses the application context, so the same file is reached from any screen.
        return context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Reads an Integer, Float, Boolean or String; the default's type picks the kind.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String key, T defaultValue) {
        SharedPreferences sp = preferences(context);
        Object value;
        // Only these four types are told apart; any other default, null included, takes the String
        // branch.
        if (defaultValue instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultValue);
        } else {
            value = sp.getString(key, (String) defaultValue);
        }
        // If the key holds a different kind than the default asks for, SharedPreferences throws
        // ClassCastException.
        return (T) value;
    }

    public static <T> void put(Context context, String key, T value) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, (String) value);
        }
        // apply writes to disk in the background; a get right after still sees the new value in
        // memory.
        editor.apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return get(context, key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        put(context, key, value);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        // The boolean boxes to Boolean, so get takes the getBoolean branch, and the result
        // unboxes.
        return get(context, key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        put(context, key, value);
    }

    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives 0 here and an empty name below.
            return 0;
        }
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The authority of the FileProvider the manifest declares.
     */
    public static String getFileProviderAuthority(Context context) {
        // For package "a.b" this gives "a.b.fileprovider", which must match the provider's
        // authority in the manifest.
        return context.getPackageName() + ".fileprovider";
    }
}
