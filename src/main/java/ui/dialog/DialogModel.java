/*
 * Shared state for dialogs: a title, positive and negative button labels and actions, and
 * cancelable and single-action flags. The constructor fills the labels from app string resources
 * and gives both buttons no-op actions.
 */
package ui.dialog;

import android.content.Context;

import com.lorsavo.pictool.R;

import appcontext.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

public abstract class DialogModel {

    public String title = "";

    public String positiveText;

    public kotlin.jvm.functions.Function0<kotlin.Unit> positiveAction;

    public String negativeText;

    public kotlin.jvm.functions.Function0<kotlin.Unit> negativeAction;

    /**
     * Starts false, like singleAction.
     */
    public boolean cancelable;

    public boolean singleAction;

    public DialogModel() {
        // AppContextHolder.context must be set before any dialog model is built; if it is null,
        // the constructor throws an UninitializedPropertyAccessException naming context.
        Context okContext = AppContextHolder.context;
        if (okContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        String okText = okContext.getString(R.string.ok);
        Intrinsics.checkNotNullExpressionValue(okText, "DevLib.context.getString(R.string.ok)");
        positiveText = okText;
        Context cancelContext = AppContextHolder.context;
        if (cancelContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        String cancelText = cancelContext.getString(R.string.cancel);
        Intrinsics.checkNotNullExpressionValue(cancelText, "DevLib.context.getString(R.string.cancel)");
        negativeText = cancelText;
        // Both default actions return Unit and have no other effect.
        positiveAction = () -> kotlin.Unit.INSTANCE;
        negativeAction = () -> kotlin.Unit.INSTANCE;
    }

    public final void setTitle(String title) {
        // Both setters reject null, keeping title and positiveAction non-null.
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setPositiveAction(kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "<set-?>");
        positiveAction = callback;
    }
}
