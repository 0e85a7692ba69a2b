/*
 * Tells the search view it has been hidden once the hide animation finishes, by calling
 * onHidden(true). Only the end of the animation is handled here, and every other callback keeps
 * the base listener's behaviour.
 */
package com.torvefen.persistentsearchview;

import android.animation.Animator;
import android.view.animation.DecelerateInterpolator;

import animations.SimpleAnimatorListener;

public final class HideSearchAnimatorListener extends SimpleAnimatorListener {
    public final PersistentSearchView searchView;

    @Override
    public final void onAnimationEnded(Animator animator) {
        PersistentSearchView persistentSearchView = this.searchView;
        DecelerateInterpolator decelerateInterpolator = PersistentSearchView.DECELERATE_INTERPOLATOR;
        persistentSearchView.onHidden(true);
    }

    public HideSearchAnimatorListener(PersistentSearchView persistentSearchView) {
        this.searchView = persistentSearchView;
    }
}
