/*
 * Forwards each object passed to a(), cast to ValueAnimator, to the static a_2.c together with
 * target cast to a_2.
 */
package app.video.edit;

import android.animation.ValueAnimator;

public final class DispatchingCallback implements com.whensunset.sticker.d_2.a_2 {

    public final int kind;
    public final Object target;
    public DispatchingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(Object object) {
        com.whensunset.sticker.a_2.c((com.whensunset.sticker.a_2) target, (ValueAnimator) object);
    }
}
