/*
 * Wraps a native WebP encoder: open creates a handle, addFrame writes frames to it, and finish
 * closes it and logs the frame count and the output file size. The native library loads when the
 * class initializes. open must run before addFrame or finish, because the handle starts at -1.
 */
package com.lorsavo.meida.webp;

import java.io.File;

import logging.AppLogger;

public class WebpEncoder {

    public String outputPath;
    public int frameCount = 0;
    public int encoderHandle = -1;

    public static native int initWebpEncoder(String path, int width, int progress, int callback, int count, int height);
    public static native int close(int handle);
    public static native int writeFrame(int handle, Object bitmap, int timestamp);

    public final int open(String path, int w, int h) {
        encoderHandle = initWebpEncoder(path, w, 1, 5, 512, h);
        frameCount = 0;
        outputPath = path;
        return encoderHandle;
    }

    public final int addFrame(Object bitmap, int timestamp) {
        frameCount++;
        return writeFrame(encoderHandle, bitmap, timestamp);
    }

    public final int finish() {
        int ret = close(this.encoderHandle);
        File file = new File(this.outputPath);
        // Size is logged in whole KiB by integer division, so a 2047-byte file logs as 1k.
        AppLogger.log("frameCount:" + this.frameCount + "|size:" + (file.length() / 1024L) + "k");
        return ret;
    }

    static {
        System.loadLibrary("webp_encoder");
    }
}
