/*
 * Shared no-argument callback that logs the do_not_uninstall_verify analytics event without
 * parameters and returns Unit; the single static instance serves every caller.
 */
package app.meme;

import analytics.Analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VerifyUninstallAction extends Lambda implements Function0 {
    public static final VerifyUninstallAction instance = new VerifyUninstallAction();

    public VerifyUninstallAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Analytics.INSTANCE.logEvent("do_not_uninstall_verify", null);
        return Unit.INSTANCE;
    }
}
