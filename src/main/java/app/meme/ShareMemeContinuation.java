/*
 * Coroutine body run when a meme is shared. It reads the view model's meme and rejects a meme with
 * too few stickers with a toast; otherwise it either opens the share dialog at once or first shows
 * a confirm dialog. Confirming runs ConfirmShareAction, which goes through login before
 * ExportMemeAction launches the share itself.
 */
package app.meme;

import android.content.Context;

import app.dialog.DialogFactory;
import app.share.ShareDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import toast.Toasts;
import ui.dialog.ConfirmDialogConfig;
import ui.dialog.DialogModel;
import kotlin.Unit;

import com.lorsavo.pictool.R;
import com.lorsavo.pictool.model.Meme;

import util.Utils;

@DebugMetadata(c = "com.lorsavo.pictool.meme.ui.main.ZendeLixViewModel$shareMeme$1", f = "ZendeLixViewModel.kt", l = {}, m = "invokeSuspend")
public final class ShareMemeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final ZendeLixViewModel this$0;

    public ShareMemeContinuation(ZendeLixViewModel zendeLixViewModel, Context context, Continuation<? super ShareMemeContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = zendeLixViewModel;
        this.$context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShareMemeContinuation(this.this$0, this.$context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each invoke builds a fresh instance and runs it, so separate runs never share state.
        return new ShareMemeContinuation(this.this$0, this.$context, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure. The body has no suspension points,
        // so it runs once straight to completion.
        ResultKt.throwOnFailure(obj);
        // If the meme field's d() yields null, nothing is shown and the coroutine just ends.
        Meme meme = this.this$0.meme.d();
        if (meme != null) {
            Context context = $context;
            ZendeLixViewModel zendeLixViewModel = this.this$0;

            // With 2 stickers the toast shows and sharing stops; with 3 or more, sharing goes on.
            if (meme.getStickers().size() < 3) {
                Toasts.make(context, R.string.hint_min_3).show();
                return Unit.INSTANCE;
            }
            // Another user's meme, or the user's own meme that is uploaded and unchanged, opens
            // the share dialog at once. The user's own meme that was never uploaded, or was
            // uploaded and then changed, needs confirmation first.
            if (!meme.isSelf() || (meme.getHasUpload() && !meme.getHasChanged())) {
                ShareDialogFragment.FACTORY.newInstance(Utils.getBaseActivity(context), meme, ShareDismissAction.INSTANCE);

            } else {
                DialogModel dialog = new ConfirmDialogConfig();
                // The title asks to publish when the meme was never uploaded, and to sync when the
                // uploaded copy is out of date.
                if (!meme.getHasUpload()) {
                    String string = context.getString(R.string.publish_and_share);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.publish_and_share)");
                    dialog.title = string;
                } else {
                    String string = context.getString(R.string.sync_and_share);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.sync_and_share)");
                    dialog.title = string;
                }
                dialog.positiveAction = new ConfirmShareAction(zendeLixViewModel, context, meme);
                DialogFactory.createDialog(context, dialog);
            }
        }
        return Unit.INSTANCE;
    }
}
