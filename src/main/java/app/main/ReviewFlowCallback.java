/*
 * Handles the result of a Play in-app review request. On success it logs an event, takes the
 * ReviewInfo and starts the review flow on the base activity of the stored context. On failure it
 * only logs a failure event. Completion of the started flow is reported through
 * MultiCallbackSingletons.INSTANCE_A.
 */
package app.main;

import android.content.Context;

import analytics.Analytics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import kotlin.jvm.internal.Intrinsics;

import util.Utils;

/**
 * Completion of the review request: reviewManager is the ReviewManager and context resolves the
 * activity that runs the review flow.

 */
public final class ReviewFlowCallback implements OnCompleteListener {
    /**
     * Typed as Object and cast in onComplete; any value that is not a ReviewManager throws
     * ClassCastException there.
     */
    public final Object reviewManager;

    /**
     * Cast to Context in onComplete, so it must be one.
     */
    public final Object context;

    public ReviewFlowCallback(Object reviewManager, Object context) {
        this.reviewManager = reviewManager;
        this.context = context;
    }

    @Override
    public final void onComplete(Task task) {
        ReviewManager manager = (ReviewManager) reviewManager;
        Context context = (Context) this.context;
        Intrinsics.checkNotNullParameter(manager, "$manager");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(task, "r");
        // Call completed successfully.
        boolean successful = task.isSuccessful();
        if (successful) {
            Analytics.INSTANCE.logEvent("rate_to_in_app", null);
            Object obj = task.getResult();
            Intrinsics.checkNotNullExpressionValue(obj, "r.result");
            // getResult is only reached for a successful task, where it holds the ReviewInfo that
            // launchReviewFlow needs.
            ReviewInfo reviewInfo = (ReviewInfo) obj;
            Task launchTask = manager.launchReviewFlow(Utils.getBaseActivity(context), reviewInfo);
            Intrinsics.checkNotNullExpressionValue(launchTask, "manager.launchReviewFlow…seActivity(), reviewInfo)");
            launchTask.addOnCompleteListener(MultiCallbackSingletons.INSTANCE_A);
        } else {
            Analytics.INSTANCE.logEvent("rate_to_in_app_fail", null);
        }
    }
}
