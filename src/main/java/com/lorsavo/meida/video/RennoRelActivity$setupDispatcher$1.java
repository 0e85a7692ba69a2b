/*
 * Watches an activity's lifecycle and forwards its destruction to a RenderController's render
 * handler as an empty message.
 */
package com.lorsavo.meida.video;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.zalletix.RenderController;

public final class RennoRelActivity$setupDispatcher$1 implements LifecycleObserver {
    /**
     * Kept for the observer's lifetime so the destroy message reaches the same controller the
     * activity set up.
     */
    public final RenderController worker;


    public RennoRelActivity$setupDispatcher$1(RenderController renderController) {
        this.worker = renderController;
    }

    // Notifies the render handler once the activity is destroyed.
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void destory() {
        this.worker.getRenderHandler().sendEmptyMessage(200);
    }
}
