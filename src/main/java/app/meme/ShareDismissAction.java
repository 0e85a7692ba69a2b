/*
 * A single shared no-arg function whose invoke only returns Unit. ShareMemeContinuation passes
 * INSTANCE to the share dialog, so one object serves every share.
 */
package app.meme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Does nothing when the share dialog is closed.
 */
public final class ShareDismissAction extends Lambda implements Function0 {
    public static final ShareDismissAction INSTANCE = new ShareDismissAction();

    public ShareDismissAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
