/*
 * Completes the show transition: when the animation ends it calls onShown(true) on the search view
 * it was built with. The start of the animation is left to the base listener's default handling.
 */
package com.torvefen.persistentsearchview;

import android.animation.Animator;
import android.view.animation.DecelerateInterpolator;

import animations.SimpleAnimatorListener;

public final class ShowSearchAnimatorListener extends SimpleAnimatorListener {
    public final PersistentSearchView searchView;

    @Override
    public final void onAnimationEnded(Animator animator) {
        PersistentSearchView persistentSearchView = this.searchView;
        DecelerateInterpolator decelerateInterpolator = PersistentSearchView.DECELERATE_INTERPOLATOR;
        persistentSearchView.onShown(true);
    }

    public ShowSearchAnimatorListener(PersistentSearchView persistentSearchView) {
        this.searchView = persistentSearchView;
    }
}
