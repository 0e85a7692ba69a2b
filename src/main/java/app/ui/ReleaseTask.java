package app.ui;

import com.lorsavo.pictool.LauncherActivity;

/**
 * Moves the launch screen on when the app-open ad has not answered in time.
 */
public final class ReleaseTask implements Runnable {
    public final LauncherActivity activity;
    public final int kind;

    public ReleaseTask(LauncherActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.proceed();
    }
}
