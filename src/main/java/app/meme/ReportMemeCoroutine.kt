/*
 * Reports the meme now shown, with a chosen reason. It logs an analytics event and a statistics
 * event, both keyed by the meme id. It then sends the report and shows a thanks toast only when
 * the response has no error. ReportMemeCoroutine wraps the call as a suspend block that takes a
 * scope.
 */
package app.meme

import android.content.Context
import analytics.Analytics
import com.lorsavo.pictool.lib.model.StatisticsEvent
import com.lorsavo.pictool.lib.model.StatisticsManager
import toast.Toasts
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun ZendeLixViewModel.reportMeme(reason: String, context: Context) {
    val meme = meme.value
    // With no meme or no id, nothing is logged or sent.
    val public = meme?.id ?: return
    Analytics.logEvent("meme_report", mapOf(Pair("item_id", public), Pair("value", reason)))
    val event = StatisticsEvent("meme_report")
    event.dst = public
    StatisticsManager.record(event)
    val r = apiService.reportMeme(public, reason)
    if (!r.hasError) {
        Toasts.success(context, "Thanks!").show()
    }
}

/**
 * Launched when a report reason is picked.
 */
class ReportMemeCoroutine(
    private val viewModel: ZendeLixViewModel,
    private val reason: String,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.reportMeme(reason, context)
    }
}
