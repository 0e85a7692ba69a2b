/*
 * A no-arg function holding a view model, context and meme, which ConfirmShareAction hands to
 * requireLogin as the step to run. Invoking it starts a ShareMemeCoroutine for the meme and
 * returns Unit at once, without waiting for that coroutine.
 */
package app.meme;

import android.content.Context;

import com.lorsavo.pictool.model.Meme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import coroutines.CoroutineLauncherKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;

/**
 * Launches the share coroutine in the view model's scope.
 */
public final class ExportMemeAction extends Lambda implements Function0 {
    public final ZendeLixViewModel $viewModel;
    public final Context $context;
    public final Meme $meme;

    public ExportMemeAction(ZendeLixViewModel zendeLixViewModel, Context context, Meme meme) {
        super(0);
        this.$viewModel = zendeLixViewModel;
        this.$context = context;
        this.$meme = meme;
    }

    @Override
    public final Object invoke() {
        // The androidx view model scope is cancelled when the view model is cleared, which also
        // ends a share that is still running.
        CoroutineScope scope = ViewModelKt.getViewModelScope($viewModel);
        CoroutineLauncherKt.launch(scope, null, 0, new ShareMemeCoroutine($viewModel, $context, $meme, null), 3);
        return Unit.INSTANCE;
    }
}
