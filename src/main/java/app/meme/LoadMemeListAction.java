/*
 * Zero-argument action whose d() launches PublishMemeCoroutine for its view model and context,
 * then returns Unit.
 */
package app.meme;

import android.content.Context;

import kotlin.Unit;
import functions.Function0;
import app.rate.AndroidUtils;
import kotlin.jvm.internal.Lambda;
import coroutines.CoroutineLauncherKt;

public final class LoadMemeListAction extends Lambda implements Function0 {
    public final ZendeLixViewModel viewModel;
    public final Context context;

    @Override // functions.Function0
    public final Object d() {
        // The scope is taken from the view model through AndroidUtils.getViewModelScope; the other
        // launch arguments are fixed as null, 0 and 3.
        CoroutineLauncherKt.launch(AndroidUtils.getViewModelScope(this.viewModel), null, 0, new PublishMemeCoroutine(this.viewModel, this.context, null), 3);
        return Unit.INSTANCE;
    }

    public LoadMemeListAction(ZendeLixViewModel zendeLixViewModel, Context context2) {
        super(0);
        this.viewModel = zendeLixViewModel;
        this.context = context2;
    }
}
