/*
 * No-argument callback that launches CollectMemeCoroutine for its meme in the view model's scope
 * and returns without waiting for it.
 */
package app.meme;

import com.lorsavo.pictool.model.Meme;

import coroutines.CoroutineLauncherKt;

import app.rate.AndroidUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LaunchMemeAction extends Lambda implements Function0 {
    public final Meme meme;
    public final ZendeLixViewModel viewModel;

    /**
     * Both values are held so the launch happens when the callback runs, not when it is built.
     */
    public LaunchMemeAction(ZendeLixViewModel zendeLixViewModel, Meme meme) {
        super(0);
        this.viewModel = zendeLixViewModel;
        this.meme = meme;
    }

    @Override
    public final Object invoke() {
        CoroutineLauncherKt.launch(AndroidUtils.getViewModelScope(this.viewModel), null, 0, new CollectMemeCoroutine(this.meme, this.viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
