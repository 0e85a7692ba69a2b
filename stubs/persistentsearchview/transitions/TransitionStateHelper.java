/*
 * Part of the PersistentSearchView stand-in (not served): remembers, per view, which animation
 * (TransitionState) is running on it.
 */
package transitions;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public final class TransitionStateHelper {
    private static final Map<View, TransitionState> STATES = new WeakHashMap<>();

    private TransitionStateHelper() {
    }

    public static void setState(View view, TransitionState state) {
        if (view != null) {
            STATES.put(view, state);
        }
    }
}
