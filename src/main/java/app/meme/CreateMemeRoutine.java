/*
 * Creates a new local meme from the text typed into a dialog, stores it, adds it to
 * MemeViewModel's list and opens it. The author comes from the signed-in user's nick name, with
 * the dialog text as the fallback. invoke and a() each build a fresh routine bound to the same
 * view model, context and dialog, and invoke runs the body at once.
 */
package app.meme;

import android.content.Context;

import com.lorsavo.pictool.account.model.User;
import com.lorsavo.pictool.model.BaseList;
import com.lorsavo.pictool.model.Meme;

import app.auth.AuthManager;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import coroutines.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import ui.dialog.TextDialogModel;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import app.storage.BoxStores;

import java.util.List;
import java.util.Objects;

/* compiled from: MemeViewModel.kt */
@DebugMetadata(c = "com.lorsavo.pictool.meme.ui.main.MemeViewModel$showCreateMeme$dialogData$1$1$1", f = "MemeViewModel.kt", l = {}, m = "invokeSuspend")
public final class CreateMemeRoutine extends ContinuationImpl implements Function2<Object, Object, Object> {
    public final MemeViewModel viewModel;
    public final Context context;
    public final TextDialogModel dialogData;

    @Override // coroutines.ContinuationImpl
    public final Object f(Object obj) {
        // Rethrows if the value passed in carries a failure; invoke passes Unit.
        ResultKt.throwOnFailure(obj);
        Meme meme = new Meme();
        TextDialogModel textDialogModel = this.dialogData;
        MemeViewModel memeViewModel = this.viewModel;
        Context context2 = this.context;
        meme.setTrayUri("file:///android_asset/image/tray.png");
        AuthManager.Companion companion = AuthManager.Companion;
        meme.setUId(companion.getInstance().getUserId());
        meme.setName(textDialogModel.textLiveData.d());
        meme.setLocal(true);
        // These flags are set before the put below, so the stored record already carries them.
        meme.setHasChanged(true);
        User user = companion.getInstance().userLiveData.getValue();
        String nickName;
        // Without a nick name the meme's name stands as its author
        if (user == null || (nickName = user.getNick_name()) == null) {
            nickName = textDialogModel.textLiveData.d();
        }
        // Example: with userLiveData holding null and the dialog text "Cats", both the name and
        // the author become "Cats".
        meme.setAuthor(nickName);
        Objects.requireNonNull(memeViewModel);
        // The new meme is marked default only when findGuestMeme returns null for this context.
        meme.setDefault(MemeRouter.MemeRoutes.findGuestMeme(context2) == null);
        // Persisted before the in-memory list is touched, so the box gets the meme even when
        // listState holds no data.
        BoxStores.INSTANCE.getMemeBox().put(meme);
        BaseList<Object> memeList = memeViewModel.listState.d();
        // If listState holds no list, or a list whose data is null, the meme is not appended, but
        // l() and navigation still run.
        if (memeList != null) {
            List<Object> data = memeList.getData();
            if (data != null) {
                data.add(meme);
            }
        }
        memeViewModel.listState.l();
        memeViewModel.navigateToZendeLix(this.context, meme);
        return Unit.INSTANCE;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        CreateMemeRoutine routine = new CreateMemeRoutine(this.viewModel, this.context, this.dialogData, continuation);
        Unit unit = Unit.INSTANCE;
        routine.f(unit);
        return unit;
    }

    public CreateMemeRoutine(MemeViewModel memeViewModel, Context context2, TextDialogModel textDialogModel, Continuation<? super CreateMemeRoutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = memeViewModel;
        this.context = context2;
        this.dialogData = textDialogModel;
    }

    @Override // coroutines.ContinuationImpl
    public final Continuation<Unit> a(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CreateMemeRoutine(this.viewModel, this.context, this.dialogData, (Continuation) continuation);
    }
}
