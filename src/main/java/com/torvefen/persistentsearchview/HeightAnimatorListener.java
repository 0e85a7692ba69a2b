/*
 * Drives the search bar's height from an animator, writing each animated value into the bar's
 * layout params.
 */
package com.torvefen.persistentsearchview;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import java.util.Objects;

public final class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final PersistentSearchView searchView;

    // Applies the animated value as the search bar's height.
    @Override 
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        PersistentSearchView persistentSearchView = this.searchView;
        DecelerateInterpolator decelerateInterpolator = PersistentSearchView.DECELERATE_INTERPOLATOR;
        // The animator must produce Integer values, such as one built with ValueAnimator.ofInt;
        // any other type throws ClassCastException here.
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        View view = persistentSearchView.searchBar;
        // A null searchBar throws NullPointerException with this message instead of failing later
        // on getLayoutParams.
        Objects.requireNonNull(view, "The argument must be non-null!");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = intValue;
        // Setting the params back, not only mutating them, makes the view request a new layout so
        // the new height takes effect.
        view.setLayoutParams(layoutParams);
    }

    public HeightAnimatorListener(PersistentSearchView persistentSearchView) {
        this.searchView = persistentSearchView;
    }
}
