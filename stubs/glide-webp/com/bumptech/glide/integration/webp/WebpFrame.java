/*
 * Stand-in for WebpFrame of Glide's WebP integration (com.github.zjupure:webpdecoder, whose decoder is
 * native-only): the value class describing one frame of an animated WebP.
 */
package com.bumptech.glide.integration.webp;

/**
 * Holds one frame's offset, size, duration in milliseconds and blend and dispose flags, all fixed
 * at construction.
 */
public final class WebpFrame {
    private final int xOffset;
    private final int yOffset;
    private final int width;
    private final int height;
    private final int durationMs;
    private final boolean blendWithPreviousFrame;
    private final boolean disposeToBackgroundColor;

    public WebpFrame(int xOffset, int yOffset, int width, int height, int durationMs,
            boolean blendWithPreviousFrame, boolean disposeToBackgroundColor) {
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.width = width;
        this.height = height;
        this.durationMs = durationMs;
        this.blendWithPreviousFrame = blendWithPreviousFrame;
        this.disposeToBackgroundColor = disposeToBackgroundColor;
    }

    public int getXOffest() {
        return xOffset;
    }

    public int getYOffest() {
        return yOffset;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getDurationMs() {
        return durationMs;
    }

    public boolean isBlendWithPreviousFrame() {
        return blendWithPreviousFrame;
    }

    public boolean shouldDisposeToBackgroundColor() {
        return disposeToBackgroundColor;
    }
}
