/*
 * When invoked, asks requireLogin to guard an export. It passes the captured view model and
 * context plus a new ExportMemeAction built from the same view model, context and meme, then
 * returns Unit. ShareMemeContinuation sets it as the confirm dialog's positive action.
 */
package app.meme;

import android.content.Context;

import app.auth.LoginGuardKt;

import com.lorsavo.pictool.model.Meme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ConfirmShareAction extends Lambda implements Function0 {
    public final ZendeLixViewModel $viewModel;
    public final Context $context;
    public final Meme $meme;

    public ConfirmShareAction(ZendeLixViewModel viewmodel, Context context, Meme meme) {
        super(0);
        this.$viewModel = viewmodel;
        this.$context = context;
        this.$meme = meme;
    }

    @Override
    public final Object invoke() {
        LoginGuardKt.requireLogin($viewModel, $context,
                new ExportMemeAction($viewModel, $context, $meme)
        );
        return Unit.INSTANCE;
    }
}
