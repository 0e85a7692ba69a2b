/*
 * Tracks the exit animator in the search view's exitTransitionState: at start it is set to
 * TransitionState.ENTER and at end to NO_ANIMATION, after the base listener runs in both cases.
 * The listener reaches the view only through the searchView field given at construction.
 */
package com.torvefen.persistentsearchview;

import android.animation.Animator;

import animations.TransitionAnimatorListener;
import transitions.TransitionState;
import transitions.TransitionStateHelper;

public final class ExitTransitionListener extends TransitionAnimatorListener {
    public final PersistentSearchView searchView;

    @Override
    public final void onAnimationEnded(Animator animator) {
        super.onAnimationEnded(animator);
        TransitionStateHelper.setState(this.searchView.exitTransitionState, TransitionState.NO_ANIMATION);
    }

    @Override
    public final void onAnimationStarted(Animator animator) {
        super.onAnimationStarted(animator);
        TransitionStateHelper.setState(this.searchView.exitTransitionState, TransitionState.ENTER);
    }

    public ExitTransitionListener(PersistentSearchView persistentSearchView) {
        super(null);
        this.searchView = persistentSearchView;
    }
}
