/*
 * Runnable with two behaviors, chosen by kind. Kind 0 is the body of the render thread: it makes
 * the thread a looper thread and creates the RenderController's handler there. It then signals
 * readiness, sets up EGL and the first surfaces, and handles messages until the looper quits.
 * Other kinds suppress layout on a RecyclerView target.
 */
package app.zalletix;

import android.opengl.EGL14;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import egl.EglCore;
import kotlin.jvm.internal.Intrinsics;

public final class LooperTask implements Runnable {
        public final Object target;

        public final int kind;

        public LooperTask(Object obj, int value) {
            kind = value;
            this.target = obj;
        }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
            RenderController cameraVideoRenderer = (RenderController) this.target;
            Intrinsics.checkNotNullParameter(cameraVideoRenderer, "this$0");
            Looper.prepare();
            // Attach renderHandler to EGL Thread
            Looper looper = Looper.myLooper();
            Intrinsics.checkNotNull(looper);
            // The handler exists before eglReady is signaled, so a thread woken by notify can call
            // getRenderHandler without it throwing.
            cameraVideoRenderer.renderHandler = new RenderHandler(cameraVideoRenderer, looper);
            synchronized (cameraVideoRenderer.lock) {
                cameraVideoRenderer.eglReady = true;
                cameraVideoRenderer.lock.notify();
            }
            if (cameraVideoRenderer.eglCore == null) {
                cameraVideoRenderer.eglCore = new EglCore(EGL14.eglGetCurrentContext());
            }

            cameraVideoRenderer.createSurface();
            // Blocks for the thread's lifetime; anything after it runs only once the looper quits.
            Looper.loop();
                return;
            }
            default:
                RecyclerView recyclerView = (RecyclerView) target;
                Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");
                recyclerView.suppressLayout(true);
                return;
        }

    }
}
