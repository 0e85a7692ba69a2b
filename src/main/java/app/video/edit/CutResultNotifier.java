/*
 * Runs on the main thread after a trim completes. It hides the fragment's progress layout and logs
 * the duration. Only when the reported path names an existing file does it wrap the task's file
 * and duration in a VideoInfo success result, pass that to the hosting BaseActivity and finish the
 * activity.
 */
package app.video.edit;

import android.net.Uri;
import android.view.View;

import app.viewmodel.BaseActivity;
import com.lorsavo.pictool.lib.base.BaseResult;
import logging.AppLogger;
import model.VideoInfo;

import java.io.File;

public final class CutResultNotifier implements Runnable {

    public final CutTask task;

    public final int duration;

    public final String path;

    public final File file;


    public CutResultNotifier(final CutTask task, final int duration, final String path, final File file) {
        super();
        this.task = task;
        this.duration = duration;
        this.path = path;
        this.file = file;
    }


    @Override
    public void run() {
        task.fragment.progressLayout.setVisibility(View.GONE);
        AppLogger.e("video:cut" + duration);
        // A null path counts as missing, so a trim that reports no output only hides the progress
        // layout and leaves the activity open.
        final boolean exists = path != null ? new File(path).exists() : false;
        if (exists) {
            // The Uri is built from the file given at construction, not from path; path only
            // decides whether a result is delivered.
            final VideoInfo videoInfo = new VideoInfo(Uri.fromFile(file), duration);
            BaseResult result = BaseResult.Companion.success(videoInfo);
            ((BaseActivity) task.fragment.requireActivity()).setResultData(result);
            ((BaseActivity) task.fragment.requireActivity()).finish();
        }
    }


}
