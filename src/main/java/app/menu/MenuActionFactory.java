package app.menu;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import util.Utils;

/**
 * The profile card's action, handed to the login gate: once the user is signed in it opens the
 * user's collection.
 */
public final class MenuActionFactory implements Function0<Unit> {
    public final Context context;

    public MenuActionFactory(Context context) {
        this.context = context;
    }

    @Override
    public final Unit invoke() {
        ARouter.getInstance().build("/my/collection").navigation(Utils.getActivity(context));
        return Unit.INSTANCE;
    }
}
