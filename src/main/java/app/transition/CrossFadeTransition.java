package app.transition;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import m8.f_2;
import app.transition.d_2;

/**
 * Fades from the image currently shown to the new drawable, over durationMs milliseconds.
 */
public final class CrossFadeTransition implements d_2 {
    public final int durationMs;
    public final boolean crossFade;

    public CrossFadeTransition(int durationMs, boolean crossFade) {
        this.durationMs = durationMs;
        this.crossFade = crossFade;
    }

    @Override
    public final boolean a(Object value, d_2.a_2 holder) {
        Drawable newDrawable = (Drawable) value;
        f_2 target = (f_2) holder;
        Drawable oldDrawable = ((ImageView) target.a).getDrawable();
        // With nothing shown yet, fades in from a transparent colour, so the first load also
        // animates.
        if (oldDrawable == null) {
            oldDrawable = new ColorDrawable(0);
        }

        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{oldDrawable, newDrawable});
        // Without cross-fade the new layer is drawn over the old one, which stays visible under
        // transparent pixels.
        transitionDrawable.setCrossFadeEnabled(this.crossFade);
        transitionDrawable.startTransition(this.durationMs);
        target.e(transitionDrawable);
        // Always reports the transition as handled.
        return true;
    }
}
