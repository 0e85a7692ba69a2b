/*
 * Posted work that asks the search view for a new layout pass and then clears
 * pendingLayoutRequest, marking that no request is waiting any more.
 */
package com.torvefen.persistentsearchview;

import android.view.animation.DecelerateInterpolator;

public final class LayoutRequester implements Runnable {
    public final PersistentSearchView searchView;

    @Override 
    public final void run() {
        PersistentSearchView persistentSearchView = this.searchView;
        DecelerateInterpolator decelerateInterpolator = PersistentSearchView.DECELERATE_INTERPOLATOR;
        persistentSearchView.requestLayout();
        persistentSearchView.pendingLayoutRequest = null;
    }

    public LayoutRequester(PersistentSearchView persistentSearchView) {
        this.searchView = persistentSearchView;
    }
}
