/*
 * Copies the placement, timing and blending properties of one WebpFrame into immutable fields, and
 * renders them as one line of text.
 */
package app.webp2;

import com.bumptech.glide.integration.webp.WebpFrame;

public final class FrameInfo {

    public final int frameNumber;
    public final int xOffset;
    public final int yOffset;
    public final int width;
    public final int height;
    public final int durationMs;
    public final boolean blendWithPreviousFrame;
    public final boolean disposeToBackground;

    /**
     * frameNumber comes from the caller, not from the frame; every other field is read from the
     * frame once, here.
     */
    public FrameInfo(int frameNumber, WebpFrame frame) {
        super();
        this.frameNumber = frameNumber;
        this.xOffset = frame.getXOffest();
        this.yOffset = frame.getYOffest();
        this.width = frame.getWidth();
        this.height = frame.getHeight();
        this.durationMs = frame.getDurationMs();
        this.blendWithPreviousFrame = frame.isBlendWithPreviousFrame();
        this.disposeToBackground = frame.shouldDisposeToBackgroundColor();
    }

    /**
     * Some labels differ from the field names: durationMs prints as "duration", and the two flags
     * print as "blendPreviousFrame" and "disposeBackgroundColor". Example output begins
     * "frameNumber=0, xOffset=0".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("frameNumber=");
        builder.append(this.frameNumber);
        builder.append(", xOffset=");
        builder.append(this.xOffset);
        builder.append(", yOffset=");
        builder.append(this.yOffset);
        builder.append(", width=");
        builder.append(this.width);
        builder.append(", height=");
        builder.append(this.height);
        builder.append(", duration=");
        builder.append(this.durationMs);
        builder.append(", blendPreviousFrame=");
        builder.append(this.blendWithPreviousFrame);
        builder.append(", disposeBackgroundColor=");
        builder.append(this.disposeToBackground);
        return builder.toString();
    }
}
