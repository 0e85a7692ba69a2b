package app.meme;

import android.content.Context;

import app.auth.AuthManager;
import app.dialog.DialogFactory;
import app.meme.api.MemeService;
import app.storage.ObjectBoxHolder;
import app.viewmodel.ActivityRequest;
import app.viewmodel.BaseListViewModel;
import analytics.Analytics;
import com.lorsavo.pictool.lib.network.BaseRsp;
import com.lorsavo.pictool.model.BaseList;
import com.lorsavo.pictool.model.Meme;
import com.lorsavo.pictool.network.RetrofitFactory;

import io.objectbox.Cursor;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;
import ui.dialog.ConfirmDialogConfig;
import ui.dialog.DialogModel;
import ui.dialog.TextDialogModel;
import util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The meme list comes entirely from the local box. The first page holds every matching meme, and
 * the next page is always empty.
 */
public final class MemeViewModel extends BaseListViewModel implements MemeRouter {
    public xp.l_2<? super Meme, lp.p_2> memeListener;
    public xp.a_2<lp.p_2> onComplete;
    public final MemeService memeService;

    public final RefreshTask refreshFunction;

    public final LoadMoreTask loadMoreFunction;

    public MemeViewModel() {
        Object b = RetrofitFactory.INSTANCE.getApi().b(MemeService.class);
        this.memeService = (MemeService) b;
        this.refreshFunction = new RefreshTask(null);
        this.loadMoreFunction = new LoadMoreTask(null);
    }

    /**
     * Reuses the guest meme when one exists. Otherwise it creates one, stores it in the box, and
     * only then launches CreateDefaultMemeCoroutine with the stored meme.
     */
    public final Meme getOrCreateDefaultMeme(Context context) {
        Meme findGuestMeme = MemeRouter.MemeRoutes.findGuestMeme(context);
        if (findGuestMeme == null) {
            findGuestMeme = new Meme(0L, 0L, null, null, null, null, null, null, null, null, 0L, false, false, false, 0, 0, 65535, null);
            // Takes the current user id, which is "GUEST" when logged out.
            findGuestMeme.setUId(AuthManager.Companion.getInstance().getUserId());
            findGuestMeme.setName(context.getString(com.lorsavo.pictool.R.string.default_name));
            findGuestMeme.setAuthor(context.getString(com.lorsavo.pictool.R.string.app_name));
            findGuestMeme.setLocal(true);
            findGuestMeme.setDefault(true);
            ObjectBoxHolder.INSTANCE.getMemeBox().g(findGuestMeme);
            k1.l0_2.f(ls.p0_2.a, null, 0, new CreateDefaultMemeCoroutine(findGuestMeme, null), 3);
        }
        return findGuestMeme;
    }

    public final void showPackNameDialog(final Context context) {
        final TextDialogModel textDialogModel = new TextDialogModel();
        String string = context.getString(com.lorsavo.pictool.R.string.pack_name);
        textDialogModel.title = string;
        String string2 = context.getString(com.lorsavo.pictool.R.string.hint_pack_name);
        textDialogModel.text = string2;
        // The field starts empty, and the text is read only when the user confirms.
        textDialogModel.textLiveData.j("");
        final class ConfirmPackNameAction extends yp.j_2 implements xp.a_2 {

            @Override
            public final Object d() {
                // Reads the dialog model at confirm time, so the pack gets whatever text was typed
                // last.
                k1.l0_2.f(bn.a_2.l(MemeViewModel.this), null, 0, new CreatePackCoroutine(MemeViewModel.this, context, textDialogModel, null), 3);
                return lp.p_2.a;
            }

            ConfirmPackNameAction() {
                super(0);
            }
        }
        textDialogModel.positiveAction = new ConfirmPackNameAction();
        DialogFactory.createDialog(context, textDialogModel);
    }

    public final void confirmDelete(Context context, Meme meme, xp.a_2<lp.p_2> onDelete) {
        DialogModel dialog = new ConfirmDialogConfig();
        // For example, a delete label of "Delete" and a meme named "Cats" gives "Delete Cats?".
        dialog.setTitle(context.getString(com.lorsavo.pictool.R.string.delete) + " " + meme.getName() + "?");
        String string = context.getString(com.lorsavo.pictool.R.string.delete);
        dialog.positiveText = string;
        dialog.positiveAction = new DeleteMemeAction(meme, this, onDelete);
        DialogFactory.createDialog(context, dialog);
    }

    public final void navigateToZendeLix(Context context, Meme meme) {
        ActivityRequest request = new ActivityRequest<>(Utils.getBaseActivity(context));
        // The meme is passed under the key "meme". The request code comes from ActivityRequest so
        // the result is routed back to it.
        t4.a_2.c().b("/app/meme_detail").withObject("meme", meme).navigation(Utils.getBaseActivity(context), request.requestCode);
    }

    @Override // app.meme.MemeRouter
    public final void openZendeLix(Context context, Meme meme) {
        // Does nothing when no listener is set.
        xp.l_2<? super Meme, lp.p_2> function1 = this.memeListener;
        if (function1 != null) {
            function1.invoke(meme);
        }
    }

    @Override // app.meme.MemeRouter
    public final void onMemeTapped(Context context, Meme meme) {
        MemeRouter.MemeRoutes.openZendeLix(context, meme);
    }

    @Override
    public final xp.p_2<Context, pp.d_2<? super BaseRsp<BaseList<Meme>>>, Object> buildNextPageRequest() {
        return this.loadMoreFunction;
    }

    @Override
    public final xp.p_2<Context, pp.d_2<? super BaseRsp<BaseList<Meme>>>, Object> buildFirstPageRequest() {
        return this.refreshFunction;
    }

