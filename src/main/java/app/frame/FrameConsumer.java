package app.frame;

import com.google.mediapipe.framework.TextureFrame;

/**
 * Called once per frame for each registered consumer, in list order.
 */
public interface FrameConsumer {
    /**
     * Called when a new TextureFrame is produced.
     */
    void onFrameAvailable(TextureFrame frame);
}
