/*
 * Runs on the main thread to show trimming progress. It turns the fractional progress into a whole
 * percent and writes that value to both the fragment's circle view and its text label.
 */
package app.video.edit;

import com.cgfay.video.widget.CircleProgressView;

public final class ProgressUpdater implements Runnable {

    public final CutTask task;

    public final double progress;


    public ProgressUpdater(final CutTask task, final double progress) {
        super();
        this.task = task;
        this.progress = progress;
    }


    @Override
    public void run() {
        final CircleProgressView view = task.fragment.progressView;
        // The int cast truncates rather than rounds, so a progress of 0.457 becomes 45 and shows
        // "45%".
        final int percent = (int) (progress * 100);
        view.setProgress(percent);
        task.fragment.progressText.setText(percent + "%");
    }

}
