/*
 * Part of the PersistentSearchView stand-in (not served): an Animator.AnimatorListener whose start
 * and end reach onAnimationStarted / onAnimationEnded.
 */
package animations;

import android.animation.Animator;

public abstract class SimpleAnimatorListener implements Animator.AnimatorListener {

    public void onAnimationStarted(Animator animator) {
    }

    public void onAnimationEnded(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        onAnimationStarted(animator);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        onAnimationEnded(animator);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
