/*
 * Glide transition that fades from whatever the ImageView currently shows to the newly loaded
 * drawable. It uses a two-layer TransitionDrawable run for durationMs, with cross-fading on or
 * off.
 */
package app.transition;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public final class CrossFadeTransition implements Transition {
    public final int durationMs;
    public final boolean crossFade;

    public CrossFadeTransition(int durationMs, boolean crossFade) {
        this.durationMs = durationMs;
        this.crossFade = crossFade;
    }

    @Override
    public final boolean transition(Object value, Transition.ViewAdapter holder) {
        Drawable newDrawable = (Drawable) value;
        ImageViewTarget target = (ImageViewTarget) holder;
        Drawable oldDrawable = ((ImageView) target.getView()).getDrawable();
        if (oldDrawable == null) {
            // An empty ImageView starts from a transparent ColorDrawable, so the new image fades
            // in from nothing.
            oldDrawable = new ColorDrawable(0);
        }

        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{oldDrawable, newDrawable});
        transitionDrawable.setCrossFadeEnabled(this.crossFade);
        transitionDrawable.startTransition(this.durationMs);
        target.setDrawable(transitionDrawable);
        // Returning true tells Glide that the drawable is already set on the view.
        return true;
    }
}
