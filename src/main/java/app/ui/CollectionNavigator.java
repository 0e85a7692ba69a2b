package app.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorsavo.pictool.MainTabActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens my collection; handed to the login gate, so it runs once the user is signed in.
 */
public final class CollectionNavigator implements Function0<Unit> {
    public final MainTabActivity activity;

    public CollectionNavigator(MainTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        ARouter.getInstance().build("/my/collection").navigation(activity);
        return Unit.INSTANCE;
    }
}
