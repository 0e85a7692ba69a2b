/*
 * Part of the PersistentSearchView stand-in (not served): an animator listener that hands start
 * and end on to the listener it wraps (which may be null).
 */
package animations;

import android.animation.Animator;

public class TransitionAnimatorListener extends SimpleAnimatorListener {
    private final SimpleAnimatorListener wrapped;

    public TransitionAnimatorListener(SimpleAnimatorListener wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void onAnimationStarted(Animator animator) {
        if (wrapped != null) {
            wrapped.onAnimationStarted(animator);
        }
    }

    @Override
    public void onAnimationEnded(Animator animator) {
        if (wrapped != null) {
            wrapped.onAnimationEnded(animator);
        }
    }
}
