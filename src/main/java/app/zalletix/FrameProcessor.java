/*
 * Feeds rendered frames into a MediaPipe face graph and owns the per-face boxes that its callbacks
 * fill. The graph runner is built on the first render call, using the EGL context current on that
 * thread. It gets two output callbacks: MultiFaceLogger for geometry and FaceBoxCallback for
 * detections. Each render then stamps a frame sized to the framebuffer with a strictly increasing
 * timestamp and submits it. release shuts the graph down and resets the timestamp. FaceBoxCallback
 * reads faceBoxes and videoFrame from the graph's callback.
 */
package app.zalletix;

import android.content.Context;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.mediapipe.framework.AndroidAssetUtil;
import com.google.mediapipe.framework.Compat;
import com.google.mediapipe.framework.MediaPipeException;

import appcontext.AppContextHolder;

import egl.EglWindowTarget;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class FrameProcessor implements FrameRenderer {
    public SurfaceView surfaceView;
    public final Context context;

    static {
        // Load all native libraries needed by the app.
        System.loadLibrary("mediapipe_jni");
        // mediapipe_jni is loaded above without a catch, so its absence fails class
        // initialization; a missing OpenCV library is only printed.
        try {
            System.loadLibrary("opencv_java3");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
        Context appContext = AppContextHolder.context;
        // AppContextHolder.context must be set before this class is first used, otherwise
        // initialization throws.
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        AndroidAssetUtil.a(appContext);
    }

    public final String tag = FrameProcessor.class.getSimpleName();

    public FrameProcessor(Context context) {
        this.context = context;
        // A 100x100 placeholder frame; the first render with a different framebuffer size replaces
        // it.
        videoFrame = new com.google.mediapipe.framework.a_2(0, 100, 100);
    }

    public long lastTimestamp = 0;

    public final String inputStreamName = "input_video";
    public final String outputStreamName = "output_video";
    public final String graphPath = "face_info.binarypb";
    public com.google.mediapipe.framework.a_2 videoFrame;

    public yj.b_2 graphRunner;

    public final String detectionsStreamName = "face_detections";
    /**
     * Indexed by detection order; FaceBoxCallback grows it, and nothing here shrinks it.
     */
    public final ArrayList<FaceBox> faceBoxes = new ArrayList<FaceBox>();

    public final String geometryStreamName = "multi_face_geometry";

    @Override
    public final void render(j9.a_2 glFramebufferObject, EglWindowTarget eglSurface, long timestamp) {
        if (graphRunner == null) {
            // Must run on a thread with a current GL context, since the graph is built on
            // Compat.getCurrentNativeEGLContext().
            graphRunner = new yj.b_2(this.context, Compat.getCurrentNativeEGLContext(), this.graphPath, inputStreamName, outputStreamName);
            graphRunner.b.b(geometryStreamName, new MultiFaceLogger(this));
            if (graphRunner != null) {
                graphRunner.b.b(detectionsStreamName, new FaceBoxCallback(this));
            }
            yj.b_2 checkedRunner = this.graphRunner;
            Intrinsics.checkNotNull(checkedRunner);
            checkedRunner.f.a();
            // If the view already has a holder, its surface is handed over now; later changes
            // arrive through the holder callback below.
            SurfaceView view = this.surfaceView;
            if (view != null) {
                SurfaceHolder holder = view.getHolder();
                if (holder != null) {
                    checkedRunner = this.graphRunner;
                    Intrinsics.checkNotNull(checkedRunner);
                    checkedRunner.f.b(holder.getSurface());
                }
            }

            yj.b_2 startingRunner = this.graphRunner;
            if (startingRunner != null && startingRunner.b != null) {
                startingRunner.b.j();
            }

            view = this.surfaceView;
            if (view != null && view.getHolder() != null) {
                // Keeps the runner's output surface in step with the view: the new surface on
                // creation and null on destruction.
                view.getHolder().addCallback(new SurfaceHolder.Callback() {
                    @Override
                    public void surfaceCreated(SurfaceHolder holder) {
                        Intrinsics.checkNotNullParameter(holder, "holder");
                        yj.b_2 runner = graphRunner;
                        Intrinsics.checkNotNull(runner);
                        runner.f.b(holder.getSurface());
                    }

                    @Override
                    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                        Intrinsics.checkNotNullParameter(holder, "holder");
                    }

                    @Override
                    public void surfaceDestroyed(SurfaceHolder holder) {
                        Intrinsics.checkNotNullParameter(holder, "holder");
                        yj.b_2 runner = graphRunner;
                        Intrinsics.checkNotNull(runner);
                        runner.f.b(null);
                    }
                });
            }
        }

        // A new frame object is made only when the framebuffer dimensions differ from those of the
        // current frame.
        if (videoFrame.b != glFramebufferObject.a || videoFrame.c != glFramebufferObject.b) {
            videoFrame = new com.google.mediapipe.framework.a_2(glFramebufferObject.e, glFramebufferObject.a, glFramebufferObject.b);
        }
        // Forces strictly increasing timestamps: with last 100, an input of 100 gives 101 and an
        // input of 500 gives 500.
        lastTimestamp = Math.max(lastTimestamp + 1, timestamp);
        videoFrame.d = lastTimestamp;
        yj.b_2 runner = this.graphRunner;
        if (runner != null) {
            runner.a(videoFrame);
        }

    }

    @Override
    public final void release() {
        yj.b_2 runner = this.graphRunner;
        // Shutdown runs only when the runner's g flag is set. MediaPipe errors in each step are
        // logged, and the second step runs even if the first fails.
        if (runner != null && runner.g.get()) {
            try {
                runner.b.e();
                runner.b.o();
            } catch (MediaPipeException e) {
                Log.e("FrameProcessor", "Mediapipe error: ", e);
            }

            try {
                runner.b.n();
            } catch (MediaPipeException e) {
                Log.e("FrameProcessor", "Mediapipe error: ", e);
            }
        }

        // Reset so that the next session's timestamps start from the caller's values again.
        lastTimestamp = 0;
    }

}
