/*
 * Serves two callback roles in one class, chosen by kind at construction. For kind 0 it reacts to
 * a tray result for the view model; for any other kind it calls n() on the listener argument.
 */
package app.meme;

import com.lorsavo.pictool.lib.base.BaseResult;
import com.whensunset.sticker.d_2;

import analytics.Analytics;
import callbacks.ResultListener;
import kotlin.jvm.internal.Intrinsics;
import coroutines.CoroutineLauncherKt;
import kotlinx.coroutines.CoroutineScope;
import cn.g_2;
import androidx.lifecycle.ViewModelKt;

/**
 * Shared callback; the kind picks which target it serves.
 */
public final class StickerTrayListener implements ResultListener, d_2.a_2 {
    /**
     * Kind 0 treats the target as ZendeLixViewModel and the argument as BaseResult. Any other
     * kind expects d_2 and d_2.b_2. A mismatch throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public StickerTrayListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(Object invalid) {
        switch (this.kind) {
            case 0:
                final ZendeLixViewModel this$0 = (ZendeLixViewModel) target;

                final BaseResult res1 = (BaseResult) invalid;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // Only status -1 launches AddTrayCoroutine in the view model scope and logs
                // tray_add. Any other status does nothing.
                if (res1.getStatus() == -1) {
                    CoroutineScope scope = ViewModelKt.getViewModelScope(this$0);
                    CoroutineLauncherKt.launch(
                            scope, null, 0, new AddTrayCoroutine(this$0, res1, null), 3
                    );
                    // The event is logged right after the launch, before the coroutine has
                    // finished.
                    Analytics.instance.logEvent("tray_add", null);
                }
                break;
            default:
                d_2 this$0_ = (d_2) target;

                d_2.b_2 listener = (d_2.b_2) invalid;

                g_2 tray = this$0_.i;
                // For any non-zero kind, the listener argument's n() is called with no arguments.
                listener.n();
        }
    }
}
