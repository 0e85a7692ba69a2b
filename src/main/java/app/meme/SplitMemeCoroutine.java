/*
 * Coroutine body that splits the stickers of the view model's current meme, refreshes the meme
 * LiveData and shows a done toast. create and invoke follow the suspend-lambda protocol: invoke
 * builds a fresh copy carrying the same view model and context and runs its body at once.
 */
package app.meme;

import android.content.Context;

import com.lorsavo.pictool.R;
import com.lorsavo.pictool.model.Meme;

import toast.Toasts;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.lorsavo.pictool.meme.ui.main.ZendeLixViewModel$split$1", f = "ZendeLixViewModel.kt", l = {}, m = "invokeSuspend")
public final class SplitMemeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final ZendeLixViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure before the body starts.
        ResultKt.throwOnFailure(result);
        Meme meme = (Meme) this.viewModel.meme.getValue();
        // With no current meme the split is skipped, but the refresh and the done toast still run.
        if (meme != null) {
            meme.splitStickers();
        }
        this.viewModel.meme.refresh();
        Toasts.showToast(this.context, R.string.meme_split_done);
        return Unit.INSTANCE;
    }

    public SplitMemeCoroutine(ZendeLixViewModel zendeLixViewModel, Context context, Continuation<? super SplitMemeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = zendeLixViewModel;
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new SplitMemeCoroutine(this.viewModel, this.context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SplitMemeCoroutine) (Continuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
