/*
 * Logs an analytics event with the feedback text, then uploads the selected images and sends the
 * feedback while a progress indicator is shown.
 */
package app.viewmodel2

import analytics.Analytics
import app.viewmodel.withProgress
import android.content.Context
import ui.dialog.ProgressInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun FeedbackViewModel.SendFeedbackCoroutine(context: Context) {
    // Logged before any upload, so the event is recorded even when the send later fails or returns
    // early.
    Analytics.instance.logEvent("feedback_start", mapOf(
            "content" to feedbackText.value))

    withProgress(ProgressInfo(2, 0, "Sending", 46)) {
        UploadFeedbackCoroutine(context)
    }
}

/**
 * The send as a block that the Java binding hands to launch.
 */
class SendFeedbackCoroutine(
    private val viewModel: FeedbackViewModel,
    private val context: Context,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.SendFeedbackCoroutine(context)
}
