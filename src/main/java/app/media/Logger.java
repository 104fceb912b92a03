/*
 * Wraps android.util.Log so that every call does nothing unless debugEnabled is true. Each level
 * has a plain variant and a throwable variant; the throwable variants pass t on when it is present
 * and fall back to the plain two-argument call when it is null.
 */
package app.media;

import android.util.Log;

public class Logger {
    /**
     * Starts false by Java default, which keeps all output silent until it is set to true.
     */
    private static boolean debugEnabled;

    // verbose
    public static void logVerbose(String tag, String msg) {
        if (debugEnabled) {
            Log.v(tag, msg);
        }
    }

    public static void logVerboseError(String tag, String msg, Throwable t) {
        if (debugEnabled) {
            if (t != null) {
                Log.v(tag, msg, t);
            } else {
                Log.v(tag, msg);
            }
        }
    }

    // debug
    public static void logDebug(String tag, String msg) {
        if (debugEnabled) {
            Log.d(tag, msg);
        }
    }

    public static void logDebugError(String tag, String msg, Throwable t) {
        if (debugEnabled) {
            if (t != null) {
                Log.d(tag, msg, t);
            } else {
                Log.d(tag, msg);
            }
        }
    }

    // info
    public static void logInfo(String tag, String msg) {
        if (debugEnabled) {
            Log.i(tag, msg);
        }
    }

    public static void logInfoError(String tag, String msg, Throwable t) {
        if (debugEnabled) {
            if (t != null) {
                Log.i(tag, msg, t);
            } else {
                Log.i(tag, msg);
            }
        }
    }

    // warning
    public static void logWarn(String tag, String msg) {
        if (debugEnabled) {
            Log.w(tag, msg);
        }
    }

    public static void logWarnError(String tag, String msg, Throwable t) {
        if (debugEnabled) {
            if (t != null) {
                Log.w(tag, msg, t);
            } else {
                Log.w(tag, msg);
            }
        }
    }

    // error
    public static void logError(String tag, String msg) {
        if (debugEnabled) {
            Log.e(tag, msg);
        }
    }

    public static void logErrorThrowable(String tag, String msg, Throwable t) {
        if (debugEnabled) {
            if (t != null) {
                Log.e(tag, msg, t);
            } else {
                Log.e(tag, msg);
            }
        }
    }
}
