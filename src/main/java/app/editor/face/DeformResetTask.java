package app.editor.face;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

public final class DeformResetTask implements Runnable {
    public final FaceEditorActivity.ResetEditorHost outer;

    public DeformResetTask(FaceEditorActivity.ResetEditorHost outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        CGEDeformFilterWrapper wrapper = outer.activity.deformWrapper;
        // With no deform wrapper, neither b() nor the surface view's invalidate() is called.
        if (wrapper != null) {
            wrapper.b();
            outer.activity.surfaceView.invalidate();
        }
    }
}
