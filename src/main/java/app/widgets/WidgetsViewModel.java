package app.widgets;

import androidx.lifecycle.g0_2;

/**
 * Adds no state or behaviour of its own.
 */
public final class WidgetsViewModel extends g0_2 {
}
