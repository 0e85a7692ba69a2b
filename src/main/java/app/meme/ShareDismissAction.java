package app.meme;

import functions.Action0;
import lambdas.LambdaBase;
import units.Done;

/**
 * Does nothing when the share dialog is closed.
 */
public final class ShareDismissAction extends LambdaBase implements Action0 {
    /**
     * Stateless, so one shared instance serves every share dialog.
     */
    public static final ShareDismissAction INSTANCE = new ShareDismissAction();

    public ShareDismissAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Done.INSTANCE;
    }
}
