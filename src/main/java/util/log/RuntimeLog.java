/*
 * Static helpers that write Android log messages under a tag built from a category. Each checks
 * Log.isLoggable first, so formatting is skipped when that level is off.
 */
package util.log;

import android.os.Build;
import android.util.Log;

import app.util.TagFormatter;

public final class RuntimeLog {

    /**
     * params is a single Object, so even an array is passed to String.format as one argument.
     * debugArgs spreads its arguments instead.
     */
    public static void debug(String category, String message, Object params) {
        String tag = logTag(category);
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format(message, params));
        }
    }

    public static void debugArgs(String category, String message, Object... params) {
        String tag = logTag(category);
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format(message, params));
        }
    }


    public static void error(String category, String message, Throwable throwable) {
        String tag = logTag(category);
        if (Log.isLoggable(tag, 6)) {
            Log.e(tag, message, throwable);
        }
    }


    // Before API 26 log tags are limited to 23 characters
    public static String logTag(String category) {
        // For example, a formatted tag of 30 characters is cut to its first 23.
        if (Build.VERSION.SDK_INT < 26) {
            String tag = TagFormatter.format("TRuntime.", category);
            if (tag.length() > 23) {
                return tag.substring(0, 23);
            }
            return tag;
        }
        return TagFormatter.format("TRuntime.", category);
    }


    public static void info(String category, Object params) {
        // The tag is always built from "CctTransportBackend". The category argument is used as the
        // format string.
        String tag = logTag("CctTransportBackend");
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format(category, params));
        }
    }
}
