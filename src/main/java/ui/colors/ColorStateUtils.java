package ui.colors;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.graphics.ColorUtils;

/**
 * Contains utils related to the state of views.
 */
public final class ColorStateUtils {

    public static final int[] STATE_PRESSED = new int[] {android.R.attr.state_pressed};

    public static final int[] STATE_SELECTED_PRESSED =
            new int[] {android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] STATE_SELECTED = new int[] {android.R.attr.state_selected};
    public static final int[] STATE_ENABLED_PRESSED =
            new int[] {android.R.attr.state_enabled, android.R.attr.state_pressed};
    public static final String TAG = ColorStateUtils.class.getSimpleName();

    /**
     * Generates the ripple color with a {@link ColorStateList}.
     *
     * @param rippleColor The color state list for the ripple color.
     * @return The color state list for the ripple color.
     */
    public static ColorStateList createRippleColor(ColorStateList rippleColor) {
        int[][] states = new int[2][];
        int[] colors = new int[2];

        states[0] = STATE_SELECTED;
        colors[0] = getStateColor(rippleColor, STATE_SELECTED_PRESSED);

        states[1] = StateSet.NOTHING;
        colors[1] = getStateColor(rippleColor, STATE_PRESSED);

        return new ColorStateList(states, colors);
    }

    /**
     * Gets the ripple color for a state, with its alpha doubled and capped at 255.
     *
     * @param csl The ColorStateList.
     * @param state The state for the ripple color.
     * @return The color for the specified state, or transparent if the list is null.
     */
    public static int getStateColor(ColorStateList csl, int[] state) {
        int defaultColor = csl != null ? csl.getDefaultColor() : Color.TRANSPARENT;
        int color = csl != null ? csl.getColorForState(state, defaultColor) : Color.TRANSPARENT;
        return ColorUtils.setAlphaComponent(color, Math.min(Color.alpha(color) * 2, 255));
    }

    /**
     * Returns the given ColorStateList, or a transparent one if it is null. On API 27 and below,
     * logs a warning when the default color is transparent but the enabled and pressed color is not.
     *
     * @param additionalStates The color state list to check.
     * @return The color state list to be used.
     */
    @NonNull
    public static ColorStateList validateColor(@Nullable ColorStateList additionalStates) {
        @ColorInt int transparent = Color.TRANSPARENT;
        if (additionalStates != null) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
                    && Color.alpha(additionalStates.getDefaultColor()) == Color.TRANSPARENT
                    && Color.alpha(additionalStates.getColorForState(STATE_ENABLED_PRESSED, 0))
                    != Color.TRANSPARENT) {
                Log.w(
                        TAG,
                        "Use a non-transparent color for the default color as it will be used"
                                + " to finish ripple animations.");
            }
            return additionalStates;
        }
        return ColorStateList.valueOf(transparent);
    }

    public static boolean hasEnabledInteractiveState(int[] state) {
        boolean hasEnabledState = false;
        boolean hasInteractiveState = false;
        for (int s : state) {
            if (s == android.R.attr.state_enabled) {
                hasEnabledState = true;
            } else if (s == android.R.attr.state_hovered
                    || s == android.R.attr.state_focused
                    || s == android.R.attr.state_pressed) {
                hasInteractiveState = true;
            }
        }
        // The state is interactive if enabled and either hovered, focused or pressed.
        return hasEnabledState && hasInteractiveState;
    }
}
