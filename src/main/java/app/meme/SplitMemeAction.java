/*
 * Callback that launches SplitMemeCoroutine in the view model's scope with the given context and
 * returns without waiting for the split.
 */
package app.meme;

import android.content.Context;

import coroutines.CoroutineLauncherKt;

import app.rate.AndroidUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplitMemeAction extends Lambda implements Function0 {
    public final Context context;
    public final ZendeLixViewModel viewModel;

    public SplitMemeAction(ZendeLixViewModel zendeLixViewModel, Context context) {
        super(0);
        this.viewModel = zendeLixViewModel;
        // The context is held for the coroutine, which uses it to show the completion toast.
        this.context = context;
    }

    @Override
    public final Object invoke() {
        ZendeLixViewModel model = this.viewModel;
        Context context = this.context;
        CoroutineLauncherKt.launch(AndroidUtils.getViewModelScope(model), null, 0, new SplitMemeCoroutine(model, context, null), 3);
        return Unit.INSTANCE;
    }
}
