/*
 * Receives the result of the add-to-WhatsApp activity and logs the result code with the caller's
 * event map. On success it shows a one-time do-not-uninstall warning, or on later successes may
 * request an in-app review, then launches AddedToWhatsAppCoroutine. It always ends by calling
 * checkWhitelisted on the view model.
 */
package app.meme;

import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import analytics.Analytics;
import app.dialog.DialogFactory;
import app.main.ReviewFlowCallback;
import app.remote.AppPrefs;
import app.remote.RemoteConfigInit;
import app.storage.KeyValueStore;
import kotlin.jvm.internal.Intrinsics;
import coroutines.CoroutineLauncherKt;
import ui.dialog.ConfirmDialogConfig;
import ui.dialog.DialogModel;
import androidx.lifecycle.ViewModelKt;

import com.lorsavo.pictool.setting.model.AppConfig;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.Map;

/**
 * Handles the result of adding a meme to WhatsApp.
 */
public final class WhatsAppAddResultHandler implements ActivityResultCallback<ActivityResult> {
    public final Map map;

    public final Context context;

    public final ZendeLixViewModel viewModel;

    public WhatsAppAddResultHandler(Map map, Context context, ZendeLixViewModel zendeLixViewModel) {
        this.map = map;
        this.context = context;
        this.viewModel = zendeLixViewModel;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        Map map = this.map;
        Context context = this.context;
        ZendeLixViewModel viewModel = this.viewModel;
        ActivityResult result = (ActivityResult) activityResult;
        Intrinsics.checkNotNullParameter(map, "$map");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // The result code is written into the caller's map itself, so that map keeps the result
        // key after this call.
        map.put("result", result.getResultCode());
        Analytics analytics = Analytics.instance;
        analytics.logEvent("meme_add_to_whatsapp_done", map);
        // -1 is RESULT_OK. Any other code skips the dialog, the review request and the coroutine,
        // but still re-checks whether the pack is in WhatsApp.
        if (result.getResultCode() == -1) {
            // The warning flag is set in memory and persisted before the dialog shows. The warning
            // therefore appears on the first success only, and that success never reaches the
            // review request.
            if (!AppPrefs.hasShowNotUninstall) {
                AppPrefs.hasShowNotUninstall = true;
                KeyValueStore.INSTANCE.putBoolean("hasShowNotUninstall", Boolean.TRUE);
                DialogModel dialog = new ConfirmDialogConfig();
                dialog.title = "Do not uninstall this app or you won\u2019t be able to use stickers in WhatsApp!";
                dialog.singleAction = true;
                dialog.setPositiveAction(VerifyUninstallAction.instance);
                DialogFactory.createDialog(context, dialog);
            } else {
                AppConfig appConfig = RemoteConfigInit.appConfig;
                // The review request needs loaded remote config, the rate flag enabled, no earlier
                // request, and openTime above 2, so the third use onward.
                if (appConfig != null && appConfig.getRateShow1() && AppPrefs.hasShowRate == 0 && AppPrefs.openTime > 2) {
                    analytics.logEvent("rate_to_in_app_request", null);
                    Context applicationContext = context.getApplicationContext();
                    // Falls back to the given context when no application context is available.
                    Context reviewContext = applicationContext == null ? context : applicationContext;
                    ReviewManager manager = ReviewManagerFactory.create(reviewContext);
                    Task task = manager.requestReviewFlow();
                    Intrinsics.checkNotNullExpressionValue(task, "manager.requestReviewFlow()");
                    // ReviewFlowCallback receives the finished request task, together with the
                    // manager and context.
                    task.addOnCompleteListener(new ReviewFlowCallback(manager, context));
                    // The request is marked as shown when it is made, not when the flow completes,
                    // so a failed flow is not retried on later successes.
                    AppPrefs.hasShowRate = 1;
                    KeyValueStore.INSTANCE.putInt("hasShowRate", 1);
                }
            }
            // Runs on every success, after whichever branch above was taken.
            CoroutineLauncherKt.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new AddedToWhatsAppCoroutine(viewModel, null), 3);
        }
        // On success this is called after the coroutine has only been launched, not finished.
        viewModel.checkWhitelisted(context);
    }
}
