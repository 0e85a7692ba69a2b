/*
 * Builds Android Toasts. Every builder goes through Toast.makeText with LENGTH_SHORT, except error
 * and makeErrorToast, which use LENGTH_LONG. Builders return the toast without showing it; only
 * show and showToast call show(). warning and success produce the same toast as a plain message.
 */
package toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts for messages, errors, warnings and successes.
 */
public final class Toasts {
    private Toasts() {
    }

    public static Toast makeText(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }

    public static Toast make(Context context, CharSequence text) {
        return makeText(context, text);
    }

    public static Toast make(Context context, int textRes) {
        // getString throws Resources.NotFoundException for an unknown id.
        return makeText(context, context.getString(textRes));
    }

    public static Toast makeToast(Context context, CharSequence text) {
        return makeText(context, text);
    }

    public static Toast makeErrorToast(Context context, CharSequence text) {
        return error(context, text);
    }

    public static Toast error(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_LONG);
    }

    public static Toast warning(Context context, CharSequence text) {
        return makeText(context, text);
    }

    public static Toast success(Context context, CharSequence text) {
        return makeText(context, text);
    }

    public static void show(Context context, CharSequence text) {
        makeText(context, text).show();
    }

    public static void showToast(Context context, int textRes) {
        make(context, textRes).show();
    }
}
