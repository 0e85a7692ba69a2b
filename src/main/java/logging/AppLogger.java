/*
 * Wraps android.util.Log. Each static method except init writes one line at debug, info or error
 * priority, and the single logger instance adds a method with an explicit priority. Messages pass
 * through String.valueOf, so a null message is logged as the text null; logError hands its message
 * and throwable straight to Log.e. init does nothing, so no setup is needed before logging.
 */
package logging;

import android.util.Log;

/**
 * The app's log, under the tag "PicTool" unless a tag is given.
 */
public final class AppLogger {
    private static final String TAG = "PicTool";

    public static final AppLogger logger = new AppLogger();

    private AppLogger() {
    }

    public static void init() {
    }

    /**
     * priority is an android.util.Log level such as Log.WARN.
     */
    public void log(int priority, String message) {
        Log.println(priority, TAG, String.valueOf(message));
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void printLog(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void logInfo(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
