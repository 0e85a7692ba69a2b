/*
 * Runs one cut of the VideoCutter and sets itself as runningTask while the cut runs. It reports
 * onCompleted with destPath and the length, or onFailed with the exception.
 */
package cutter;

import videotrim.VideoTrimmer;

/**
 * Runs one cut on the cutter's executor and reports its end to the cutter's listener.
 */
public final class CutRunnable implements Runnable {
    public final VideoCutter cutter;

    public CutRunnable(VideoCutter cutter) {
        this.cutter = cutter;
    }

    @Override
    public void run() {
        cutter.runningTask = this;
        VideoTrimmer.Listener listener = cutter.listener;
        int duration;
        try {
            duration = cutter.cut();
        } catch (Exception e) {
            // runningTask is cleared before either listener call, on both paths.
            cutter.runningTask = null;
            if (listener != null) {
                listener.onFailed(e);
            }
            return;
        }
        cutter.runningTask = null;
        if (listener != null) {
            listener.onCompleted(cutter.destPath, duration);
        }
    }
}
