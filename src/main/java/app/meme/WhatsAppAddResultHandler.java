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
import tasks.PendingTask;
import tasks.TaskSource;
import ui.dialog.ConfirmDialogConfig;
import ui.dialog.DialogModel;
import viewmodel.ViewModelScopes;

import com.lorsavo.pictool.setting.model.AppConfig;

import java.util.Map;

/**
 * Handles the result of adding a meme to WhatsApp.
 */
public final class WhatsAppAddResultHandler implements ActivityResultCallback {
    public final Map map;

    public final Context context;

    public final ZendeLixViewModel viewModel;

    public WhatsAppAddResultHandler(Map map, Context context, ZendeLixViewModel zendeLixViewModel) {
        this.map = map;
        this.context = context;
        this.viewModel = zendeLixViewModel;
    }

    @Override
    public final void onActivityResult(Object activityResult) {
        Map map = this.map;
        Context context = this.context;
        ZendeLixViewModel viewModel = this.viewModel;
        ActivityResult result = (ActivityResult) activityResult;
        Intrinsics.checkNotNullParameter(map, "$map");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Writes the result code into the caller's map before logging, so the event carries it.
        map.put("result", result.a);
        Analytics analytics = Analytics.instance;
        analytics.logEvent("meme_add_to_whatsapp_done", map);
        // -1 is RESULT_OK. Any other code skips the dialog, the review request and the coroutine,
        // but still reaches handleWhatsAppResult.
        if (result.a == -1) {
            // The uninstall warning is shown once. The flag is set in memory and stored before the
            // dialog appears, and the review request is only considered on later successes.
            if (!AppPrefs.hasShowNotUninstall) {
                AppPrefs.hasShowNotUninstall = true;
                KeyValueStore.INSTANCE.putBoolean("hasShowNotUninstall", Boolean.TRUE);
                DialogModel dialog = new ConfirmDialogConfig();
                dialog.title = "Do not uninstall this app or you won\u2019t be able to use stickers in WhatsApp!";
                dialog.singleAction = true;
                dialog.setPositiveAction(UninstallHintAction.INSTANCE);
                DialogFactory.createDialog(context, dialog);
            } else {
                AppConfig appConfig = RemoteConfigInit.appConfig;
                // The review request needs loaded remote config, the rate flag enabled, no earlier
                // request, and useCount above 2, so the third use onward.
                if (appConfig != null && appConfig.getRateShow1() && AppPrefs.hasShowRate == 0 && AppPrefs.useCount > 2) {
                    analytics.logEvent("rate_to_in_app_request", null);
                    Context applicationContext = context.getApplicationContext();
                    // Falls back to the given context when there is no application context.
                    Context reviewContext = applicationContext == null ? context : applicationContext;
                    com.google.android.play.core.review.c_2 manager = new com.google.android.play.core.review.c_2(new com.google.android.play.core.review.f_2(reviewContext));
                    com.google.android.play.core.review.f_2 service = manager.a;
                    com.facebook.appevents.e_2 logger = com.google.android.play.core.review.f_2.c;
                    logger.k("requestInAppReview (%s)", service.b);
                    PendingTask task;
                    // Without the Play Store service the task fails at once, so the completion
                    // listener still runs, with the error.
                    if (service.a == null) {
                        logger.i("Play Store app is either not installed or not the official version");
                        com.google.android.play.core.review.a_2 error = new com.google.android.play.core.review.a_2();
                        task = new PendingTask<>();
                        task.setFailure(error);
                    } else {
                        TaskSource source = new TaskSource();
                        service.a.b(new com.google.android.play.core.review.d_2(service, source, source), source);
                        task = source.task;
                    }
                    Intrinsics.checkNotNullExpressionValue(task, "manager.requestReviewFlow()");
                    task.addCompleteListener(new ReviewFlowCallback(manager, context));
                    // Marked as requested whether or not the flow succeeds, so it is tried at most
                    // once.
                    AppPrefs.hasShowRate = 1;
                    KeyValueStore.INSTANCE.putInt("hasShowRate", 1);
                }
            }
            CoroutineLauncherKt.launch(ViewModelScopes.scopeOf(viewModel), null, 0, new AddedToWhatsAppCoroutine(viewModel, null), 3);
        }
        // Runs for every result code.
        viewModel.handleWhatsAppResult(context);
    }
}
