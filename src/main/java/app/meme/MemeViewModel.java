/*
 * Backs a meme list whose refresh and load-more work is handed to BaseListViewModel as
 * two-argument functions. Refresh reads memes from the local ObjectBox meme box, keeping those
 * owned by "GUEST" or the current user. When a user is logged in, it moves the guest-owned ones to
 * that user, logs a count event and wraps the list in a BaseRsp. Load more always yields an empty
 * list, so refresh alone fills the list. Other methods create a default meme on demand, show
 * dialogs for naming a new pack and for confirming a delete, and route taps out through
 * MemeRouter, where openZendeLix hands the meme to memeListener.
 */
package app.meme;

import android.content.Context;

import app.auth.AuthManager;
import app.dialog.DialogFactory;
import app.meme.api.MemeApi;
import app.storage.BoxStores;
import app.viewmodel.ActivityRequest;
import app.viewmodel.BaseListViewModel;
import analytics.Analytics;
import com.lorsavo.pictool.lib.network.BaseRsp;
import com.lorsavo.pictool.model.BaseList;
import com.lorsavo.pictool.model.Meme;
import com.lorsavo.pictool.model.MemeEntityInfo;
import com.lorsavo.pictool.network.RetrofitFactory;

import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;
import ui.dialog.ConfirmDialogConfig;
import ui.dialog.DialogModel;
import ui.dialog.TextDialogModel;
import util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MemeViewModel extends BaseListViewModel implements MemeRouter {
    /**
     * Set from outside; openZendeLix passes the tapped meme to it and does nothing while it is
     * null.
     */
    public kotlin.jvm.functions.Function1<? super Meme, kotlin.Unit> memeListener;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onComplete;
    /**
     * Retrofit implementation of MemeApi, created once in the constructor from the shared
     * RetrofitFactory API instance.
     */
    public final MemeApi memeService;

    /**
     * One instance built with a null completion and handed out by buildRefreshRequest; each invoke
     * builds a new task to do the work, so sharing it keeps no state between refreshes.
     */
    public final RefreshTask refreshFunction;

    /**
     * Shared the same way as refreshFunction, through buildLoadMoreRequest.
     */
    public final LoadMoreTask loadMoreFunction;

    public MemeViewModel() {
        Object b = RetrofitFactory.INSTANCE.getApi().create(MemeApi.class);
        this.memeService = (MemeApi) b;
        this.refreshFunction = new RefreshTask(null);
        this.loadMoreFunction = new LoadMoreTask(null);
    }

    /**
     * Returns the guest meme that MemeRoutes.findGuestMeme finds, or builds a new one owned by the
     * current user id, named from default_name, authored as app_name and flagged local and
     * default. The new meme is put into the meme box before CreateDefaultMemeCoroutine is
     * launched, so it is already stored when that coroutine starts. GlobalScope lets the coroutine
     * outlive this view model, and the method returns without waiting for it.
     */
    public final Meme getOrCreateDefaultMeme(Context context) {
        Meme findGuestMeme = MemeRouter.MemeRoutes.findGuestMeme(context);
        if (findGuestMeme == null) {
            findGuestMeme = new Meme();
            findGuestMeme.setUId(AuthManager.Companion.getInstance().getUserId());
            findGuestMeme.setName(context.getString(com.lorsavo.pictool.R.string.default_name));
            findGuestMeme.setAuthor(context.getString(com.lorsavo.pictool.R.string.app_name));
            findGuestMeme.setLocal(true);
            findGuestMeme.setDefault(true);
            BoxStores.INSTANCE.getMemeBox().put(findGuestMeme);
            coroutines.CoroutineLauncherKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, null, 0, new CreateDefaultMemeCoroutine(findGuestMeme, null), 3);
        }
        return findGuestMeme;
    }

    /**
     * Shows a text dialog titled pack_name whose text is hint_pack_name, with an empty string
     * given to its textLiveData. Confirming launches CreateMemeRoutine in the view model scope
     * with the dialog model, so clearing the view model cancels it.
     */
    public final void showPackNameDialog(final Context context) {
        final TextDialogModel textDialogModel = new TextDialogModel();
        String string = context.getString(com.lorsavo.pictool.R.string.pack_name);
        textDialogModel.title = string;
        String string2 = context.getString(com.lorsavo.pictool.R.string.hint_pack_name);
        textDialogModel.text = string2;
        textDialogModel.textLiveData.j("");
        // Positive action for the pack name dialog; it captures the context and the dialog model
        // from the enclosing call.
        final class ConfirmPackNameAction extends kotlin.jvm.internal.Lambda implements xp.a_2 {

            @Override
            public final Object d() {
                coroutines.CoroutineLauncherKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(MemeViewModel.this), null, 0, new CreateMemeRoutine(MemeViewModel.this, context, textDialogModel, null), 3);
                return kotlin.Unit.INSTANCE;
            }

            ConfirmPackNameAction() {
                super(0);
            }
        }
        textDialogModel.positiveAction = new ConfirmPackNameAction();
        DialogFactory.createDialog(context, textDialogModel);
    }

    /**
     * The title joins the delete string, a space, the meme name and "?", so a meme named Cats gets
     * "Delete Cats?" if delete reads "Delete". Nothing is removed until the positive button runs
     * DeleteMemeAction.
     */
    public final void confirmDelete(Context context, Meme meme, kotlin.jvm.functions.Function0<kotlin.Unit> onDelete) {
        DialogModel dialog = new ConfirmDialogConfig();
        dialog.setTitle(context.getString(com.lorsavo.pictool.R.string.delete) + " " + meme.getName() + "?");
        String string = context.getString(com.lorsavo.pictool.R.string.delete);
        dialog.positiveText = string;
        dialog.positiveAction = new DeleteMemeAction(meme, this, onDelete);
        DialogFactory.createDialog(context, dialog);
    }

    /**
     * Navigates to "/app/meme_detail" with the meme under the key "meme". It starts from the base
     * activity of the context and uses the request code of a new ActivityRequest built for that
     * activity.
     */
    public final void navigateToZendeLix(Context context, Meme meme) {
        ActivityRequest request = new ActivityRequest<>(Utils.getBaseActivity(context));
        t4.a_2.c().b("/app/meme_detail").withObject("meme", meme).navigation(Utils.getBaseActivity(context), request.requestCode);
    }

    @Override // app.meme.MemeRouter
    public final void openZendeLix(Context context, Meme meme) {
        // Read into a local so that the null check and the call see the same listener.
        kotlin.jvm.functions.Function1<? super Meme, kotlin.Unit> function1 = this.memeListener;
        if (function1 != null) {
            function1.invoke(meme);
        }
    }

    @Override // app.meme.MemeRouter
    public final void onMemeTapped(Context context, Meme meme) {
        // Goes through the static MemeRoutes helper rather than calling this instance's
        // openZendeLix directly.
        MemeRouter.MemeRoutes.openZendeLix(context, meme);
    }

    @Override
    public final kotlin.jvm.functions.Function2 buildRefreshRequest() {
        return (kotlin.jvm.functions.Function2) this.refreshFunction;
    }

    @Override
    public final kotlin.jvm.functions.Function2 buildLoadMoreRequest() {
        return (kotlin.jvm.functions.Function2) this.loadMoreFunction;
    }

    /**
     * Refresh body as a coroutine task; it never suspends, so all of its work happens inside f.
     */
    @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lorsavo.pictool.meme.ui.main.MemeViewModel$refresh$1", f = "MemeViewModel.kt", l = {}, m = "invokeSuspend")
    public static final class RefreshTask extends rp.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        public RefreshTask(kotlin.coroutines.Continuation<? super RefreshTask> completion) {
            super(2, (kotlin.coroutines.Continuation) completion);
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object value, kotlin.coroutines.Continuation<?> completion) {
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RefreshTask((kotlin.coroutines.Continuation) completion);
        }

        @Override
        public final Object invoke(Object context, Object continuation) {
            return new RefreshTask((kotlin.coroutines.Continuation) continuation).f(kotlin.Unit.INSTANCE);
        }

        @Override
        public final Object f(Object obj) {
            // Rethrows only when obj is a failed Result; the Unit passed by invoke goes straight
            // through.
            kotlin.ResultKt.throwOnFailure(obj);

            AuthManager.Companion companion = AuthManager.Companion;
            AuthManager.Companion companion2 = AuthManager.Companion;
            // The query matches either owner id, compared case-sensitively. For a user id of "u42"
            // it finds memes owned by "GUEST" or by "u42".
            String[] strArr = {"GUEST", companion.getInstance().getUserId()};
            QueryBuilder<Meme> queryBuilder = BoxStores.INSTANCE.getMemeBox().query();
            queryBuilder.in(MemeEntityInfo.uIdProperty, strArr, QueryBuilder.StringOrder.CASE_SENSITIVE);
            Query<Meme> query = queryBuilder.build();
            List memes = query.find();

            // Memes created while logged out are taken over by the logged-in user.
            if (companion.getInstance().isLoggedIn()) {
                // The found list is changed in place, so the response already shows the new owner.
                // Each meme is put back right away, so the next refresh no longer finds it under
                // "GUEST".
                Iterator iterator = memes.iterator();
                while (iterator.hasNext()) {
                    Meme meme2 = (Meme) iterator.next();
                    String uId = meme2.getUId();
                    AuthManager.Companion companion3 = AuthManager.Companion;
                    AuthManager.Companion companion4 = AuthManager.Companion;
                    if (Intrinsics.areEqual(uId, "GUEST")) {
                        meme2.setUId(companion3.getInstance().getUserId());
                        BoxStores.INSTANCE.getMemeBox().put(meme2);
                    }
                }
            }

            Analytics analytics = Analytics.instance;
            // Counts every meme found, including reassigned ones; three memes log "meme_list" with
            // num=3, and an empty box logs num=0.
            int size = memes.size();
            Integer integer = new Integer(size);
            analytics.logEvent("meme_list", kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("num", integer)));
            BaseList baseList = new BaseList<>(false, false, memes, null, null, 27, null);
            // The response pairs a newly built Error with the list; no network call is made on
            // this path.
            return new BaseRsp<>(new com.lorsavo.pictool.lib.network.Error(), baseList);
        }
    }

    /**
     * Load-more body; like RefreshTask it runs entirely inside f when invoked.
     */
    @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lorsavo.pictool.meme.ui.main.MemeViewModel$loadMore$1", f = "MemeViewModel.kt", l = {}, m = "invokeSuspend")
    public static final class LoadMoreTask extends rp.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        public LoadMoreTask(kotlin.coroutines.Continuation<? super LoadMoreTask> completion) {
            super(2, (kotlin.coroutines.Continuation) completion);
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object value, kotlin.coroutines.Continuation<?> completion) {
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new LoadMoreTask((kotlin.coroutines.Continuation) completion);
        }

        @Override
        public final Object invoke(Object context, Object continuation) {
            return new LoadMoreTask((kotlin.coroutines.Continuation) continuation).f(kotlin.Unit.INSTANCE);
        }

        @Override
        public final Object f(Object obj) {
            kotlin.ResultKt.throwOnFailure(obj);

            // Always an empty ArrayList, so asking for more adds nothing to the list.
            return new BaseRsp<>(new com.lorsavo.pictool.lib.network.Error(), new BaseList(false, false, new ArrayList(), null, null, 27, null));
        }
    }

    /**
     * Positive action of the delete dialog; it holds the meme, the owning view model and the
     * optional onDelete callback.
     */
    public static final class DeleteMemeAction extends kotlin.jvm.internal.Lambda implements xp.a_2 {
        public final Meme meme;
        public final MemeViewModel viewModel;
        public final kotlin.jvm.functions.Function0<kotlin.Unit> onDelete;

        @Override
        public final Object d() {
            // The remote delete runs only for an uploaded meme and is launched in the view model
            // scope. The local steps below do not wait for it, so the meme leaves the box and the
            // list even if that request later fails.
            if (meme.getHasUpload()) {
                coroutines.CoroutineLauncherKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, 0, new DeleteMemeCoroutine(viewModel, meme, null), 3);
            }

            // Removes the local copy from the box.
            if (meme.getLocalMid() > 0L) {
                BoxStores.INSTANCE.getMemeBox().remove(meme);
            }

            // Removes the meme from the data of listState by equality; a null state or null data
            // skips the removal, but listState.l() still runs.
            BaseList<Object> d2 = viewModel.listState.d();
            if (d2 != null) {
                List<Object> list = d2.getData();
                if (list != null) {
                    list.remove(meme);
                }
            }
            viewModel.listState.l();
            // Invoked last, after the box and list changes, and skipped when null.
            kotlin.jvm.functions.Function0<kotlin.Unit> callback = onDelete;
            if (callback != null) {
                callback.invoke();
            }
            return kotlin.Unit.INSTANCE;
        }

        public DeleteMemeAction(Meme meme, MemeViewModel viewModel, kotlin.jvm.functions.Function0<kotlin.Unit> onDelete) {
            super(0);
            this.meme = meme;
            this.viewModel = viewModel;
            this.onDelete = onDelete;
        }
    }
}
