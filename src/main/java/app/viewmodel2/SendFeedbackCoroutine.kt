package app.viewmodel2

import analytics.Analytics
import app.viewmodel.withProgress
import android.content.Context
import ui.dialog.ProgressInfo

/**
 * Logged before any upload, so the event counts attempts even when sending later fails.
 */
suspend fun FeedbackViewModel.SendFeedbackCoroutine(context: Context) {
    Analytics.instance.logEvent("feedback_start", mapOf(
            "content" to content.value))

    withProgress(ProgressInfo(2, 0, "Sending", 46)) {
        UploadFeedbackCoroutine(context)
    }
}
