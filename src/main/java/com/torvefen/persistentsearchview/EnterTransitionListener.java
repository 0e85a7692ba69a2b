/*
 * Keeps the search view's enter-transition state in step with its animator. The state becomes
 * ENTER when the animation starts and NO_ANIMATION when it ends, each time after the base
 * listener's handling has run.
 */
package com.torvefen.persistentsearchview;

import android.animation.Animator;

import animations.TransitionAnimatorListener;
import transitions.TransitionState;
import transitions.TransitionStateHelper;

public final class EnterTransitionListener extends TransitionAnimatorListener {
    public final PersistentSearchView searchView;

    @Override
    public final void onAnimationEnded(Animator animator) {
        super.onAnimationEnded(animator);
        TransitionStateHelper.setState(this.searchView.enterTransitionState, TransitionState.NO_ANIMATION);
    }

    @Override
    public final void onAnimationStarted(Animator animator) {
        super.onAnimationStarted(animator);
        TransitionStateHelper.setState(this.searchView.enterTransitionState, TransitionState.ENTER);
    }

    public EnterTransitionListener(PersistentSearchView persistentSearchView) {
        super(null);
        this.searchView = persistentSearchView;
    }
}
