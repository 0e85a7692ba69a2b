package androidx.activity;

import android.content.Context;

import util.Utils;

/**
 * Static app helpers R8 merged under this name (not an androidx.activity class).
 */
public final class l_2 {
    private l_2() {
    }

    /**
     * dp to whole pixels, as Utils.dpToPx.
     */
    public static int y(Context context, float dp) {
        return Utils.dpToPx(dp, context);
    }
}
