package app.ui;

import com.lorsavo.pictool.MainTabActivity;

/**
 * Ends the back-to-exit window: the next back press prompts again.
 */
public final class ResetFlagTask implements Runnable {
    public final MainTabActivity activity;

    public ResetFlagTask(MainTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.exitPrompted = false;
    }
}
