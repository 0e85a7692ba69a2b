/*
 * Part of the PersistentSearchView stand-in (not served): which animation a view is running.
 */
package transitions;

public enum TransitionState {
    ENTER,
    EXIT,
    NO_ANIMATION
}
