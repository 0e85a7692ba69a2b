package tasks;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

/**
 * Runs a block on the main thread, after the work already queued there.
 */
public final class BaseFrameBinding {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void run(Function0<?> block) {
        MAIN.post(block::invoke);
    }
}
