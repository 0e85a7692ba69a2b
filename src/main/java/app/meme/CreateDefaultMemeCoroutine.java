/*
 * Coroutine body that sets the captured meme's tray to the bundled asset image and then stores the
 * meme in the meme box. The other two methods follow the Kotlin suspend-lambda protocol: invoke
 * builds a fresh copy through create and runs its body at once.
 */
package app.meme;

import com.lorsavo.pictool.model.Meme;

import app.storage.BoxStores;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.lorsavo.pictool.meme.ui.main.IMemeViewModel$createOrGetDefaultMeme$1", f = "IMemeViewModel.kt", l = {}, m = "invokeSuspend")
public final class CreateDefaultMemeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The meme to store; create hands this same reference to every new copy, so each run writes
    // the same object.
    public final Meme meme;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The tray is set before put, so the stored record already holds the asset path.
        this.meme.setTrayUri("file:///android_asset/image/tray.png");
        BoxStores.INSTANCE.getMemeBox().put(this.meme);
        return Unit.INSTANCE;
    }

    public CreateDefaultMemeCoroutine(Meme meme, Continuation<? super CreateDefaultMemeCoroutine> continuation) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, (Continuation) continuation);
        this.meme = meme;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new CreateDefaultMemeCoroutine(this.meme, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CreateDefaultMemeCoroutine) (Continuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
