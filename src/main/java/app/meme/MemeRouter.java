/*
 * Routing helpers for memes: an interface whose default methods forward to static MemeRoutes
 * functions, plus a query for a default meme. The two default methods are cross-wired:
 * openZendeLix calls MemeRoutes.onMemeTapped and onMemeTapped calls MemeRoutes.openZendeLix, so go
 * by the target method, not the caller's name.
 */
package app.meme;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorsavo.pictool.model.Meme;
import com.lorsavo.pictool.model.MemeEntityInfo;

import io.objectbox.query.QueryBuilder;

import java.util.List;

import app.auth.AuthManager;

import kotlin.collections.CollectionsKt;

import app.storage.BoxStores;

import app.viewmodel.ActivityRequest;

import kotlin.jvm.internal.Intrinsics;

import util.Utils;

public interface MemeRouter {
    default void openZendeLix(Context context, Meme meme) {
        // Runs MemeRoutes.onMemeTapped, which only checks its arguments for null.
        MemeRoutes.onMemeTapped(context, meme);
    }

    default void onMemeTapped(Context context, Meme meme) {
        // Runs MemeRoutes.openZendeLix, which navigates to the meme detail page.
        MemeRoutes.openZendeLix(context, meme);
    }

    public final class MemeRoutes {
        public static Meme findGuestMeme(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Matches memes owned by the guest account or by the current user id.
            String[] userIds = new String[]{"GUEST", AuthManager.Companion.getInstance().getUserId()};
            QueryBuilder<Meme> builder = BoxStores.INSTANCE.getMemeBox().query();
            // Case-sensitive, so an owner id differing only in letter case does not match.
            builder.in(MemeEntityInfo.uIdProperty, userIds, QueryBuilder.StringOrder.CASE_SENSITIVE);
            // Only memes flagged as default are returned.
            builder.equal(MemeEntityInfo.isDefault, true);
            List<Meme> list = builder.build().find();
            Intrinsics.checkNotNullExpressionValue(list, "ObjectBoxHolder.memeBox.\u2026t, true)\n        }.find()");
            // Null when neither owner has a default; when both have one, the query order decides.
            return CollectionsKt.firstOrNull(list);
        }

        public static void openZendeLix(Context context, Meme meme) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(meme, "meme");
            ActivityRequest request = new ActivityRequest<>(Utils.getBaseActivity(context));
            // The meme goes along as an object extra under the key meme, and the request code
            // makes ARouter start the page for a result on the base activity found from the
            // context.
            ARouter.getInstance().build("/app/meme_detail").withObject("meme", meme).navigation(Utils.getBaseActivity(context), request.requestCode);
        }

        public static void onMemeTapped(Context context, Meme meme) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Argument checks only; nothing else runs.
            Intrinsics.checkNotNullParameter(meme, "meme");
        }
    }
}