    @rp.e_2(c = "com.lorsavo.pictool.meme.ui.main.MemeViewModel$refresh$1", f = "MemeViewModel.kt", l = {}, m = "invokeSuspend")
    public static final class RefreshTask extends rp.i_2 implements xp.p_2 {
        public RefreshTask(pp.d_2<? super RefreshTask> completion) {
            super(2, (pp.d_2) completion);
        }

        @Override
        public final pp.d_2<lp.p_2> a(Object value, pp.d_2<?> completion) {
            return (pp.d_2<lp.p_2>) (pp.d_2) new RefreshTask((pp.d_2) completion);
        }

        @Override
        public final Object invoke(Object context, Object continuation) {
            return new RefreshTask((pp.d_2) continuation).f(lp.p_2.a);
        }

        // Loads memes owned by "GUEST" or by the current user id.
        @Override
        public final Object f(Object obj) {
            ag.q3_2.w(obj);

            AuthManager.Companion companion = AuthManager.Companion;
            AuthManager.Companion companion2 = AuthManager.Companion;
            String[] strArr = {"GUEST", companion.getInstance().getUserId()};
            QueryBuilder<Meme> queryBuilder = ObjectBoxHolder.INSTANCE.getMemeBox().h();
            queryBuilder.e(strArr);
            queryBuilder.f();
            Query query = queryBuilder.a();
            // No filter or comparator is set on this query, so neither check should fire.
            if (query.d != null) {
                throw new UnsupportedOperationException("Does not work with a filter. Only find() and forEach() support filters.");
            }
            if (query.e != null) {
                throw new UnsupportedOperationException("Does not work with a sorting comparator. Only find() supports sorting with a comparator.");
            }
            List memes = (List) query.a(new vn.c_2(query));

            // Memes created while logged out are taken over by the logged-in user.
            if (companion.getInstance().isLoggedIn()) {
                Iterator iterator = memes.iterator();
                while (iterator.hasNext()) {
                    Meme meme2 = (Meme) iterator.next();
                    String uId = meme2.getUId();
                    AuthManager.Companion companion3 = AuthManager.Companion;
                    AuthManager.Companion companion4 = AuthManager.Companion;
                    // Each reassigned meme is re-saved at once, so a later query finds it under
                    // the real user id.
                    if (g8.g_2.e(uId, "GUEST")) {
                        meme2.setUId(companion3.getInstance().getUserId());
                        ObjectBoxHolder.INSTANCE.getMemeBox().g(meme2);
                    }
                }
            }

            Analytics analytics = Analytics.instance;
            // The count includes guest memes just reassigned.
            int size = memes.size();
            Integer integer = new Integer(size);
            analytics.logEvent("meme_list", com.google.android.play.core.assetpacks.z0_2.e(new lp.i_2<>("num", integer)));
            BaseList baseList = new BaseList<>(false, false, memes, null, null, 27, null);
            return new BaseRsp<>(null, baseList, 1, null);
        }
    }

    @rp.e_2(c = "com.lorsavo.pictool.meme.ui.main.MemeViewModel$loadMore$1", f = "MemeViewModel.kt", l = {}, m = "invokeSuspend")
    public static final class LoadMoreTask extends rp.i_2 implements xp.p_2 {
        public LoadMoreTask(pp.d_2<? super LoadMoreTask> completion) {
            super(2, (pp.d_2) completion);
        }

        @Override
        public final pp.d_2<lp.p_2> a(Object value, pp.d_2<?> completion) {
            return (pp.d_2<lp.p_2>) (pp.d_2) new LoadMoreTask((pp.d_2) completion);
        }

        @Override
        public final Object invoke(Object context, Object continuation) {
            return new LoadMoreTask((pp.d_2) continuation).f(lp.p_2.a);
        }

        @Override
        public final Object f(Object obj) {
            ag.q3_2.w(obj);

            // Always an empty page, because the first page already returned everything.
            return new BaseRsp<>(null, new BaseList(false, false, new ArrayList(), null, null, 27, null), 1, null);
        }
    }

    public static final class DeleteMemeAction extends yp.j_2 implements xp.a_2 {
        public final Meme meme;
        public final MemeViewModel viewModel;
        public final xp.a_2<lp.p_2> onDelete;

        @Override
        public final Object d() {
            // Deletes on the server only for memes that were uploaded.
            if (meme.getHasUpload()) {
                k1.l0_2.f(bn.a_2.l(viewModel), null, 0, new DeleteMemeCoroutine(viewModel, meme, null), 3);
            }

            // Removes the local copy from the box.
            if (meme.getLocalMid() > 0L) {
                sn.a_2<Meme> box = ObjectBoxHolder.INSTANCE.getMemeBox();
                Cursor cursor = box.e();
                try {
                    long id = cursor.a(meme);
                    Cursor.nativeDeleteEntity(cursor.b, id);
                    box.a(cursor);
                } finally {
                    // The cursor is released even when deleting throws.
                    box.k(cursor);
                }
            }

            BaseList<Object> d2 = viewModel.listState.d();
            if (d2 != null) {
                List<Object> list = d2.getData();
                if (list != null) {
                    // Removal relies on Meme equality with the list entry.
                    list.remove(meme);
                }
            }
            // Re-published even when nothing was removed, and onDelete then runs in every case.
            viewModel.listState.l();
            xp.a_2<lp.p_2> callback = onDelete;
            if (callback != null) {
                callback.d();
            }
            return lp.p_2.a;
        }

        public DeleteMemeAction(Meme meme, MemeViewModel viewModel, xp.a_2<lp.p_2> onDelete) {
            super(0);
            this.meme = meme;
            this.viewModel = viewModel;
            this.onDelete = onDelete;
        }
    }
}
