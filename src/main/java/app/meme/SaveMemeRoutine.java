/*
 * Zero-argument action whose d() launches LikeMemeCoroutine for its meme and view model in the
 * view model's scope, then returns Unit.
 */
package app.meme;

import com.lorsavo.pictool.model.Meme;

import kotlin.Unit;
import functions.Function0;
import app.rate.AndroidUtils;
import kotlin.jvm.internal.Lambda;
import coroutines.CoroutineLauncherKt;

public final class SaveMemeRoutine extends Lambda implements Function0 {
    public final ZendeLixViewModel viewModel;
    public final Meme meme;

    @Override // functions.Function0
    public final Object d() {
        // Only the scope and the coroutine depend on this action's fields; the null, 0 and 3
        // arguments are fixed.
        CoroutineLauncherKt.launch(AndroidUtils.getViewModelScope(this.viewModel), null, 0, new LikeMemeCoroutine(this.meme, this.viewModel, null), 3);
        return Unit.INSTANCE;
    }

    public SaveMemeRoutine(ZendeLixViewModel zendeLixViewModel, Meme meme2) {
        super(0);
        this.viewModel = zendeLixViewModel;
        this.meme = meme2;
    }
}
