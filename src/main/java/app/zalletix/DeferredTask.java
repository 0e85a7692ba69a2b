/*
 * Runs one of two deferred actions, picked by kind. Kind 0 expects a RenderController and, if it
 * has a player, points the player's video output at the controller's output surface; any other
 * kind passes the target to a static method of hm.e_2.
 */
package app.zalletix;

import com.google.android.exoplayer2.Player;
import kotlin.jvm.internal.Intrinsics;

public final class DeferredTask implements Runnable {
    public final Object target;

    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                RenderController cameraVideoRenderer = (RenderController) this.target;
                Intrinsics.checkNotNullParameter(cameraVideoRenderer, "this$0");
                Player player = cameraVideoRenderer.player;
                if (player != null) {
                    // The surface is read when the task runs, not when it is posted.
                    player.setVideoSurface(cameraVideoRenderer.getOutputSurface().surface);

                }

                return;
            default:
                hm.e_2.h((hm.e_2) this.target);
                return;
        }
    }

    public DeferredTask(Object obj, int n) {
        this.kind = n;
        this.target = obj;
    }
}
