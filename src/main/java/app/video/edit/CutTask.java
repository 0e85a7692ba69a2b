/*
 * Receives VideoTrimmer callbacks and reposts each one to the main looper, so the fragment's views
 * are touched on the UI thread. Progress goes to ProgressUpdater, completion goes to
 * CutResultNotifier together with the output file held here, and failure goes to DispatchRunnable
 * kind 0.
 */
package app.video.edit;

import android.os.Handler;
import android.os.Looper;

import videotrim.VideoTrimmer;

import java.io.File;

public final class CutTask implements VideoTrimmer.Listener {

    public final VideoCropFragment fragment;

    public final String label;

    public final File file;


    public CutTask(final VideoCropFragment fragment, final String str, final File file) {
        super();
        this.fragment = fragment;
        this.label = str;
        this.file = file;
    }

    @Override
    public void onProgress(double progress) {
        new Handler(Looper.getMainLooper()).post(new ProgressUpdater(this, progress));
    }

    @Override
    public void onCompleted(String path, int duration) {
        new Handler(Looper.getMainLooper()).post(new CutResultNotifier(this, duration, path, file));
    }

    @Override
    public void onFailed(Exception e) {
        // Kind 0 makes DispatchRunnable cast this task and the exception as its failure pair.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, e, 0));
    }
}
